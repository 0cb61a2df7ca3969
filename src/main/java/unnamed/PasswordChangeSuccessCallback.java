/*
 * Handles the outcome of the password-change request. On success, after the parent handler runs,
 * it shows a toast, dismisses and clears the progress dialog, sets RESULT_OK, stores "0" via
 * MocamSettings.setSetKey and finishes the activity. On error it only dismisses the dialog after
 * the parent handler runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordChangeActivity;

public final class PasswordChangeSuccessCallback extends ShowToastTaskHandler
{
	final PasswordChangeActivity activity;
	
	public PasswordChangeSuccessCallback(PasswordChangeActivity activity, Context context){
		super(context);
		this.activity = activity;
	}
	
    @Override
    public final void onSuccess(int what, int arg, Object data)
    {
        super.onSuccess(what, arg, data);
        Toast.makeText(super.context, activity.getString(R.string.password_change_success_string), 
        		Toast.LENGTH_SHORT).show();
        if(activity.progressDialog != null)
        {
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
        }
        // Set before finish, so the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        MocamSettings.getInstance(super.context).setSetKey("0");
        activity.finish();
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
