package unnamed;

import android.content.Intent;

import com.pelvotix.transfer_accounts.activity.serviceapp.LoginActivityTempActivity;
import com.pelvotix.transfer_accounts.activity.serviceapp.StartActivity_1;
import com.pelvotix.transfer_accounts.config.ApplicationConfig;

import java.util.Hashtable;

/**
 * 初始化应答：带着服务端下发的密钥进入登录页
 */
public final class InitResponseHandler implements ContactsCallback {
    final StartActivity_1 activity;
    private final Hashtable response;

    public InitResponseHandler(StartActivity_1 activity, Hashtable response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void execute() {
        String pkValue = (String) response.get("BODY/PKVALUE");
        ApplicationConfig.appGeneralReqParam.setPkValue(pkValue);
        Intent intent = new Intent(activity, LoginActivityTempActivity.class);
        intent.putExtra("pkValue", pkValue);
        activity.startActivity(intent);
        activity.finish();
    }
}
