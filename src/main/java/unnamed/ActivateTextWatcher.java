package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.talretix.coupon.main_activity.ElectronicCardActivateActivity;

/**
 * 激活手机号监听
 *
 */
public final class ActivateTextWatcher implements TextWatcher {
    final ElectronicCardActivateActivity activity;

    public ActivateTextWatcher(ElectronicCardActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
        // Re-evaluates the submit button on every text change. The other two callbacks do nothing.
        activity.refreshSubmitButton();
    }

}
