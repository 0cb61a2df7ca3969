package unnamed;

import android.app.Activity;
import android.app.Fragment;

import com.cmcc.wallet.mocam.SDKEventHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A screen of the SDK entry that carries out one command of a calling app and reports its outcome
 * to that app through the entry activity.
 */
public abstract class BaseCommandFragment extends Fragment {

    /** The user pressed back while the command runs. */
    public abstract void onBackPressed();

    /**
     * Answers the calling app: {"code":..,"msg":..,"command":..,"data":..}, handed to the entry
     * activity, which forwards it and closes.
     */
    public void sendResponse(int code, String msg, int command, String data) {
        JSONObject response = new JSONObject();
        try {
            response.put("code", code);
            response.put("msg", msg);
            response.put("command", command);
            response.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Activity activity = getActivity();
        if (activity instanceof SDKEventHandler) {
            ((SDKEventHandler) activity).onResponse(response.toString());
        }
    }
}
