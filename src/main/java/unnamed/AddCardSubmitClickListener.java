/*
 * Handles a tap on the submit button: the card-binding request is sent only when validateSubmit
 * passes, the same check the keyboard Done action uses.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardDetailInfoActivity;

public final class AddCardSubmitClickListener implements View.OnClickListener {

	final AddBankCardDetailInfoActivity activity;
	
	public AddCardSubmitClickListener(AddBankCardDetailInfoActivity parent) {
		activity = parent;
	}

	@Override
	public final void onClick(View v) {
		if (AddBankCardDetailInfoActivity.validateSubmit(activity)) {
			AddBankCardDetailInfoActivity.submitBindCard(activity);
		}
	}

}
