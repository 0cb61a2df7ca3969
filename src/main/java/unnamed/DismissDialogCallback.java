/*
 * Cancel action for the activity's message dialog, which only dismisses that dialog and leaves the
 * activity running.
 */
package unnamed;

import com.pelvotix.transfer_accounts.activity.serviceapp.MobilePayBaseActivity;

public final class DismissDialogCallback implements CancelListener2 {
    final MobilePayBaseActivity activity;

    public DismissDialogCallback(MobilePayBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        MobilePayBaseActivity.getMessageDialog(activity).dismiss();
    }
}
