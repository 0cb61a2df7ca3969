/*
 * Lets the keyboard's Done action start the card BIN query, with the same length check as the next
 * button.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardNumberActivity;

public final class BankCardNumberEditorListener implements TextView.OnEditorActionListener {

	final AddBankCardNumberActivity activity;
	
	public BankCardNumberEditorListener(AddBankCardNumberActivity parent) {
		activity = parent;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {			
			// Spaces added by the formatting watcher are removed first; 15 to 20 remaining
			// characters are queried, any other length only shows a toast. For "6222 0000 0000
			// 0000" the 16 characters left pass.
			String cardNo = activity.cardNumberEdit.getText().toString().replace(" ", "");
			if (cardNo.length() > 20 || cardNo.length() < 15) {
				Toast.makeText(AddBankCardNumberActivity.getActivityContext(activity), R.string.invalid_bank_card_no,
						Toast.LENGTH_SHORT).show();
			} else {
				AddBankCardNumberActivity.queryCardBin(activity, cardNo);
			}
		}
		// The action is consumed even when it is not Done.
		return true;
	}

}
