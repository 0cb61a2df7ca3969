/*
 * Dialog button listener that asks the bill list activity to request its data again when clicked,
 * whatever button index is passed.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.BillListActivity;

public final class BillListRetryClick implements DialogInterface.OnClickListener {
  public BillListRetryClick(BillListActivity pActivity) {
    this.activity = pActivity;
  }
  
  
	private final BillListActivity activity;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
  	BillListActivity.requestData(activity);
  }

}
