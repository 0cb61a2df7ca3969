/*
 * Mirrors a pay-password edit box into six display slots on the confirm screen and controls its
 * confirm button. On each edit, afterTextChanged stores the whole text on the activity and
 * disables the button. It then uses the new length to put a bullet in one slot and clear the slot
 * after it. Only a length of exactly six turns the button back on. The other two TextWatcher
 * callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.talretix.coupon.main_activity.IntegrationExchangeElectronicConfirmActivity;

/**
 * The text watcher of the confirm pin
 */
public final class ConfirmPinWatcher implements TextWatcher {
    /** The activity */
    final IntegrationExchangeElectronicConfirmActivity activity;

    /**
     * The text watcher of the confirm pin
     *
     * @param act   the activity
     */
    public ConfirmPinWatcher(final IntegrationExchangeElectronicConfirmActivity act) {
        this.activity = act;
    }

    /**
     * Runs after the box has applied the edit, so the Editable already holds the full new
     * password.
     */
    @Override
    public void afterTextChanged(final Editable s) {
        IntegrationExchangeElectronicConfirmActivity.setPayPassword(activity, s.toString());
        // Disabling first on every change keeps the button off for any length other than six, for
        // example after one digit is deleted from a full entry.
        IntegrationExchangeElectronicConfirmActivity.getConfirmButton(activity).setEnabled(false);
        
        // An empty box clears all six slots at once, which covers select-all-and-delete as well as
        // the last backspace.
        if (IntegrationExchangeElectronicConfirmActivity.getPayPassword(activity).length() == 0) {
            IntegrationExchangeElectronicConfirmActivity.getPasswordText0(activity).setText("");
            IntegrationExchangeElectronicConfirmActivity.getPasswordText1(activity).setText("");
            IntegrationExchangeElectronicConfirmActivity.getPasswordText2(activity).setText("");
            IntegrationExchangeElectronicConfirmActivity.getPasswordText3(activity).setText("");
            IntegrationExchangeElectronicConfirmActivity.getPasswordText4(activity).setText("");
            IntegrationExchangeElectronicConfirmActivity.getPasswordText5(activity).setText("");
        } else if (IntegrationExchangeElectronicConfirmActivity.getPayPassword(activity).length() == 1) {
            IntegrationExchangeElectronicConfirmActivity.getPasswordText0(activity).setText("\u2022");
            IntegrationExchangeElectronicConfirmActivity.getPasswordText1(activity).setText("");
        } else if (IntegrationExchangeElectronicConfirmActivity.getPayPassword(activity).length() == 2) {
            IntegrationExchangeElectronicConfirmActivity.getPasswordText1(activity).setText("\u2022");
            IntegrationExchangeElectronicConfirmActivity.getPasswordText2(activity).setText("");
        } else if (IntegrationExchangeElectronicConfirmActivity.getPayPassword(activity).length() == 3) {
            // For length n the bullet goes in slot n-1 and slot n is cleared: backspacing from
            // four to three lands here, refills slot 2 and blanks slot 3, which still showed the
            // fourth bullet.
            IntegrationExchangeElectronicConfirmActivity.getPasswordText2(activity).setText("\u2022");
            IntegrationExchangeElectronicConfirmActivity.getPasswordText3(activity).setText("");
        } else if (IntegrationExchangeElectronicConfirmActivity.getPayPassword(activity).length() == 4) {
            IntegrationExchangeElectronicConfirmActivity.getPasswordText3(activity).setText("\u2022");
            IntegrationExchangeElectronicConfirmActivity.getPasswordText4(activity).setText("");
        } else if (IntegrationExchangeElectronicConfirmActivity.getPayPassword(activity).length() == 5) {
            IntegrationExchangeElectronicConfirmActivity.getPasswordText4(activity).setText("\u2022");
            IntegrationExchangeElectronicConfirmActivity.getPasswordText5(activity).setText("");
        } else if (IntegrationExchangeElectronicConfirmActivity.getPayPassword(activity).length() == 6) {
            IntegrationExchangeElectronicConfirmActivity.getPasswordText5(activity).setText("\u2022");
            // Six is the only length that re-enables the button; text longer than six matches no
            // branch, so the button stays disabled.
            IntegrationExchangeElectronicConfirmActivity.getConfirmButton(activity).setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start,
        final int count, final int after) {
        
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start,
        final int before, final int count) {
        
    }
}
