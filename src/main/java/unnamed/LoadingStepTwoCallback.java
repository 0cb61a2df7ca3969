/*
 * ActionCallback3 that moves the activity's loading check to step 2 when its action fires.
 */
package unnamed;

import com.cmcc.wallet.LoadingActivity;

public final class LoadingStepTwoCallback implements ActionCallback3 {
	final LoadingActivity activity;

	public LoadingStepTwoCallback(LoadingActivity loadingactivity) {
		activity = loadingactivity;
	}

	@Override
	public final void onAction() {
		activity.startCheck(2);
	}
}
