/*
 * Finishes an automatic-payment setup request. On success it closes the loading dialog, passes the
 * response to the activity and opens AutoPhonePayActivity with the activity's current settings. On
 * failure it only closes the dialog. In both cases the base handler's method runs last.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.AutoPhonePayActivity;
import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;

public final class AutoPayCallback extends ShowToastTaskHandler {

    final PayPhonemoneyActivity activity;

    public AutoPayCallback(PayPhonemoneyActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int what, int arg1, Object obj) {
        if (PayPhonemoneyActivity.getLoadingDialog(this.activity) != null) {
            PayPhonemoneyActivity.getLoadingDialog(this.activity).dismiss();
            // Dismiss and clear happen together, and a later callback that finds the dialog null
            // skips the dismiss.
            PayPhonemoneyActivity.clearLoadingDialog(this.activity);
        }
        // applyPayInfo gets the response before the thirteen activity fields are read into the
        // intent, so any of those fields it sets reach the new screen.
        PayPhonemoneyActivity.applyPayInfo(this.activity, obj);
        this.activity.startActivity(AutoPhonePayActivity.createIntent(this.context, this.activity.userType, this.activity.openFlag, this.activity.payDay, this.activity.payMode, this.activity.agreementFlag, this.activity.creditFlag, this.activity.cardType, this.activity.cardNoLast, this.activity.bankName, this.activity.bankAgreementCode, this.activity.bankAccountNo, this.activity.lowAmount, this.activity.singleAmount));
        super.onSuccess(what, arg1, obj);
    }

    @Override
    public final void onFailure(int what, int arg1, Object obj) {
        if (PayPhonemoneyActivity.getLoadingDialog(this.activity) != null) {
            PayPhonemoneyActivity.getLoadingDialog(this.activity).dismiss();
            PayPhonemoneyActivity.clearLoadingDialog(this.activity);
        }
        super.onFailure(what, arg1, obj);
    }
}
