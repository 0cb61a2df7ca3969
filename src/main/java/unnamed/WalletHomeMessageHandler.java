/*
 * Handles UI messages for the home screen: what 1, which PluginCheckTask sends when its plugin
 * check returns true, leads to checkPluginUpdateIfNeeded; -1 and all other values are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/** 消息处理 **/
public final class WalletHomeMessageHandler extends Handler {
	final WalletHomeActivity activity;

	public WalletHomeMessageHandler(WalletHomeActivity walletHomeActivity) {
		this.activity = walletHomeActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 1: {
				// 插件已安装
				WalletHomeActivity.checkPluginUpdateIfNeeded(this.activity);
				break;
			}
			default:
				break;
		}
	}
}
