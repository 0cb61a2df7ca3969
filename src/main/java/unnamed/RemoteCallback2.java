/*
 * Receives requests from the payment service to open an activity. It copies the given extras plus
 * the caller's pid into a MAIN intent for the named class, closes the progress dialog and starts
 * the activity for a result. valueChanged does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brinofen.b2c.api.IRemoteServiceCallback;

final class RemoteCallback2 extends IRemoteServiceCallback.Stub {
    final PaymentTask task;

    RemoteCallback2(PaymentTask factory) {
        this.task = factory;
    }

    @Override
    public final void startActivity(String packageName, String className, int callingPid,
                                    Bundle data) {
        Intent intent = new Intent("android.intent.action.MAIN");

        // A null bundle is replaced so that CallingPid can always be added.
        if (data == null) {
            data = new Bundle();
        }
        try {
            data.putInt("CallingPid", callingPid);
            intent.putExtras(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 停止进度条显示
        Runnable run = new DismissRunnable(this);
        new Thread(run).start();

        // task.context must be an Activity or the cast below throws ClassCastException; request
        // code 619067 marks the result in that activity's onActivityResult.
        intent.setClassName(packageName, className);
        ((Activity) task.context).startActivityForResult(intent, 619067);
    }

    @Override
    public final void valueChanged(int what) {
    }
}
