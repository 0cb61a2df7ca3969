package unnamed;

import android.view.View;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferTohbAccountActivity;

/**
 * 转账金额输入框失去焦点时，把金额整理成两位小数
 */
public final class AmountFocusChangeListener implements View.OnFocusChangeListener {
    final TransferTohbAccountActivity activity;

    public AmountFocusChangeListener(TransferTohbAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        String text = TransferTohbAccountActivity.getAmountEdit(activity).getText().toString().trim();
        if (!hasFocus && text.length() > 0) {
            try {
                TransferTohbAccountActivity.getAmountEdit(activity).setText(DialogOkListener.money(Double.parseDouble(text)));
            } catch (NumberFormatException e) {
                TransferTohbAccountActivity.getAmountEdit(activity).setText("");
            }
        }
    }
}
