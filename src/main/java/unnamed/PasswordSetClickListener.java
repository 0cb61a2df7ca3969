/*
 * Click handler on the set or reset screen that asks the activity to send a verification code;
 * PasswordSetRefreshCallback makes the same call.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordSetResetActivity;

public final class PasswordSetClickListener implements View.OnClickListener {
    final PasswordSetResetActivity activity;

    public PasswordSetClickListener(PasswordSetResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PasswordSetResetActivity.sendVerifyCode(this.activity);
    }
}
