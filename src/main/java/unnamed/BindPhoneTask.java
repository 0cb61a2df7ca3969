package unnamed;

import android.content.Context;

import java.util.Hashtable;

/**
 * Moves the wallet account to a new mobile number; on success the number is stored in
 * MocamSettings and passed on under (task code << 8) | 1.
 */
public final class BindPhoneTask extends ProtocolTask {
    static final int CODE = 61606;

    private final String account;
    private final String newPhone;
    private final String timestamp;

    private BindPhoneTask(Context context, TaskScheduler scheduler, String account, String newPhone, String timestamp) {
        super(context, scheduler, CODE);
        this.account = account;
        this.newPhone = newPhone;
        this.timestamp = timestamp;
    }

    public static BindPhoneTask create(Context context, TaskScheduler scheduler, String account, String newPhone,
            String timestamp) {
        return new BindPhoneTask(context, scheduler, account, newPhone, timestamp);
    }

    @Override
    public final void onTask() {
        Hashtable params = new Hashtable();
        params.put("ACCOUNT", account == null ? "" : account);
        params.put("NEWMBLNO", newPhone == null ? "" : newPhone);
        params.put("TIMESTAMP", timestamp == null ? "" : timestamp);
        submitRequest(PayRequestBuilder.getInstance(context).buildSignedRequest(2203032, params));
    }

    @Override
    public final boolean handleResult(int what, XmlNode root) {
        String mobile = XmlUtils.getText(root.getChildByName("BODY"), "MBLNO");
        if (mobile != null) {
            MocamSettings.getInstance(context).setMobileNo(mobile);
        }
        complete((CODE << 8) | 1, 0, mobile);
        return true;
    }
}
