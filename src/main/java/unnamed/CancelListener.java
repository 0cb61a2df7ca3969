/*
 * Closes the repayment screen's dialog when its cancel action fires.
 */
package unnamed;

import com.pelvotix.credit_card.activity.ConfirmationRepayActivity;

public final class CancelListener implements CancelAction {
	final ConfirmationRepayActivity activity;
	
	public CancelListener(ConfirmationRepayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCancel() {
		activity.dialog.dismiss();
	}
}
