/*
 * Sends a text message by splitting it with SmsManager.divideMessage and making one
 * sendTextMessage call per part.
 */
package unnamed;

import android.app.PendingIntent;
import android.telephony.SmsManager;

import java.util.Iterator;
import java.util.List;

public final class SmsSender {
    public static void sendSms(String dstAddr, String txt, PendingIntent sendIntent, PendingIntent delieverIntent) {
        if(txt==null)throw new IllegalArgumentException();
        SmsManager smsManager = SmsManager.getDefault();
        List<String> divided = smsManager.divideMessage(txt);
        Iterator<String> liter = divided.iterator();
        while (liter.hasNext()) {
            String part = liter.next();
            // Every part reuses the same sent and delivered intents, so they fire once per part;
            // the null service centre address selects the device default.
            smsManager.sendTextMessage(dstAddr, null, part, sendIntent, delieverIntent);
        }
    }
}
