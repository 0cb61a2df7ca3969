/*
 * Handles key presses on the activity's message dialog. The back or search key dismisses the
 * dialog and, if the listener was built with needCloseActivity true, also finishes the given
 * context as an Activity. It returns false for every key, so the event is never marked as
 * consumed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.pelvotix.transfer_accounts.activity.serviceapp.MobilePayBaseActivity;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    final MobilePayBaseActivity activity;
    private final boolean closeOnKey;
    private final Context context;

    public DialogKeyListener(MobilePayBaseActivity mobilePayBaseActivity, boolean needCloseActivity, Context context) {
        this.activity = mobilePayBaseActivity;
        this.closeOnKey = needCloseActivity;
        this.context = context;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 4 = back key, 84 = search key
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH) {
            MobilePayBaseActivity.getMessageDialog(activity).dismiss();
            if (closeOnKey) {
                ((Activity) context).finish();
            }
        }
        return false;
    }
}
