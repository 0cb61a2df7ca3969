/*
 * Handler that feeds each message's what code to LoadingActivity.checkStep; it runs on the looper
 * of the thread that constructs it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cmcc.wallet.LoadingActivity;

public final class LoadingMessageHandler extends Handler {

	final LoadingActivity activity;

	public LoadingMessageHandler(LoadingActivity loadingactivity) {
		activity = loadingactivity;
	}

	@Override
	public final void handleMessage(Message message) {
		LoadingActivity.checkStep(activity, message.what);
	}
}
