/*
 * Handles the reply to a request from the auto phone pay screen that ends on the auto-pay-off
 * screen. Both outcomes dismiss and clear the activity's dialog if one is set. On success it then
 * starts the off screen and finishes the activity before passing the message to the base class;
 * errors are passed to the base class directly.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.AutoPhonePayActivity;

public final class ResultFinishCallback extends ShowToastTaskHandler {
    final AutoPhonePayActivity activity;

    public ResultFinishCallback(AutoPhonePayActivity baseactivity, Context context) {
        super(context);
        activity = baseactivity;
    }

    @Override
    public final void handleMessage(int id, int what, Object obj) {
        if (AutoPhonePayActivity.getDialog(activity) != null) {
            AutoPhonePayActivity.getDialog(activity).dismiss();
            AutoPhonePayActivity.clearDialog(activity);
        }
        AutoPhonePayActivity.startAutoPayPhoneOff(activity);
        activity.finish();
        super.handleMessage(id, what, obj);
    }

    @Override
    public final void handleError(int what, int arg, Object data) {
        if (AutoPhonePayActivity.getDialog(activity) != null) {
            AutoPhonePayActivity.getDialog(activity).dismiss();
            AutoPhonePayActivity.clearDialog(activity);
        }
        super.handleError(what, arg, data);
    }
}
