/*
 * Dialog button handler that exits the whole app through the activity's MocamApp, whichever button
 * index is reported.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordChangeActivity;

public final class PasswordChangeDialogListener implements DialogInterface.OnClickListener{
	
	final PasswordChangeActivity activity;
	
	public PasswordChangeDialogListener(PasswordChangeActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
    {
        activity.getMocamApp().exitApp();
    }
}
