/*
 * When the dialog is cancelled, the service task with the saved request id is cancelled and the
 * activity's dialog reference is cleared.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.PayPhoneSuccessActivity;

public final class PayPhoneSuccessCancelListener implements android.content.DialogInterface.OnCancelListener
{

   final PayPhoneSuccessActivity activity;
   final int requestId;

   public PayPhoneSuccessCancelListener(PayPhoneSuccessActivity payphonesuccessactivity, int i)
   {
      super();
      activity = payphonesuccessactivity;
      // requestId must be the id of the task started with this dialog, so that the right task is
      // cancelled.
      requestId = i;
   }

   @Override
   public final void onCancel(DialogInterface dialoginterface)
   {
      activity.getMocamService().cancelTask(requestId);
      PayPhoneSuccessActivity.clearDialog(activity);
   }
}
