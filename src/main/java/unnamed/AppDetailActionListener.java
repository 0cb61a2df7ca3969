/*
 * Handles clicks on the remote app detail screen's main action and cancel controls, branching on
 * the status of the app held by the activity. The main action may start an AppDetailDownloadTask
 * thread, launch the app, or ask the activity to download, and then it redraws the state views.
 * Cancel shows a confirm dialog whose buttons lead to the install, cancel or uninstall dialog
 * listeners. Each of those listeners reaches back through this listener's activity field.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.RemoteAppDetailActivity;

/**远程应用目录安装服务相关点击事件 */
public final class AppDetailActionListener extends DebouncedClickListener {
	/**
	 * The dialog listeners and the download task read this as owner.activity.
	 */
	final RemoteAppDetailActivity activity;
	
	public AppDetailActionListener(final RemoteAppDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onDebouncedClick(View view) {
		super.onDebouncedClick(view);
		
		switch (view.getId()) {
			case R.id.main_action_layout:{
				// Status 7 work runs on a new thread, but the refresh below runs at once. Any
				// result from that thread reaches the views later through the activity's handler.
				if (RemoteAppDetailActivity.getRemoteApp(activity).getAppStatus() == 7) {
					new Thread(new AppDetailDownloadTask(this)).start();
				} else if (RemoteAppDetailActivity.getRemoteApp(activity).getAppStatus() == 5) {
					// The app is launched and the screen finished only when showForceUpdateDialog
					// returns false.
					if (!CommonUtil2.showForceUpdateDialog(RemoteAppDetailActivity.getActivityContext(activity), RemoteAppDetailActivity.getRemoteApp(activity))) {
						CommonUtil2.launchRemoteApp(RemoteAppDetailActivity.getActivityContext(activity), RemoteAppDetailActivity.getRemoteApp(activity));
						activity.finish();
					}
				} else if (RemoteAppDetailActivity.getRemoteApp(activity).getAppStatus() == 0) {
					// Status 0 requests a download with true and status 4 with false. Any other
					// status gets only the refresh below.
					activity.requestDownload(RemoteAppDetailActivity.getRemoteApp(activity), true);
				} else if (RemoteAppDetailActivity.getRemoteApp(activity).getAppStatus() == 4) {
					activity.requestDownload(RemoteAppDetailActivity.getRemoteApp(activity), false);
				}
	
				RemoteAppDetailActivity.refreshStateViews(activity);
				break;
			}
	
			case R.id.main_cancel:{
				final String resetProjectMsg = String.format(
						activity.getString(R.string.card_details_string_37),
						RemoteAppDetailActivity.getRemoteApp(activity).getAppName());
	
				// The status is read again here. For 1 or 6, installApp runs and the views refresh
				// before the dialog appears, and that dialog gets install and cancel listeners.
				// Other statuses get a dialog with no negative listener.
				if (RemoteAppDetailActivity.getRemoteApp(activity).getAppStatus() == 1 ||
					RemoteAppDetailActivity.getRemoteApp(activity).getAppStatus() == 6) {
					RemoteAppDetailActivity.installApp(activity, RemoteAppDetailActivity.getRemoteApp(activity));
					RemoteAppDetailActivity.refreshStateViews(activity);
					RemoteAppDetailActivity.showConfirmDialog(activity, resetProjectMsg, new AppDetailInstallDialogListener(this), new AppDetailCancelDialogListener(this));
	
				} else {
					RemoteAppDetailActivity.showConfirmDialog(activity, resetProjectMsg, new AppDetailUninstallDialogListener(this), null);
				}
				break;
			}
			default:
				break;
		}
	}
}
