/*
 * Click handler that FaceRecogSecondHandler sets when pattern password is enabled. It saves the
 * token as the face-recognition password in MocamApp, shows a toast, posts an IntCounter(1) event
 * on the default EventBus, and finishes the activity.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.pelvotix.FaceRecogSettingSecondActivity;

import de.greenrobot.event.EventBus;

final class FaceRecogSuccessClickListener implements View.OnClickListener{
	
	final FaceRecogSecondHandler handler;
	final String token;

	FaceRecogSuccessClickListener(FaceRecogSecondHandler handler, String token){
		this.handler = handler;
		this.token = token;
	}
	
    @Override
    public final void onClick(View view)
    {
        MocamApp.getInstance().setFaceRecogPsw(token);
        ToastUtils.showToast(FaceRecogSettingSecondActivity.getHostContext(handler.activity), handler.activity.getString(R.string.face_recog_success_click_string));
        EventBus.getDefault().post(new IntCounter(1));
        handler.activity.finish();
    }

}
