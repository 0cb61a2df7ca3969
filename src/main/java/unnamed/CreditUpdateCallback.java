/*
 * Callback that shows a success message without closing the screen, stores the reminder date on
 * the shared static credit, and disables save until the next edit enables it again.
 */
package unnamed;

import com.pelvotix.credit_card.activity.CreditManageActivity;
import com.pelvotix.credit_card.config.ApplicationConfig;
import com.pelvotix.credit_card.util.CallBackInterface;

public final class CreditUpdateCallback implements CallBackInterface{
   final CreditManageActivity activity;
   public CreditUpdateCallback(CreditManageActivity activity){
       this.activity = activity;
   }
	@Override
	public void generalIntefaceMethod()
	{
		activity.showErrorDialog(CreditManageActivity.instance, "修改成功", false);
        if(CreditManageActivity.getRemindCheckBox(activity).isChecked()){
          ApplicationConfig.staticCredit.setRemindDate(CreditManageActivity.getReminderDate(activity));
        }else{
          // An unchecked box clears the stored date to an empty string.
          ApplicationConfig.staticCredit.setRemindDate("");
        }
        CreditManageActivity.getSaveButton(activity).setEnabled(false);
	}

}
