/*
 * Forwards a dialog cancel to the service connection as a task cancellation, passing along the
 * stored code.
 */
package unnamed;

import android.content.DialogInterface;

public final class ErrorCancelListener2 implements DialogInterface.OnCancelListener {
    MocamServiceConnection callback;
    short errorCode;

    public ErrorCancelListener2(final MocamServiceConnection callback, final short errorCode) {
        this.callback = callback;
        this.errorCode = errorCode;
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        // A null callback or any negative code, such as -1, turns the cancel into a no-op.
        if (this.callback != null && this.errorCode >= 0) {
            this.callback.cancelTask(this.errorCode);
        }
    }
}
