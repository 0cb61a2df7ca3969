/*
 * On click, runs the password setup of PasswordChangeActivity only when its validateInput check
 * returns true; otherwise nothing else happens here.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordChangeActivity;

public final class PasswordChangeClickListener implements View.OnClickListener{
	
	final PasswordChangeActivity activity;
	
	public PasswordChangeClickListener(PasswordChangeActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
    {
        if(PasswordChangeActivity.validateInput(activity)){
            PasswordChangeActivity.handlePasswordSetup(activity);
        }
    }
}
