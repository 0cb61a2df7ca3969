/*
 * When the loading dialog is cancelled, cancels the service request whose id was captured at
 * construction and clears the activity's loading-dialog reference.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.pelvotix.IdentityVerificationActivity;

public final class IdentityVerificationCancelListener implements DialogInterface.OnCancelListener
{	
	final IdentityVerificationActivity activity;
	final int requestId;
	
	public IdentityVerificationCancelListener(IdentityVerificationActivity activity, int requestId){
		this.activity = activity;
		this.requestId = requestId;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog)
    {
        activity.getMocamService().cancelRequest(requestId);
        // Cleared so that a later response finds no dialog to dismiss.
        IdentityVerificationActivity.clearLoadingDialog(activity);
    }
}
