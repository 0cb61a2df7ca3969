/*
 * Dialog button handler that calls CommonUtil2.decryptAndRun with the activity's context, two
 * zeros and null, ignoring which button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordModifyActivity;

public final class PasswordModifyDialogListener implements DialogInterface.OnClickListener{
	
	final PasswordModifyActivity activity;
	
	public PasswordModifyDialogListener(PasswordModifyActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
    {
    	CommonUtil2.decryptAndRun(PasswordModifyActivity.getContext(activity), 0, 0, null);
    }
}
