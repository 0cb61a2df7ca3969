/*
 * Any button of the no-NFC dialog leads to NoNfcBridgeActivity.navigateToConditions. The button
 * index is ignored, so every button acts the same.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.NoNfcBridgeActivity;

public final class NoNfcDialogClickListener implements android.content.DialogInterface.OnClickListener
{

   final NoNfcBridgeActivity activity;

   public NoNfcDialogClickListener(NoNfcBridgeActivity nonfcbridgeactivity)
   {
      super();
      activity = nonfcbridgeactivity;
   }

   @Override
   public final void onClick(DialogInterface dialoginterface, int i)
   {
      NoNfcBridgeActivity.navigateToConditions(activity);
   }
}
