/*
 * When the dialog button is pressed, empties the stored web token and then asks the service to
 * request activation again, passing the activity's callback and false as the flag.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.WhatsNewAcitivty;

public final class ClearAndRetryClickListener implements DialogInterface.OnClickListener {

    final WhatsNewAcitivty activity;

    public ClearAndRetryClickListener(WhatsNewAcitivty whatsnewacitivty) {
        activity = whatsnewacitivty;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        MocamApp.getInstance().setWebToken("");
        activity.getMocamService().requestActivation(WhatsNewAcitivty.getActivityCallback(activity), false);
    }
}
