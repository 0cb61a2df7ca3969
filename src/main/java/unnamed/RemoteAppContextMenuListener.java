/*
 * Builds the long-press menu for a remote app list row. The row's app is looked up by adapter
 * position, and if it has a logo URL, an icon load is started in the application's image cache. A
 * header and one item with id 2 are added only when syncInstallState returns true and the app's
 * status is 5.
 */
package unnamed;

import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.RemoteAppActivity;

/** 远程应用菜单创建事件 */
public final class RemoteAppContextMenuListener implements View.OnCreateContextMenuListener {
	final RemoteAppActivity activity;
	
	public RemoteAppContextMenuListener(final RemoteAppActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {
		// The cast requires menuInfo to be an AdapterView.AdapterContextMenuInfo; any other type
		// throws ClassCastException.
		final AdapterView.AdapterContextMenuInfo absMenuInfo = (AdapterView.AdapterContextMenuInfo) menuInfo;
		final AppInfo3 app = (AppInfo3) RemoteAppActivity.getAdapter(activity).getItem(absMenuInfo.position);

		final ImageCache imageCache = ((MocamApp) RemoteAppActivity.getActivityContext(activity).getApplicationContext()).getImageCache();

		if (app != null) {
			final String logoUrl = app.getLogoUrl();
			// A null or empty logo URL skips the icon load.
			if (logoUrl != null && logoUrl.length() > 0) {
				imageCache.loadIcon(logoUrl, DisplayUtil.getIconSize(RemoteAppActivity.getActivityContext(activity)));
			}

			if (AppFragment.syncInstallState(RemoteAppActivity.getActivityContext(activity), app)) {
				if (app.getAppStatus() == 5) {
					menu.setHeaderTitle(R.string.bill_list_string_2);
					menu.add(0, 2, 0,RemoteAppActivity.getActivityContext(activity).getString(R.string.remote_app_context_menu_listener_string_1));
				}
			}
		}
	}
}
