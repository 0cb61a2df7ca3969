/*
 * Handles the reply to a pay-password check, running the base handling first. On success it
 * branches on the activity's verify state: state 0 moves on to bank-card verification, and any
 * other value moves on to password submission. On error it closes and clears the progress dialog.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.pelvotix.VerifyPayPasswordActivity;

public final class PasswordVerifyHandler extends ShowToastTaskHandler {

    public PasswordVerifyHandler(VerifyPayPasswordActivity verifypaypasswordactivity, Context context)
    {
    	super(context);
    	this.activity=verifypaypasswordactivity;
    }

    @Override
    public final void onSuccess(int what, int arg, Object data)
    {
        super.onSuccess(what, arg, data);
        if(VerifyPayPasswordActivity.getVerifyState(activity) == 0)
        	VerifyPayPasswordActivity.startVerifyBankCard(activity);
        else
        	VerifyPayPasswordActivity.startSubmitPayPassword(activity);
    }

    @Override
    public final void onError(int what, int arg, Object data)
    {
        super.onError(what, arg, data);
        if(activity.progressDialog != null)
        {
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
        }
    }

    final VerifyPayPasswordActivity activity;
}
