/*
 * Handler that switches FaceRecogSettingSecondActivity to its result layout when a message
 * arrives: it shows the content layout and action button, hides the tip, and takes a token from
 * the message object. If MocamApp reports pattern password enabled, the button saves the token
 * directly via FaceRecogSuccessClickListener. Otherwise the status text is shown, the button gets
 * new text, and a click leads to pattern setup via FaceRecogPatternClickListener.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.pelvotix.FaceRecogSettingSecondActivity;

public final class FaceRecogSecondHandler extends Handler
{
	final FaceRecogSettingSecondActivity activity;
	
	public FaceRecogSecondHandler(FaceRecogSettingSecondActivity activity){
		this.activity = activity;
	}	
	
    @Override
    public final void handleMessage(Message msg)
    {
        FaceRecogSettingSecondActivity.getContentLayout(activity).setVisibility(View.VISIBLE);
        FaceRecogSettingSecondActivity.getTipText(activity).setVisibility(View.INVISIBLE);
        FaceRecogSettingSecondActivity.getActionButton(activity).setVisibility(View.VISIBLE);

        // msg.obj must be non-null, since calling toString on a null obj throws
        // NullPointerException.
        final String token = msg.obj.toString();
        if(MocamApp.getInstance().isPatternPswEnabled()){
        	FaceRecogSettingSecondActivity.getStatusText(activity).setVisibility(View.INVISIBLE);
        	FaceRecogSettingSecondActivity.getActionButton(activity).setOnClickListener(
    			new FaceRecogSuccessClickListener(this, token) 
        	);
        } else{
        	FaceRecogSettingSecondActivity.getStatusText(activity).setVisibility(View.VISIBLE);
        	FaceRecogSettingSecondActivity.getActionButton(activity).setText(activity.getString(R.string.face_recog_second_string));
        	FaceRecogSettingSecondActivity.getActionButton(activity).setOnClickListener(
			    new FaceRecogPatternClickListener(this, token)
        	);
        }
    }
}
