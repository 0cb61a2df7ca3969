/*
 * Cancel handler that only dismisses the dialog held by the card list screen and changes nothing
 * else.
 */
package unnamed;

import com.pelvotix.credit_card.activity.Bank_card_listActivity;

public final class DialogDismissListener implements CancelAction {

	final Bank_card_listActivity activity;
	public DialogDismissListener(Bank_card_listActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.dialog.dismiss();

	}
}
