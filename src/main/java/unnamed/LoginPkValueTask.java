package unnamed;

import com.pelvotix.gtf.activity.LoginActivityTempActivity;
import com.pelvotix.gtf.config.ApplicationConfig;

import java.util.Hashtable;

/**
 * 取得密钥后保存，再查询柜台付开通状态
 */
public final class LoginPkValueTask implements ActionCallback2 {
    final LoginActivityTempActivity activity;
    private final Hashtable params;

    public LoginPkValueTask(LoginActivityTempActivity activity, Hashtable params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final void onCallback() {
        activity.pkValue = (String) params.get("BODY/PKVALUE");
        ApplicationConfig.appGeneralReqParam.setPkValue(activity.pkValue);
        LoginActivityTempActivity.sendOpenGtfRequest(activity);
    }
}
