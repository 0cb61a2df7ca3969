/*
 * Dismisses the dialog and asks the service to request activation again with the activity's
 * callback and the flag false; unlike the clear-and-retry listener, it leaves the web token as it
 * is.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.WhatsNewAcitivty;

public final class DialogRetryClickListener implements DialogInterface.OnClickListener {

    final WhatsNewAcitivty activity;

    public DialogRetryClickListener(WhatsNewAcitivty whatsnewacitivty) {
        activity = whatsnewacitivty;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.getMocamService().requestActivation(WhatsNewAcitivty.getActivityCallback(activity), false);
    }
}
