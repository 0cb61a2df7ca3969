package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/** 卸载插件 **/
public final class UninstallPluginListener implements DialogInterface.OnClickListener {
	final WalletHomeActivity activity;

	public UninstallPluginListener(WalletHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		WalletHomeActivity.getUpdateDialog(this.activity)
				.dismiss();
		// The dialog is forgotten before the uninstall screen opens. ACTION_DELETE only asks the
		// user to confirm; it removes nothing by itself.
		WalletHomeActivity.clearUpdateDialog(this.activity);
		Uri packageURI = Uri.parse("package:com.cyber.wallet");
		Intent uninstallIntent = new Intent();
		uninstallIntent.setAction(Intent.ACTION_DELETE);
		uninstallIntent.setData(packageURI);
		this.activity.startActivity(uninstallIntent);
	}
}
