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
				// On 20737 cached data, command ids and card mode 0 are reset before reloading, so
				// the reload sees the reset state.
				WalletHomeActivity.getDataManager(this.activity).clear();
				MocamProtocol.useDefaultCommandIds();
				this.activity.getMocamApp().getWalletModule()
						.getCardController().setMode(0);
				this.activity.reloadData();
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
				// obj must be non-null for 20738, or toString throws.
				Toast.makeText(this.activity.mContext, obj.toString(),
						Toast.LENGTH_SHORT).show();
				break;
			}
			default:
				break;
		}
	}
}
