/*
 * On click, launches FaceRecogSettingSecondActivity from the first setting activity and then
 * finishes the first one.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.pelvotix.FaceRecogSettingFirstActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.FaceRecogSettingSecondActivity;

public final class FaceRecogFirstClickListener implements View.OnClickListener
{
    final FaceRecogSettingFirstActivity activity;
	
    public FaceRecogFirstClickListener(FaceRecogSettingFirstActivity activity){
    	this.activity = activity;
    }
	
	@Override
	public final void onClick(View view)
    {
        activity.startActivity(FaceRecogSettingSecondActivity.createIntent(FaceRecogSettingFirstActivity.getFirstSettingContext(activity)));
        // Finishing after starting keeps the first step off the back stack, so Back skips it.
        activity.finish();
    }
}
