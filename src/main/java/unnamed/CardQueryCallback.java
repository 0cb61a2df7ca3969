/*
 * Requests card details for the stored query string through the Mocam service with the activity's
 * download callback and saves the returned task id on the activity.
 */
package unnamed;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.CardDetailsActivity;

public final class CardQueryCallback implements ActionCallback3 {
  public CardQueryCallback(CardDetailsActivity activity, String query) {
    this.activity = activity;
  	this.query = query;
  }
  
  
	final CardDetailsActivity activity;
	private final String query;
	@Override
	public final void execute() {
    CardDetailsActivity.setTaskId(activity, activity.getMocamService().queryCardDetail(query, CardDetailsActivity.getDownloadCallback(activity)));
    // 0xffffffff is -1 as an int; only other ids show the loading dialog.
    if (CardDetailsActivity.getTaskId(activity) != 0xffffffff)
    {
    	CardDetailsActivity.showLoadingDialog(activity, activity.getString(R.string.loading_card));
    }
  }
}
