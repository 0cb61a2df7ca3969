/*
 * Day-picker callback for CreditManageActivity: it records the zero-based code, stores a two-digit
 * day string, shows it as a monthly day, enables save and closes the dialog.
 */
package unnamed;

import com.pelvotix.credit_card.activity.CreditManageActivity;

public final class RepayDayPickCallback implements DayPickCallback {
   final CreditManageActivity activity;
   public RepayDayPickCallback(CreditManageActivity activity){
      this.activity = activity;
   }

	@Override
	public void onDayPicked(DayPickDialog dayPickDialog, int codeid)
	{
       CreditManageActivity.setReminderIndex(activity, codeid);
       CreditManageActivity.setReminderDate(activity,  (codeid+1)+"");
       // For example, code 2 gives "3", padded to "03", while code 20 gives "21" unchanged.
       if(CreditManageActivity.getReminderDate(activity).length()<2){
          CreditManageActivity.setReminderDate(activity,  "0"+CreditManageActivity.getReminderDate(activity));
       }
       CreditManageActivity.getDateReminderText(activity).setText("每月"+(codeid+1)+"日");
       CreditManageActivity.getSaveButton(activity).setEnabled(true);
       dayPickDialog.dismiss();
	}

}
