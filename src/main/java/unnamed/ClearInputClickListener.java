/*
 * Clears the repayment amount field when the clear icon is tapped.
 */
package unnamed;

import android.view.View;

import com.pelvotix.credit_card.activity.ConfirmationRepayActivity;

public final class ClearInputClickListener implements View.OnClickListener {
	final ConfirmationRepayActivity activity;
	
	public ClearInputClickListener(ConfirmationRepayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// Setting empty text fires AmountTextWatcher, which hides this icon because the field
		// length is then 0.
		ConfirmationRepayActivity.getMoneyEdit(activity).setText("");
	}
}
