/*
 * Cancel action for ApnPaymentResponseCallback's pay-result dialog; it dismisses
 * activity.codeDialog and does nothing else.
 */
package unnamed;

final class PayResultCancelListener implements DialogDismissAction {

    final ApnPaymentResponseCallback dialogOwner;

    PayResultCancelListener(ApnPaymentResponseCallback dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public final void onCancel() {
        dialogOwner.activity.codeDialog.dismiss();
    }
}
