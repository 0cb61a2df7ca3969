/*
 * Drives the send-SMS button during the wait after a code request. A 90-second countdown ticking
 * each second disables the button and shows the remaining seconds; when it finishes, the button is
 * re-enabled with its send label. resetCountdown cancels the timer the activity holds and restores
 * the button at once.
 */
package unnamed;

import android.os.CountDownTimer;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardDetailInfoActivity;

public final class SmsCountdownTimer extends CountDownTimer {

	final AddBankCardDetailInfoActivity activity;

	public SmsCountdownTimer(AddBankCardDetailInfoActivity parent) {
		// 90,000 ms in total, with a tick every 1,000 ms.
		super(90*1000, 1000);
		activity = parent;
	}

	public final void resetCountdown() {
		// Cancelling stops onFinish from running, so the button is restored here directly.
		AddBankCardDetailInfoActivity.getCountdownTimer(activity).cancel();
		AddBankCardDetailInfoActivity.getSmsButton(activity).setText(AddBankCardDetailInfoActivity.getHandlerContext(activity).getString(R.string.button_send_sms));
		AddBankCardDetailInfoActivity.getSmsButton(activity).setClickable(true);
		AddBankCardDetailInfoActivity.getSmsButton(activity).setEnabled(true);
	}

	@Override
	public final void onFinish() {
		AddBankCardDetailInfoActivity.getSmsButton(activity).setText(AddBankCardDetailInfoActivity.getListenerContext(activity).getString(R.string.button_send_sms));
		AddBankCardDetailInfoActivity.getSmsButton(activity).setClickable(true);
		AddBankCardDetailInfoActivity.getSmsButton(activity).setEnabled(true);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		AddBankCardDetailInfoActivity.getSmsButton(activity).setClickable(false);
		AddBankCardDetailInfoActivity.getSmsButton(activity).setEnabled(false);
		// The division truncates: 89,500 ms left shows 89.
		AddBankCardDetailInfoActivity.getSmsButton(activity).setText(String.format(AddBankCardDetailInfoActivity.getCallbackContext(activity).getString(R.string.resend_sms), millisUntilFinished/1000));
	}

}
