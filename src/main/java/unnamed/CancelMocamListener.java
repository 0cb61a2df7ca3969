/*
 * When the dialog it is attached to is cancelled, it asks the activity's mocam service to cancel
 * the request whose id was fixed at construction, then calls the activity's clearLoadingDialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;

public final class CancelMocamListener implements DialogInterface.OnCancelListener {

    final PayPhonemoneyActivity activity;
    final int requestId;

    public CancelMocamListener(PayPhonemoneyActivity activity, int requestId) {
        this.activity = activity;
        this.requestId = requestId;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.activity.getMocamService().cancelRequest(this.requestId);
        PayPhonemoneyActivity.clearLoadingDialog(this.activity);
    }
}
