/*
 * Dialog button listener for the bill list; it keeps the activity but takes no action when
 * clicked, whatever button index arrives.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.BillListActivity;

public final class BillListCancelClick implements DialogInterface.OnClickListener {
  public BillListCancelClick(BillListActivity pActivity) {
    this.activity = pActivity;
  }
  
  
	private final BillListActivity activity;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
