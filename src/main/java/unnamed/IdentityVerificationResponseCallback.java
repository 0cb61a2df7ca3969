/*
 * Handles the outcome of the verification request for IdentityVerificationActivity. Both paths
 * first dismiss and clear the loading dialog if one is showing. On success it then opens the
 * add-card-number screen with argument 1 before the parent handler runs; on error only the parent
 * handler runs afterwards.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardNumberActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.IdentityVerificationActivity;

public final class IdentityVerificationResponseCallback extends ShowToastTaskHandler
{
	final IdentityVerificationActivity activity;
	
	public IdentityVerificationResponseCallback(IdentityVerificationActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}
	
    @Override
    public final void onSuccess(int what, int arg, Object data)
    {
        // The null check covers the case where IdentityVerificationCancelListener has already
        // cleared the dialog.
        if(IdentityVerificationActivity.getLoadingDialog(activity) != null)
        {
        	IdentityVerificationActivity.getLoadingDialog(activity).dismiss();
        	IdentityVerificationActivity.clearLoadingDialog(activity);
        }
        activity.startActivity(AddBankCardNumberActivity.newIntent(super.context, 1));
        super.onSuccess(what, arg, data);
    }

    @Override
    public final void onError(int what, int arg, Object data)
    {
        if(IdentityVerificationActivity.getLoadingDialog(activity) != null)
        {
        	IdentityVerificationActivity.getLoadingDialog(activity).dismiss();
            IdentityVerificationActivity.clearLoadingDialog(activity);
        }
        super.onError(what, arg, data);
    }
}
