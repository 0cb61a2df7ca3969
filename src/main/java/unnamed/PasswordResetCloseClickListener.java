/*
 * Click handler that closes the reset method screen by finishing its activity, without setting any
 * result here.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordResetMethodActivity;

public final class PasswordResetCloseClickListener implements View.OnClickListener {
    final PasswordResetMethodActivity activity;

    public PasswordResetCloseClickListener(PasswordResetMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
