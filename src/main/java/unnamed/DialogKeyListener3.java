/*
 * Key listener for the notice dialog built by QueryResponseCallback. A back or search key
 * dismisses that dialog and finishes the current exchange screen, the same result as its OK and
 * cancel callbacks.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.talretix.coupon.main_activity.IntegrationExchangeElectronicActivity;

/**
 * The key listener of the dialog
 */
final class DialogKeyListener3 implements DialogInterface.OnKeyListener {
    /** The QueryResponseCallback object */
    final QueryResponseCallback owner;

    /**
     * @param context   the owning QueryResponseCallback object
     */
    DialogKeyListener3(final QueryResponseCallback context) {
        super();
        this.owner = context;
    }

    @Override
    public boolean onKey(final DialogInterface dialog, final int keyCode,
        final KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode
            || KeyEvent.KEYCODE_SEARCH == keyCode) {
            this.owner.activity.mobilePayHelper.dismiss();
            IntegrationExchangeElectronicActivity.currentActivity.finish();
        }

        // Returning false leaves every key event unconsumed, so the dialog's default key handling
        // still runs afterwards.
        return false;
    }
}
