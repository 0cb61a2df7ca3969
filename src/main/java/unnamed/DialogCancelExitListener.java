/*
 * When the dialog is cancelled, for example by the back key, it is dismissed first and then the
 * app's exit routine is called.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.WhatsNewAcitivty;

public final class DialogCancelExitListener implements DialogInterface.OnCancelListener {

    final WhatsNewAcitivty activity;

    public DialogCancelExitListener(WhatsNewAcitivty whatsnewacitivty) {
        activity = whatsnewacitivty;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        activity.getMocamApp().exitApp();
    }
}
