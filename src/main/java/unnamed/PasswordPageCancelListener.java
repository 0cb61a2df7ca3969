/*
 * Cancel action for ApnPaymentResponseCallback's error dialog; it dismisses activity.retryDialog
 * and leaves the payment screen open.
 */
package unnamed;

final class PasswordPageCancelListener implements DialogDismissAction {

    final ApnPaymentResponseCallback dialogOwner;

    PasswordPageCancelListener(ApnPaymentResponseCallback dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public final void onCancel() {
        dialogOwner.activity.retryDialog.dismiss();
    }
}
