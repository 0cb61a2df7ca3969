/*
 * Confirm action of the delete alert: it asks CreditManageActivity to delete the current card by
 * bind id and both card numbers, then closes the alert.
 */
package unnamed;

import com.pelvotix.credit_card.activity.CreditManageActivity;

public final class CreditSaveConfirmCallback implements ConfirmAction {
   final CreditManageActivity activity;
   public CreditSaveConfirmCallback(CreditManageActivity activity){
      this.activity = activity;
   }
	@Override
	public void onConfirm()
	{
        CreditManageActivity.deleteCreditCard(activity, CreditManageActivity.getCredit(activity).getBindId(), CreditManageActivity.getCredit(activity).getCardNumber(), CreditManageActivity.getCredit(activity).getEncryptedCardNumber());
        CreditManageActivity.getAlertDialog(activity).dismiss();
	}

}
