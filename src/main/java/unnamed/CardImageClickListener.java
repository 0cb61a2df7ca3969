package unnamed;

import android.view.View;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToCardActivity;

/**
 * 卡号旁的图标：列出转账过的银行卡
 */
public final class CardImageClickListener implements View.OnClickListener {
    final TransferToCardActivity activity;

    public CardImageClickListener(TransferToCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        TransferToCardActivity.showHistoryCards(activity);
    }
}
