/*
 * Adapts an ActionCallback3 action to the withdraw page: each onAction call runs
 * WalletWithdrawActivity.runCheckServiceStatus on the page given at construction.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.WalletWithdrawActivity;

public final class CheckServiceStatusCallback
    implements ActionCallback3
{

    final WalletWithdrawActivity activity;

    public CheckServiceStatusCallback(WalletWithdrawActivity walletwithdrawactivity)
    {
        super();
        activity = walletwithdrawactivity;
    }

    @Override
    public final void onAction()
    {
        WalletWithdrawActivity.runCheckServiceStatus(activity);
    }
}
