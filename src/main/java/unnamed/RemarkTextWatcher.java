package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToNotOpenhbAccountActivity;

/**
 * 未开通和包账户的收款人姓名：有姓名且有金额时才能下一步
 */
public final class RemarkTextWatcher implements TextWatcher {
    final TransferToNotOpenhbAccountActivity activity;

    public RemarkTextWatcher(TransferToNotOpenhbAccountActivity activity) {
        this.activity = activity;
    }

    static String remarkOf(TransferToNotOpenhbAccountActivity activity) {
        EditText remark = (EditText) activity.findViewById(ResourceUtil.getResourceId(activity, "id", "cyber_transfer_et_fkbz"));
        return remark.getText().toString().trim();
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String amount = TransferToNotOpenhbAccountActivity.getAmountEdit(activity).getText().toString();
        TransferToNotOpenhbAccountActivity.getNextButton(activity).setEnabled(
                s.toString().trim().length() > 0 && amount.length() > 0 && !".".equals(amount) && Double.parseDouble(amount) > 0);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
