/*
 * Handles the NFC prompt's settings button: stores the NFC guide flag when the checkbox is ticked,
 * then opens the system NFC settings screen.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.CheckBox;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/** NFC设置回调 **/
public final class NfcSettingsListener implements DialogInterface.OnClickListener {
	final WalletHomeActivity activity;
	final CheckBox checkBox;
	public NfcSettingsListener(WalletHomeActivity activity, CheckBox checkbox) {
		this.activity = activity;
		this.checkBox = checkbox;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Same checkbox rule as NfcDialogDismissListener: the flag is set only when ticked, and it
		// is written before the settings screen opens.
		if (this.checkBox.isChecked()) {
			MocamSettings.getInstance(this.activity.mContext).setNfcGuide();
		}
		// 打开手机NFC设置界面
		Intent wirelessSettingsIntent = new Intent(
				Settings.ACTION_NFC_SETTINGS);
		try {
			this.activity.startActivity(wirelessSettingsIntent);
		} catch (ActivityNotFoundException e) {
			LogUtil.debug(WalletHomeActivity.TAG,
					"activity不存在");
		}
	}
}
