/*
 * Handles the update task's results: both outcomes first close the activity's progress dialog,
 * then success 33793 or failure 33794 and 33796 toast the returned text, or a default message when
 * it is null, and store the ACL and TSM check state.
 */
package unnamed;

import android.widget.Toast;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/** 更新处理结果回调 **/
public final class WalletHomeUpdateCallback extends TaskHandler {
	final WalletHomeActivity activity;

	public WalletHomeUpdateCallback(WalletHomeActivity activity1) {
		this.activity = activity1;
	}

	@Override
	public final void onSuccess(int actionCode, int responseCode, Object param) {
		// The field is nulled after dismiss, so later callbacks find no dialog and skip this; any
		// result code, even one not handled below, closes it.
		if (this.activity.progressDialog != null) {
			this.activity.progressDialog.dismiss();
			this.activity.progressDialog = null;
		}

		String json;
		switch (actionCode) {
			case 33793: {
				if (param == null) {
					json = "更新数据成功";
				} else {
					json = param.toString();
				}
				// 显示成功
				Toast.makeText(this.activity, json, Toast.LENGTH_SHORT).show();
				// On success the settings are stored before the card list refreshes and the update
				// listener is registered with the service.
				MocamSettings.getInstance(this.activity.mContext)
						.setPassCheckAcl(true);
				WalletHomeActivity.setTsmChecked(this.activity, true);
				MocamSettings.getInstance(this.activity.mContext)
						.setDeviceFeature(0);
				WalletHomeActivity.getWalletCardFragment(this.activity).refreshCardList();
				this.activity.getMocamService().addListener(
						WalletHomeActivity.getUpdateListener(this.activity));
				break;
			}
			default:
				break;
		}
	}

	@Override
	public final void onFailure(int actionCode, int responseCode, Object param) {
		if (this.activity.progressDialog != null) {
			this.activity.progressDialog.dismiss();
			this.activity.progressDialog = null;
		}

		String json;
		switch (actionCode) {
			case 33794: {
				if (param == null) {
					json = "更新数据失败";
				} else {
					json = param.toString();
				}
				Toast.makeText(this.activity, json, Toast.LENGTH_SHORT).show();
				MocamSettings.getInstance(this.activity.mContext)
						.setPassCheckAcl(false);
				WalletHomeActivity.setTsmChecked(this.activity, false);
				break;
			}

			// Same as 33794, except that pluginCheckRequired on MocamApp is also cleared.
			case 33796: {
				if (param == null) {
					json = "更新数据失败";
				} else {
					json = param.toString();
				}
				Toast.makeText(this.activity, json, Toast.LENGTH_SHORT).show();
				MocamSettings.getInstance(this.activity.mContext)
						.setPassCheckAcl(false);
				WalletHomeActivity.setTsmChecked(this.activity, false);
				this.activity.getMocamApp().pluginCheckRequired = false;
				break;
			}
			default:
				break;
		}
	}
}
