/*
 * Confirm action that dismisses the activity's exitDialog and then calls finishAllActivities, with
 * no flag or context check, unlike CloseActivityAction.
 */
package unnamed;

import com.pelvotix.gtf.util.MobilePayBaseActivity;

public final class DismissAndExitAction implements CloseAction {
    final MobilePayBaseActivity activity;

    public DismissAndExitAction(MobilePayBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        this.activity.exitDialog.dismiss();
        MobilePayBaseActivity.finishAllActivities();
    }
}
