/*
 * Confirm action for the activity's exit dialog, which dismisses exitDialog and then calls exitApp
 * on the same activity.
 */
package unnamed;

import com.pelvotix.transfer_accounts.activity.serviceapp.MobilePayBaseActivity;

public final class DismissDialogBackCallback implements ConfirmListener {
    final MobilePayBaseActivity activity;

    public DismissDialogBackCallback(MobilePayBaseActivity mobilePayBaseActivity) {
        this.activity = mobilePayBaseActivity;
    }

    @Override
    public final void onConfirm() {
        activity.exitDialog.dismiss();
        activity.exitApp();
    }
}
