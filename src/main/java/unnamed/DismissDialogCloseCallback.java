/*
 * Confirm action that dismisses the message dialog and, when built with needCloseActivity true,
 * also leaves the screen held as the activity's app context. If that context is a
 * ChargeMadefkAcActivity, the whole app exits through exitApp; any other context is cast to
 * Activity and finished.
 */
package unnamed;

import android.app.Activity;

import com.pelvotix.transfer_accounts.activity.serviceapp.ChargeMadefkAcActivity;
import com.pelvotix.transfer_accounts.activity.serviceapp.MobilePayBaseActivity;

public final class DismissDialogCloseCallback implements ConfirmListener {
    final MobilePayBaseActivity activity;
    private final boolean closeOnDismiss;

    public DismissDialogCloseCallback(MobilePayBaseActivity mobilePayBaseActivity, boolean needCloseActivity) {
        this.activity = mobilePayBaseActivity;
        this.closeOnDismiss = needCloseActivity;
    }

    @Override
    public final void onConfirm() {
        MobilePayBaseActivity.getMessageDialog(activity).dismiss();
        if (closeOnDismiss) {
            if (MobilePayBaseActivity.getAppContext(activity) instanceof ChargeMadefkAcActivity) {
                activity.exitApp();
            } else {
                ((Activity) MobilePayBaseActivity.getAppContext(activity)).finish();
            }
        }
    }
}
