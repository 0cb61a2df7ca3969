/*
 * Cancel action that only dismisses the dialog from getMessageDialog and leaves the activity open;
 * CloseActivityAction is the confirm side.
 */
package unnamed;

import com.pelvotix.gtf.util.MobilePayBaseActivity;

public final class DismissDialogAction implements DialogDismissAction {
    final MobilePayBaseActivity activity;

    public DismissDialogAction(MobilePayBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        MobilePayBaseActivity.getMessageDialog(activity).dismiss();
    }
}
