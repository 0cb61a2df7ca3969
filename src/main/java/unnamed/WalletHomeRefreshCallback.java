package unnamed;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/** 刷新回调 **/
public final class WalletHomeRefreshCallback implements ActionCallback3 {
	final WalletHomeActivity activity;
	public WalletHomeRefreshCallback(WalletHomeActivity activity1) {
		this.activity = activity1;
	}

	/**
	 * Uses whatever refreshTarget holds when the callback fires, not at construction.
	 */
	@Override
	public final void onAction() {
		WalletHomeActivity.refresh(this.activity, this.activity.refreshTarget);
	}
}
