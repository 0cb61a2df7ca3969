/*
 * On a button click, dismisses the dialog before calling the app's exit routine through the
 * activity; the button index is ignored, so any button wired to it exits.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.WhatsNewAcitivty;

public final class DialogDismissExitListener implements DialogInterface.OnClickListener {

    final WhatsNewAcitivty activity;

    public DialogDismissExitListener(WhatsNewAcitivty whatsnewacitivty) {
        activity = whatsnewacitivty;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.getMocamApp().exitApp();
    }
}
