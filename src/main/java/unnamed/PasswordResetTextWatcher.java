/*
 * Formats the card number field on the reset method screen into groups of four characters, with a
 * space between groups, as the user types or deletes. Only afterTextChanged does work. It logs the
 * text, and when the length lands on a non-zero multiple of five it rewrites the card number field
 * and moves the cursor to the end.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordResetMethodActivity;

public final class PasswordResetTextWatcher implements TextWatcher {
    final PasswordResetMethodActivity activity;

    public PasswordResetTextWatcher(PasswordResetMethodActivity activity) {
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
        Logger2.debug(PasswordResetMethodActivity.getTag(), editText.toString());
        Logger2.debug(PasswordResetMethodActivity.getTag(), "length=" + editText.length());
        int length = temp.length();
        // Every fifth character is a separator: drop a typed-over space or insert one before the new character
        if (length != 0 && length % 5 == 0) {
            String tep;
            if (temp.charAt(length - 1) == ' ') {
                Logger2.debug(PasswordResetMethodActivity.getTag(), "length=" + length);
                tep = temp.substring(0, length - 1);
            } else {
                Logger2.debug(PasswordResetMethodActivity.getTag(), "length=" + length);
                tep = temp.substring(0, length - 1) + " " + temp.charAt(length - 1);
            }
            Logger2.debug(PasswordResetMethodActivity.getTag(), "'" + temp + "'");
            PasswordResetMethodActivity.getCardNumberEdit(this.activity).setText(tep);
            // Moving the cursor to the end keeps the next keystroke after the inserted space.
            PasswordResetMethodActivity.getCardNumberEdit(this.activity).setSelection(tep.length());
        }
    }
}
