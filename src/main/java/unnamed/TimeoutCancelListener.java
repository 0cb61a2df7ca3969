/*
 * Cancel action for the activity's balanceDialog. It only dismisses the dialog and, unlike
 * TimeoutConfirmListener, leaves any retryRunnable queued on the handler.
 */
package unnamed;

import com.pelvotix.gtf.activity.TopSpeedPaymentActivity;

public final class TimeoutCancelListener implements DialogDismissAction {

    final TopSpeedPaymentActivity activity;

    public TimeoutCancelListener(TopSpeedPaymentActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onCancel() {
        activity.balanceDialog.dismiss();
    }
}
