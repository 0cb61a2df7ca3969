/*
 * Turns messages into a result for PayEntryActivity.deliverResult. Code 1 delivers the activity's
 * cancel result; any other code delivers obj when it is a String.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cmcc.wallet.mocam.activity.PayEntryActivity;

public final class PayEntryHandler extends Handler
{

   final PayEntryActivity activity;

   public PayEntryHandler(PayEntryActivity payentryactivity)
   {
      super();
      activity = payentryactivity;
   }

   @Override
   public final void handleMessage(Message message)
   {
      switch (message.what)
      {
         case 1:
            PayEntryActivity.deliverResult(activity, PayEntryActivity.getCancelResult(activity));
            break;
         default:
         {
            Object obj = message.obj;
            String result;
            // A null or non-String obj falls back to the text of the pay_entry_handler_string_1
            // resource.
            if(obj != null && (obj instanceof String))
               result = (String)obj;
            else
               result = activity.getString(R.string.pay_entry_handler_string_1);
            PayEntryActivity.deliverResult(activity, result);
            break;
         }
      }
   }
}
