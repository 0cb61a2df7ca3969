package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToCardActivity;

/**
 * 转账金额最多两位小数；有金额时"转账"按钮可用
 */
public final class PayAmountTextWatcher implements TextWatcher {
    final TransferToCardActivity activity;

    public PayAmountTextWatcher(TransferToCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String text = s.toString();
        int point = text.indexOf('.');
        if (point >= 0 && text.length() > point + 3) {
            TransferToCardActivity.getPayAmountEdit(activity).setText(text.substring(0, point + 3));
            TransferToCardActivity.getPayAmountEdit(activity).setSelection(point + 3);
            return;
        }
        TransferToCardActivity.updateTransferButton(activity);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
