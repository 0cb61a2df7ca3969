/*
 * Handles taps on the detail screen's icon, and ignores any other view id. Statuses 1 and 6 call
 * installApp, statuses 2 and 3 request a download with false, and both cases refresh the state
 * views. Any other status does nothing.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.RemoteAppDetailActivity;

/**远程应用目录安装按钮 */
public final class AppDetailButtonListener extends DebouncedClickListener {
	
	/** 外部类引用 */
	final RemoteAppDetailActivity activity;
	
	public AppDetailButtonListener(final RemoteAppDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onDebouncedClick(View view) {
		super.onDebouncedClick(view);
		final int viewId = view.getId();

		switch (viewId) {
			case R.id.main_icon: {
				// The status is read once and each case returns directly, so the outer default is
				// reached only for other view ids.
				switch (RemoteAppDetailActivity.getRemoteApp(activity).getAppStatus()) {
					case 1:
					case 6:
						RemoteAppDetailActivity.installApp(activity,RemoteAppDetailActivity.getRemoteApp(activity));
						RemoteAppDetailActivity.refreshStateViews(activity);
						return;
	
					case 2:
					case 3:
						activity.requestDownload(RemoteAppDetailActivity.getRemoteApp(activity), false);
						RemoteAppDetailActivity.refreshStateViews(activity);
						return;
	
					default:
						return;
				}
			}
	
			default:
				break;
		}
	}
}
