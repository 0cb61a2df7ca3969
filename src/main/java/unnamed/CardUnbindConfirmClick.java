/*
 * Dialog button listener that reloads the details screen's state from its pending app info, and
 * only after that dismisses the dialog, whatever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.CardDetailsActivity;

public final class CardUnbindConfirmClick implements DialogInterface.OnClickListener {
  public CardUnbindConfirmClick(CardDetailsActivity activity) {
  	this.activity = activity;
  }
  
  
	final CardDetailsActivity activity;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	  CardDetailsActivity.reloadState(activity, CardDetailsActivity.getPendingAppInfo(activity));
	  dialog.dismiss();
	}
}
