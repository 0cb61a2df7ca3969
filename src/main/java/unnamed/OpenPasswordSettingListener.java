/*
 * Handles the set-trade-password prompt: clears the pattern back-from-loading flag, opens
 * VerifyPayPasswordActivity for a result, and drops the activity's alert dialog reference.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.VerifyPayPasswordActivity;

/** 设置交易密码弹出框点击 **/
public final class OpenPasswordSettingListener implements DialogInterface.OnClickListener {
	final WalletHomeActivity activity;

	public OpenPasswordSettingListener(WalletHomeActivity activity1) {
		this.activity = activity1;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MocamSettings.getInstance(this.activity.mContext)
				.setPatternSettingBackFromLoading(false);
		// 设置交易密码界面
		Intent i = VerifyPayPasswordActivity
				.createIntentWithState(
						this.activity.mContext,
						7);
		// Started for a result, so the home activity gets a callback with request code 3 when the
		// password screen finishes.
		this.activity.startActivityForResult(i,
				3);
		WalletHomeActivity.clearAlertDialog(this.activity);
	}
}
