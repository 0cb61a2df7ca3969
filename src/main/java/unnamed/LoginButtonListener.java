package unnamed;

import android.view.View;
import android.widget.Toast;

import com.pelvotix.gtf.activity.LoginActivityTempActivity;
import com.pelvotix.gtf.config.ApplicationConfig;

import java.util.Hashtable;

/**
 * 柜台付登录：记下手机号；没有密钥时先取密钥(initMobilePaygtf)，有密钥时直接查询开通状态
 */
public final class LoginButtonListener implements View.OnClickListener {
    final LoginActivityTempActivity activity;

    public LoginButtonListener(LoginActivityTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String mobile = activity.phoneNumberEdit.getText().toString().trim();
        if (mobile.length() != 11) {
            Toast.makeText(activity, "请输入11位手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        ApplicationConfig.appGeneralReqParam.setMobile(mobile);
        if (activity.pkValue == null || activity.pkValue.length() == 0) {
            Hashtable params = new Hashtable();
            params.put("HEAD/TXNCD", "2101000");
            params.put("url", "/CCLIMCA2/2101000.dor");
            LoginActivityTempActivity.sendRequest(activity, params, "initMobilePaygtf", LoginActivityTempActivity.instance, "正在初始化，请稍候...");
        } else {
            LoginActivityTempActivity.sendOpenGtfRequest(activity);
        }
    }
}
