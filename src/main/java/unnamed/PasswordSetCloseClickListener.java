/*
 * Click handler that closes the set or reset screen by finishing its activity, without setting any
 * result here.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordSetResetActivity;

public final class PasswordSetCloseClickListener implements View.OnClickListener {
    final PasswordSetResetActivity activity;

    public PasswordSetCloseClickListener(PasswordSetResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
