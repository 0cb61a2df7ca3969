/*
 * Callback whose action runs the activity's triggerSubmit step, the same step
 * PasswordSetUpdateCallback runs after a successful update.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordSetResetActivity;

public final class PasswordSetStepCallback implements ActionCallback3 {
    final PasswordSetResetActivity activity;

    public PasswordSetStepCallback(PasswordSetResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        PasswordSetResetActivity.triggerSubmit(this.activity);
    }
}
