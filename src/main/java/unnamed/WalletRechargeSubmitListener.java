/*
 * Asks for an SMS verification code once isInputValid passes: stores the amount, replaces any
 * previous SMS listening with a new observer, sends the request and clears the stored and typed
 * codes.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.WalletRechargeActivity;

/** 校验输入后请求发送验证码 **/
public final class WalletRechargeSubmitListener implements View.OnClickListener {
	final WalletRechargeActivity activity;

	public WalletRechargeSubmitListener(WalletRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (WalletRechargeActivity
				.isInputValid(this.activity)) {
			WalletRechargeActivity
					.setRequestToken(
							this.activity,
							WalletRechargeActivity
									.getAmountInput(
											this.activity)
									.getText()
									.toString());
			// Listening is stopped before a new observer is registered and the code is requested.
			WalletRechargeActivity
					.stopSmsListening(this.activity);
			WalletRechargeActivity
					.registerSmsObserver(this.activity);
			WalletRechargeActivity
					.requestSmsVerifyCode(this.activity);
			// smsReceiving and SmsCodeFetcher.verifyCode are static and so shared across
			// instances; verifyCode loses any earlier code once the request is sent.
			WalletRechargeActivity.smsReceiving = true;
			SmsCodeFetcher.verifyCode = null;
			if (WalletRechargeActivity
					.getSmsCodeInput(this.activity).getText()
					.toString() != null) {
				WalletRechargeActivity.getSmsCodeInput(this.activity)
						.setText("");
			}
		}
	}
}
