package unnamed;

import android.view.View;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToNotOpenhbAccountActivity;

/**
 * 转账到未开通和包账户的"下一步"：金额须大于0，再校验收款号码
 */
public final class NextClickListener implements View.OnClickListener {
    final TransferToNotOpenhbAccountActivity activity;

    public NextClickListener(TransferToNotOpenhbAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        double amount;
        try {
            amount = Double.parseDouble(TransferToNotOpenhbAccountActivity.getAmountEdit(activity).getText().toString().trim());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            activity.showMessageDialog(activity, "请输入转账金额", false);
            return;
        }
        TransferToNotOpenhbAccountActivity.requestTransfer(activity, amount);
    }
}
