/*
 * Positive button of the PIN dialog. It validates the typed PIN, stores it in the activity, shows
 * a progress message and sends the PIN to the service. If validation fails, all of this is
 * skipped, including the dismiss and re-enabling the PIN row.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import com.cmcc.wallet.mocam.activity.SettingPswActivity;

final class PswConfirmListener implements DialogInterface.OnClickListener {
    final PswDialog dialog;

    PswConfirmListener(final PswDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final String string = this.dialog.views.inputField.getText().toString();
        if (SettingPswActivity.validatePin(this.dialog.activity, string)) {
            ((InputMethodManager)this.dialog.activity.getSystemService("input_method")).toggleSoftInput(0, 2);
            SettingPswActivity.setPin(this.dialog.activity, string);
            // The verified flag picks the progress text. showPinInput sets it false and
            // showVerifiedPinInput sets it true.
            if (!SettingPswActivity.isPinVerified(this.dialog.activity)) {
                SettingPswActivity.showProgress(this.dialog.activity, this.dialog.activity.getString(R.string.progress_set_psw), true);
            }
            else {
                SettingPswActivity.showProgress(this.dialog.activity, this.dialog.activity.getString(R.string.progress_set_psw_new_psw), true);
            }
            // The same flag goes to the service, so the kind of request matches the text just
            // shown. The reply comes back through the activity's PIN callback.
            this.dialog.activity.getMocamService().sendAgreeOpposeWithFlag(SettingPswActivity.isPinVerified(this.dialog.activity), SettingPswActivity.getPin(this.dialog.activity), SettingPswActivity.getPinCallback(this.dialog.activity));
            SettingPswActivity.getPinLayout(this.dialog.activity).setClickable(true);
            dialogInterface.dismiss();
        }
    }
}
