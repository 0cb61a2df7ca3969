/*
 * Links an activity to its bound base service. On connect it stores a Messenger for the service,
 * marks the activity bound, registers the activity's reply Messenger with message 10000 carrying
 * the activity id, and then calls CyberActivity.initComplete. On disconnect it clears the
 * Messenger and the bound flag.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.nornetro.androidapp.CyberActivity;

/** Activity与基础服务的连接类 */
public final class ActivityServiceConnection implements ServiceConnection {

    final CyberActivity activity;

    public ActivityServiceConnection(CyberActivity activity) {
        this.activity = activity;
    }

    public final void onServiceConnected(ComponentName componentName,
            IBinder service) {

        activity.sMessenger = new Messenger(service);
        activity.isBaseServiceBound = true; // 完成绑定
        // 检查Activity是否已经设置了返回消息的接收器
        if (activity.aMessenger != null) {
            // replyTo gives the service a way to answer this activity; registration is skipped
            // when the activity has no reply Messenger.
            Message message = Message.obtain();
            message.what = 10000;
            message.replyTo = activity.aMessenger;
            message.obj = activity.activityId;
            try {
                activity.sMessenger.send(message);
            } catch (RemoteException exp) {
                exp.printStackTrace();
            }
        } else {
            Log.d("CyberApp", "Activity未设置Handler对象");
        }
        try {
            // Runs whether or not registration was sent; its exceptions are caught so the binding
            // still stands.
            CyberActivity.initComplete(activity);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void onServiceDisconnected(ComponentName componentName) {
        activity.sMessenger = null;
        activity.isBaseServiceBound = false; // 取消绑定
    }
}
