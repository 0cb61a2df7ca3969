/*
 * Dialog button handler that adds a shortcut through LoadingActivity.addShortcut and then restarts
 * the loading check at step 1.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.LoadingActivity;

public final class LoadingRetryClickListener implements
		android.content.DialogInterface.OnClickListener {

	final LoadingActivity activity;

	public LoadingRetryClickListener(LoadingActivity loadingactivity) {
		activity = loadingactivity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		LoadingActivity loadingactivity = activity;
		LoadingActivity.addShortcut(LoadingActivity.getContext(activity));
		activity.startCheck(1);
	}
}
