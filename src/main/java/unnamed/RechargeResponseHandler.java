/*
 * Stores the security code from a successful reply on the recharge page and shows a confirmation
 * toast; on failure it closes the page.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.cmcc.wallet.mocam.activity.WalletRechargeActivity;

public final class RechargeResponseHandler extends ShowToastTaskHandler
{

    final WalletRechargeActivity activity;

    public RechargeResponseHandler(WalletRechargeActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int what, int j, Object data)
    {
        Logger2.debug("WalletRechargeActivity", "Success");
        Logger2.debug("WalletRechargeActivity", (new StringBuilder()).append(what).append(":").append(j).toString());
        String reply = (String)data;
        // The parameter j is reused as the index of the first ':'. Example: "123456:XY" stores
        // "123456". A reply with no ':' (index -1) or starting with ':' (index 0) is stored whole.
        j = reply.indexOf(":");
        if(j > 0)
        {
            activity.securityCode = reply.substring(0, j);
            Logger2.error("WalletRechargeActivity", (new StringBuilder()).append("bankagreementcode:").append("**").append(WalletRechargeActivity.getBankId(activity)).toString());
        } else
        {
            activity.securityCode = (String)data;
        }
        // The toast is shown directly here; this method does not call super.onSuccess.
        Toast.makeText(context, R.string.recharge_response_string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onFailure(int what, int arg, Object data)
    {
        Logger2.debug("WalletRechargeActivity", "FAIL");
        // finish runs before super.onFailure, so the page is already closing while the base class
        // handles the failure.
        activity.finish();
        super.onFailure(what, arg, data);
    }
}
