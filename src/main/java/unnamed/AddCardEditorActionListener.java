/*
 * Lets the keyboard's Done action submit the card-binding form, going through the same
 * validateSubmit check as the submit button.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardDetailInfoActivity;

public final class AddCardEditorActionListener implements TextView.OnEditorActionListener {

	final AddBankCardDetailInfoActivity activity;
	
	public AddCardEditorActionListener(AddBankCardDetailInfoActivity parent) {
		activity = parent;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			if (AddBankCardDetailInfoActivity.validateSubmit(activity)) {
				AddBankCardDetailInfoActivity.submitBindCard(activity);
			}
		}
		// True for every action, so the event counts as handled even when it is not Done.
		return true;
	}

}
