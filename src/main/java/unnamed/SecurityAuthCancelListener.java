/*
 * Cancel action for PaymentResponseCallback's authentication dialog; it reaches the dialog through
 * the owner's activity.loadingDialog field.
 */
package unnamed;

// 取消，关闭安全认证提示框
final class SecurityAuthCancelListener implements DialogDismissAction {

    final PaymentResponseCallback dialogOwner;

    SecurityAuthCancelListener(PaymentResponseCallback outboundInstance) {
        this.dialogOwner = outboundInstance;
    }

    @Override
    public final void onCancel() {
        dialogOwner.activity.loadingDialog.dismiss();
    }
}
