package unnamed;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToCardActivity;

import java.util.Hashtable;

/**
 * 卡号查询结果：填入发卡银行，记下银行编号；不支持转入信用卡
 */
public final class CardInfoCallback implements ContactsCallback {
    final TransferToCardActivity activity;
    private final Hashtable response;

    public CardInfoCallback(TransferToCardActivity activity, Hashtable response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void execute() {
        if ("1".equals(response.get("BODY/CRDTYP"))) {
            activity.showMessageDialog(activity, "暂不支持转账到信用卡，请输入储蓄卡卡号", false);
            return;
        }
        String bankName = (String) response.get("BODY/BNKNM");
        TransferToCardActivity.getBankNameEdit(activity).setText(bankName);
        TransferToCardActivity.setBankName(activity, bankName);
        TransferToCardActivity.setCardType(activity, (String) response.get("BODY/CAPCORG"));
        TransferToCardActivity.setCardNoValidated(activity, true);
    }
}
