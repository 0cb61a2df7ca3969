/*
 * Handles the NFC prompt's cancel button: if the checkbox is ticked, calls setNfcGuide on
 * MocamSettings, then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/** NFC设置消息取消 **/
public final class NfcDialogDismissListener implements DialogInterface.OnClickListener {
	final WalletHomeActivity activity;
	final CheckBox checkBox;
	public NfcDialogDismissListener(WalletHomeActivity activity, CheckBox checkbox) {
		this.activity = activity;
		this.checkBox = checkbox;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		// The checkbox is read at click time, not when the listener is built, so its latest state
		// counts.
		if (this.checkBox.isChecked()) {
			MocamSettings.getInstance(this.activity.mContext)
					.setNfcGuide();
		}
		dialog.dismiss();
	}
}
