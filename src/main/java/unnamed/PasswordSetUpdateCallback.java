/*
 * Result handler for an update step on the set or reset screen. Success lets the toast base class
 * handle it and then calls triggerSubmit to continue; this path does not close the progress
 * dialog. Failure closes the dialog and clears the field.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordSetResetActivity;

public final class PasswordSetUpdateCallback extends ShowToastTaskHandler {
    final PasswordSetResetActivity activity;

    public PasswordSetUpdateCallback(PasswordSetResetActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int what, int arg1, Object data) {
        super.onSuccess(what, arg1, data);
        PasswordSetResetActivity.triggerSubmit(this.activity);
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
