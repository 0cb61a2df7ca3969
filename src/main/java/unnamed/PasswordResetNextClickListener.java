/*
 * Click handler on the reset method screen that asks the activity to send a verification code;
 * PasswordResetStepCallback makes the same call.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordResetMethodActivity;

public final class PasswordResetNextClickListener implements View.OnClickListener {
    final PasswordResetMethodActivity activity;

    public PasswordResetNextClickListener(PasswordResetMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PasswordResetMethodActivity.sendVerifyCode(this.activity);
    }
}
