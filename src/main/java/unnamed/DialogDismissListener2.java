/*
 * Closes the dialog and then calls the app's exit routine, whichever button was pressed, since the
 * which argument is not read.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.WhatsNewAcitivty;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {

    final WhatsNewAcitivty activity;

    public DialogDismissListener2(WhatsNewAcitivty whatsnewacitivty) {
        activity = whatsnewacitivty;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.getMocamApp().exitApp();
    }
}
