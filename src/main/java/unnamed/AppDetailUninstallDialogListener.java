/*
 * Positive-button callback of the confirm dialog shown for statuses other than 1 and 6. Its body
 * matches AppDetailInstallDialogListener: it resets the current app and redraws the state views.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.RemoteAppDetailActivity;

/** 确认后重置远程应用 */
final class AppDetailUninstallDialogListener implements DialogInterface.OnClickListener {
	final AppDetailActionListener owner;
	
	AppDetailUninstallDialogListener(final AppDetailActionListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		RemoteAppDetailActivity.resetApp(owner.activity, RemoteAppDetailActivity.getRemoteApp(owner.activity));
		RemoteAppDetailActivity.refreshStateViews(owner.activity);
	}
}
