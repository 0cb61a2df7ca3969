/*
 * Handles wallet service responses for the shared session object. For command 0x8C it reads the
 * session id from the init response and copies a positive id into the session state and session
 * data. If the resulting code equals 0x3E82 and the wallet app is installed, it sends a follow-up
 * command 0x8D to the app's entry activity, carrying the state timestamp as the session. For five
 * other commands it parses an error code and message whenever subCmd is not 1. Every query returns
 * 0.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class WalletResponseHandler extends BaseResponseHandler2 {

    /** 会话对象 */
    final WalletSession wallet;

    WalletResponseHandler(WalletSession wallet) {
        this.wallet = wallet;
    }

    @Override
    public final int handleQuery(int command, int ret, String message) {
        return 0x00;
    }

    @Override
    public final void onResponse(int command, int ret, int subCmd, String result) {
        if (command == 0x8C) {
            // 会话初始化响应
            if (subCmd == 1) {
                // subCmd 1 carries JSON. A missing sessionId yields -1, and only ids above 0 are
                // copied, so 0 or a negative id leaves the state and session data as they were.
                try {
                    JSONObject json = new JSONObject(result);
                    wallet.sessionId = json.optLong("sessionId", -1);
                    String msg = json.optString("msg", "身份认证失败");
                    if (wallet.sessionId > 0) {
                        wallet.state.timestamp = wallet.sessionId;
                        wallet.session.sessionId = wallet.sessionId;
                    }
                    // The id is removed from the result text after it has been stored.
                    json.remove("sessionId");
                    result = json.toString();
                } catch (JSONException e) {
                    wallet.sessionId = -1;
                    e.printStackTrace();
                    // On unparsable JSON the id is reset to -1 and ret becomes the subCmd value,
                    // 1.
                    ret = subCmd;
                }

            } else if (subCmd == 2) {
                // subCmd 2 resets the id and prefixes the result text with an error message, while
                // ret keeps the value passed in.
                wallet.sessionId = -1;
                String msg = "和包客户端错误" + result;
                result = msg;
            } else {
                // Any other subCmd replaces ret with itself, so a subCmd of 0x3E82 would also
                // trigger the follow-up request.
                ret = subCmd;
            }
            // Only this code value sends the follow-up request; any other code ends the 0x8C
            // handling here.
            boolean isWalletExist = ret == 0x3E82;
            if (isWalletExist) {

                // 向和包客户端发送请求
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("command", 0x8D);

                JSONObject jsobj = new JSONObject(map);
                String query = jsobj.toString();

                RefHolder state = wallet.getState();
                Context context = wallet.context;
                boolean isWalletInstalled = WalletUtil.isWalletInstalled(context);
                
                if (!isWalletInstalled) {
                    if (state.ref != null) {
                        ClientInfo2 listener = state.ref;
                    }
                } else {
                    try {
                        JSONObject json = new JSONObject(query);
                        // The query is rebuilt to add the session timestamp, giving
                        // {"command":141,"session":<timestamp>}.
                        json.put("session", state.timestamp);
                        query = json.toString();

                        Intent intent = new Intent();
                        intent.putExtra("request", query);
                        // 发送请求
                        intent.setPackage(context.getPackageName());
                        intent.setComponent(new ComponentName("com.cyber.wallet", "com.cmcc.wallet.mocam.activity.SDKEntryActivity"));
                        // NEW_TASK lets startActivity work when the stored context is not an
                        // Activity. CLEAR_TOP removes activities above an existing instance of the
                        // target.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    } catch (JSONException cause) {
                        cause.printStackTrace();
                        // 和包异常
                        if (state.ref != null) {
                            ClientInfo2 listener = state.ref;
                        }
                    }
                }

            }
        } else if ((command == 0xA0 || command == 0x96 || command == 0xB4 || command == 0xAA || command == 0xBE)
                && subCmd != 1) {
            // 处理错误代码
            try {
                // For commands 0xA0, 0x96, 0xB4, 0xAA and 0xBE, the result must be JSON with
                // "errocode" and "erromsg". getInt and getString throw when either is missing, and
                // that exception is caught and printed.
                JSONObject json = new JSONObject(result);
                int code = json.getInt("errocode");
                String msg = json.getString("erromsg");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (wallet.listener != null) {
            ClientInfo2 listener = wallet.listener;
        }

    }

}
