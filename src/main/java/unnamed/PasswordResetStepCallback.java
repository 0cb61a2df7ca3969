/*
 * Callback whose action re-sends the verification code on the reset method screen, the same step
 * the next button's click handler performs.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordResetMethodActivity;

public final class PasswordResetStepCallback implements ActionCallback3 {
    final PasswordResetMethodActivity activity;

    public PasswordResetStepCallback(PasswordResetMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        PasswordResetMethodActivity.sendVerifyCode(this.activity);
    }
}
