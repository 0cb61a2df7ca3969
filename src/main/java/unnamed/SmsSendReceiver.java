/*
 * Handles the sent and delivered broadcasts for a LoginTask's registration SMS. Every broadcast
 * first unregisters the owner's receivers and adds one to the stored send counter. A successful
 * send restarts the owner through scheduleStart. A failed send fails it with code 260 and
 * completes it. Delivery results are only logged.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SmsSendReceiver extends BroadcastReceiver {
   final LoginTask owner;

   SmsSendReceiver(LoginTask owner) {
      this.owner = owner;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      MocamSettings settings = MocamSettings.getInstance(this.owner.context);
      this.owner.unregisterReceivers();
      // The counter is stored before the action is checked, so the failure check below sees this
      // broadcast; a stored 2 becomes 3 and selects the registration-failed text.
      int times = settings.getSmsSendTimes() + 1;
      settings.setSmsSendTimes(times);
      Logger2.debug(LoginTask.tag, "sms send Times" + times);
      if (intent.getAction().equals("REGISTER_SMS_SEND_ACTIOIN")) {
         switch(this.getResultCode()) {
         case Activity.RESULT_OK:
            Logger2.debug(LoginTask.tag, "sms send success");
            this.owner.scheduleStart();
            break;
         default:
            Logger2.debug(LoginTask.tag, "sms send failed");
            // The third failed send fails the task with the registration-failed text. Earlier failures
            // fail it with the retry text.
            if (settings.getSmsSendTimes() >= 3) {
               this.owner.failWithMessage(260, this.owner.context.getString(R.string.register_sms_fail));
            } else {
               String message = this.owner.context.getString(R.string.register_sms_retry);
               this.owner.failWithMessage(260, message);
            }

            this.owner.complete();
         }
      } else if (intent.getAction().equals("REGISTER_SMS_DELIVER_ACTIOIN")) {
         switch(this.getResultCode()) {
         case Activity.RESULT_OK:
            Logger2.debug(LoginTask.tag, "sms deliver success");
            break;
         default:
            Logger2.debug(LoginTask.tag, "sms deliver failed");
         }
      }

   }
}
