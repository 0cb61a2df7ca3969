/*
 * Cancel action for PaymentResponseCallback's error dialog; it dismisses activity.retryDialog and
 * leaves the payment screen open.
 */
package unnamed;

// 取消，关闭提示框
final class GoPasswordCancelListener implements DialogDismissAction {

    final PaymentResponseCallback dialogOwner;

    GoPasswordCancelListener(PaymentResponseCallback outboundInstance) {
        this.dialogOwner = outboundInstance;
    }

    @Override
    public final void onCancel() {
        dialogOwner.activity.retryDialog.dismiss();
    }
}
