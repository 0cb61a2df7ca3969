/*
 * Dialog button listener that dismisses the dialog and starts a download of the activity's stored
 * app, passing the download_failed string id. Unlike CardRemoveClick, it does not check the app's
 * status first.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.CardDetailsActivity;

public final class CardRemoveConfirmClick implements DialogInterface.OnClickListener {
  public CardRemoveConfirmClick(CardDetailsActivity activity) {
  	this.activity = activity;
  }
  
  
	final CardDetailsActivity activity;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	  CardDetailsActivity.startDownload(activity, CardDetailsActivity.getDbAppInfo(activity), R.string.download_failed);
	}
}
