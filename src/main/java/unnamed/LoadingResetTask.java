/*
 * Runnable that restarts the activity's loading check at step 0 each time it is run.
 */
package unnamed;

import com.cmcc.wallet.LoadingActivity;

public final class LoadingResetTask implements Runnable {

	final LoadingActivity activity;

	public LoadingResetTask(LoadingActivity loadingactivity) {
		activity = loadingactivity;
	}

	@Override
	public final void run() {
		activity.startCheck(0);
	}
}
