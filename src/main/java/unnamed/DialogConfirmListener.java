/*
 * When the dialog button is pressed, asks the service to request activation with the activity's
 * callback and the flag set to true; the result comes back through that callback.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.WhatsNewAcitivty;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    final WhatsNewAcitivty activity;

    public DialogConfirmListener(WhatsNewAcitivty whatsnewacitivty) {
        activity = whatsnewacitivty;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.getMocamService().requestActivation(WhatsNewAcitivty.getActivityCallback(activity), true);
    }
}
