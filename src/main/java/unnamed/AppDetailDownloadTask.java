/*
 * Background job that AppDetailActionListener starts for status 7. When installCachedApk succeeds
 * for the client package, it sets status 5 both in memory and through AppDao. It then posts the
 * activity's state code to the activity's handler, so RemoteAppDetailHandler redraws the views on
 * the handler's thread. When installCachedApk returns false, no state changes.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.RemoteAppDetailActivity;

/** 检查远程应用是否已安装的线程 */
final class AppDetailDownloadTask implements Runnable {

	/** 附属Action */
	final AppDetailActionListener owner;

	AppDetailDownloadTask(final AppDetailActionListener owner) {
		this.owner = owner;

	}

	@Override
	public final void run() {
		if (CommonUtil2.installCachedApk(RemoteAppDetailActivity.getActivityContext(owner.activity),
				RemoteAppDetailActivity.getRemoteApp(owner.activity).getClientInfo().getClientPackageName())) {
			RemoteAppDetailActivity.getRemoteApp(owner.activity).setAppStatus(5);
			AppDao.updateStatus(RemoteAppDetailActivity.getActivityContext(owner.activity), 
					RemoteAppDetailActivity.getRemoteApp(owner.activity).getAppId(),
					5);

			RemoteAppDetailActivity.getHandler(owner.activity).sendMessage(
				RemoteAppDetailActivity.getHandler(owner.activity).obtainMessage(RemoteAppDetailActivity.getStateCode(owner.activity))
			);
		}
	}
}
