/*
 * On a click, after the DebouncedClickListener base handling in super.onDebouncedClick, asks the
 * app object to finish the phone payment activities through finishPayPhoneActivities.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.PayPhoneSuccessActivity;

public final class PayPhoneSuccessClickListener extends DebouncedClickListener
{

   final PayPhoneSuccessActivity activity;

   public PayPhoneSuccessClickListener(PayPhoneSuccessActivity payphonesuccessactivity)
   {
      super();
      activity = payphonesuccessactivity;
   }

   @Override
   public final void onDebouncedClick(View view)
   {
      super.onDebouncedClick(view);
      activity.getMocamApp().finishPayPhoneActivities();
   }
}
