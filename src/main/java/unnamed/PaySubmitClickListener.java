/*
 * Submits the gift payment. If the shared request parameters lack a public key, it first reloads
 * them, then encrypts the typed payment password with that key through Pair.payEncrypt. It sends
 * the recipient number, kept in the info's zip field, together with both encrypted parts.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.db.GeneralReqParamDbHelper;
import com.talretix.coupon.main_activity.MyElectronicPersentPasswordConfirmActivity;
import com.talretix.coupon.util.Pair;

/**
 * 支付事件处理.
 */
public final class PaySubmitClickListener implements
        android.view.View.OnClickListener {

    /**
     * 页面Activity实例.
     */
    final MyElectronicPersentPasswordConfirmActivity activity;

    /**
     * 构造方法.
     *
     * @param activity
     */
    public PaySubmitClickListener(MyElectronicPersentPasswordConfirmActivity activity) {
        this.activity = activity;
    }

    /**
     * 按钮事件实现方法.
     */
    @Override
    public final void onClick(final View v) {
        // 如果没有获取到通用请求参数实体,尝试从数据库中重试获取一下.
        if (ApplicationConfig.appGeneralReqParam.getPkValue() == null) {
            // Only when the key is null is the global parameter object replaced by the session
            // copy read through GeneralReqParamDbHelper, with the current activity as context.
            GeneralReqParamDbHelper generalReqParamDbHelper = new GeneralReqParamDbHelper(
                    MyElectronicPersentPasswordConfirmActivity.current);
            ApplicationConfig.appGeneralReqParam = generalReqParamDbHelper
                    .getSessionGeneralReqParam();
        }

        // 用公钥加密支付密码
        String[] encryptedMessage = Pair.payEncrypt(
                ApplicationConfig.appGeneralReqParam.getPkValue(),
                MyElectronicPersentPasswordConfirmActivity.getPayPassword(activity));

        // 提交支付的请求
        MyElectronicPersentPasswordConfirmActivity.sendPayRequest(activity,
                MyElectronicPersentPasswordConfirmActivity.getElectronicInfo(activity).getZip(),
                encryptedMessage[0], encryptedMessage[1]);
    }

}
