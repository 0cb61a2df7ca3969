/*
 * When the loading dialog is cancelled, cancels the service request whose id was captured at
 * construction and then clears the activity's reference to the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.AutoPayPhoneOnActivity;

public final class AutoPayPhoneOnCancelListener implements DialogInterface.OnCancelListener {
    final AutoPayPhoneOnActivity activity;
    final int requestId;

    public AutoPayPhoneOnCancelListener(AutoPayPhoneOnActivity activity, int requestId) {
        this.activity = activity;
        this.requestId = requestId;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.activity.getMocamService().cancelRequest(this.requestId);
        AutoPayPhoneOnActivity.clearLoadingDialog(this.activity);
    }
}
