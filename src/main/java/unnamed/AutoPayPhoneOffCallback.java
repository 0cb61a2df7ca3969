/*
 * Handles the response to a request made from the auto-pay-off screen. On success it closes the
 * loading dialog, has the activity parse the response, then opens AutoPhonePayActivity with the
 * activity's fields and finishes the current screen before the parent handler runs. On error it
 * only closes the dialog and defers to the parent handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.cmcc.wallet.mocam.activity.AutoPayPhoneOffActivity;
import com.cmcc.wallet.mocam.activity.AutoPhonePayActivity;

public final class AutoPayPhoneOffCallback extends ShowToastTaskHandler {
    final AutoPayPhoneOffActivity activity;

    public AutoPayPhoneOffCallback(AutoPayPhoneOffActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(int errCode, int arg1, Object obj) {
        // The dialog reference can already be cleared, for example by
        // AutoPayPhoneOffCancelListener, so it is null-checked before dismiss and cleared
        // afterwards.
        if (AutoPayPhoneOffActivity.getLoadingDialog(this.activity) != null) {
            AutoPayPhoneOffActivity.getLoadingDialog(this.activity).dismiss();
            AutoPayPhoneOffActivity.clearLoadingDialog(this.activity);
        }
        AutoPayPhoneOffActivity.parseResponse(this.activity, obj);
        // The activity's fields are read only after parseResponse has run on obj.
        Intent intent = AutoPhonePayActivity.createIntent(this.context, this.activity.userType, this.activity.openFlag, this.activity.payDay, this.activity.payMode, this.activity.agreeFlag, this.activity.cardFlag, this.activity.cardType, this.activity.cardNoLast, this.activity.bankName, this.activity.bankAgreementCode, this.activity.bankNo, this.activity.lowAmount, this.activity.singleAmount);
        this.activity.startActivity(intent);
        // Finishing removes this screen from the back stack, so going back from the new screen
        // does not return here.
        this.activity.finish();
        super.handleMessage(errCode, arg1, obj);
    }

    @Override
    public final void handleError(int errCode, int arg1, Object obj) {
        if (AutoPayPhoneOffActivity.getLoadingDialog(this.activity) != null) {
            AutoPayPhoneOffActivity.getLoadingDialog(this.activity).dismiss();
            AutoPayPhoneOffActivity.clearLoadingDialog(this.activity);
        }
        super.handleError(errCode, arg1, obj);
    }
}
