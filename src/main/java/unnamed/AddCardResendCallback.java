/*
 * Callback whose action asks the add-card activity to request the SMS code again, with no
 * validation step of its own.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardDetailInfoActivity;

public final class AddCardResendCallback implements ActionCallback3 {

	final AddBankCardDetailInfoActivity activity;
	
	public AddCardResendCallback(AddBankCardDetailInfoActivity parent) {
		activity = parent;
	}

	@Override
	public final void onAction() {
		AddBankCardDetailInfoActivity.requestSmsCode(activity);
	}

}
