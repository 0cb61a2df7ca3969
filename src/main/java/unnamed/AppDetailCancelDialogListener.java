/*
 * Negative-button callback of the confirm dialog that AppDetailActionListener shows for statuses 1
 * and 6. It requests a download with false and redraws the state views.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.RemoteAppDetailActivity;

/** 远程应用取消回调处理 */
final class AppDetailCancelDialogListener implements DialogInterface.OnClickListener {
	
	/** 附属Action */
	final AppDetailActionListener owner;
	
	AppDetailCancelDialogListener(final AppDetailActionListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.requestDownload(RemoteAppDetailActivity.getRemoteApp(owner.activity), false);
		RemoteAppDetailActivity.refreshStateViews(owner.activity);
	}
}
