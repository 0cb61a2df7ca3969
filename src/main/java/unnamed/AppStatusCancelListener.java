package unnamed;

import android.content.DialogInterface;

/**
 * On cancel, the session cancels the task at position, and the shared dialog reference is cleared.
 */
final class AppStatusCancelListener implements DialogInterface.OnCancelListener {
    final MyFragment fragment;
    final int position;

    AppStatusCancelListener(MyFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.fragment.getSession().cancelTask(this.position);
        MyFragment.progressDialog = null;
    }
}
