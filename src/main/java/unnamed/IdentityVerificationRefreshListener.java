/*
 * Refresh callback that reruns IdentityVerificationActivity.startVerification for the bound
 * activity, the same path the button takes through IdentityVerificationClickListener2.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.pelvotix.IdentityVerificationActivity;

public final class IdentityVerificationRefreshListener implements ActionCallback3
{
	final IdentityVerificationActivity activity;
	
	public IdentityVerificationRefreshListener(IdentityVerificationActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onRefresh(){
        IdentityVerificationActivity.startVerification(activity);
    }
}
