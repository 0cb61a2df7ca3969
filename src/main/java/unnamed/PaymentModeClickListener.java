package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelvotix.transfer_accounts.activity.serviceapp.Bank_card_listActivity;
import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToNotOpenhbAccountActivity;
import com.pelvotix.transfer_accounts.activity.serviceapp.TransferTohbAccountActivity;

import java.util.ArrayList;

/**
 * 付款方式一栏：打开付款方式选择页(余额或已绑定的快捷卡)，选中的方式在onActivityResult中返回
 */
public final class PaymentModeClickListener implements View.OnClickListener {
    final Activity activity;

    public PaymentModeClickListener(TransferTohbAccountActivity activity) {
        this.activity = activity;
    }

    public PaymentModeClickListener(TransferToNotOpenhbAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, Bank_card_listActivity.class);
        intent.putExtra("orderType", "3");
        ArrayList items;
        if (activity instanceof TransferTohbAccountActivity) {
            TransferTohbAccountActivity hb = (TransferTohbAccountActivity) activity;
            TransferTohbAccountActivity.setPendingAction(hb, "time");
            items = TransferTohbAccountActivity.getItems(hb);
            intent.putExtra("userMoney", DialogOkListener.money(TransferTohbAccountActivity.getBalance(hb)));
            intent.putExtra("i", TransferTohbAccountActivity.getCardIndex(hb));
            intent.putExtra("i1", TransferTohbAccountActivity.getBankIndex(hb));
        } else {
            TransferToNotOpenhbAccountActivity notOpen = (TransferToNotOpenhbAccountActivity) activity;
            TransferToNotOpenhbAccountActivity.setPendingAction(notOpen, "time");
            items = TransferToNotOpenhbAccountActivity.getPayTypeList(notOpen);
            String balance = TransferToNotOpenhbAccountActivity.getExtrasBundle(notOpen).getString("stlbal");
            intent.putExtra("userMoney", balance == null ? "0" : balance);
            intent.putExtra("i", TransferToNotOpenhbAccountActivity.getCurrentRow(notOpen));
            intent.putExtra("i1", TransferToNotOpenhbAccountActivity.getMaxAmount(notOpen));
        }
        intent.putExtra("payTypeList", items);
        activity.startActivityForResult(intent, 0);
    }
}
