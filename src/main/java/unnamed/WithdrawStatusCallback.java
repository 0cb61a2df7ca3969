/*
 * Adapts an ActionCallback3 action to the withdraw page: each onAction call runs
 * WalletWithdrawActivity.requestWithdrawStatus on the page given at construction.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.WalletWithdrawActivity;

public final class WithdrawStatusCallback
    implements ActionCallback3
{

    final WalletWithdrawActivity activity;

    public WithdrawStatusCallback(WalletWithdrawActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAction()
    {
        WalletWithdrawActivity.requestWithdrawStatus(activity);
    }
}
