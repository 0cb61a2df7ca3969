/*
 * When the no-NFC dialog is cancelled, for example with the back key, the whole app exits through
 * the app object instead of only closing the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.NoNfcBridgeActivity;

public final class NoNfcCancelListener implements DialogInterface.OnCancelListener
{

   final NoNfcBridgeActivity activity;

   public NoNfcCancelListener(NoNfcBridgeActivity nonfcbridgeactivity)
   {
      super();
      activity = nonfcbridgeactivity;
   }

   @Override
   public final void onCancel(DialogInterface dialogInterface)
   {
      activity.getMocamApp().exitApp();
   }
}
