/*
 * When the loading dialog is cancelled, clears the activity's loadingDialog reference and finishes
 * the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.pelvotix.BankCardsManageActivity;

public final class BankCardsManageCancelListener implements DialogInterface.OnCancelListener
{	
	final BankCardsManageActivity activity;
	
	public BankCardsManageCancelListener(BankCardsManageActivity activity){
    	this.activity = activity;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog)
    {
        // Nulled first, so BankCardsManageResponseCallback.onError finds no dialog to dismiss.
        activity.loadingDialog = null;
        activity.finish();
    }
}
