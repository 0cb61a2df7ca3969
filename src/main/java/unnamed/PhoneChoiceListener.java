package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToCardConfirmActivity;
import com.pelvotix.transfer_accounts.activity.serviceapp.TransferTohbAccountActivity;
import com.pelvotix.transfer_accounts.config.ApplicationConfig;

/**
 * 联系人有多个号码时选中其中一个：转账到银行卡页填为通知号码，转账到和包账户页填为收款号码并查询收款方
 */
public final class PhoneChoiceListener implements DialogInterface.OnClickListener {
    final Activity activity;

    public PhoneChoiceListener(TransferToCardConfirmActivity activity) {
        this.activity = activity;
    }

    public PhoneChoiceListener(TransferTohbAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (activity instanceof TransferToCardConfirmActivity) {
            TransferToCardConfirmActivity confirm = (TransferToCardConfirmActivity) activity;
            TransferToCardConfirmActivity.getPhoneEdit(confirm).setText((String) TransferToCardConfirmActivity.getPhoneList(confirm).get(which));
        } else {
            TransferTohbAccountActivity hb = (TransferTohbAccountActivity) activity;
            String number = (String) TransferTohbAccountActivity.getPhoneNumbers(hb).get(which);
            if (number.equals(ApplicationConfig.appGeneralReqParam.getMobile())) {
                hb.showMessageDialog(hb, "您不能向本机转账", false);
                return;
            }
            TransferTohbAccountActivity.setPhoneNumber(hb, number);
            hb.queryRecipient(number);
            TransferTohbAccountActivity.getPayeeEdit(hb).setText(number);
        }
    }
}
