/*
 * Cancel-button listener for the APDU write dialog; it only dismisses the dialog, so no write
 * starts.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissClickListener
        implements DialogInterface.OnClickListener {
    final ApduWriteFilter owner;

    DismissClickListener(ApduWriteFilter pOwner) {
        super();
        this.owner = pOwner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
