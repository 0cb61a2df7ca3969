/*
 * Cancel action for ApnPaymentResponseCallback's authentication dialog; it reaches the dialog
 * through the owner's activity.loadingDialog field.
 */
package unnamed;

// 安全认证提示，点取消关闭提示框
final class ErrorCancelListener implements DialogDismissAction {

    final ApnPaymentResponseCallback dialogOwner;

    ErrorCancelListener(ApnPaymentResponseCallback dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public final void onCancel() {
        dialogOwner.activity.loadingDialog.dismiss();
    }
}
