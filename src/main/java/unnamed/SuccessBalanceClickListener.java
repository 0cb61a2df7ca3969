/*
 * Opens the balance page on click, passing the success page's mContext and remainingBalance to
 * WalletBalanceActivity.newIntent; remainingBalance is read at click time, not at construction.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.WalletBalanceActivity;
import com.cmcc.wallet.mocam.activity.WalletSuccessActivity;

public final class SuccessBalanceClickListener
    implements android.view.View.OnClickListener
{

    final WalletSuccessActivity activity;

    public SuccessBalanceClickListener(WalletSuccessActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.startActivity(WalletBalanceActivity.newIntent(activity.mContext, activity.remainingBalance));
    }
}
