/*
 * Dialog button listener that ignores which dialog and button it gets and only calls the owning
 * handler's MocamApp.onDialogConfirm().
 */
package unnamed;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final BaseWalletHandler owner;

    ConfirmClickListener(BaseWalletHandler pOwner) {
        super();
        this.owner = pOwner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.getMocamApp().onDialogConfirm();
    }
}
