/*
 * Refresh callback that reruns changePassword on the bound activity, the same step
 * PasswordChangeErrorCallback starts on success.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordChangeActivity;

public final class PasswordChangeRefreshListener implements ActionCallback3{
	
	final PasswordChangeActivity activity;
	
	public PasswordChangeRefreshListener(PasswordChangeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onRefresh(){
		PasswordChangeActivity.changePassword(activity);
	}
}
