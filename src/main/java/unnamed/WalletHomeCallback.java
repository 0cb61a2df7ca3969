/*
 * Reacts to task results on the home screen: success code 273 calls onEventMainThread with an
 * empty StringHolder, and failure codes 1 to 4 show one shared toast.
 */
package unnamed;

import android.widget.Toast;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/** 处理返回结果结果回调 **/
public final class WalletHomeCallback extends TaskHandler {
	final WalletHomeActivity activity;

	public WalletHomeCallback(WalletHomeActivity activity1) {
		this.activity = activity1;
	}

	@Override
	public final void onSuccess(int what, int arg1, Object obj) {
		if (what == 273) {
			this.activity.onEventMainThread(new StringHolder(""));
		}
	}

	@Override
	public final void onFailure(int what, int arg1, Object obj) {
		// Cases 1 to 4 fall through to one branch, so each shows the same card_details_string_1
		// message; any other code is ignored.
		switch (what) {
			case 1:
			case 2:
			case 3:
			case 4: {
				Toast.makeText(this.activity.mContext,
						R.string.card_details_string_1, Toast.LENGTH_SHORT).show();
				break;
			}
			default:
				break;
		}
	}
}
