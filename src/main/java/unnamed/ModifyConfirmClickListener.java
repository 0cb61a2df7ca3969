package unnamed;

import android.view.View;

import com.pelvotix.gtf.activity.TopSpeedPaymentModifyMoneyActivity;
import com.pelvotix.gtf.config.ApplicationConfig;

/**
 * 修改月限额的确认：输满6位密码后提交一次
 */
public final class ModifyConfirmClickListener implements View.OnClickListener {
    final TopSpeedPaymentModifyMoneyActivity activity;

    public ModifyConfirmClickListener(TopSpeedPaymentModifyMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String password = TopSpeedPaymentModifyMoneyActivity.getPayPassword(activity);
        if (password != null && password.length() == 6 && !ApplicationConfig.issubmited) {
            ApplicationConfig.issubmited = true;
            activity.submitModify();
        }
    }
}
