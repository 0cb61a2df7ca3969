/*
 * Registers the push channel when the service's session exists and the send flag in MocamSettings
 * is still false, setting that flag first; the message's contents are not read.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/** 更新baiduId **/
public final class WalletHomeSetupHandler extends Handler {
	final WalletHomeActivity activity;

	public WalletHomeSetupHandler(WalletHomeActivity walletHomeActivity) {
		this.activity = walletHomeActivity;
	}

	/**
	 * Because the flag is set before registering, a later message skips the call; with no session
	 * yet nothing changes and a later message can try again.
	 */
	@Override
	public final void handleMessage(Message msg) {
		// session已创建且没有发送过baiduId
		if (this.activity.getMocamService().isSessionCreated()
				&& !MocamSettings.getInstance(this.activity.mContext)
						.isSendBaiduId()) {
			// 设置发送过baiduId为true
			MocamSettings.getInstance(this.activity.mContext).setSendBaiduId(
					true);
			// 更新baiduId
			WalletHomeActivity.registerPushChannel(this.activity);
		}
	}
}
