/*
 * Shows a success message for action 12544 when the result carries an object, and hands every
 * failure to ShowToastTaskHandler, built with the given context.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/** 处理返回结果结果回调 **/
public final class WalletHomeContextCallback extends
		ShowToastTaskHandler {
	final WalletHomeActivity activity;

	public WalletHomeContextCallback(WalletHomeActivity activity1, Context context) {
		super(context);
		this.activity = activity1;
	}

	@Override
	public final void onSuccess(int what, int responseCode, Object object) {
		// A null object or any other action code shows nothing; the text shown is
		// object.toString().
		if (what == 12544
				&& object != null) {
			ToastUtils.showToastWithDuration(this.activity,
					object.toString(), 0);
		}
	}

	@Override
	public final void onFailure(int actionCode, int responseCode, Object param) {
		super.onFailure(actionCode, responseCode, param);
	}
}
