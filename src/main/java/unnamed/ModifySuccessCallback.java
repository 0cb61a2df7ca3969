/*
 * Handles a successful or failed modify request on the auto phone pay screen. Both outcomes
 * dismiss and clear the activity's dialog if one is set. On success it shows a fixed toast, opens
 * the auto-pay-on screen and finishes the current one before the base class sees the message; on
 * error only the base class runs after the dialog is cleared.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.AutoPhonePayActivity;

public final class ModifySuccessCallback extends ShowToastTaskHandler {
    final AutoPhonePayActivity activity;

    public ModifySuccessCallback(AutoPhonePayActivity baseactivity, Context context) {
        super(context);
        activity = baseactivity;
    }

    @Override
    public final void handleMessage(int id, int what, Object obj) {
        if (AutoPhonePayActivity.getDialog(activity) != null) {
            AutoPhonePayActivity.getDialog(activity).dismiss();
            AutoPhonePayActivity.clearDialog(activity);
        }
        ToastUtils.showToast(activity, "\u4FEE\u6539\u6210\u529F");
        AutoPhonePayActivity.startAutoPayPhoneOn(activity);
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
