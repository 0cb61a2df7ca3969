package unnamed;

import android.content.Context;
import android.content.Intent;

import com.cmcc.wallet.mocam.activity.AutoPayPhoneOffActivity;
import com.cmcc.wallet.mocam.activity.AutoPhonePayActivity;

/**
 * Handles the status query. On success the response is parsed into the activity,
 * AutoPhonePayActivity is opened and this screen is finished.
 */
public final class AutoPayPhoneOffCallback extends ShowToastTaskHandler {
    final AutoPayPhoneOffActivity a;

    public AutoPayPhoneOffCallback(AutoPayPhoneOffActivity autoPayPhoneOffActivity, Context context) {
        super(context);
        this.a = autoPayPhoneOffActivity;
    }

    @Override
    public final void handleMessage(int errCode, int arg1, Object obj) {
        if (AutoPayPhoneOffActivity.getLoadingDialog(this.a) != null) {
            AutoPayPhoneOffActivity.getLoadingDialog(this.a).dismiss();
            AutoPayPhoneOffActivity.clearLoadingDialog(this.a);
        }
        // Must run before the intent is built, because createIntent reads the activity's fields.
        AutoPayPhoneOffActivity.parseResponse(this.a, obj);
        Intent intent = AutoPhonePayActivity.createIntent(this.context, this.a.userType, this.a.openFlag, this.a.payDay, this.a.payMode, this.a.agreeFlag, this.a.cardFlag, this.a.cardType, this.a.cardNoLast, this.a.bankName, this.a.bankAgreementCode, this.a.bankNo, this.a.lowAmount, this.a.singleAmount);
        this.a.startActivity(intent);
        this.a.finish();
        super.handleMessage(errCode, arg1, obj);
    }

    @Override
    public final void handleError(int errCode, int arg1, Object obj) {
        if (AutoPayPhoneOffActivity.getLoadingDialog(this.a) != null) {
            AutoPayPhoneOffActivity.getLoadingDialog(this.a).dismiss();
            AutoPayPhoneOffActivity.clearLoadingDialog(this.a);
        }
        super.handleError(errCode, arg1, obj);
    }
}
