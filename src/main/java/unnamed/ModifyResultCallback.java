package unnamed;

import com.pelvotix.gtf.activity.TopSpeedPaymentModifyMoneyActivity;

import java.util.Hashtable;

/**
 * 修改月限额成功：保存新的限额并提示
 */
public final class ModifyResultCallback implements ActionCallback2 {
    final TopSpeedPaymentModifyMoneyActivity activity;
    private final Hashtable response;

    public ModifyResultCallback(TopSpeedPaymentModifyMoneyActivity activity, Hashtable response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void onCallback() {
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.userName = TopSpeedPaymentModifyMoneyActivity.getMobile(activity);
        accountInfo.userLimitMoney = TopSpeedPaymentModifyMoneyActivity.getSelectedAmount(activity);
        TopSpeedPaymentModifyMoneyActivity.getDbHelper(activity).updateUserTopSpeedMoney(accountInfo);
        TopSpeedPaymentModifyMoneyActivity.getPasswordEdit(activity).setText("");
        TopSpeedPaymentModifyMoneyActivity.showModifySuccessDialog(activity);
    }
}
