package unnamed;

import android.content.Context;

import java.util.Hashtable;

/**
 * Reads the wallet user's details (name, ID number, mobile) and stores them in MocamSettings
 * before passing the mobile number on under (task code << 8) | 1.
 */
public final class UserInfoTask extends ProtocolTask {
    static final int CODE = 61604;

    private UserInfoTask(Context context, TaskScheduler scheduler) {
        super(context, scheduler, CODE);
    }

    public static UserInfoTask create(Context context, TaskScheduler scheduler) {
        return new UserInfoTask(context, scheduler);
    }

    @Override
    public final void onTask() {
        submitRequest(PayRequestBuilder.getInstance(context).buildSignedRequest(2203028, new Hashtable()));
    }

    @Override
    public final boolean handleResult(int what, XmlNode root) {
        XmlNode body = root.getChildByName("BODY");
        MocamSettings settings = MocamSettings.getInstance(context);
        String name = XmlUtils.getText(body, "USRNM");
        String idNumber = XmlUtils.getText(body, "USERIDNUMBER");
        String mobile = XmlUtils.getText(body, "MBLNO");
        settings.setUserName(name == null ? "" : name);
        settings.setUserIdNumber(idNumber == null ? "" : idNumber);
        complete((CODE << 8) | 1, 0, mobile);
        return true;
    }
}
