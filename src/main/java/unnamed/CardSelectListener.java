/*
 * Binds the card chosen from the card-list dialog. It sends a bind request with three card-number
 * fields and then closes the dialog.
 */
package unnamed;

import com.pelvotix.credit_card.activity.BoundActivity;

// 卡列表列表点击
public final class CardSelectListener implements ConfirmAction {
	final BoundActivity activity;
    
    private final int position;
    
    public CardSelectListener(BoundActivity activity, int position) {
    	this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onConfirm() {
		// position must be a valid index into the list that CreditListCallback fills; the cast
		// assumes every entry is a CreditCardInfo.
		final CreditCardInfo creditCard = (CreditCardInfo) BoundActivity.getCreditList(activity).get(position);
		BoundActivity.sendBindRequest(activity, creditCard.getCardNo(), creditCard.getEncCardNo(), creditCard.getDescCardNo());
		BoundActivity.getDialog(activity).dismiss();
	}
}
