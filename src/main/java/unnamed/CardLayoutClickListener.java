package unnamed;

import android.view.View;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToCardActivity;

/**
 * 转账到银行卡的付款方式一栏：先查询已绑定的快捷卡，再打开付款方式选择页
 */
public final class CardLayoutClickListener implements View.OnClickListener {
    final TransferToCardActivity activity;

    public CardLayoutClickListener(TransferToCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        TransferToCardActivity.setPendingAction(activity, "time");
        activity.reLogin();
    }
}
