/*
 * Result handler for the SMS code request on the set or reset screen. Success only logs. Failure
 * lets the toast base class report it, logs, and stops the countdown through resetSendButton so a
 * new code can be requested at once.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordSetResetActivity;

public final class PasswordSetSmsCallback extends ShowToastTaskHandler {
    final PasswordSetResetActivity activity;

    public PasswordSetSmsCallback(PasswordSetResetActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int what, int arg1, Object data) {
        Logger2.debug(PasswordSetResetActivity.getTag(), "Get Reset Pay Password SMS for sec Phone Success");
    }

    @Override
    public final void onFailure(int what, int arg1, Object data) {
        super.onFailure(what, arg1, data);
        Logger2.debug(PasswordSetResetActivity.getTag(), " Get Reset Pay Password SMS for sec Phone FAIL");
        PasswordSetResetActivity.getCountdown(this.activity).resetSendButton();
    }
}
