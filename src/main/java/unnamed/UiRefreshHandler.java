/*
 * Passes action responses to the activity on the handler's thread. Messages 20004 and 20005 both
 * hand msg.obj, as a CyberActionResponse, to the activity's refreshUI when the activity implements
 * RefreshableUi. Any exception there is logged and shown as a short toast, and other message codes
 * are ignored.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.nornetro.androidapp.action.CyberActionResponse;

/* 界面刷新消息处理者类 */
public final class UiRefreshHandler extends Handler {
    private Activity activity = null;

    public UiRefreshHandler(Activity activity) {
        // The no-argument Handler constructor binds to the calling thread's Looper, so create this
        // handler on the UI thread.
        super();
        this.activity = activity;
    }

    /**
     * @param msg
     * 
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 20004: {
            if (activity != null && activity instanceof RefreshableUi) {
                try {
                    ((RefreshableUi) activity)
                            .refreshUI((CyberActionResponse) msg.obj);
                } catch (Exception exp) {
                    exp.printStackTrace();
                    // A failure while refreshing shows a short message rather than reaching the
                    // message loop.
                    Toast.makeText(activity, "数据异常，请稍后再试！", Toast.LENGTH_SHORT)
                            .show();
                }
            }
            break;
        }
        case 20005: {
            if (activity != null && activity instanceof RefreshableUi) {
                try {
                    ((RefreshableUi) activity)
                            .refreshUI((CyberActionResponse) msg.obj);
                } catch (Exception exp) {
                    exp.printStackTrace();
                    Toast.makeText(activity, "数据异常，请稍后再试！", Toast.LENGTH_SHORT)
                            .show();
                }
            }
            break;
        }
        // Every other code is ignored, including 30003 and 30005.
        default:
            break;
        }
    }

}
