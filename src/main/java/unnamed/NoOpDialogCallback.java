/*
 * Cancel listener whose onCancel does nothing, so a cancel leaves the activity and its dialogs
 * unchanged by this callback.
 */
package unnamed;

import com.pelvotix.transfer_accounts.activity.serviceapp.MobilePayBaseActivity;

public final class NoOpDialogCallback implements CancelListener2 {
    final MobilePayBaseActivity activity;

    public NoOpDialogCallback(MobilePayBaseActivity mobilePayBaseActivity) {
        this.activity = mobilePayBaseActivity;
    }

    @Override
    public final void onCancel() {

    }
}
