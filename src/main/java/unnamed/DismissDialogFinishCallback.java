/*
 * Confirm action that dismisses the message dialog and, only if built with needCloseActivity true,
 * finishes the context given to the constructor, which must then be an Activity or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.pelvotix.transfer_accounts.activity.serviceapp.MobilePayBaseActivity;

public final class DismissDialogFinishCallback implements ConfirmListener {
    final MobilePayBaseActivity activity;
    private final boolean closeOnDismiss;
    private final Context context;

    public DismissDialogFinishCallback(MobilePayBaseActivity mobilePayBaseActivity, boolean needCloseActivity, Context context) {
        this.activity = mobilePayBaseActivity;
        this.closeOnDismiss = needCloseActivity;
        this.context = context;
    }

    @Override
    public final void onConfirm() {
        MobilePayBaseActivity.getMessageDialog(activity).dismiss();
        if (closeOnDismiss) {
            ((Activity) context).finish();
        }
    }
}
