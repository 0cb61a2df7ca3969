/*
 * Handles the logout reply for MoreFragment, dismissing the progress dialog and clearing busy on
 * every reply. Only errorCode 5376 counts as a completed logout. In that case it shows a toast and
 * schedules LogoutRunnable 2000 ms later.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

final class LogoutCallback extends ShowToastTaskHandler {
    final MoreFragment fragment;

    public LogoutCallback(MoreFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final void handleSuccess(int errorCode, int arg1, Object obj) {
        this.fragment.dismissProgress();
        if (5376 == errorCode) {
            String str1 = "0|" + this.context.getString(R.string.logout_success);
            Toast.makeText(this.context, R.string.logout_success, Toast.LENGTH_SHORT).show();
            this.fragment.busy = false;
            // new Handler() binds to the looper of the calling thread, so this code must run on a
            // looper thread such as the main thread.
            Handler handler = new Handler();
            handler.postDelayed(new LogoutRunnable(this), 2000L);
        } else {
            // Any other success code only unblocks clicks; there is no toast and no restart.
            this.fragment.busy = false;
        }
    }

    @Override
    public final void handleError(int errorCode, int arg1, Object obj) {
        Logger2.debug("MoreFragment", "失败:errCode" + errorCode + "arg1" + arg1 + "obj" + obj);
        String msg = errorCode + "|arg1" + arg1 + "obj" + obj;
        // The dialog is dismissed and busy cleared before the superclass reports the error.
        this.fragment.dismissProgress();
        this.fragment.busy = false;
        super.handleError(errorCode, arg1, obj);
    }
}
