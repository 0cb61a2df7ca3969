package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToCardConfirmActivity;

/**
 * 到账通知号码只保留数字，最多11位
 */
public final class PhoneTextWatcher implements TextWatcher {
    final TransferToCardConfirmActivity activity;

    public PhoneTextWatcher(TransferToCardConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String digits = s.toString().replaceAll("[^0-9]", "");
        if (digits.length() > 11) {
            digits = digits.substring(digits.length() - 11);
        }
        if (!digits.equals(s.toString())) {
            EditText edit = TransferToCardConfirmActivity.getPhoneEdit(activity);
            edit.setText(digits);
            edit.setSelection(digits.length());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
