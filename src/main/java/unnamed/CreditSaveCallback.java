/*
 * Callback that copies the activity's remark onto the shared static credit, then sends the repay
 * reminder setting for the same card, using the check box state and the chosen reminder date.
 */
package unnamed;

import com.pelvotix.credit_card.activity.CreditManageActivity;
import com.pelvotix.credit_card.config.ApplicationConfig;
import com.pelvotix.credit_card.util.CallBackInterface;

public final class CreditSaveCallback implements CallBackInterface{
   final CreditManageActivity activity;
   public CreditSaveCallback(CreditManageActivity activity){
      this.activity = activity;
   }
	@Override
	public void generalIntefaceMethod()
	{
		ApplicationConfig.staticCredit.setRemarks(CreditManageActivity.getRemarks(activity));
        CreditManageActivity.setRepayReminder(activity, CreditManageActivity.getCredit(activity).getCardNumber(), CreditManageActivity.getCredit(activity).getEncryptedCardNumber(),CreditManageActivity.getRemindCheckBox(activity).isChecked(),CreditManageActivity.getReminderDate(activity));
	}

}
