/*
 * Retries the plugin install from a dialog: forgets the activity's alert dialog, then calls
 * installPluginApk.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/** 重试点击 **/
public final class WalletHomeRetryListener implements DialogInterface.OnClickListener {
	final WalletHomeActivity activity;

	public WalletHomeRetryListener(WalletHomeActivity activity1) {
		this.activity = activity1;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		WalletHomeActivity.clearAlertDialog(this.activity);
		this.activity.installPluginApk();
	}
}
