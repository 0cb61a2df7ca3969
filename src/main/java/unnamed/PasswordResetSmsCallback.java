/*
 * Result handler for the request that sends a reset SMS code. Success only logs. Failure lets the
 * toast base class report it, logs, and then stops the countdown so the user can ask for a code
 * again.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordResetMethodActivity;

public final class PasswordResetSmsCallback extends ShowToastTaskHandler {
    final PasswordResetMethodActivity activity;

    public PasswordResetSmsCallback(PasswordResetMethodActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int what, int arg1, Object data) {
        Logger2.debug(PasswordResetMethodActivity.getTag(), "Get Reset Pay Password SMS for sec Phone Success");
    }

    @Override
    public final void onFailure(int what, int arg1, Object data) {
        super.onFailure(what, arg1, data);
        Logger2.debug(PasswordResetMethodActivity.getTag(), " Get Reset Pay Password SMS for sec Phone FAIL");
        // Without this the send button would stay disabled until the 90 second timer ran out.
        PasswordResetMethodActivity.getTimer(this.activity).restoreSendButton();
    }
}
