package unnamed;

import android.view.View;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToCardActivity;

/**
 * 开户银行一栏：从支持的银行中选择
 */
public final class BankNameClickListener implements View.OnClickListener {
    final TransferToCardActivity activity;

    public BankNameClickListener(TransferToCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (TransferToCardActivity.getBankChoices(activity) != null) {
            TransferToCardActivity.showBankChoiceDialog(activity);
        }
    }
}
