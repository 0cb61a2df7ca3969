package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferTohbAccountActivity;

/**
 * 收款号码输入满11位时查询收款方信息，否则清空收款方显示
 */
public final class PayeeTextWatcher implements TextWatcher {
    final TransferTohbAccountActivity activity;

    public PayeeTextWatcher(TransferTohbAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String number = s.toString().replaceAll("[^0-9]", "");
        if (number.length() == 11) {
            TransferTohbAccountActivity.setPhoneNumber(activity, number);
            TransferTohbAccountActivity.queryRecipientInfo(activity, number, false);
        } else {
            TransferTohbAccountActivity.getPayeePhoneView(activity).setText("");
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
