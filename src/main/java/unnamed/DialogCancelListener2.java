/*
 * When the progress dialog is cancelled, this cancels the session task at the stored position. It
 * also nulls MyFragment's static dialog reference, so later requests create a new dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogCancelListener2 implements DialogInterface.OnCancelListener {
    final MyFragment fragment;
    final int position;

    DialogCancelListener2(MyFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.fragment.getSession().cancelTask(this.position);
        MyFragment.progressDialog = null;
    }
}
