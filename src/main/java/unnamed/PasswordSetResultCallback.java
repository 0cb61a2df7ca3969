/*
 * Result handler for the final set or reset password request. Both outcomes first let the toast
 * base class handle the result and close the activity's progress dialog. On success, reset mode 2
 * reports the reset, returns RESULT_OK, stores "0" through setSetKey and finishes this screen. Any
 * other mode reports a newly set password and asks the application to finish its password screens.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.pelvotix.PasswordSetResetActivity;

public final class PasswordSetResultCallback extends ShowToastTaskHandler {
    final PasswordSetResetActivity activity;

    public PasswordSetResultCallback(PasswordSetResetActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int what, int arg1, Object data) {
        super.onSuccess(what, arg1, data);
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
            // Clearing the field after dismiss keeps a later callback from dismissing the same
            // dialog again.
            this.activity.progressDialog = null;
        }
        if (PasswordSetResetActivity.getResetMode(this.activity) == 2) {
            Toast.makeText(this.activity, R.string.reset_pay_succeeded, Toast.LENGTH_LONG).show();
            this.activity.setResult(Activity.RESULT_OK);
            MocamSettings.getInstance(this.context).setSetKey("0");
            this.activity.finish();
            // Returning here keeps mode 2 from also showing the set success toast and closing the
            // other password screens.
            return;
        }
        Toast.makeText(this.activity, R.string.set_pay_succeeded, Toast.LENGTH_LONG).show();
        this.activity.getMocamApp().finishPasswordActivities();
    }

    @Override
    public final void onFailure(int what, int arg1, Object data) {
        super.onFailure(what, arg1, data);
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
            this.activity.progressDialog = null;
        }
    }
}
