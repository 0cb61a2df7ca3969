/*
 * Runs the 90 second wait on the verification code button of the set or reset screen. While
 * ticking, the button is disabled and shows the seconds left. On finish, or when resetSendButton
 * is called after a failed SMS request, the original label returns and the button is enabled
 * again. All widgets and contexts come through the activity's static accessors.
 */
package unnamed;

import android.os.CountDownTimer;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.pelvotix.PasswordSetResetActivity;

public final class PasswordSetCountdownTimer extends CountDownTimer {
    final PasswordSetResetActivity activity;

    public PasswordSetCountdownTimer(PasswordSetResetActivity activity) {
        // The countdown lasts 90000 ms and ticks every 1000 ms.
        super(90000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        PasswordSetResetActivity.getSubmitButton(this.activity).setText(PasswordSetResetActivity.getHostContext(this.activity).getString(R.string.get_verify_code));
        PasswordSetResetActivity.getSubmitButton(this.activity).setClickable(true);
        PasswordSetResetActivity.getSubmitButton(this.activity).setEnabled(true);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        PasswordSetResetActivity.getSubmitButton(this.activity).setClickable(false);
        PasswordSetResetActivity.getSubmitButton(this.activity).setEnabled(false);
        // Integer division drops the fraction, so 61999 ms left shows 61.
        PasswordSetResetActivity.getSubmitButton(this.activity).setText(String.format(PasswordSetResetActivity.getContext(this.activity).getString(R.string.count_down_120sec_again_notify), Long.valueOf(millisUntilFinished / 1000)));
    }

    /** Stops the countdown and makes the send button usable again. */
    public final void resetSendButton() {
        // Cancelling before restoring keeps a later tick from disabling the button again.
        PasswordSetResetActivity.getCountdown(this.activity).cancel();
        PasswordSetResetActivity.getSubmitButton(this.activity).setText(PasswordSetResetActivity.getHostContext(this.activity).getString(R.string.get_verify_code));
        PasswordSetResetActivity.getSubmitButton(this.activity).setClickable(true);
        PasswordSetResetActivity.getSubmitButton(this.activity).setEnabled(true);
    }
}
