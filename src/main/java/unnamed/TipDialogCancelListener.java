package unnamed;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferTohbAccountActivity;

/**
 * 转账到和包账户页提示框的取消：只关闭提示框
 */
public final class TipDialogCancelListener implements CancelListener2 {
    final TransferTohbAccountActivity activity;

    public TipDialogCancelListener(TransferTohbAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        TransferTohbAccountActivity.getTipDialog(activity).dismiss();
    }
}
