/*
 * Reply handler that refreshes MyFragment's header on success. On success or error it dismisses
 * the static MyFragment.progressDialog and sets it to null.
 */
package unnamed;

import android.content.Context;

final class DialogCallback extends ShowToastTaskHandler {
    final MyFragment fragment;


    DialogCallback(MyFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final void handleSuccess(int errorCode, int arg1, Object obj) {
        // On success the superclass handling runs first; on the error path the dialog is dismissed
        // before it.
        super.handleSuccess(errorCode, arg1, obj);
        this.fragment.updateHeader();
        if (MyFragment.progressDialog != null) {
            MyFragment.progressDialog.dismiss();
            MyFragment.progressDialog = null;
        }
    }

    @Override
    public final void handleError(int errorCode, int arg1, Object obj) {
        if (MyFragment.progressDialog != null) {
            MyFragment.progressDialog.dismiss();
            MyFragment.progressDialog = null;
        }
        super.handleError(errorCode, arg1, obj);
    }
}
