/*
 * Cancel action that only dismisses the base activity's general dialog field, not its error
 * dialog.
 */
package unnamed;

import com.pelvotix.credit_card.activity.MobilePayBaseActivity;

public final class DialogDismissCallback implements CancelAction{
   final MobilePayBaseActivity activity;
   public DialogDismissCallback(MobilePayBaseActivity activity){
	  this.activity = activity;
   }
   @Override
   public void onCancel()
   {
      activity.dialog.dismiss();
   }
}
