/*
 * Day-picker callback for NuboundActivity: it stores the picked code, shows it as a monthly day,
 * keeps a two-digit remind date and closes the dialog.
 */
package unnamed;

import com.pelvotix.credit_card.activity.NuboundActivity;

public final class NuboundDayPickCallback implements DayPickCallback{
   final NuboundActivity activity;
   public NuboundDayPickCallback(NuboundActivity activity){
	   this.activity = activity;
   }
   
	@Override
	public void onDayPicked(DayPickDialog dayPickDialog, int codeid)
	{
		NuboundActivity.setPendingCode(activity, codeid);
		// The code is zero-based: code 4 shows day 5 and stores 05, while code 14 stores 15.
		NuboundActivity.getDateReminderText(activity).setText("每月"+(codeid+1)+"日");
		NuboundActivity.setRemindDate(activity,  (codeid+1)+"");
		if(NuboundActivity.getRemindDate(activity).length()<2){
			NuboundActivity.setRemindDate(activity, "0"+ NuboundActivity.getRemindDate(activity));
		}
		dayPickDialog.dismiss();
	}

}
