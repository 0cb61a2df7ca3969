/*
 * Handles results of a home-screen request: success 20737 resets and reloads the local card lists
 * and refreshes the card fragment, failure 20738 toasts the returned text, and other codes are
 * ignored.
 */
package unnamed;

import android.widget.Toast;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/** 请求处理结果回调 **/
public final class WalletHomeRequestCallback extends TaskHandler {
	final WalletHomeActivity activity;

	public WalletHomeRequestCallback(WalletHomeActivity activity1) {
		this.activity = activity1;
	}

	@Override
	public final void onSuccess(int what, int responseCode, Object obj) {
		switch (what) {
			case 20737: {
				// On 20737 the cached card lists and command ids are reset before reloading, so
				// the reload sees the reset state.
				this.activity.getMocamApp().getLocalAppMgr().clearAll();
				MocamProtocol.useDefaultCommandIds();
				this.activity.getMocamApp().getLocalAppMgr().reloadAppLists();
				// The fragment refresh comes last so it reads the lists just reloaded.
				WalletHomeActivity.getWalletCardFragment(this.activity).refreshCardList();
				break;
			}
			default:
				break;
		}
	}

	@Override
	public final void onFailure(int what, int responseCode, Object obj) {
		switch (what) {
			case 20738: {
				// obj must be non-null for 20738, as toString() is called on it without a check.
				Toast.makeText(this.activity.mContext, obj.toString(),
						Toast.LENGTH_SHORT).show();
				break;
			}
			default:
				break;
		}
	}
}
