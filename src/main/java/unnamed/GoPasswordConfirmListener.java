/*
 * Confirm action for PaymentResponseCallback's error dialog. It dismisses activity.retryDialog,
 * starts TopSpeedPasswordActivity, and then finishes the static TopSpeedPaymentActivity.instance,
 * so the payment screen is not kept beneath the password page.
 */
package unnamed;

import android.content.Intent;

import com.pelvotix.gtf.activity.TopSpeedPasswordActivity;
import com.pelvotix.gtf.activity.TopSpeedPaymentActivity;

// 确定，跳转页面至输入交易密码页
final class GoPasswordConfirmListener implements CloseAction {

    final PaymentResponseCallback dialogOwner;

    GoPasswordConfirmListener(PaymentResponseCallback dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public final void onConfirm() {
        dialogOwner.activity.retryDialog.dismiss();
        Intent intent = new Intent();
        intent.setClass(TopSpeedPaymentActivity.instance,
                TopSpeedPasswordActivity.class);
        dialogOwner.activity.startActivity(intent);
        TopSpeedPaymentActivity.instance.finish();
    }
}
