/*
 * Checks the plugin through AppUtils.installPackage and posts the boolean outcome to the home
 * screen's UI handler as message 1 for true or -1 for false; as a Runnable it can run off the main
 * thread while the outcome reaches the UI only as a message.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/** 异步检查插件 **/
public final class PluginCheckTask implements Runnable {
	final WalletHomeActivity activity;
	final String packageName;

	public PluginCheckTask(WalletHomeActivity activity, String packageName) {
		this.activity = activity;
		this.packageName = packageName;
	}

	@Override
	public final void run() {
		if (AppUtils.installPackage(this.activity.mContext,
				this.packageName, "com.cmcc.swpplugin", -1)) {
			// 插件已安装
			WalletHomeActivity.getUiHandler(this.activity)
					.sendEmptyMessage(1);
		} else {
			// 插件未安装
			WalletHomeActivity.getUiHandler(this.activity)
					.sendEmptyMessage(-1);
		}
	}
}
