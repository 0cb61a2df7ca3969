package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

/**
 * Takes the place of the button handler inside a PswDialog's AlertDialog: a button click runs its
 * listener, but the dialog is not dismissed after it; the listeners dismiss it when they are done.
 */
final class PswAlertHandler extends Handler {
    private final DialogInterface dialog;

    PswAlertHandler(AlertDialog.Builder builder, DialogInterface dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case DialogInterface.BUTTON_POSITIVE:
        case DialogInterface.BUTTON_NEGATIVE:
        case DialogInterface.BUTTON_NEUTRAL:
            ((DialogInterface.OnClickListener) msg.obj).onClick(this.dialog, msg.what);
            break;
        default:
            // the dismiss that follows every click: the dialog stays open
            break;
        }
    }
}
