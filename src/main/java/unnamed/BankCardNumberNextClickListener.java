/*
 * Handles the next button on the card number screen. The input, with its spaces removed, goes to
 * the card BIN query when it has 15 to 20 characters; otherwise an invalid-number toast is shown
 * and nothing is sent.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardNumberActivity;

public final class BankCardNumberNextClickListener implements View.OnClickListener {

	final AddBankCardNumberActivity activity;

	public BankCardNumberNextClickListener(AddBankCardNumberActivity parent) {
		activity = parent;
	}

	@Override
	public final void onClick(View v) {
		String cardNo = activity.cardNumberEdit.getText().toString().replace(" ", ""); 
		// Bounds are inclusive: 15 and 20 pass, 14 and 21 fail.
		if (cardNo.length() > 20 || cardNo.length() < 15) {
			Toast.makeText(AddBankCardNumberActivity.getActivityContext(activity), R.string.invalid_bank_card_no,
					Toast.LENGTH_SHORT).show();
		} else {
			AddBankCardNumberActivity.queryCardBin(activity, cardNo);
		}	
	}

}
