/*
 * Dialog button listener that first dismisses the dialog, then acts on the given app's status. An
 * app in STATUS_NORMAL only gets a long toast. Any other status starts a download through the
 * activity, passing the reorder_failed string id.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.CardDetailsActivity;

public final class CardRemoveClick implements DialogInterface.OnClickListener {
  public CardRemoveClick(CardDetailsActivity activity, AppInfo appInfo) {
  	this.activity = activity;
  	this.aInfo = appInfo;
  }
  
  
	final CardDetailsActivity activity;
	final AppInfo aInfo;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (aInfo.getStatus() == AppInfo.STATUS_NORMAL)
		{
			Toast.makeText(CardDetailsActivity.getActivityContext(activity), R.string.download_immediately, Toast.LENGTH_LONG).show();
		}
		else
		{
			CardDetailsActivity.startDownload(activity, aInfo, R.string.reorder_failed);
		}
	}
}
