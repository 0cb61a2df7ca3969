/*
 * Callback whose action runs the card BIN query for the number captured at construction, not the
 * one currently in the input field.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardNumberActivity;

public final class BankCardNumberCallback implements ActionCallback3 {
	
	final AddBankCardNumberActivity activity;
	final String cardNumber;
	
	public BankCardNumberCallback(AddBankCardNumberActivity parent, String cardNo) {
		activity = parent;
		cardNumber = cardNo;
	}

	@Override
	public final void onAction() {
		AddBankCardNumberActivity.queryCardBin(activity, cardNumber);
	}

}
