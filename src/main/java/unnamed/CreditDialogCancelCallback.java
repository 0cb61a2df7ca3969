/*
 * Cancel action for CreditManageActivity's alert dialog; it only dismisses that dialog and leaves
 * the card and screen untouched.
 */
package unnamed;

import com.pelvotix.credit_card.activity.CreditManageActivity;

public final class CreditDialogCancelCallback implements CancelAction {
  final CreditManageActivity activity;
  public CreditDialogCancelCallback(CreditManageActivity activity){
     this.activity = activity;
  }

	@Override
	public void onCancel()
	{
      CreditManageActivity.getAlertDialog(activity).dismiss();
	}

}
