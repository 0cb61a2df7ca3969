/*
 * When the bound checkbox becomes checked, clears the new password through
 * PasswordChangeActivity's static clearNewPassword; unchecking does nothing.
 */
package unnamed;

import android.widget.CompoundButton;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordChangeActivity;

public final class PasswordChangeCheckedListener implements CompoundButton.OnCheckedChangeListener{
	
	final PasswordChangeActivity activity;
	
	public PasswordChangeCheckedListener(PasswordChangeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        // PasswordChangeToggleCallback.enable unchecks this box, which does not trigger a clear.
        if(flag) {
            Boolean.valueOf(flag);
            PasswordChangeActivity.clearNewPassword(activity);
        }
    }
}
