/*
 * Handler that passes each message's what value to the second face-recognition activity's progress
 * bar as its new progress.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cmcc.wallet.mocam.activity.pelvotix.FaceRecogSettingSecondActivity;

public final class FaceRecogMessageHandler extends Handler{
	
	final FaceRecogSettingSecondActivity activity;
	
	public FaceRecogMessageHandler(FaceRecogSettingSecondActivity activity){
		this.activity = activity;
	}	
	
	@Override
	public final void handleMessage(Message msg)
    {
        // Only what is used; the obj and arg fields are ignored.
        activity.progressBar.updateProgress(msg.what);
    }

}
