package unnamed;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToNotOpenhbAccountActivity;

import java.util.Hashtable;

/**
 * 收款号码校验(2201460)的结果交给页面处理
 */
public final class TransferNotOpenResponseCallback implements ContactsCallback {
    final TransferToNotOpenhbAccountActivity activity;
    private final Hashtable response;

    public TransferNotOpenResponseCallback(TransferToNotOpenhbAccountActivity activity, Hashtable response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void execute() {
        activity.handleTransferResult("2201460", response);
    }
}
