/*
 * Handles the response to changing the auto-pay bank card. Success runs the parent handler, closes
 * the loading dialog while logging whether one was held, and toasts a fixed confirmation text.
 * Errors close the dialog the same way, log, and pass on to the parent handler.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.AutoPayPhoneSetBankCardActivity;

public final class AutoPaySetBankCardModifyCallback extends ShowToastTaskHandler {
    final AutoPayPhoneSetBankCardActivity activity;

    public AutoPaySetBankCardModifyCallback(AutoPayPhoneSetBankCardActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(int errCode, int arg1, Object obj) {
        // The parent's handleMessage runs before the dialog is closed and before the confirmation
        // toast appears.
        super.handleMessage(errCode, arg1, obj);
        if (AutoPayPhoneSetBankCardActivity.getLoadingDialog(this.activity) != null) {
            // Both branches log, so the log shows whether the dialog had already been cleared, for
            // example by a cancel.
            Logger2.debug(AutoPayPhoneSetBankCardActivity.getLogTag(), "pDialog dismiss");
            AutoPayPhoneSetBankCardActivity.getLoadingDialog(this.activity).dismiss();
            AutoPayPhoneSetBankCardActivity.clearLoadingDialog(this.activity);
        } else {
            Logger2.debug(AutoPayPhoneSetBankCardActivity.getLogTag(), "pDialog=null");
        }
        // The toast uses the activity as its context rather than the context given to the parent.
        ToastUtils.showToast(this.activity, "自动补款银行卡修改成功，和包快捷银行卡。。。。");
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
