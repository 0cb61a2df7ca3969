/*
 * Completes a recharge submission. On success it records the order number and time on the page's
 * record info, opens the success page with that record and closes the recharge page. On failure it
 * clears the PIN and refocuses it for re-entry.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.cmcc.wallet.mocam.activity.WalletRechargeActivity;
import com.cmcc.wallet.mocam.activity.WalletRechargeSuccesseActivity;

public final class RechargeSubmitHandler extends ShowToastTaskHandler
{

    final WalletRechargeActivity activity;

    public RechargeSubmitHandler(WalletRechargeActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int what, int arg, Object data)
    {
        WalletRechargeActivity.dismissLoading(activity);
        String reply = data.toString();
        // The reply must contain at least one ':'. "N1:T1" gives order number "N1" and time "T1",
        // while a reply with no ':' makes the [1] index throw.
        String orderNo = reply.split(":")[0];
        String orderTime = reply.split(":")[1];
        WalletRechargeActivity.getRecordInfo(activity).setOrderNo(orderNo);
        WalletRechargeActivity.getRecordInfo(activity).setOrderTime(orderTime);
        // The record is filled before newIntent receives it, so the success page gets the order
        // fields.
        Intent intent = WalletRechargeSuccesseActivity.newIntent(activity, WalletRechargeActivity.getRecordInfo(activity));
        activity.startActivity(intent);
        activity.finish();
        super.onSuccess(what, arg, data);
    }

    @Override
    public final void onFailure(int what, int arg, Object data)
    {
        WalletRechargeActivity.dismissLoading(activity);
        WalletRechargeActivity.getPinInput(activity).setText(null);
        WalletRechargeActivity.getPinInput(activity).requestFocus();
        super.onFailure(what, arg, data);
    }
}
