/*
 * Shows the clear-phone icon only while the watched field has focus and holds text, and hides it
 * in every other case.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;

public final class InputFocusListener implements View.OnFocusChangeListener {

    final PayPhonemoneyActivity activity;

    public InputFocusListener(PayPhonemoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The view is cast to EditText, so this listener may only be set on EditText views; losing
        // focus or an empty field both hide the icon.
        if ((hasFocus) && (((EditText) view).getText().length() > 0)) {
            PayPhonemoneyActivity.getClearPhoneImage(this.activity).setVisibility(View.VISIBLE);
            return;
        }
        PayPhonemoneyActivity.getClearPhoneImage(this.activity).setVisibility(View.GONE);
    }
}
