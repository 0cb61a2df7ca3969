/*
 * Requeries the market activity after card tasks finish. Success types 1280, 4864, 1281, 25347 and
 * 1283 requery, type 1431 shows the recharge-failure toast, and other types do nothing.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.CardMarketActivity;

public final class MarketCallback extends ShowToastTaskHandler {
    public MarketCallback(CardMarketActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int type, int arg, Object data) {
        if ((type == 1280) || (type == 4864) || (type == 1281)) {
            CardMarketActivity.invokeRequery(activity);
        } else if (type == 25347) {
            CardMarketActivity.invokeRequery(activity);
        } else if (type == 1283) {
            CardMarketActivity.invokeRequery(activity);
        } else if (type == 1431) {
            ToastUtils.showToastRes(context, R.string.recharge_by_money_fail_toast);
        }
    }

    @Override
    public final void onFailure(int type, int arg, Object data) {
        // A failure still requeries before the base class handling, so the list reflects whatever
        // the task changed.
        CardMarketActivity.invokeRequery(activity);
        super.onFailure(type, arg, data);
    }

    final CardMarketActivity activity;
}
