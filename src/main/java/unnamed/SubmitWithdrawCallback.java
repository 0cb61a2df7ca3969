/*
 * Adapts an ActionCallback3 action to the withdraw page: each onAction call runs
 * WalletWithdrawActivity.submitWithdraw on the page given at construction.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.WalletWithdrawActivity;

public final class SubmitWithdrawCallback
    implements ActionCallback3
{

    final WalletWithdrawActivity activity;

    public SubmitWithdrawCallback(WalletWithdrawActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAction()
    {
        WalletWithdrawActivity.submitWithdraw(activity);
    }
}
