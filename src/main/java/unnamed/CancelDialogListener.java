/*
 * Handles the cancelling of a progress dialog. It stops the service task that has the stored
 * request id, can finish the hosting screen, and clears the shared progress-dialog reference.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.cmcc.wallet.mocam.MocamApp;

final class CancelDialogListener implements DialogInterface.OnCancelListener {
    final MocamApp app;
    final int requestId;
    final Boolean finishOnCancel;
    final Context context;

    CancelDialogListener(MocamApp app, int requestId, Boolean finishOnCancel, Context context) {
        this.app = app;
        this.requestId = requestId;
        this.finishOnCancel = finishOnCancel;
        this.context = context;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.app.getMocamService().cancelTask(this.requestId);
        // Finishing happens only when the flag is set and the stored context is an Activity; a
        // plain Context is left alone.
        if(this.finishOnCancel && this.context instanceof Activity) {
            ((Activity)this.context).finish();
        }

        // Clearing the shared reference stops later handlers from dismissing a dialog that has
        // already been cancelled.
        CommonUtil2.progressDialog = null;
    }
}
