/*
 * When the loading dialog is cancelled, cancels the service request whose id was captured at
 * construction and then clears the activity's reference to the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.AutoPayPhoneOffActivity;

public final class AutoPayPhoneOffCancelListener implements DialogInterface.OnCancelListener {
    final AutoPayPhoneOffActivity activity;
    final int requestId;

    public AutoPayPhoneOffCancelListener(AutoPayPhoneOffActivity activity, int requestId) {
        this.activity = activity;
        this.requestId = requestId;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.activity.getMocamService().cancelRequest(this.requestId);
        AutoPayPhoneOffActivity.clearLoadingDialog(this.activity);
    }
}
