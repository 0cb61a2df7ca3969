/*
 * Dialog button listener that only dismisses the dialog. The constructor taking a byte ignores its
 * second argument and behaves exactly like the one-argument form.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissDialogListener3 implements DialogInterface.OnClickListener {
    DismissDialogListener3(AppFragment fragment) {
        this.outer = fragment;
    }

    DismissDialogListener3(AppFragment fragment, byte ignored) {
        this(fragment);
    }

    final AppFragment outer;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
