package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.talretix.coupon.main_activity.LocalAndRomentMerchantActiviy;

/**
 * The key listener that consumes the back and search keys
 */
public final class BackKeyListener3 implements DialogInterface.OnKeyListener {
    /** The activity */
    final LocalAndRomentMerchantActiviy activity;

    /**
     * The key listener that consumes the back and search keys
     *
     * @param act   the activity
     */
    public BackKeyListener3(final LocalAndRomentMerchantActiviy act) {
        this.activity = act;
    }

    @Override
    public boolean onKey(final DialogInterface dialog, final int keyCode,
        final KeyEvent event) {
        // Returning true consumes back and search, so neither can close the dialog. Other keys get
        // default handling.
        return (KeyEvent.KEYCODE_SEARCH == keyCode)
            || (KeyEvent.KEYCODE_BACK == keyCode);
    }
}
