package unnamed;

import android.content.Intent;

import com.pelvotix.gtf.activity.TopSpeedPaymentActivity;
import com.pelvotix.gtf.activity.TopSpeedPaymentModifyMoneyActivity;

/**
 * 修改成功提示的确定：回到条码页
 */
public final class ModifySuccessConfirmListener implements CloseAction {
    final TopSpeedPaymentModifyMoneyActivity activity;

    public ModifySuccessConfirmListener(TopSpeedPaymentModifyMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.dialog.dismiss();
        if (TopSpeedPaymentActivity.instance != null) {
            TopSpeedPaymentActivity.instance.finish();
        }
        Intent intent = new Intent();
        intent.setClass(activity, TopSpeedPaymentActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
