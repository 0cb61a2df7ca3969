/*
 * On a dialog click, dismisses the home screen's alert dialog, resets the pattern-setting
 * back-from-loading flag in MocamSettings, then exits through MocamApp.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/** 关闭提示框并退出app **/
public final class ExitAppListener implements DialogInterface.OnClickListener {
	final WalletHomeActivity activity;
	public ExitAppListener(WalletHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Like DismissDialogListener, this closes the dialog the activity holds, not the one
		// passed in.
		WalletHomeActivity.getAlertDialog(this.activity).dismiss();
		MocamSettings.getInstance(this.activity.mContext).setPatternSettingBackFromLoading(false);
		MocamApp.getInstance().exitApp();
	}
}
