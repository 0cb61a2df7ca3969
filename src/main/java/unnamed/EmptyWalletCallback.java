/*
 * A TaskHandler whose onSuccess and onFailure both do nothing, so the task still runs but every
 * result code and parameter is dropped.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/** 不处理结果的回调 **/
public final class EmptyWalletCallback extends TaskHandler {
	final WalletHomeActivity activity;

	public EmptyWalletCallback(WalletHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(int actionCode, int responseCode, Object param) {
	}

	@Override
	public final void onFailure(int actionCode, int responseCode, Object param) {
	}
}
