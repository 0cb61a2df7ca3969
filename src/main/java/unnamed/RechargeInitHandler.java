/*
 * Continues a recharge after its task succeeds. The page's SMS token is replaced by the service
 * session token, and that token and the bank token go through CardCrypto.createSessionKeys. The
 * two results are written back before validateForm decides whether submitRecharge runs. Failure is
 * left to ShowToastTaskHandler.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.WalletRechargeActivity;

public final class RechargeInitHandler extends ShowToastTaskHandler
{

    final WalletRechargeActivity activity;

    public RechargeInitHandler(WalletRechargeActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int what, int arg, Object data)
    {
        WalletRechargeActivity.setSmsToken(activity, activity.getMocamService().getSessionToken());
        WalletRechargeActivity.getPayHelper(activity);
        // The results are positional: index 0 replaces the bank token and index 1 the SMS token,
        // so both inputs must be set before this call.
        String[] keys = CardCrypto.createSessionKeys(WalletRechargeActivity.getBankToken(activity), WalletRechargeActivity.getSmsToken(activity));
        WalletRechargeActivity.setBankToken(activity, keys[0]);
        WalletRechargeActivity.setSmsToken(activity, keys[1]);
        if(WalletRechargeActivity.validateForm(activity))
            WalletRechargeActivity.submitRecharge(activity);
        super.onSuccess(what, arg, data);
    }

    @Override
    public final void onFailure(int what, int arg, Object data)
    {
        super.onFailure(what, arg, data);
    }
}
