/*
 * Confirm action for PaymentResponseCallback's authentication dialog. It dismisses
 * activity.loadingDialog before calling the static TopSpeedPaymentActivity.exitPayment, which
 * takes no arguments.
 */
package unnamed;

import com.pelvotix.gtf.activity.TopSpeedPaymentActivity;

// 确定，关闭安全认证提示框并退出本页面
final class SecurityAuthConfirmListener implements CloseAction {

    final PaymentResponseCallback dialogOwner;

    SecurityAuthConfirmListener(PaymentResponseCallback outboundInstance) {
        this.dialogOwner = outboundInstance;
    }

    @Override
    public final void onConfirm() {
        dialogOwner.activity.loadingDialog.dismiss();
        TopSpeedPaymentActivity.exitPayment();
    }
}
