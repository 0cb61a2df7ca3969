package unnamed;

import android.text.Html;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferTohbAccountActivity;

import java.util.ArrayList;

/**
 * 转账到和包账户：已绑定快捷卡的应答。付款方式列表为余额加各张快捷卡，默认用余额付款
 */
public final class CardListResponseHandler implements ContactsCallback {
    final TransferTohbAccountActivity activity;
    private final java.util.Hashtable response;

    public CardListResponseHandler(TransferTohbAccountActivity activity, java.util.Hashtable response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void execute() {
        String balance = DialogOkListener.money(TransferTohbAccountActivity.getBalance(activity));
        String tip = "<font color='#000000'>和包余额</font><font color='#F68830'>" + balance + "</font><font color='#000000'>元</font>";
        TransferTohbAccountActivity.setTipText(activity, tip);
        ArrayList items = TransferTohbAccountActivity.getItems(activity);
        items.clear();
        items.addAll(PayTypes.build(response, balance));
        TransferOrder defaultPay = (TransferOrder) items.get(0);
        TransferTohbAccountActivity.setBankCard(activity, defaultPay);
        TransferTohbAccountActivity.setPayMode(activity, defaultPay.getBankNo());
        TransferTohbAccountActivity.setCardIndex(activity, 0);
        TransferTohbAccountActivity.getUpperText(activity).setText(Html.fromHtml(tip));
        TransferTohbAccountActivity.getLowerText(activity).setText(defaultPay.getTransferTime());
    }
}
