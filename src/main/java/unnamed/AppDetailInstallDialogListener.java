/*
 * Positive-button callback of the cancel-path confirm dialog for statuses 1 and 6. It resets the
 * current remote app through the activity and redraws the state views.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.RemoteAppDetailActivity;

/** 确认后重置远程应用 */
final class AppDetailInstallDialogListener implements DialogInterface.OnClickListener {
	
	final AppDetailActionListener owner;
	
	AppDetailInstallDialogListener(final AppDetailActionListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		RemoteAppDetailActivity.resetApp(owner.activity, RemoteAppDetailActivity.getRemoteApp(owner.activity));
		RemoteAppDetailActivity.refreshStateViews(owner.activity);
	}
}
