/*
 * Cancelling the dialog dismisses it and then calls the app's exit routine through the activity,
 * so cancelling is handled as an exit request.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.WhatsNewAcitivty;

public final class DialogExitCancelListener implements DialogInterface.OnCancelListener {

    final WhatsNewAcitivty activity;

    public DialogExitCancelListener(WhatsNewAcitivty whatsnewacitivty) {
        activity = whatsnewacitivty;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        activity.getMocamApp().exitApp();
    }
}
