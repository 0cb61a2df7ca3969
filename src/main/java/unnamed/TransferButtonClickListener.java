package unnamed;

import android.view.View;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToCardActivity;
import com.pelvotix.transfer_accounts.config.ApplicationConfig;

/**
 * "转账"：检查卡号、开户银行、户名和金额(不超过当日可转额度)，再查询余额以确定付款方式
 */
public final class TransferButtonClickListener implements View.OnClickListener {
    final TransferToCardActivity activity;

    public TransferButtonClickListener(TransferToCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String cardNo = TransferToCardActivity.getCardNoEdit(activity).getText().toString().replaceAll(" ", "");
        String bankName = TransferToCardActivity.getBankNameEdit(activity).getText().toString().trim();
        String name = TransferToCardActivity.getCustomerNameEdit(activity).getText().toString().trim();
        String amountText = TransferToCardActivity.getPayAmountEdit(activity).getText().toString().trim();
        if (cardNo.length() < 12 || cardNo.length() > 19) {
            activity.showMessageDialog(activity, "请输入正确的银行卡号", false);
            return;
        }
        if (bankName.length() == 0 || TransferToCardActivity.getCardType(activity) == null) {
            activity.showMessageDialog(activity, "请选择开户银行", false);
            return;
        }
        if (name.length() == 0) {
            activity.showMessageDialog(activity, "请输入收款人姓名", false);
            return;
        }
        double amount;
        try {
            amount = Double.parseDouble(amountText);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            activity.showMessageDialog(activity, "请输入转账金额", false);
            return;
        }
        if (amount > TransferToCardActivity.getTransferLimit(activity)) {
            activity.showMessageDialog(activity, "转账金额超过今日可转额度"
                    + DialogOkListener.money(TransferToCardActivity.getTransferLimit(activity)) + "元", false);
            return;
        }
        if (ApplicationConfig.issubmited) {
            return;
        }
        TransferToCardActivity.setCardNumber(activity, cardNo);
        TransferToCardActivity.setBankName(activity, bankName);
        TransferToCardActivity.setCustomerName(activity, name);
        TransferToCardActivity.setPayAmount(activity, amountText);
        TransferToCardActivity.setTransferAmount(activity, amount);
        TransferToCardActivity.requestInitMobilePay(activity);
    }
}
