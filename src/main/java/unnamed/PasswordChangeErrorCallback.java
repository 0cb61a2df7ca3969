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
    public final void onSuccess(int i, int j, Object obj)
    {
        super.onSuccess(i, j, obj);
        // On success the change request follows; the progress dialog is not dismissed here, only
        // on error.
        PasswordChangeActivity.changePassword(activity);
    }

    @Override
    public final void onError(int i, int j, Object obj)
    {
        super.onError(i, j, obj);
        if(activity.progressDialog != null){
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
        }
    }
}
