/*
 * Callback whose action starts the activity's password flow, the same call the next and submit
 * click handlers make after validation.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordSetResetActivity;

public final class PasswordSetSubmitCallback implements ActionCallback3 {
    final PasswordSetResetActivity activity;

    public PasswordSetSubmitCallback(PasswordSetResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        PasswordSetResetActivity.startPasswordFlow(this.activity);
    }
}
