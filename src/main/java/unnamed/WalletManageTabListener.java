/*
 * Switches the card manage screen to the picked tab: closes the tab popup, resets the adapter UI,
 * maps the position to a list mode, sets the title from the tab names, then refreshes the adapter,
 * count text and empty view.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wallet.mocam.activity.WalletManageActivity;

/** tab选择回调 **/
public final class WalletManageTabListener implements AdapterView.OnItemClickListener {
	final WalletManageActivity activity;

	public WalletManageTabListener(WalletManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		WalletManageActivity.getTabController(this.activity)
				.dismiss();
		WalletManageActivity.getAdapter(this.activity)
				.resetUi();
		// 切换到相应的分类
		switch (position) {
			// Position 0 gives mode 2, 1 gives 0, 2 gives 1 and 3 gives 3, while the static
			// pageIndex copies the position; tapping the second tab sets mode 0 and pageIndex 1.
			case 0:
				WalletManageActivity.setMode(this.activity,
						2);
				WalletManageActivity.pageIndex = 0;
				break;
			case 1:
				WalletManageActivity.setMode(this.activity,
						0);
				WalletManageActivity.pageIndex = 1;
				break;
			case 2:
				WalletManageActivity.setMode(this.activity,
						1);
				WalletManageActivity.pageIndex = 2;
				break;
			case 3:
				WalletManageActivity.setMode(this.activity,
						3);
				WalletManageActivity.pageIndex = 3;
				break;
			// Any other position leaves mode and pageIndex as they were.
			default:
				break;
		}
		// 设置标题
		WalletManageActivity
				.getTitleView(this.activity)
				.setText(
						WalletManageActivity
								.getTabNames(this.activity)[position]);
		// The adapter takes the new mode before refresh, so the refreshed list matches the
		// selected tab.
		WalletManageActivity.getAdapter(this.activity)
				.setMode(WalletManageActivity
						.getMode(this.activity));
		WalletManageActivity.getAdapter(this.activity).refresh();
		WalletManageActivity.refreshCountText(this.activity);
		this.activity.updateEmptyView(WalletManageActivity
				.getMode(this.activity));
	}
}
