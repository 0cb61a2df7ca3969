/*
 * Dialog button handler that resumes the activity's checking via LoadingActivity.resumeChecking,
 * the same action LoadingExitCancelListener takes on cancel.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.LoadingActivity;

public final class LoadingExitClickListener implements
		android.content.DialogInterface.OnClickListener {

	final LoadingActivity activity;

	public LoadingExitClickListener(LoadingActivity loadingactivity) {
		activity = loadingactivity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		LoadingActivity.resumeChecking(activity);
	}
}
