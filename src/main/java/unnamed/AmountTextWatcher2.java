package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToNotOpenhbAccountActivity;
import com.pelvotix.transfer_accounts.activity.serviceapp.TransferTohbAccountActivity;

/**
 * 转账金额输入：最多两位小数，不以0或小数点开头；有金额(未开通账户页还要有收款人姓名)时才能下一步
 */
public final class AmountTextWatcher2 implements TextWatcher {
    final android.app.Activity activity;

    public AmountTextWatcher2(TransferToNotOpenhbAccountActivity activity) {
        this.activity = activity;
    }

    public AmountTextWatcher2(TransferTohbAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        EditText amountEdit;
        Button nextButton;
        boolean ready;
        if (activity instanceof TransferTohbAccountActivity) {
            amountEdit = TransferTohbAccountActivity.getAmountEdit((TransferTohbAccountActivity) activity);
            nextButton = TransferTohbAccountActivity.getNextButton((TransferTohbAccountActivity) activity);
            ready = true;
        } else {
            amountEdit = TransferToNotOpenhbAccountActivity.getAmountEdit((TransferToNotOpenhbAccountActivity) activity);
            nextButton = TransferToNotOpenhbAccountActivity.getNextButton((TransferToNotOpenhbAccountActivity) activity);
            ready = RemarkTextWatcher.remarkOf((TransferToNotOpenhbAccountActivity) activity).length() > 0;
        }
        String text = s.toString();
        if (text.startsWith("0") && !text.startsWith("0.") && text.length() > 1 || text.startsWith(".")) {
            amountEdit.setText(text.substring(1));
            return;
        }
        int point = text.indexOf('.');
        if (point >= 0 && text.length() > point + 3) {
            amountEdit.setText(text.substring(0, point + 3));
            amountEdit.setSelection(point + 3);
            return;
        }
        nextButton.setEnabled(ready && text.length() > 0 && Double.parseDouble(text) > 0);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
