/*
 * Refresh hook for the remote app list: each onRefresh asks the activity to reload its apps.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.RemoteAppActivity;

/** 远程应用刷新回调 */
public final class RemoteAppRefreshCallback implements ActionCallback3 {
	
	final RemoteAppActivity activity;
	public RemoteAppRefreshCallback(final RemoteAppActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onRefresh() {
		RemoteAppActivity.triggerRefreshApps(activity);
		
	}
}
