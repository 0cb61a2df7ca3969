/*
 * Confirm action for the activity's message dialog. It always dismisses the dialog, and only when
 * finishOnExit is set does it also close screens.
 */
package unnamed;

import android.app.Activity;

import com.pelvotix.gtf.activity.StartActivity;
import com.pelvotix.gtf.util.MobilePayBaseActivity;

public final class CloseActivityAction implements CloseAction {
    final MobilePayBaseActivity activity;
    private final boolean finishOnExit;

    public CloseActivityAction(MobilePayBaseActivity activity, boolean finishOnExit) {
        this.activity = activity;
        this.finishOnExit = finishOnExit;
    }

    @Override
    public final void onConfirm() {
        MobilePayBaseActivity.getMessageDialog(activity).dismiss();
        if (finishOnExit) {
            // For a StartActivity context, finishAllActivities is called. Otherwise only that
            // context, cast to Activity, is finished, and the cast throws ClassCastException if it
            // is not one.
            if (MobilePayBaseActivity.getAppContext(activity) instanceof StartActivity) {
                MobilePayBaseActivity.finishAllActivities();
            } else {
                ((Activity) MobilePayBaseActivity.getAppContext(activity)).finish();
            }
        }
    }
}
