/*
 * Next button handler for the set or reset screen. After the input checks pass, it stores the new
 * password as the encryption key. When the reset mode is 1, it also fills the request parameters.
 * It then starts the password flow.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordSetResetActivity;

public final class PasswordSetNextClickListener implements View.OnClickListener {
    final PasswordSetResetActivity activity;

    public PasswordSetNextClickListener(PasswordSetResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (PasswordSetResetActivity.validateInput(this.activity)) {
            PasswordSetResetActivity.setEncryptKey(this.activity, PasswordSetResetActivity.getNewPasswordEdit(this.activity).getPassword());
            // Only mode 1 with type 1 or 2 fills parameters here. Other modes and types reach
            // startPasswordFlow with whatever parameters the activity already holds.
            if (PasswordSetResetActivity.getResetMode(this.activity) == 1) {
                switch (PasswordSetResetActivity.getResetType(this.activity)) {
                    case 1:
                        PasswordSetResetActivity.setSecondaryParam(this.activity, PasswordSetResetActivity.getNameEdit(this.activity).getText().toString());
                        PasswordSetResetActivity.setPrimaryParam(this.activity, PasswordSetResetActivity.getExtraParam(this.activity));
                        break;
                    case 2:
                        PasswordSetResetActivity.setSecondaryParam(this.activity, PasswordSetResetActivity.getCodeEdit(this.activity).getText().toString());
                        PasswordSetResetActivity.setPrimaryParam(this.activity, PasswordSetResetActivity.getExtraParam(this.activity));
                        break;
                    default:
                        break;
                }
            }
            // This runs for every mode once validation passes, so the encryption key set above is
            // always in place first.
            PasswordSetResetActivity.startPasswordFlow(this.activity);
        }
    }
}
