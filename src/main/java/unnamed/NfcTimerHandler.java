/*
 * Polls the NFC state for NFCSettingActivity's refresh timer on the given Looper's thread. Each
 * message raises the retry count and, if NFC is now enabled, shows that and cancels the timer.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cmcc.wallet.mocam.activity.NFCSettingActivity;

public final class NfcTimerHandler extends Handler {
   final NFCSettingActivity activity;

   public NfcTimerHandler(NFCSettingActivity activity, Looper looper) {
      super(looper);
      this.activity = activity;
   }

   @Override
   public final void handleMessage(Message msg) {
      Logger2.debug("NFCSettingActivity", "nfcTimerTimes:" + NFCSettingActivity.getRetryCount(activity));
      // stop polling after ten attempts
      if(NFCSettingActivity.getRetryCount(activity) > 9) {
         NFCSettingActivity.getRefreshTimer(activity).cancel();
      } else {
         // If the count starts at 0, the messages that see 0 through 9 each check NFC; the next
         // message sees 10 and only cancels the timer.
         NFCSettingActivity.nextRetryCount(activity);
         if(NFCSettingActivity.checkNfcEnabled(activity)) {
            NFCSettingActivity.showNfcEnabled(activity);
            NFCSettingActivity.getRefreshTimer(activity).cancel();
         }

      }
   }
}
