/*
 * Locks and unlocks the show-password checkbox of PasswordChangeActivity. enable also unchecks it,
 * which PasswordChangeCheckedListener ignores because it reacts only to checking.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordChangeActivity;

public final class PasswordChangeToggleCallback implements ProgressToggle
{
	final PasswordChangeActivity activity;
	
	public PasswordChangeToggleCallback(PasswordChangeActivity activity){
		this.activity = activity;
	}
	
    @Override
    public final void disable()
    {
        // Disabling keeps the current checked state.
        PasswordChangeActivity.getShowPwdCheck(activity).setEnabled(false);
    }

    @Override
    public final void enable()
    {
        PasswordChangeActivity.getShowPwdCheck(activity).setEnabled(true);
        PasswordChangeActivity.getShowPwdCheck(activity).setChecked(false);
    }
}
