/*
 * Key filter set on ApnPaymentResponseCallback's authentication dialog. It consumes Back and
 * Search so neither key closes the dialog, and it returns false for all other keys so they pass on
 * unchanged.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ErrorBackKeyListener implements DialogInterface.OnKeyListener {

    final ApnPaymentResponseCallback dialogOwner;

    ErrorBackKeyListener(ApnPaymentResponseCallback outboundInstance) {
        this.dialogOwner = outboundInstance;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode,
            KeyEvent event) {
        if (KeyEvent.KEYCODE_SEARCH == keyCode
                || KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        } else {
            return false;
        }
    }
}
