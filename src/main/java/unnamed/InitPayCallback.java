package unnamed;

import android.content.Intent;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToCardActivity;
import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToCardConfirmActivity;

import java.util.Hashtable;

/**
 * 余额已知：没有另选付款方式时用余额付款(余额须足够)，然后进入转账确认页
 */
public final class InitPayCallback implements ContactsCallback {
    final TransferToCardActivity activity;
    private final Hashtable response;

    public InitPayCallback(TransferToCardActivity activity, Hashtable response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void execute() {
        String balanceText = (String) response.get("BODY/STLBAL");
        double balance = balanceText == null ? 0 : Double.parseDouble(balanceText);
        TransferOrder pay = TransferToCardActivity.getSelectedCard(activity);
        if (pay == null) {
            pay = new TransferOrder();
            pay.setBankNo("0");
            pay.setRemark("和包余额");
            pay.setTransferTime("可用余额" + DialogOkListener.money(balance) + "元");
            TransferToCardActivity.setSelectedCard(activity, pay);
        }
        if ("0".equals(pay.getBankNo()) && TransferToCardActivity.getTransferAmount(activity) > balance) {
            activity.showMessageDialog(activity, "和包余额不足，请选择其他付款方式", false);
            return;
        }
        Intent intent = new Intent(activity, TransferToCardConfirmActivity.class);
        intent.putExtra("cardNo", TransferToCardActivity.getCardNumber(activity));
        intent.putExtra("bankNo", TransferToCardActivity.getCardType(activity));
        intent.putExtra("bankName", TransferToCardActivity.getBankName(activity));
        intent.putExtra("accountName", TransferToCardActivity.getCustomerName(activity));
        intent.putExtra("pay", TransferToCardActivity.getPayAmountEdit(activity).getText().toString().trim());
        intent.putExtra("payType_BankCard", pay);
        activity.startActivity(intent);
    }
}
