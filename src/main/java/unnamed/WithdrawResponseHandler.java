/*
 * Opens WalletSuccessActivity with extras read from the withdraw page after a successful reply,
 * leaving the withdraw page open. On failure it clears and refocuses the password field. The
 * loading indicator is dismissed first in both cases.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cmcc.wallet.mocam.activity.WalletSuccessActivity;
import com.cmcc.wallet.mocam.activity.WalletWithdrawActivity;

public final class WithdrawResponseHandler extends ShowToastTaskHandler
{

    final WalletWithdrawActivity activity;

    public WithdrawResponseHandler(WalletWithdrawActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int what, int arg, Object data)
    {
        WalletWithdrawActivity.dismissLoading(activity);
        Intent intent = new Intent(context, WalletSuccessActivity.class);
        // getBankCode holds the amount text stored by WithdrawSubmitClickListener, so "money" and
        // "moneyEdit" both carry it, such as "50.0" for an input of 50.
        intent.putExtra("money", WalletWithdrawActivity.getBankCode(activity));
        intent.putExtra("bankName", WalletWithdrawActivity.getBankName(activity));
        intent.putExtra("cardLastNo", WalletWithdrawActivity.getCardTail(activity));
        intent.putExtra("wdr_balance", activity.title);
        intent.putExtra("paytyp", WalletWithdrawActivity.getCardNumber(activity));
        if(TextUtils.isEmpty(activity.withdrawId))
            activity.withdrawId = "0";
        // Drops a ".00" ending: "120.00" becomes "120", while "120.50" passes unchanged; an empty
        // value was turned into "0" just above.
        intent.putExtra("wde_Balance", activity.withdrawId.split("\\.00")[0].toString());
        intent.putExtra("moneyEdit", WalletWithdrawActivity.getBankCode(activity));
        activity.startActivity(intent);
        super.onSuccess(what, arg, data);
    }

    @Override
    public final void onFailure(int what, int arg, Object data)
    {
        WalletWithdrawActivity.dismissLoading(activity);
        WalletWithdrawActivity.getPasswordInput(activity).setText(null);
        WalletWithdrawActivity.getPasswordInput(activity).requestFocus();
        super.onFailure(what, arg, data);
    }
}
