/*
 * Deferred form of checkWalletReady's ready branch, run once the wallet service is ready.
 */
package unnamed;

import com.cmcc.wallet.mocam.R;

final class RefreshCallback implements ActionCallback3 {
	final BaseOrderFragment host;
	final boolean showError;

	RefreshCallback(BaseOrderFragment fragment) {
		host = fragment;
		showError = false;
	}

	@Override
	public final void onReady() {
		host.state = host.getActionCode();
		if (host.state != -1) {
			// showError is false, so this loading dialog is not cancelable.
			host.showLoading(host.getString(R.string.loading_common),
					showError);
		} else {
			host.refreshView();
		}
	}
}
