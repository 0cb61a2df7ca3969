/*
 * Dialog button listener that exits the whole app through the application object; it acts the same
 * for whichever button it is attached to.
 */
package unnamed;

import android.content.DialogInterface;

final class ConfirmDialogListener2 implements DialogInterface.OnClickListener {
    ConfirmDialogListener2(BaseFragment2 fragment) {
        this.outer = fragment;
    }

    final BaseFragment2 outer;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        this.outer.getApp().exitApp();
    }
}
