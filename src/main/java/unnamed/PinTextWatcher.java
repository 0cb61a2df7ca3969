/*
 * Masks a six-character pay password on the exchange screen and flags when it is complete. After
 * each edit it stores the text on the activity and marks the password invalid. It then updates one
 * of six display slots from the new length, and only length six marks it valid. Finally it asks
 * the activity to recompute the submit state, which the SMS focus and submit listeners also
 * trigger. The other two TextWatcher callbacks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.talretix.coupon.main_activity.IntegrationExchangeElectronicActivity;

/**
 * A text watcher for the pin code
 */
public final class PinTextWatcher implements TextWatcher {
    /** The activity */
    final IntegrationExchangeElectronicActivity activity;

    /**
     * A text watcher for the pin code
     *
     * @param act   the activity
     */
    public PinTextWatcher(final IntegrationExchangeElectronicActivity act) {
        this.activity = act;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        IntegrationExchangeElectronicActivity.setPayPassword(activity, s.toString());
        // The flag is reset on every change, so it stays true only after an edit that ends at
        // exactly six characters.
        IntegrationExchangeElectronicActivity.setPasswordValid(activity, false);

        // Empty text, for example after select-all-and-delete, blanks all six slots.
        if (IntegrationExchangeElectronicActivity.getPayPassword(activity).length() == 0) {
            IntegrationExchangeElectronicActivity.getPasswordText0(activity).setText("");
            IntegrationExchangeElectronicActivity.getPasswordText1(activity).setText("");
            IntegrationExchangeElectronicActivity.getPasswordText2(activity).setText("");
            IntegrationExchangeElectronicActivity.getPasswordText3(activity).setText("");
            IntegrationExchangeElectronicActivity.getPasswordText4(activity).setText("");
            IntegrationExchangeElectronicActivity.getPasswordText5(activity).setText("");
        } else if (IntegrationExchangeElectronicActivity.getPayPassword(activity).length() == 1) {
            IntegrationExchangeElectronicActivity.getPasswordText0(activity).setText("\u2022");
            IntegrationExchangeElectronicActivity.getPasswordText1(activity).setText("");
        } else if (IntegrationExchangeElectronicActivity.getPayPassword(activity).length() == 2) {
            IntegrationExchangeElectronicActivity.getPasswordText1(activity).setText("\u2022");
            IntegrationExchangeElectronicActivity.getPasswordText2(activity).setText("");
        } else if (IntegrationExchangeElectronicActivity.getPayPassword(activity).length() == 3) {
            IntegrationExchangeElectronicActivity.getPasswordText2(activity).setText("\u2022");
            IntegrationExchangeElectronicActivity.getPasswordText3(activity).setText("");
        } else if (IntegrationExchangeElectronicActivity.getPayPassword(activity).length() == 4) {
            // For length n the bullet goes in slot n-1 and slot n is cleared: typing a fourth
            // digit fills slot 3, and backspacing from five to four also lands here and removes
            // the bullet from slot 4.
            IntegrationExchangeElectronicActivity.getPasswordText3(activity).setText("\u2022");
            IntegrationExchangeElectronicActivity.getPasswordText4(activity).setText("");
        } else if (IntegrationExchangeElectronicActivity.getPayPassword(activity).length() == 5) {
            IntegrationExchangeElectronicActivity.getPasswordText4(activity).setText("\u2022");
            IntegrationExchangeElectronicActivity.getPasswordText5(activity).setText("");
        } else if (IntegrationExchangeElectronicActivity.getPayPassword(activity).length() == 6) {
            IntegrationExchangeElectronicActivity.getPasswordText5(activity).setText("\u2022");
            IntegrationExchangeElectronicActivity.setPasswordValid(activity, true);
        }

        // This runs after every branch, including lengths above six that match none, so the submit
        // state reflects the flag just set.
        IntegrationExchangeElectronicActivity.updateSubmitState(activity);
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
