/*
 * Confirm action for the same authentication dialog. It dismisses activity.loadingDialog first and
 * then calls the static TopSpeedPaymentActivity.exitPayment, which takes no arguments.
 */
package unnamed;

import com.pelvotix.gtf.activity.TopSpeedPaymentActivity;

// 安全认证确定，关闭提示框并退出本页面
final class ErrorConfirmListener implements CloseAction {

    final ApnPaymentResponseCallback dialogOwner;

    ErrorConfirmListener(ApnPaymentResponseCallback dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public final void onConfirm() {
        dialogOwner.activity.loadingDialog.dismiss();
        TopSpeedPaymentActivity.exitPayment();
    }
}
