package unnamed;

import android.content.Context;

import java.security.SecureRandom;
import java.util.Hashtable;

/**
 * Registration by SMS: the app chooses an SMS number, texts it with the SIM's IMSI hash to the
 * platform's number (buildRegisterMessage, "ZC#smsNo#imsi"), and then logs in with the same SMS
 * number. Also builds the TSM login request.
 */
public final class SmsHelper {
    private static SmsHelper instance;
    private final Context context;
    private final SecureRandom random = new SecureRandom();

    private SmsHelper(Context context) {
        this.context = context;
    }

    public static synchronized SmsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SmsHelper(context);
        }
        return instance;
    }

    /** A new 12-digit SMS number for one registration. */
    public String getSmsNumber() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    public static String buildRegisterMessage(String smsNo, String imsi) {
        return "ZC#" + smsNo + "#" + imsi;
    }

    /** The TSM login (simota:LoginRequest) with the device's identity and the stored TSM token. */
    public ImageRequest buildTsmLoginRequest(long commandId, String seid, String tsmToken, String imsi, String imei,
            String mac) {
        Hashtable params = new Hashtable();
        params.put("CommandID", commandId);
        if (seid != null) {
            params.put("SEID", seid);
        }
        if (tsmToken != null && tsmToken.length() > 0) {
            params.put("Token", tsmToken);
        }
        if (imsi != null) {
            params.put("IMSI", imsi);
        }
        if (imei != null) {
            params.put("IMEI", imei);
        }
        if (mac != null) {
            params.put("MAC", mac);
        }
        StringBuffer sb = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?><simota:LoginRequest"
                + " xmlns:simota=\"http://www.carrier.example\">");
        XmlWriter.appendTable(sb, params);
        sb.append("</simota:LoginRequest>");
        try {
            return new ImageRequest(MocamProtocol.serviceUrl, sb.toString().getBytes("UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
