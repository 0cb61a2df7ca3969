package unnamed;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferTohbAccountActivity;

import java.util.Hashtable;

/**
 * 转账订单已生成：用订单号拉起支付
 */
public final class PaymentResultResponseHandler implements ContactsCallback {
    final TransferTohbAccountActivity activity;
    private final Hashtable response;

    public PaymentResultResponseHandler(TransferTohbAccountActivity activity, Hashtable response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void execute() {
        String orderId = (String) response.get("BODY/ORDNO");
        TransferTohbAccountActivity.setOrderId(activity, orderId);
        activity.startPaymentActivity(orderId);
    }
}
