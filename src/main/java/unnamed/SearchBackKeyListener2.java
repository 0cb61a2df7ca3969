/*
 * Makes a dialog ignore the search and back keys. Returning true consumes those key events, so the
 * dialog's default handling for them does not run, while any other key returns false and is
 * handled normally.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.talretix.coupon.main_activity.LocalAndRomentMerchantUnionActiviy;

public final class SearchBackKeyListener2 implements DialogInterface.OnKeyListener {
    public SearchBackKeyListener2(LocalAndRomentMerchantUnionActiviy activity) {
        this.activity = activity;
    }

    final LocalAndRomentMerchantUnionActiviy activity;

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_SEARCH == keyCode || KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        } else {
            return false;
        }
    }
}
