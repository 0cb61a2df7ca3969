package unnamed;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferTohbAccountActivity;

import java.util.Hashtable;

/**
 * 从通讯录选中收款号码后的收款方查询：与输入号码时相同地显示收款方
 */
public final class RecipientQueryResponseHandler implements ContactsCallback {
    final TransferTohbAccountActivity activity;
    private final Hashtable response;

    public RecipientQueryResponseHandler(TransferTohbAccountActivity activity, Hashtable response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void execute() {
        new RecipientInfoResponseHandler(activity, response).execute();
    }
}
