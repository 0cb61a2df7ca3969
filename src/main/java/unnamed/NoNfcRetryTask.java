/*
 * A Runnable that, when run, sends NoNfcBridgeActivity to its home screen through navigateToHome.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.NoNfcBridgeActivity;

public final class NoNfcRetryTask implements Runnable
{

   final NoNfcBridgeActivity activity;

   public NoNfcRetryTask(NoNfcBridgeActivity nonfcbridgeactivity)
   {
      super();
      activity = nonfcbridgeactivity;
   }

   @Override
   public final void run()
   {
      NoNfcBridgeActivity.navigateToHome(activity);
   }
}
