/*
 * Receives the results of the APDU submit started by ApduConfirmListener and drives the shared
 * progress dialog. A success of type 30721 moves the bar to the reported percentage and closes the
 * dialog at 100. Any other success type is ignored. Any error closes the dialog and shows a short
 * failure toast.
 */
package unnamed;

import android.widget.Toast;

final class ApduProgressCallback extends TaskHandler {
    final ApduConfirmListener owner;

    ApduProgressCallback(ApduConfirmListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onSuccess(int type, int code, Object data) {
        switch (type) {
            // progress update carrying the written percentage
            case 30721: {
                // data must hold a decimal integer, e.g. "45" sets the bar to 45 of 100.
                // Non-numeric text throws NumberFormatException.
                int percent = Integer.parseInt(data.toString());
                Logger2.error("AutoWriteApduListFiter", "percent "
                        + percent);
                ApduWriteFilter.progressDialog.setProgress(percent);
                // The dialog closes only when the value is exactly 100.
                if (percent == 100) {

                    ApduWriteFilter.progressDialog.cancel();

                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onError(int type, int code, Object data) {
        ApduWriteFilter.progressDialog.cancel();
        // owner.owner is the ApduWriteFilter, whose context and strings build the toast.
        Toast.makeText(this.owner.owner.context,
                this.owner.owner.getResString(R.string.apdu_write_failed),
                Toast.LENGTH_SHORT).show();
    }
}
