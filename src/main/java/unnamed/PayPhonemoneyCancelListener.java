/*
 * When the loading dialog is cancelled, the service task with the saved requestId is cancelled and
 * the activity's loading dialog reference is cleared.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;

public final class PayPhonemoneyCancelListener implements android.content.DialogInterface.OnCancelListener
{

   final PayPhonemoneyActivity activity;
   final int requestId;

   public PayPhonemoneyCancelListener(PayPhonemoneyActivity payphonemoneyactivity, int i)
   {
      super();
      activity = payphonemoneyactivity;
      requestId = i;
   }

   @Override
   public final void onCancel(DialogInterface dialoginterface)
   {
      activity.getMocamService().cancelTask(requestId);
      PayPhonemoneyActivity.clearLoadingDialog(activity);
   }
}
