package unnamed;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToCardConfirmActivity;

import java.util.Hashtable;

/**
 * 转账到银行卡的订单已生成：用订单号拉起支付
 */
public final class TransferResponseCallback implements ContactsCallback {
    final TransferToCardConfirmActivity activity;
    private final Hashtable response;

    public TransferResponseCallback(TransferToCardConfirmActivity activity, Hashtable response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void execute() {
        activity.startPayment((String) response.get("BODY/ORDNO"));
    }
}
