/*
 * Opens the balance page when the attached view is clicked, passing the success page's context and
 * its successMessage to WalletBalanceActivity.newIntent.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.WalletBalanceActivity;
import com.cmcc.wallet.mocam.activity.WalletRechargeSuccesseActivity;

public final class BalanceNavigateClickListener
    implements android.view.View.OnClickListener
{

    final WalletRechargeSuccesseActivity activity;

    public BalanceNavigateClickListener(WalletRechargeSuccesseActivity walletrechargesuccesseactivity)
    {
        super();
        activity = walletrechargesuccesseactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // successMessage is read at click time, so a value set after this listener was built still
        // reaches the balance page.
        activity.startActivity(WalletBalanceActivity.newIntent(activity.mContext, activity.successMessage));
    }
}
