/*
 * Reads the STLBAL value from the BODY of a successful XML reply, shows it in the withdraw page's
 * note, and then requests the withdraw status. A failed reply skips the note but still requests
 * the status.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cmcc.wallet.mocam.activity.WalletWithdrawActivity;

public final class WithdrawBalanceHandler extends ShowToastTaskHandler
{

    final WalletWithdrawActivity activity;

    public WithdrawBalanceHandler(WalletWithdrawActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int what, int arg, Object data)
    {
        // The base success handling runs before the reply is parsed.
        super.onSuccess(what, arg, data);
        XmlNode body = XmlParser.parse(String.valueOf(data)).getChildByName("BODY");
        activity.withdrawId = XmlUtils.getText(body, "STLBAL");
        // Empty or negative values become "0", so "-3.5" is shown as 0; a non-numeric value makes
        // parseDouble throw.
        if(TextUtils.isEmpty(activity.withdrawId) || Double.parseDouble(activity.withdrawId) < 0.0D)
            activity.withdrawId = "0";
        activity.title = String.format(activity.getString(R.string.withdraw_balance_title), new Object[] {
            activity.withdrawId
        });
        WalletWithdrawActivity.getNoteView(activity).setText(activity.title);
        WalletWithdrawActivity.getNoteLayout(activity).setVisibility(View.VISIBLE);
        WalletWithdrawActivity.requestWithdrawStatus(activity);
    }

    @Override
    public final void onFailure(int what, int arg, Object data)
    {
        WalletWithdrawActivity.requestWithdrawStatus(activity);
    }
}
