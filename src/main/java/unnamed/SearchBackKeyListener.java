/*
 * Key listener that consumes the search and back keys for a card list dialog, so neither key can
 * close it. Returning false for every other key leaves those keys to the default handling.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.pelvotix.credit_card.activity.Bank_card_listActivity;

public final class SearchBackKeyListener implements DialogInterface.OnKeyListener {

    final Bank_card_listActivity activity;

    public SearchBackKeyListener(Bank_card_listActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_SEARCH == keyCode
                || (KeyEvent.KEYCODE_BACK == keyCode)) {
            return true;
        } else {
            return false;
        }
    }
}
