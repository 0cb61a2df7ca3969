/*
 * Handles the reply to the identity info request made after a card is bound. On success or
 * failure, it dismisses the progress dialog and closes the add-card activities. On success it then
 * resumes the flow recorded in the app's transfer identity value.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.ScannerActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardDetailInfoActivity;

public final class TransferIdentityHandler extends ShowToastTaskHandler {

	final AddBankCardDetailInfoActivity activity;

	public TransferIdentityHandler(AddBankCardDetailInfoActivity addBankCardDetailInfoActivity, Context context) {
		super(context);
		this.activity = addBankCardDetailInfoActivity;
	}

	@Override
	public final void onSuccess(int action, int what, Object obj) {
		// The base class runs before the dialog is dismissed and the activities are closed.
		super.onSuccess(action, what, obj);
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
			activity.progressDialog = null;
		}
		activity.getMocamApp().finishAddCardActivities();
		Logger2.debug(AddBankCardDetailInfoActivity.getTag(),"getIsTransferIdentity:" +MocamApp.getInstance().getTransferIdentity());
		
		// continue with the flow that asked for the card
		switch (MocamApp.getInstance().getTransferIdentity()) {
		// Values 1 to 6 each open a different screen, and only case 3 starts its screen from the
		// activity; any other value opens nothing.
		case 1:
			ExternalAppLauncher.getInstance().openAccountActivity(context);
			break;
	
		case 2:
			ExternalAppLauncher.getInstance().queryBelongingArea(context);
			break;
	
		case 3:
			Intent intent = ScannerActivity.newIntent(context);
			activity.startActivity(intent);
			break;
		case 4:
			
			ExternalAppLauncher.getInstance().openLotteryActivity(context);
			break;
			
		case 5:
			ExternalAppLauncher.getInstance().openTransferActivity(context);
			break;
		case 6:
			ExternalAppLauncher.getInstance().openCardListActivity(context);
			break;
	
		default:
	
			break;
		}
	}

	@Override
	public final void onFailure(int action, int errorCode, Object obj) {
		super.onFailure(action, errorCode, obj);
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
			activity.progressDialog = null;
		}
		
		// No follow-up screen on failure; only the add-card activities are closed.
		activity.getMocamApp().finishAddCardActivities();
	}
}
