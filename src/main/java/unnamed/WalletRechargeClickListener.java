/*
 * On a debounced click, gathers the recharge form into the activity's fields, pairs the PIN text
 * with the session token through CardCrypto, and submits when the form validates; without a
 * session token it queries card info instead.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.WalletRechargeActivity;

/** 充值 **/
public final class WalletRechargeClickListener extends
		DebouncedClickListener {
	final WalletRechargeActivity activity;

	public WalletRechargeClickListener(
			WalletRechargeActivity walletrechargeactivity) {
		this.activity = walletrechargeactivity;
	}

	@Override
	public final void onDebouncedClick(View view) {
		WalletRechargeActivity.setBankToken(
				this.activity,
				WalletRechargeActivity.getPinInput(
						this.activity).getText().toString());
		// 输入金额
		WalletRechargeActivity.setRequestToken(
				this.activity,
				WalletRechargeActivity
						.getAmountInput(this.activity)
						.getText()
						.toString());
		// The amount text is normalised through Double: "12" becomes "12.0"; text that does not
		// parse, such as "" or "abc", throws, is caught and printed, and stays as typed.
		Double transaction_temp_amount = 0.0;
		try {
			transaction_temp_amount = Double
					.valueOf(WalletRechargeActivity
							.getRequestToken(this.activity));
			WalletRechargeActivity.setRequestToken(
					this.activity,
					String.valueOf(transaction_temp_amount));
		} catch (Exception e) {
			e.printStackTrace();
		}
		WalletRechargeActivity.setTransactionId(
				this.activity,
				WalletRechargeActivity
						.getSmsCodeInput(this.activity)
						.getText()
						.toString());
		WalletRechargeActivity.setSmsToken(this.activity,
				this.activity.getMocamService().getSessionToken());
		// At this point smsToken holds the service's session token, so a null session takes the
		// else branch and nothing is submitted.
		if (WalletRechargeActivity
				.getSmsToken(this.activity) != null) {
			WalletRechargeActivity
					.getPayHelper(this.activity);
			String[] encPassword = CardCrypto.createSessionKeys(
					WalletRechargeActivity
							.getBankToken(this.activity),
					WalletRechargeActivity
							.getSmsToken(this.activity));
			// Element 0 of the returned array replaces the PIN text in bankToken and element 1
			// replaces the session token in smsToken.
			WalletRechargeActivity.setBankToken(
					this.activity, encPassword[0]);
			WalletRechargeActivity.setSmsToken(
					this.activity, encPassword[1]);
			// 验证输入后提交
			if (WalletRechargeActivity
					.validateForm(this.activity)) {
				WalletRechargeActivity
						.submitRecharge(this.activity);
			}
		} else {
			WalletRechargeActivity
					.queryCardInfo(this.activity);
		}
		// The superclass handler runs last, after the submit or query has been started.
		super.onDebouncedClick(view);
	}
}
