package unnamed;

import com.pelvotix.gtf.activity.TopSpeedPaymentModifyMoneyActivity;

/**
 * 修改成功提示的取消：只关闭提示
 */
public final class ModifySuccessCancelListener implements DialogDismissAction {
    final TopSpeedPaymentModifyMoneyActivity activity;

    public ModifySuccessCancelListener(TopSpeedPaymentModifyMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        activity.dialog.dismiss();
    }
}
