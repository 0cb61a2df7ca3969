package unnamed;

import android.view.View;

import com.pelvotix.gtf.activity.TopSpeedPaymentModifyMoneyActivity;
import com.pelvotix.gtf.config.ApplicationConfig;

/**
 * 修改月限额页的"忘记密码"：交给宿主钱包的找回支付密码页面
 */
public final class ForgetPswClickListener implements View.OnClickListener {
    final TopSpeedPaymentModifyMoneyActivity activity;

    public ForgetPswClickListener(TopSpeedPaymentModifyMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ApplicationConfig.topSpeedPayCallback.callForgetPayPswActivity(activity);
    }
}
