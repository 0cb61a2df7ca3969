/*
 * Key filter on the pay-result dialog that consumes Back and Search. Because
 * ApnPaymentResponseCallback calls setCanceledOnTouchOutside(true), touching outside can still
 * close the dialog without a button.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class PayResultKeyListener implements DialogInterface.OnKeyListener {

    final ApnPaymentResponseCallback dialogOwner;

    PayResultKeyListener(ApnPaymentResponseCallback dialogOwner) {
        this.dialogOwner = dialogOwner;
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
