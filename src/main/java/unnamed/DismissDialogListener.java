/*
 * Closes the alert dialog that WalletHomeActivity holds, fetched through getAlertDialog, rather
 * than the dialog passed to onClick; which button was pressed does not matter.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/** 提示框点击后关闭 **/
public final class DismissDialogListener implements DialogInterface.OnClickListener {
	final WalletHomeActivity activity;

	public DismissDialogListener(WalletHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		WalletHomeActivity.getAlertDialog(this.activity).dismiss();
	}
}
