/*
 * Cancel listener for the shared progress dialog. When the user cancels it, the session task with
 * the stored code is cancelled, the static dialog reference is cleared, and the fragment's
 * requesting flag is reset.
 */
package unnamed;

import android.content.DialogInterface;

final class ProgressCancelListener2 implements DialogInterface.OnCancelListener {
    ProgressCancelListener2(AppFragment fragment, int code) {
        this.outer = fragment;
        this.code = code;
    }

    final AppFragment outer;
    final int code;

    @Override
    @SuppressWarnings("synthetic-access")
    public final void onCancel(DialogInterface dialog) {
        this.outer.getSession().cancelTask(this.code);
        AppFragment.progressDialog = null;
        this.outer.isRequesting = false;
    }
}
