/*
 * Click handler that FaceRecogSecondHandler installs when pattern password is not enabled. It
 * opens PatternSettingActivity's face-reset intent with the token captured from the message, then
 * finishes the face-recognition activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cmcc.wallet.mocam.activity.pelvotix.FaceRecogSettingSecondActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.PatternSettingActivity;

final class FaceRecogPatternClickListener implements View.OnClickListener{
	
	final FaceRecogSecondHandler handler;
	final String token;

	FaceRecogPatternClickListener(FaceRecogSecondHandler handler, String token){
		this.handler = handler;
		this.token = token;
	}
	
	@Override
	public final void onClick(View view)
    {
        Intent intent = PatternSettingActivity.createFaceResetIntent(
            FaceRecogSettingSecondActivity.getRootContext(
                handler.activity
            ),
            token
        );
        handler.activity.startActivity(intent);
        // Finishing after the start keeps the face screen off the back stack.
        handler.activity.finish();
    }
}
