/*
 * Submit handler on the reset method screen that first checks the activity's input and goes on
 * only when that check passes. It then branches on the activity's reset type. Type 1 reads the
 * name field and the activity's parameter, type 2 the code field and that parameter, and type 4
 * the card number and ID card fields. Any other type does nothing.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordResetMethodActivity;

public final class PasswordResetSubmitClickListener implements View.OnClickListener {
    final PasswordResetMethodActivity activity;

    public PasswordResetSubmitClickListener(PasswordResetMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (PasswordResetMethodActivity.validateInput(this.activity)) {
            switch (PasswordResetMethodActivity.getType(this.activity)) {
                case 1:
                    PasswordResetMethodActivity.getNameEdit(this.activity).getText().toString();
                    PasswordResetMethodActivity.getParam(this.activity);
                    return;
                case 2:
                    PasswordResetMethodActivity.getCodeEdit(this.activity).getText().toString();
                    PasswordResetMethodActivity.getParam(this.activity);
                    return;
                default:
                    return;
                case 4:
                    // Spaces are stripped because PasswordResetTextWatcher inserts them into the
                    // card number field for display.
                    PasswordResetMethodActivity.getCardNumberEdit(this.activity).getText().toString().replace(" ", "");
                    PasswordResetMethodActivity.getIdCardEdit(this.activity).getText().toString();
                    return;
            }
        }
    }
}
