/*
 * When the loading dialog is cancelled, cancels the service request whose id was captured at
 * construction and then clears the activity's reference to the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.AutoPayPhoneSetBankCardActivity;

public final class AutoPaySetBankCardCancelListener implements DialogInterface.OnCancelListener {
    final AutoPayPhoneSetBankCardActivity activity;
    final int requestId;

    public AutoPaySetBankCardCancelListener(AutoPayPhoneSetBankCardActivity activity, int requestId) {
        this.activity = activity;
        this.requestId = requestId;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.activity.getMocamService().cancelRequest(this.requestId);
        AutoPayPhoneSetBankCardActivity.clearLoadingDialog(this.activity);
    }
}
