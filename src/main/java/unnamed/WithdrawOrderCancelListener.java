/*
 * When the attached dialog is cancelled, passes the request id captured at construction to
 * cancelRequest and then clears the withdraw page's loading dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.WalletWithdrawActivity;

public final class WithdrawOrderCancelListener
    implements android.content.DialogInterface.OnCancelListener
{

    final WalletWithdrawActivity activity;
    final int requestId;

    public WithdrawOrderCancelListener(WalletWithdrawActivity activity, int i)
    {
        super();
        this.activity = activity;
        requestId = i;
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        activity.getMocamService().cancelRequest(requestId);
        WalletWithdrawActivity.clearLoadingDialog(activity);
    }
}
