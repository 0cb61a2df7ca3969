package unnamed;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/** 刷新回调 **/
public final class WalletHomeRefreshCallback implements ActionCallback3 {
	final WalletHomeActivity activity;
	public WalletHomeRefreshCallback(WalletHomeActivity activity1) {
		this.activity = activity1;
	}

	/**
	 * Once the service has refreshed the cards, the card tab shows them.
	 */
	@Override
	public final void onAction() {
		this.activity.refreshTabBadges(1);
	}
}
