/*
 * Dialog button handler that finishes FaceRecogSettingSecondActivity, ignoring which button was
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.pelvotix.FaceRecogSettingSecondActivity;

public final class FaceRecogCancelClickListener implements DialogInterface.OnClickListener{
	
	final FaceRecogSettingSecondActivity activity;
	
	public FaceRecogCancelClickListener(FaceRecogSettingSecondActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int i)
    {
        // Finishing is the only action; the dialog is not dismissed explicitly here.
        activity.finish();
    }
}
