package unnamed;

import android.content.Context;
import android.content.Intent;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToNotOpenhbAccountActivity;
import com.pelvotix.transfer_accounts.activity.serviceapp.TransferTohbAccountActivity;

import java.text.DecimalFormat;

/**
 * 收款方未开通和包账户的提示框的确定：转到"转账到未开通和包账户"页，带上收款号码、金额和当前付款方式
 */
public final class DialogOkListener implements ConfirmListener {
    final TransferTohbAccountActivity activity;
    private final Context context;

    public DialogOkListener(TransferTohbAccountActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onConfirm() {
        TransferTohbAccountActivity.getTipDialog(activity).dismiss();
        String phone = TransferTohbAccountActivity.getPayeeEdit(activity).getText().toString().replaceAll(" ", "");
        Intent intent = new Intent(context, TransferToNotOpenhbAccountActivity.class);
        intent.putExtra("phone", phone.length() > 11 ? phone.substring(0, 11) : phone);
        intent.putExtra("money", TransferTohbAccountActivity.getAmountEdit(activity).getText().toString());
        intent.putExtra("stlbal", TransferTohbAccountActivity.getExtras(activity).getString("stlbal"));
        intent.putExtra("dlyamt", TransferTohbAccountActivity.getExtras(activity).getString("dlyamt"));
        intent.putExtra("payTypeUserMoney", TransferTohbAccountActivity.getTipText(activity));
        intent.putExtra("payTypeList", TransferTohbAccountActivity.getItems(activity));
        intent.putExtra("payType_BankCard", TransferTohbAccountActivity.getBankCard(activity));
        intent.putExtra("payTypeRow", TransferTohbAccountActivity.getCardIndex(activity));
        intent.putExtra("i1", TransferTohbAccountActivity.getBankIndex(activity));
        activity.startActivity(intent);
    }

    static String money(double amount) {
        return new DecimalFormat("##0.00").format(amount);
    }
}
