/*
 * Drives the verification code button on the reset method screen through a 90 second wait. Each
 * tick disables the button and shows the seconds left. When time runs out, or when
 * restoreSendButton is called after a failed send, the button gets its original label back and is
 * enabled again. The button and contexts come from the activity's accessors, so the timer holds no
 * state besides the activity.
 */
package unnamed;

import android.os.CountDownTimer;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.pelvotix.PasswordResetMethodActivity;

public final class PasswordResetCountdownTimer extends CountDownTimer {
    final PasswordResetMethodActivity activity;

    public PasswordResetCountdownTimer(PasswordResetMethodActivity activity) {
        // The countdown lasts 90000 ms and ticks every 1000 ms, so the label counts down roughly
        // once a second.
        super(90000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        PasswordResetMethodActivity.getSubmitButton(this.activity).setText(PasswordResetMethodActivity.getHostContext(this.activity).getString(R.string.get_verify_code));
        PasswordResetMethodActivity.getSubmitButton(this.activity).setClickable(true);
        PasswordResetMethodActivity.getSubmitButton(this.activity).setEnabled(true);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        PasswordResetMethodActivity.getSubmitButton(this.activity).setClickable(false);
        PasswordResetMethodActivity.getSubmitButton(this.activity).setEnabled(false);
        // The seconds shown use integer division, so 45500 ms shows 45 and a tick at 900 ms shows
        // 0.
        PasswordResetMethodActivity.getSubmitButton(this.activity).setText(String.format(PasswordResetMethodActivity.getContext(this.activity).getString(R.string.count_down_120sec_again_notify), Long.valueOf(millisUntilFinished / 1000)));
    }

    /** Stops the countdown and makes the send button usable again. */
    public final void restoreSendButton() {
        // Cancelling first stops a pending tick from disabling the button again right after it is
        // restored.
        PasswordResetMethodActivity.getTimer(this.activity).cancel();
        PasswordResetMethodActivity.getSubmitButton(this.activity).setText(PasswordResetMethodActivity.getHostContext(this.activity).getString(R.string.get_verify_code));
        PasswordResetMethodActivity.getSubmitButton(this.activity).setClickable(true);
        PasswordResetMethodActivity.getSubmitButton(this.activity).setEnabled(true);
    }
}
