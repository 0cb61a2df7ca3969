/*
 * Callback whose action submits the card-binding request directly, without the validateSubmit
 * check that the button and keyboard paths run first.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardDetailInfoActivity;

public final class AddCardSubmitCallback implements ActionCallback3 {

	final AddBankCardDetailInfoActivity activity;
	
	public AddCardSubmitCallback(AddBankCardDetailInfoActivity parent) {
		activity = parent;
	}

	@Override
	public final void onAction() {
		AddBankCardDetailInfoActivity.submitBindCard(activity);
	}

}
