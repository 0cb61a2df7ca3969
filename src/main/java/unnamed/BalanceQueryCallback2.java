/*
 * Ends a phone balance query. The loading dialog is closed first. A non-empty response then opens
 * PhoneBalanceActivity, and an empty one shows the balance_query2_string toast. A failure only
 * closes the dialog before the base handler runs.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;
import com.cmcc.wallet.mocam.activity.PhoneBalanceActivity;

public final class BalanceQueryCallback2 extends ShowToastTaskHandler {

    final PayPhonemoneyActivity activity;

    public BalanceQueryCallback2(PayPhonemoneyActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int what, int arg, Object data) {
        if (PayPhonemoneyActivity.getLoadingDialog(this.activity) != null) {
            PayPhonemoneyActivity.getLoadingDialog(this.activity).dismiss();
            PayPhonemoneyActivity.clearLoadingDialog(this.activity);
        }
        // String.valueOf turns a null result into the text "null", which is not empty, so only an
        // empty string takes the toast branch.
        String str = String.valueOf(data);
        if (TextUtils.isEmpty(str)) {
            ToastUtils.showToast(this.context, this.activity.getString(R.string.balance_query2_string));
        } else {
            this.activity.startActivity(PhoneBalanceActivity.createIntent(this.context, str));
        }
        // The base handler runs after the screen is started or the toast is shown.
        super.onSuccess(what, arg, data);
    }

    @Override
    public final void onFailure(int what, int arg, Object data) {
        if (PayPhonemoneyActivity.getLoadingDialog(this.activity) != null) {
            PayPhonemoneyActivity.getLoadingDialog(this.activity).dismiss();
            PayPhonemoneyActivity.clearLoadingDialog(this.activity);
        }
        super.onFailure(what, arg, data);
    }
}
