/*
 * When the card BIN loading dialog is cancelled, cancels the service request with the matching id
 * and clears the activity's dialog reference, so later null checks on loadingDialog treat it as
 * gone.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardNumberActivity;

public final class CardBinQueryCancelListener implements DialogInterface.OnCancelListener {

	final AddBankCardNumberActivity activity;
	final int requestId;
	
	public CardBinQueryCancelListener(AddBankCardNumberActivity parent, int id) {
		activity = parent;
		requestId = id;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		activity.getMocamService().cancelRequest(requestId);
		activity.loadingDialog = null;
		
	}

	
}
