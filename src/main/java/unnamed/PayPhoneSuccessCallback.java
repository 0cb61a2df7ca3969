/*
 * An ActionCallback3 whose action starts PayPhoneSuccessActivity's query through startQuery. It
 * holds no state besides the activity.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.PayPhoneSuccessActivity;

public final class PayPhoneSuccessCallback
   implements ActionCallback3
{

   final PayPhoneSuccessActivity activity;

   public PayPhoneSuccessCallback(PayPhoneSuccessActivity payphonesuccessactivity)
   {
      super();
      activity = payphonesuccessactivity;
   }

   @Override
   public final void onAction()
   {
      PayPhoneSuccessActivity.startQuery(activity);
   }
}
