/*
 * When the dialog button is pressed, asks the service for a check request rather than activation,
 * passing the activity's callback and true so the result returns to that callback.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.WhatsNewAcitivty;

public final class DialogConfirmServiceListener implements DialogInterface.OnClickListener {

    final WhatsNewAcitivty activity;

    public DialogConfirmServiceListener(WhatsNewAcitivty whatsnewacitivty) {
        activity = whatsnewacitivty;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        activity.getMocamService().requestCheck(WhatsNewAcitivty.getActivityCallback(activity), true);
    }
}
