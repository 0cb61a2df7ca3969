/*
 * On click, starts identity verification through the activity's static startVerification helper;
 * IdentityVerificationRefreshListener calls the same helper on refresh.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.pelvotix.IdentityVerificationActivity;

public final class IdentityVerificationClickListener2 implements View.OnClickListener
{
	final IdentityVerificationActivity activity;
	
	public IdentityVerificationClickListener2(IdentityVerificationActivity activity){
		this.activity = activity;
	}	
	
    @Override
    public final void onClick(View view)
    {
        IdentityVerificationActivity.startVerification(activity);
    }
}
