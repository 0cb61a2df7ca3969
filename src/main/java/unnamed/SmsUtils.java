package unnamed;

import android.app.PendingIntent;
import android.telephony.SmsManager;

/**
 * Sends a text message through the phone's SMS service.
 */
public final class SmsUtils {

    public static void sendSms(String destination, String text, PendingIntent sentIntent, PendingIntent deliveryIntent) {
        SmsManager.getDefault().sendTextMessage(destination, null, text, sentIntent, deliveryIntent);
    }
}
