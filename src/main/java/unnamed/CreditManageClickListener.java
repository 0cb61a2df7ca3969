/*
 * Opens CreditManageActivity for the credit card currently shown on the repayment screen, passing
 * it under the "Credit" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvotix.credit_card.activity.ConfirmationRepayActivity;
import com.pelvotix.credit_card.activity.CreditManageActivity;

public final class CreditManageClickListener implements View.OnClickListener {
	final ConfirmationRepayActivity activity;
	
	public CreditManageClickListener(ConfirmationRepayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(ConfirmationRepayActivity.instance, CreditManageActivity.class);
		intent.putExtra("Credit", ConfirmationRepayActivity.getCredit(activity));
		activity.startActivity(intent);
	}
}
