package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Command 141: reads the account's real-name information and hands it to the calling app; an
 * account without it gets an error.
 */
public final class IdentityFragment extends BaseCommandFragment {

    int command = 141;

    @Override
    public final void onBackPressed() {
        sendResponse(14002, "\u8BFB\u53D6\u5B9E\u540D\u4FE1\u606F\u5DF2\u53D6\u6D88", command, "");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MocamSettings settings = MocamSettings.getInstance(getActivity());
        String name = settings.getUserName();
        if (TextUtils.isEmpty(name)) {
            sendResponse(14001, "\u672A\u5B9E\u540D\u8BA4\u8BC1", command, "");
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("name", name);
            data.put("idNumber", settings.getUserIdNumber());
            data.put("mobile", settings.getMobileNo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendResponse(0, "\u6210\u529F", command, data.toString());
    }
}
