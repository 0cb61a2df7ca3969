package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.AutoPhonePayActivity;
import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;

/**
 * Handles the auto-pay info query. On success it opens AutoPhonePayActivity; on failure it only
 * closes the dialog.
 */
public final class AutoPayCallback extends ShowToastTaskHandler {

    final PayPhonemoneyActivity activity;

    public AutoPayCallback(PayPhonemoneyActivity paramPayPhonemoneyActivity, Context paramContext) {
        super(paramContext);
        this.activity = paramPayPhonemoneyActivity;
    }

    @Override
    public final void onSuccess(int paramInt1, int paramInt2, Object paramObject) {
        if (PayPhonemoneyActivity.getLoadingDialog(this.activity) != null) {
            PayPhonemoneyActivity.getLoadingDialog(this.activity).dismiss();
            PayPhonemoneyActivity.clearLoadingDialog(this.activity);
        }
        // Runs before the intent is built because the intent reads the activity's fields at that
        // moment, so anything applyPayInfo sets reaches the next screen.
        PayPhonemoneyActivity.applyPayInfo(this.activity, paramObject);
        this.activity.startActivity(AutoPhonePayActivity.createIntent(this.context, this.activity.userType, this.activity.openFlag, this.activity.payDay, this.activity.payMode, this.activity.agreementFlag, this.activity.creditFlag, this.activity.cardType, this.activity.cardNoLast, this.activity.bankName, this.activity.bankAgreementCode, this.activity.bankAccountNo, this.activity.lowAmount, this.activity.singleAmount));
        // The base handler runs after the new screen is started.
        super.onSuccess(paramInt1, paramInt2, paramObject);
    }

    @Override
    public final void onFailure(int paramInt1, int paramInt2, Object paramObject) {
        if (PayPhonemoneyActivity.getLoadingDialog(this.activity) != null) {
            PayPhonemoneyActivity.getLoadingDialog(this.activity).dismiss();
            PayPhonemoneyActivity.clearLoadingDialog(this.activity);
        }
        super.onFailure(paramInt1, paramInt2, paramObject);
    }
}
