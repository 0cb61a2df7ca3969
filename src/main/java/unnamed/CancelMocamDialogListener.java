/*
 * Cancels a pending mocam request when its loading dialog is cancelled. The request id given at
 * construction goes to the activity's service, then clearLoadingDialog runs, the same call the
 * result callbacks make after their dismiss.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;

public final class CancelMocamDialogListener implements DialogInterface.OnCancelListener {

    final PayPhonemoneyActivity activity;
    final int requestId;

    public CancelMocamDialogListener(PayPhonemoneyActivity activity, int requestId) {
        this.activity = activity;
        this.requestId = requestId;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.activity.getMocamService().cancelRequest(this.requestId);
        PayPhonemoneyActivity.clearLoadingDialog(this.activity);
    }
}
