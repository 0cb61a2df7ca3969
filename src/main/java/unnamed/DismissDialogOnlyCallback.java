/*
 * Cancel action for the activity's exit dialog, which dismisses exitDialog and does nothing more,
 * so the app keeps running.
 */
package unnamed;

import com.pelvotix.transfer_accounts.activity.serviceapp.MobilePayBaseActivity;

public final class DismissDialogOnlyCallback implements CancelListener2 {
    final MobilePayBaseActivity activity;

    public DismissDialogOnlyCallback(MobilePayBaseActivity mobilePayBaseActivity) {
        this.activity = mobilePayBaseActivity;
    }

    @Override
    public final void onCancel() {
        activity.exitDialog.dismiss();
    }
}
