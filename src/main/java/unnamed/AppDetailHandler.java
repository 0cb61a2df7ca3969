/*
 * Receives task results for the remote app detail screen. On success, 20480 saves the new state
 * and, only while this app's package is on top, checks the APK digest: a match installs from
 * argument's text and a mismatch re-requests the download. 1283 reports progress. Any failure sets
 * status 3, keeps the last progress, saves both through AppDao and redraws before the base class
 * handles it.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.RemoteAppDetailActivity;

/**远程目录服务相关交互 */
public final class AppDetailHandler extends ShowToastTaskHandler {

	final RemoteAppDetailActivity activity;
	
	public AppDetailHandler(final RemoteAppDetailActivity activity,final Context context){
		super(context);
		this.activity = activity;
	}
	
	@Override
	public final void onSuccess(final int messageId, final int resultId, final Object argument) {
		super.onSuccess(messageId, resultId, argument);

		switch (messageId) {
			
			// Message 20480 (downloaded) sets status 4 and progress 0, in memory and in AppDao,
			// before any install, and shows the new state.
			case 20480: {
				RemoteAppDetailActivity.getRemoteApp(activity).setAppStatus(4);
				RemoteAppDetailActivity.getRemoteApp(activity).setProgressPercent(0);
	
				AppDao.updateProgress(context, RemoteAppDetailActivity.getRemoteApp(activity).getAppId(),	0,
						4);
	
				
				// When another package is in front, no install happens, but the state is still
				// saved and the views refreshed below.
				final String packageName = AppUtils.getTopPackageName(context);
				if (context.getPackageName().equals(packageName)) {
					if (CommonUtil2.verifyApkMd5(RemoteAppDetailActivity.getRemoteApp(activity).getClientInfo())) {

						AppUtils.installApk(context, argument.toString());
					} else {
						ToastUtils.showToast(context, context.getString(R.string.app_detail_handler_string_1));
						// On a digest mismatch a toast is shown and the download is requested
						// again with true.
						activity.requestDownload(RemoteAppDetailActivity.getRemoteApp(activity), true);
						RemoteAppDetailActivity.refreshStateViews(activity);
					}
				}
				RemoteAppDetailActivity.refreshStateViews(activity);
			}
				break;
	
			case 1283: {
				// Here resultId carries the percentage: a value of 42 stores 42 and redraws the
				// progress.
				RemoteAppDetailActivity.getRemoteApp(activity).setProgressPercent(resultId);
				RemoteAppDetailActivity.refreshStateViews(activity);
			}
				break;

			default:
				break;
		}
	}

	@Override
	public final void onFailure(final int messageId, final int resultId, final Object argument) {
		RemoteAppDetailActivity.getRemoteApp(activity).setAppStatus(3);

		AppDao.updateProgress(context, RemoteAppDetailActivity.getRemoteApp(activity).getAppId(),
				RemoteAppDetailActivity.getRemoteApp(activity).getProgressPercent(), 3);

		RemoteAppDetailActivity.refreshStateViews(activity);
		super.onFailure(messageId, resultId, argument);
	}
}
