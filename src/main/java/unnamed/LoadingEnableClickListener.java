/*
 * Dialog button handler that asks the Mocam service to enable, with true, and passes the callback
 * LoadingActivity.getCallbackOf returns for this activity so the result reaches it.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.LoadingActivity;

public final class LoadingEnableClickListener implements
		android.content.DialogInterface.OnClickListener {
	final LoadingActivity activity;

	public LoadingEnableClickListener(LoadingActivity loadingactivity) {
		activity = loadingactivity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		activity.getMocamService().enable(LoadingActivity.getCallbackOf(activity), true);
		LoadingActivity loadingactivity = activity;
		activity.getString(R.string.loading_enable_retry);
		LoadingActivity.doNothing();
	}
}
