/*
 * Task handler that reacts only to success code 15758593, by logging and setting the
 * activate-phone flag in MocamSettings; every other success and all errors are ignored.
 */
package unnamed;

import com.cmcc.wallet.LoadingActivity;

public final class LoadingSuccessListener extends TaskHandler {

	final LoadingActivity activity;

	public LoadingSuccessListener(LoadingActivity loadingactivity) {
		activity = loadingactivity;
	}

	@Override
	public final void onSuccess(int what, int arg, Object data) {
		if (what == 15758593) {
				Logger2.info("LoadingActivity", "终端激活成功!!!!!!!!!");
				MocamSettings.getInstance(LoadingActivity.getContext(activity)).setActivatePhoneFlag();
		}
	}

	// 错误处理
	@Override
	public final void onError(int what, int arg, Object data) {
	}
}
