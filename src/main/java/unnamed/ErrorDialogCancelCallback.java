/*
 * Cancel action that only dismisses the base activity's error dialog; unlike the confirm callbacks
 * it never closes a screen.
 */
package unnamed;

import com.pelvotix.credit_card.activity.MobilePayBaseActivity;

public final class ErrorDialogCancelCallback implements CancelAction{
   final MobilePayBaseActivity activity;
   public ErrorDialogCancelCallback(MobilePayBaseActivity activity){
	  this.activity = activity;
   }

   @Override
   public void onCancel()
   {
      activity.showErrorDialog.dismiss();
   }
}
