/*
 * Formats the card number field on the set or reset screen into groups of four, separated by
 * spaces, while the user edits it. afterTextChanged logs the text and its length. When the length
 * is a non-zero multiple of five, it writes the adjusted text back to the card number field and
 * puts the cursor at the end.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordSetResetActivity;

public final class PasswordSetTextWatcher implements TextWatcher {
    final PasswordSetResetActivity activity;

    public PasswordSetTextWatcher(PasswordSetResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final synchronized void afterTextChanged(Editable editText) {
        String temp = editText.toString();
        Logger2.debug(PasswordSetResetActivity.getTag(), editText.toString());
        Logger2.debug(PasswordSetResetActivity.getTag(), "length=" + editText.length());
        int length = temp.length();
        // Every fifth character is a separator: drop a typed-over space or insert one before the new character
        if (length != 0 && length % 5 == 0) {
            String tep;
            if (temp.charAt(length - 1) == ' ') {
                Logger2.debug(PasswordSetResetActivity.getTag(), "length=" + length);
                tep = temp.substring(0, length - 1);
            } else {
                Logger2.debug(PasswordSetResetActivity.getTag(), "length=" + length);
                tep = temp.substring(0, length - 1) + " " + temp.charAt(length - 1);
            }
            Logger2.debug(PasswordSetResetActivity.getTag(), "'" + temp + "'");
            PasswordSetResetActivity.getCardNumberEdit(this.activity).setText(tep);
            // The cursor is placed at the end so typing continues after the space.
            PasswordSetResetActivity.getCardNumberEdit(this.activity).setSelection(tep.length());
        }
    }
}
