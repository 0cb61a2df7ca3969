/*
 * Submit handler for the set or reset screen. When validation passes, it stores the new password
 * as the encryption key. For reset type 4 it also fills the parameters from the card number and ID
 * card fields. It then starts the password flow.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordSetResetActivity;

public final class PasswordSetSubmitClickListener implements View.OnClickListener {
    final PasswordSetResetActivity activity;

    public PasswordSetSubmitClickListener(PasswordSetResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (PasswordSetResetActivity.validateInput(this.activity)) {
            PasswordSetResetActivity.setEncryptKey(this.activity, PasswordSetResetActivity.getNewPasswordEdit(this.activity).getPassword());
            if (PasswordSetResetActivity.getResetType(this.activity) == 4) {
                // The spaces added by PasswordSetTextWatcher are removed, so only the typed
                // characters go into the parameter.
                PasswordSetResetActivity.setSecondaryParam(this.activity, PasswordSetResetActivity.getCardNumberEdit(this.activity).getText().toString().replace(" ", ""));
                PasswordSetResetActivity.setPrimaryParam(this.activity, PasswordSetResetActivity.getIdCardEdit(this.activity).getText().toString());
            }
            PasswordSetResetActivity.startPasswordFlow(this.activity);
        }
    }
}
