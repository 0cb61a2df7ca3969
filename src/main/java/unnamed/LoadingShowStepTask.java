/*
 * Runnable that moves the activity's loading check to step 5 each time it is run.
 */
package unnamed;

import com.cmcc.wallet.LoadingActivity;

public final class LoadingShowStepTask implements Runnable {

	final LoadingActivity activity;

	public LoadingShowStepTask(LoadingActivity loadingactivity) {
		activity = loadingactivity;
	}

	@Override
	public final void run() {
		activity.startCheck(5);
	}
}
