/*
 * Passes the raw payment result string straight to PayEntryActivity.deliverResult.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.PayEntryActivity;
import com.brinofen.ipos2.interf.PayResultCallback;

public final class PayEntryResultCallback
   implements PayResultCallback
{

   final PayEntryActivity activity;

   public PayEntryResultCallback(PayEntryActivity payentryactivity)
   {
      super();
      activity = payentryactivity;
   }

   /**
    * The byte argument is ignored; this constructor behaves exactly like the one-argument
    * constructor.
    */
   public PayEntryResultCallback(PayEntryActivity payentryactivity, byte marker)
   {
      this(payentryactivity);
   }

   @Override
   public final void payResult(String s)
   {
      PayEntryActivity.deliverResult(activity, s);
   }
}
