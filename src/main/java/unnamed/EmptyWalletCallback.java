package unnamed;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/** 不处理结果的回调 **/
public final class EmptyWalletCallback extends TaskHandler {
	final WalletHomeActivity activity;

	public EmptyWalletCallback(WalletHomeActivity arg1) {
		this.activity = arg1;
	}

	/**
	 * Both callbacks do nothing, so this task's results and failures are dropped.
	 */
	@Override
	public final void onSuccess(int actionCode, int responseCode, Object param) {
	}

	@Override
	public final void onFailure(int actionCode, int responseCode, Object param) {
	}
}
