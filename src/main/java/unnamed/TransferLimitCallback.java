package unnamed;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToCardActivity;

import java.util.Hashtable;

/**
 * 转账到银行卡的额度：今日还可转的金额为上限，金额输入框提示每日限额
 */
public final class TransferLimitCallback implements ContactsCallback {
    final TransferToCardActivity activity;
    private final Hashtable response;

    public TransferLimitCallback(TransferToCardActivity activity, Hashtable response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void execute() {
        double daily = Double.parseDouble((String) response.get("BODY/DLYAMT"));
        double left = Double.parseDouble((String) response.get("BODY/ABLTAM"));
        TransferToCardActivity.setTransferLimit(activity, left);
        TransferToCardActivity.setLimitType(activity, 2);
        TransferToCardActivity.getPayAmountEdit(activity).setHint("每日最高" + DialogOkListener.money(daily) + "元");
    }
}
