/*
 * Adapts an ActionCallback3 action to the recharge page: each onAction call runs
 * WalletRechargeActivity.queryCardInfo on the page given at construction.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.WalletRechargeActivity;

public final class QueryCardInfoCallback implements ActionCallback3
{

    final WalletRechargeActivity activity;

    public QueryCardInfoCallback(WalletRechargeActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAction()
    {
        WalletRechargeActivity.queryCardInfo(activity);
    }
}
