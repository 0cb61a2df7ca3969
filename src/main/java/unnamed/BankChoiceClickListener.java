package unnamed;

import android.content.DialogInterface;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToCardActivity;

/**
 * 选中一家开户银行：记下名称和银行编号
 */
public final class BankChoiceClickListener implements DialogInterface.OnClickListener {
    final TransferToCardActivity activity;

    public BankChoiceClickListener(TransferToCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String name = TransferToCardActivity.getBankChoices(activity)[which];
        TransferToCardActivity.getBankNameEdit(activity).setText(name);
        TransferToCardActivity.setBankName(activity, name);
        TransferToCardActivity.setCardType(activity, TransferToCardActivity.getBankNames(activity)[which]);
        dialog.dismiss();
    }
}
