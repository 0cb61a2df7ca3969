/*
 * Callback whose action sends a verification code on the set or reset screen, the same call
 * PasswordSetClickListener makes on click.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordSetResetActivity;

public final class PasswordSetRefreshCallback implements ActionCallback3 {
    final PasswordSetResetActivity activity;

    public PasswordSetRefreshCallback(PasswordSetResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        PasswordSetResetActivity.sendVerifyCode(this.activity);
    }
}
