/*
 * Treats cancelling the dialog as a request to leave: the dialog is dismissed first, then the
 * app's exit routine is called through the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.WhatsNewAcitivty;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    final WhatsNewAcitivty activity;

    public DialogCancelListener(WhatsNewAcitivty whatsnewacitivty) {
        activity = whatsnewacitivty;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        activity.getMocamApp().exitApp();
    }
}
