/*
 * Cancelling the progress dialog cancels the session task with the stored code and clears the
 * static progress dialog shared across MyFragment.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogCancelListener3 implements android.content.DialogInterface.OnCancelListener {

    final int code;
    final MyFragment owner;

    DialogCancelListener3(MyFragment fragment, int i) {
        owner = fragment;
        code = i;
    }

    @Override
    public final void onCancel(DialogInterface dialoginterface) {
        owner.getSession().cancelTask(code);
        MyFragment.progressDialog = null;
    }
}
