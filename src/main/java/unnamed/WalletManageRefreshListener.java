/*
 * When the card manage list changes, logs at error level, refreshes the count text and updates the
 * empty view for the activity's current mode.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.WalletManageActivity;

/** 卡管理列表刷新回调 **/
public final class WalletManageRefreshListener implements CardManageCallback {
	final WalletManageActivity activity;

	public WalletManageRefreshListener(WalletManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onListChanged() {
		LogUtil.error("WalletManageActivity", "activity onrefresh.....");
		WalletManageActivity.refreshCountText(this.activity);
		this.activity.updateEmptyView(WalletManageActivity
				.getMode(this.activity));
	}
}
