/*
 * Cancel action that dismisses exitDialog directly, without the finishAllActivities call that
 * DismissAndExitAction makes after the same dismiss.
 */
package unnamed;

import com.pelvotix.gtf.util.MobilePayBaseActivity;

public final class DismissProgressAction implements DialogDismissAction {
    final MobilePayBaseActivity activity;

    public DismissProgressAction(MobilePayBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        this.activity.exitDialog.dismiss();
    }
}
