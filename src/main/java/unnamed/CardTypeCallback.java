package unnamed;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToCardActivity;

import java.util.Hashtable;

/**
 * 卡类型查询结果(滑动页面时触发)：与卡号查询相同地填入发卡银行
 */
public final class CardTypeCallback implements ContactsCallback {
    final TransferToCardActivity activity;
    private final Hashtable response;

    public CardTypeCallback(TransferToCardActivity activity, Hashtable response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void execute() {
        new CardInfoCallback(activity, response).execute();
    }
}
