/*
 * Handles the bank-card list response for the auto-pay card selection screen. On success it runs
 * the parent handler first, closes the loading dialog if one is held, then has the activity load
 * the card list. On error it closes the dialog, logs whether one existed, and defers to the parent
 * handler.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.AutoPayPhoneSetBankCardActivity;

public final class AutoPaySetBankCardCallback extends ShowToastTaskHandler {
    final AutoPayPhoneSetBankCardActivity activity;

    public AutoPaySetBankCardCallback(AutoPayPhoneSetBankCardActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(int errCode, int arg1, Object obj) {
        // Unlike the error path, the parent's handleMessage runs here before the dialog is
        // dismissed.
        super.handleMessage(errCode, arg1, obj);
        if (AutoPayPhoneSetBankCardActivity.getLoadingDialog(this.activity) != null) {
            AutoPayPhoneSetBankCardActivity.getLoadingDialog(this.activity).dismiss();
            AutoPayPhoneSetBankCardActivity.clearLoadingDialog(this.activity);
        }
        // The card list is loaded only after the dialog reference has been cleared.
        AutoPayPhoneSetBankCardActivity.loadCardList(this.activity);
    }

    @Override
    public final void handleError(int errCode, int arg1, Object obj) {
        if (AutoPayPhoneSetBankCardActivity.getLoadingDialog(this.activity) != null) {
            Logger2.debug(AutoPayPhoneSetBankCardActivity.getLogTag(), "pDialog dismiss");
            AutoPayPhoneSetBankCardActivity.getLoadingDialog(this.activity).dismiss();
            AutoPayPhoneSetBankCardActivity.clearLoadingDialog(this.activity);
        } else {
            Logger2.debug(AutoPayPhoneSetBankCardActivity.getLogTag(), "pDialog=null");
        }
        Logger2.debug(AutoPayPhoneSetBankCardActivity.getLogTag(), "getBankCardList:handleError");
        super.handleError(errCode, arg1, obj);
    }
}
