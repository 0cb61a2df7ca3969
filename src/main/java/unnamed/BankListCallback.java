package unnamed;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToCardActivity;
import com.pelvotix.transfer_accounts.util.Pair;

import java.util.Hashtable;

/**
 * 支持转账的银行列表：记下名称和银行编号供选择，然后查询转账额度
 */
public final class BankListCallback implements ContactsCallback {
    final TransferToCardActivity activity;
    private final Hashtable response;

    public BankListCallback(TransferToCardActivity activity, Hashtable response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void execute() {
        Hashtable arrays = Pair.Map2Array(response, new String[] { "BODY/REC/BNKNM", "BODY/REC/BNKNO" });
        TransferToCardActivity.setBankChoices(activity, (String[]) arrays.get("BODY/REC/BNKNM"));
        TransferToCardActivity.setBankNames(activity, (String[]) arrays.get("BODY/REC/BNKNO"));
        TransferToCardActivity.queryTransferLimit(activity);
    }
}
