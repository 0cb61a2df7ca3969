/*
 * Task callback that runs the base success handling and then, when message 20483 arrives, switches
 * the market activity to tab startCode. The constructor fixes startCode at 1, and other messages
 * get only the base handling.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.CardMarketActivity;

public final class UnionPayStartCallback extends ShowToastTaskHandler {
    public UnionPayStartCallback(CardMarketActivity activity, Context context) {
        super(context);
        this.activity = activity;
        startCode = 1;
    }

    @Override
    public final void onSuccess(int msg, int arg1, Object arg2) {
        super.onSuccess(msg, arg1, arg2);
        if (msg == 20483) {
            Logger2.debug("CardMarketActivity", "click start union client");
            CardMarketActivity.invokeShowTab(activity, startCode);
        }
    }

    final CardMarketActivity activity;
    final int startCode;
}
