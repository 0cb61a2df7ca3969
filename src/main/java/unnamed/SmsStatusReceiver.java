/*
 * Receives the sent and delivered broadcasts for the registration SMS and passes the sent outcome
 * back to its owning SmsRegisterTask. A successful send restarts the owner through scheduleStart.
 * A failed send clears the stored challenge number, fails the owner with code 260 and ends it.
 * Delivery reports are only logged.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SmsStatusReceiver extends BroadcastReceiver {
	//SmsRegisterTask的引用
    SmsRegisterTask owner;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The intent's action must be non-null, and owner must be set before any broadcast
        // arrives.
        if (intent.getAction().equals("REGISTER_SMS_SEND_ACTIOIN")) {
            // getResultCode holds the result the sender attached to the broadcast; only
            // Activity.RESULT_OK counts as sent.
            switch (getResultCode()) {
                case Activity.RESULT_OK:
                    MocamSettings.getInstance(this.owner.context);
                    Logger2.debug(LoginTask.tag, "sms send success");
                    //再次scheduleStart
                    this.owner.scheduleStart();
                    return;
                default:
                    Logger2.debug(LoginTask.tag, "sms send failed");
					MocamSettings.getInstance(this.owner.context)
							.clearChallengeNo();
                    this.owner.failWithMessage(260, this.owner.context.getString(R.string.register_sms_fail));
                    this.owner.finish();
                    return;
            }
        } else if (intent.getAction().equals("REGISTER_SMS_DELIVER_ACTIOIN")) {
            switch (getResultCode()) {
                case Activity.RESULT_OK:
                    Logger2.debug(LoginTask.tag, "sms deliver success");
                    return;
                default:
                    Logger2.debug(LoginTask.tag, "sms deliver failed");
                    return;
            }
        }
    }
}
