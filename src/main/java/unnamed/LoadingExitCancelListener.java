/*
 * Cancel handler that resumes the activity's checking via LoadingActivity.resumeChecking when the
 * dialog is cancelled, for example with the back key.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.LoadingActivity;

public final class LoadingExitCancelListener implements
		android.content.DialogInterface.OnCancelListener {

	final LoadingActivity activity;

	public LoadingExitCancelListener(LoadingActivity loadingactivity) {
		activity = loadingactivity;
	}

	@Override
	public final void onCancel(DialogInterface dialoginterface) {
		LoadingActivity.resumeChecking(activity);
	}
}
