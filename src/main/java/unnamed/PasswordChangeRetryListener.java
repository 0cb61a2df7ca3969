/*
 * Refresh callback that reruns handlePasswordSetup, the step PasswordChangeClickListener starts
 * after input passes validation.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordChangeActivity;

public final class PasswordChangeRetryListener implements ActionCallback3{
	
	final PasswordChangeActivity activity;
	
	public PasswordChangeRetryListener(PasswordChangeActivity activity){
		this.activity = activity;
	}
	
    @Override
    public final void onRefresh()
    {
        PasswordChangeActivity.handlePasswordSetup(activity);
    }
}
