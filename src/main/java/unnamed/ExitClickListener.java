/*
 * Calls the app's exit routine on a button click without dismissing the dialog first, unlike the
 * other exit listeners.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.WhatsNewAcitivty;

public final class ExitClickListener implements DialogInterface.OnClickListener {

    final WhatsNewAcitivty activity;

    public ExitClickListener(WhatsNewAcitivty whatsnewacitivty) {
        activity = whatsnewacitivty;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.getMocamApp().exitApp();
    }
}
