/*
 * Confirm action for balanceDialog. It removes any pending retryRunnable from the activity's
 * handler before dismissing the dialog and calling exitPayment, so that runnable is no longer
 * queued when the payment exits.
 */
package unnamed;

import com.pelvotix.gtf.activity.TopSpeedPaymentActivity;

public final class TimeoutConfirmListener implements CloseAction {

    final TopSpeedPaymentActivity activity;

    public TimeoutConfirmListener(TopSpeedPaymentActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onConfirm() {
        TopSpeedPaymentActivity.getHandler(activity).removeCallbacks(activity.retryRunnable);
        activity.balanceDialog.dismiss();
        TopSpeedPaymentActivity.exitPayment();
    }
}
