/*
 * Confirm action for ApnPaymentResponseCallback's pay-result dialog. It dismisses
 * activity.codeDialog and then calls TopSpeedPaymentActivity.cancelRetry with the owner's
 * activity.
 */
package unnamed;

import com.pelvotix.gtf.activity.TopSpeedPaymentActivity;

final class PayResultConfirmListener implements CloseAction {

    final ApnPaymentResponseCallback dialogOwner;

    PayResultConfirmListener(ApnPaymentResponseCallback dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public final void onConfirm() {
        dialogOwner.activity.codeDialog.dismiss();
        TopSpeedPaymentActivity.cancelRetry(dialogOwner.activity);
    }
}
