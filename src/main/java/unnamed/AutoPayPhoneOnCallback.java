/*
 * Handles the response to a request made from the auto-pay-on screen. Success closes the loading
 * dialog, hands the response to the activity's static parseResponse, then fills the agreement text
 * depending on whether a card came back, and makes that text visible before the parent handler
 * runs. Errors only close the dialog and defer to the parent handler.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.AutoPayPhoneOnActivity;

public final class AutoPayPhoneOnCallback extends ShowToastTaskHandler {
    final AutoPayPhoneOnActivity activity;

    public AutoPayPhoneOnCallback(AutoPayPhoneOnActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(int errCode, int arg1, Object obj) {
        if (AutoPayPhoneOnActivity.getLoadingDialog(this.activity) != null) {
            AutoPayPhoneOnActivity.getLoadingDialog(this.activity).dismiss();
            AutoPayPhoneOnActivity.clearLoadingDialog(this.activity);
        }
        AutoPayPhoneOnActivity.parseResponse(obj);
        String msg;
        // With no last card digits (null or empty) or an empty card type, the text asks the user
        // to choose a bank card and the final flag is true; getCardType must be non-null whenever
        // digits are present.
        if (AutoPayPhoneOnActivity.getCardNoLast() == null || AutoPayPhoneOnActivity.getCardNoLast().equals("") || AutoPayPhoneOnActivity.getCardType().equals("")) {
            AutoPayPhoneOnActivity.updateAgreement(this.activity, this.activity.getString(R.string.auto_pay_phone_agreement_hebaoactive), this.activity.getString(R.string.auto_pay_phone_agreement_choose_bank_card), true);
        } else {
            AutoPayPhoneOnActivity.getCardType().equals("0");
            // Example: last digits 1234 give a card label ending in (*1234), which is embedded in
            // the message and also passed on its own with the flag false.
            String card = "快捷银行卡(*" + AutoPayPhoneOnActivity.getCardNoLast() + ")";
            msg = "和包账户及和聚宝余额不足时，将从:和包" + card + "自动补款";
            AutoPayPhoneOnActivity.updateAgreement(this.activity, msg, card, false);
        }
        AutoPayPhoneOnActivity.getAgreementText(this.activity).setVisibility(View.VISIBLE);
        super.handleMessage(errCode, arg1, obj);
    }

    @Override
    public final void handleError(int errCode, int arg1, Object obj) {
        if (AutoPayPhoneOnActivity.getLoadingDialog(this.activity) != null) {
            AutoPayPhoneOnActivity.getLoadingDialog(this.activity).dismiss();
            AutoPayPhoneOnActivity.clearLoadingDialog(this.activity);
        }
        super.handleError(errCode, arg1, obj);
    }
}
