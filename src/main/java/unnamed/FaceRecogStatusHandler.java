/*
 * Handler that shows status messages as tip text on FaceRecogSettingSecondActivity and stores the
 * last status code in the activity to skip repeats. Once the activity reports a created model, the
 * stored state is cleared and the tip hidden. Before that, each new code is stored, mapped to
 * display text and shown.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.cmcc.wallet.mocam.activity.pelvotix.FaceRecogSettingSecondActivity;

public final class FaceRecogStatusHandler extends Handler{
	
	final FaceRecogSettingSecondActivity activity;
	
	public FaceRecogStatusHandler(FaceRecogSettingSecondActivity activity){
		this.activity = activity;
	}	
	
    @Override
    public final void handleMessage(Message msg)
    {
        // After the model exists, message contents are ignored; the tip is cleared only once,
        // because the state is already empty on later calls.
        if(FaceRecogSettingSecondActivity.isModelCreated(activity))
        {
            if (!TextUtils.isEmpty(FaceRecogSettingSecondActivity.getCurrentState(activity)))
            {
            	FaceRecogSettingSecondActivity.setCurrentState(activity, "");
            	FaceRecogSettingSecondActivity.getTipText(activity).setText(
            			FaceRecogSettingSecondActivity.getCurrentState(activity));
            	FaceRecogSettingSecondActivity.getTipText(activity).setVisibility(View.INVISIBLE);
            }
        } else
        {
            String newState = msg.obj.toString();

            // An equal code skips the update, so repeated messages do not redraw the tip; the
            // stored state must not be null here.
            if (!FaceRecogSettingSecondActivity.getCurrentState(activity).equals(newState))
            {
            	FaceRecogSettingSecondActivity.setCurrentState(activity, newState);

                // Example: obj "105" is stored and the tip shows the face_recog_status_new_state_2
                // string, while obj "999" matches no case and is displayed as "999".
                if (FaceRecogSettingSecondActivity.getCurrentState(activity).equals("102")) newState = activity.getString(R.string.face_recog_status_new_state);
                if (FaceRecogSettingSecondActivity.getCurrentState(activity).equals("105")) newState = activity.getString(R.string.face_recog_status_new_state_2);
                if (FaceRecogSettingSecondActivity.getCurrentState(activity).equals("106")) newState = activity.getString(R.string.face_recog_status_new_state_3);
                if (FaceRecogSettingSecondActivity.getCurrentState(activity).equals("104")) newState = activity.getString(R.string.face_recog_status_new_state_4);
                if (FaceRecogSettingSecondActivity.getCurrentState(activity).equals("103")) newState = activity.getString(R.string.face_recog_status_new_state_5);
                if (FaceRecogSettingSecondActivity.getCurrentState(activity).equals("100") || FaceRecogSettingSecondActivity.getCurrentState(activity).equals("101")) newState = "";

                FaceRecogSettingSecondActivity.getTipText(activity).setText(newState);
                FaceRecogSettingSecondActivity.getTipText(activity).setVisibility(View.VISIBLE);
            }
        }
    }
}
