package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the wallet platform's payment requests: an XML ROOT whose HEAD names the transaction
 * (TXNCD) and the user (MBLNO, SESSIONID, SEID, REQTM) and whose BODY holds the request's fields,
 * posted to MocamProtocol.serverBaseUrl + "pay/" + the code. A signed request also carries
 * HEAD/SIGN, the SHA-1 of code, session and the fields in name order.
 */
public final class PayRequestBuilder {
    static final int INIT = 2201100;
    static final int STATUS = 2201001;
    static final int BANK_AGREEMENT = 2201333;
    static final int PICTURE_UPLOAD = 2201200;
    static final int PASSWORD_KEY = 2201002;

    private static PayRequestBuilder instance;
    private final Context context;

    private PayRequestBuilder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PayRequestBuilder getInstance(Context context) {
        if (instance == null) {
            instance = new PayRequestBuilder(context);
        }
        return instance;
    }

    private static Map<String, String> fields(Hashtable params) {
        Map<String, String> fields = new TreeMap<String, String>();
        if (params != null) {
            for (Enumeration keys = params.keys(); keys.hasMoreElements();) {
                Object key = keys.nextElement();
                fields.put(key.toString(), String.valueOf(params.get(key)));
            }
        }
        return fields;
    }

    private static void element(StringBuffer sb, String name, String value) {
        if (value != null) {
            sb.append('<').append(name).append('>')
                    .append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
                    .append("</").append(name).append('>');
        }
    }

    static String sign(String code, String sessionId, Map<String, String> fields) {
        StringBuilder sb = new StringBuilder(code).append('|').append(sessionId == null ? "" : sessionId);
        for (Map.Entry<String, String> field : fields.entrySet()) {
            sb.append('|').append(field.getKey()).append('=').append(field.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private ImageRequest build(int code, Hashtable params, boolean signed) {
        MocamSettings settings = MocamSettings.getInstance(context);
        String sessionId = settings.getPelvotixSessionId();
        Map<String, String> fields = fields(params);
        StringBuffer sb = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ROOT><HEAD>");
        element(sb, "TXNCD", String.valueOf(code));
        element(sb, "MBLNO", settings.getMobileNo());
        element(sb, "SESSIONID", sessionId);
        element(sb, "SEID", settings.getSeid());
        element(sb, "REQTM", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        if (signed) {
            element(sb, "SIGN", sign(String.valueOf(code), sessionId, fields));
        }
        sb.append("</HEAD><BODY>");
        for (Map.Entry<String, String> field : fields.entrySet()) {
            element(sb, field.getKey(), field.getValue());
        }
        sb.append("</BODY></ROOT>");
        if (Logger2.enabled) {
            Logger2.debug("PayRequestBuilder", "REQ:" + sb);
        }
        try {
            return new ImageRequest(MocamProtocol.serverBaseUrl + "pay/" + code, sb.toString().getBytes("UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public ImageRequest buildTransactionRequest(int code, Hashtable params) {
        return build(code, params, false);
    }

    public ImageRequest buildSignedRequest(int code, Hashtable params) {
        return build(code, params, true);
    }

    public ImageRequest buildInitRequest() {
        return build(INIT, null, false);
    }

    /** Asks for the key pay passwords are sealed with (BODY/PKVALUE). */
    public ImageRequest buildVersionRequest() {
        return build(PASSWORD_KEY, null, false);
    }

    public ImageRequest buildStatusRequest() {
        return build(STATUS, null, false);
    }

    public ImageRequest buildBankAgreementRequest(String agreementCode) {
        Hashtable params = new Hashtable();
        params.put("BNKAGRCD", agreementCode);
        return build(BANK_AGREEMENT, params, false);
    }

    /** The picture's bytes travel in BODY/PICTURE as Base64. */
    public ImageRequest buildPictureUploadRequest(String path, Context context) {
        Hashtable params = new Hashtable();
        try {
            InputStream in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            params.put("PICTURE", java.util.Base64.getEncoder().encodeToString(out.toByteArray()));
        } catch (IOException e) {
            Logger2.error("PayRequestBuilder", "picture not readable: " + path);
            throw new IllegalStateException(e);
        }
        return build(PICTURE_UPLOAD, params, false);
    }
}
