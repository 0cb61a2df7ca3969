package unnamed;

import android.view.View;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferTohbAccountActivity;
import com.pelvotix.transfer_accounts.config.ApplicationConfig;

/**
 * 转账到和包账户的"下一步"：检查收款号码和金额(每日限额、余额付款时不超过余额)后校验收款方
 */
public final class NextButtonClickListener implements View.OnClickListener {
    final TransferTohbAccountActivity activity;

    public NextButtonClickListener(TransferTohbAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String payee = TransferTohbAccountActivity.getPayeeEdit(activity).getText().toString().replaceAll("[^0-9]", "");
        if (payee.length() > 11) {
            payee = payee.substring(0, 11);
        }
        String amountText = TransferTohbAccountActivity.getAmountEdit(activity).getText().toString().trim();
        if (payee.length() != 11) {
            activity.showMessageDialog(activity, "请输入正确的11位手机号码", false);
            return;
        }
        if (payee.equals(ApplicationConfig.appGeneralReqParam.getMobile())) {
            activity.showMessageDialog(activity, "您不能向本机转账", false);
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
        if (amount > TransferTohbAccountActivity.getDailyLimit(activity)) {
            activity.showMessageDialog(activity, "转账金额超过每日限额"
                    + DialogOkListener.money(TransferTohbAccountActivity.getDailyLimit(activity)) + "元", false);
            return;
        }
        TransferOrder pay = TransferTohbAccountActivity.getBankCard(activity);
        if ((pay == null || "0".equals(pay.getBankNo())) && amount > TransferTohbAccountActivity.getBalance(activity)) {
            activity.showMessageDialog(activity, "和包余额不足，请选择其他付款方式", false);
            return;
        }
        TransferTohbAccountActivity.setTransferAmount(activity, amount);
        TransferTohbAccountActivity.initMobilePay(activity, amount);
    }
}
