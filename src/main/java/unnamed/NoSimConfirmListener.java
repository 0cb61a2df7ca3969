/*
 * Confirming the no-SIM dialog closes the dialog and the activity, blanks the stored IMSI, SEID
 * and phone number, clears the saved app records, then deletes the APK cache.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.NoSimPromptActivity;

public final class NoSimConfirmListener implements android.content.DialogInterface.OnClickListener
{

   final NoSimPromptActivity activity;

   public NoSimConfirmListener(NoSimPromptActivity nosimpromptactivity)
   {
      super();
      activity = nosimpromptactivity;
   }

   @Override
   public final void onClick(DialogInterface dialoginterface, int i)
   {
      dialoginterface.dismiss();
      activity.finish();
      MocamSettings.getInstance(activity).setImsi("");
      MocamSettings.getInstance(activity).setSeid("");
      activity.getMocamApp().getMocamService().setPhoneNum("");
      MocamDao.clearApps(activity.mContext);
      (new Thread(new ClearApkCacheTask(this))).start();
   }
}
