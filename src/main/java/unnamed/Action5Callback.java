package unnamed;

import android.content.Intent;

import com.pelvotix.transfer_accounts.activity.serviceapp.Bank_card_listActivity;
import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToCardActivity;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * 已绑定快捷卡的应答：生成付款方式列表(余额加快捷卡)并打开选择页，选中的方式在onActivityResult中返回
 */
public final class Action5Callback implements ContactsCallback {
    final TransferToCardActivity activity;
    private final Hashtable response;

    public Action5Callback(TransferToCardActivity activity, Hashtable response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void execute() {
        String balance = (String) response.get("BODY/STLBAL");
        balance = balance == null ? "0.00" : balance;
        ArrayList payTypes = new ArrayList(PayTypes.build(response, balance));
        TransferToCardActivity.setBankHint(activity, "<font color='#000000'>和包余额</font><font color='#F68830'>" + balance
                + "</font><font color='#000000'>元</font>");
        Intent intent = new Intent(activity, Bank_card_listActivity.class);
        intent.putExtra("payTypeList", payTypes);
        intent.putExtra("userMoney", balance);
        intent.putExtra("i", TransferToCardActivity.getPayIndex(activity));
        intent.putExtra("i1", TransferToCardActivity.getCardIndex(activity));
        intent.putExtra("orderType", "6");
        activity.startActivityForResult(intent, 0);
    }
}
