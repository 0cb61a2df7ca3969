/*
 * Handles a request step that comes before changePassword. On success the parent handler runs and
 * then changePassword starts the next step; on error the parent handler runs and the progress
 * dialog is dismissed and cleared if present.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordChangeActivity;

public final class PasswordChangeErrorCallback extends ShowToastTaskHandler
{	
	final PasswordChangeActivity activity;
	
	public PasswordChangeErrorCallback(PasswordChangeActivity activity, Context context){
		super(context);
		this.activity = activity;
	}
	
    @Override
    public final void onSuccess(int what, int arg, Object data)
    {
        super.onSuccess(what, arg, data);
        PasswordChangeActivity.changePassword(activity);
    }

    @Override
    public final void onError(int what, int arg, Object data)
    {
        super.onError(what, arg, data);
        if(activity.progressDialog != null){
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
        }
    }
}
