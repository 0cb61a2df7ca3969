/*
 * Receives the logout response for the about screen. Both outcomes dismiss the dialog and clear
 * the activity's isBusy flag. A result with index 5376 also toasts the logout-success text and
 * schedules AboutActivityRestartTask, which resets and restarts the app. Errors are logged and
 * then passed to the parent handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.AboutActivity;

public final class AboutActivityResponseCallback extends ShowToastTaskHandler {
    final AboutActivity activity;

    public AboutActivityResponseCallback(AboutActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(int index, int subIndex, Object result) {
        AboutActivity.dismissDialog(this.activity);
        // Any other index skips the toast and restart and only clears isBusy below.
        if (index == 5376) {
            String info = "0|" + this.context.getString(R.string.app_mocam_logout_success);
            Toast.makeText(this.context, R.string.app_mocam_logout_success, Toast.LENGTH_SHORT).show();
            this.activity.isBusy = false;
            // The new Handler is bound to the current thread's looper, so the restart runs on this
            // thread 2000 ms after the short toast has been queued.
            new Handler().postDelayed(new AboutActivityRestartTask(this), 2000L);
            return;
        }
        this.activity.isBusy = false;
    }

    @Override
    public final void handleError(int errCode, int arg1, Object obj) {
        String _LOG_GW = "AboutActivity";
        Logger2.debug(_LOG_GW, "失败:errCode" + errCode + "arg1" + arg1 + "obj" + obj);
        String info = errCode + "|arg1" + arg1 + "obj" + obj;
        AboutActivity.dismissDialog(this.activity);
        this.activity.isBusy = false;
        super.handleError(errCode, arg1, obj);
    }
}
