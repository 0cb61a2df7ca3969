/*
 * Mirrors the password edit into six digit views and decides whether the open button may be
 * enabled. Every change first stores the text, disables the button and clears the complete flag.
 * Only a length of exactly 6 sets the flag back and re-enables the button, and only while the
 * agreement flag is also set. AgreementCheckedChangeListener applies the same rule when the
 * checkbox changes.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelvotix.gtf.activity.TopSpeedPasswordActivity;

/**
 * TextWatcher that update password input ui and judge whether all preconditions
 * are ok to enable open button.
 */
public final class PasswordTextWatcher2 implements TextWatcher {

    final TopSpeedPasswordActivity activity;

    public PasswordTextWatcher2(TopSpeedPasswordActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        TopSpeedPasswordActivity.setPassword(activity, s.toString());
        // Because these resets come before the length checks, any edit that leaves fewer or more
        // than six characters ends with the button disabled.
        TopSpeedPasswordActivity.getOpenButton(activity).setEnabled(false);
        TopSpeedPasswordActivity.setPasswordComplete(activity, false);
        if (TopSpeedPasswordActivity.getPassword(activity).length() == 0) {
            // Length 0 gives all six views the same fixed text, which covers clearing the whole
            // edit at once.
            TopSpeedPasswordActivity.getPasswordView0(activity).setText("");
            TopSpeedPasswordActivity.getPasswordView1(activity).setText("");
            TopSpeedPasswordActivity.getPasswordView2(activity).setText("");
            TopSpeedPasswordActivity.getPasswordView3(activity).setText("");
            TopSpeedPasswordActivity.getPasswordView4(activity).setText("");
            TopSpeedPasswordActivity.getPasswordView5(activity).setText("");
        } else if (TopSpeedPasswordActivity.getPassword(activity).length() == 1) {
            // For a length n from 1 to 5, the views at index n-1 and n get the fixed text, so both
            // adding and deleting a character refresh the pair around the cursor. For example, a
            // length of 3 touches views 2 and 3.
            TopSpeedPasswordActivity.getPasswordView0(activity).setText("");
            TopSpeedPasswordActivity.getPasswordView1(activity).setText("");
        } else if (TopSpeedPasswordActivity.getPassword(activity).length() == 2) {
            TopSpeedPasswordActivity.getPasswordView1(activity).setText("");
            TopSpeedPasswordActivity.getPasswordView2(activity).setText("");
        } else if (TopSpeedPasswordActivity.getPassword(activity).length() == 3) {
            TopSpeedPasswordActivity.getPasswordView2(activity).setText("");
            TopSpeedPasswordActivity.getPasswordView3(activity).setText("");
        } else if (TopSpeedPasswordActivity.getPassword(activity).length() == 4) {
            TopSpeedPasswordActivity.getPasswordView3(activity).setText("");
            TopSpeedPasswordActivity.getPasswordView4(activity).setText("");
        } else if (TopSpeedPasswordActivity.getPassword(activity).length() == 5) {
            TopSpeedPasswordActivity.getPasswordView4(activity).setText("");
            TopSpeedPasswordActivity.getPasswordView5(activity).setText("");
        } else if (TopSpeedPasswordActivity.getPassword(activity).length() == 6) {
            // Only exactly six characters restores the complete flag. Longer text matches no
            // branch and leaves the button disabled.
            TopSpeedPasswordActivity.getPasswordView5(activity).setText("");
            TopSpeedPasswordActivity.setPasswordComplete(activity, true);
            // isPasswordComplete was just set to true, so the result here depends on the agreement
            // flag alone.
            if (TopSpeedPasswordActivity.isAgreementAccepted(activity)
                    && TopSpeedPasswordActivity.isPasswordComplete(activity)) {
                TopSpeedPasswordActivity.getOpenButton(activity).setEnabled(true);
            } else {
                TopSpeedPasswordActivity.getOpenButton(activity).setEnabled(false);
            }
        }
    }

    /**
     * Only afterTextChanged does work; TextWatcher requires this hook and onTextChanged, and both
     * are left empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
    }
}
