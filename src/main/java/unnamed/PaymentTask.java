/*
 * Runs one payment against a remote payment service bound within this app's own package. startPay
 * posts a message to show the progress dialog, binds the service and starts a PayRequestRunnable
 * thread. That thread waits on lock until RemoteServiceConnection sets service and notifies, then
 * calls IPay and unbind; unbind unregisters the callback and releases the binding. lock and
 * service are shared between the connection callback and the worker thread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.brinofen.b2c.api.IRemoteService;
import com.brinofen.b2c.api.IRemoteServiceCallback;

public class PaymentTask extends PayTaskBase {
    /**
     * Used only as the wait/notify monitor that guards service.
     */
    Integer lock = Integer.valueOf(0);

    IRemoteService service = null;
    private boolean bound;
    private ServiceConnection connection = new RemoteServiceConnection(this);
    IRemoteServiceCallback callback = new RemoteCallback2(this);

    public PaymentTask(Context context) {
        super(context);
        this.tag = PaymentTask.class.getName();
    }

    public final void startPay(String json) {
        String[] content = {"提示", "正在发送支付请求,请稍侯..."};
        Handler handler = this.handler;

        Message msg = new Message();
        msg.what = 401;
        msg.obj = content;
        handler.sendMessage(msg);
        String action = IRemoteService.class.getName();
        // The intent's action is the service interface's class name, and setPackage limits
        // resolution to this app's own package.
        context.bindService(new Intent(action).setPackage(context.getPackageName()), this.connection, Context.BIND_AUTO_CREATE);
        // Marks the binding so that unbind releases it only once.
        this.bound = true;


        Runnable run = new PayRequestRunnable(this, json);
        new Thread(run).start();
    }

    public final void unbind() {
        try {
            // Unregistering the callback needs service; if it is already null after a disconnect,
            // only the unbind runs.
            if (this.bound) {
                if (this.service != null) {
                    try {
                        this.service.unregisterCallback(callback);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                this.context.unbindService(connection);
                this.bound = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected final String getTag() {
        return this.tag;
    }
}
