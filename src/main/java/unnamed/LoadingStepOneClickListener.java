/*
 * Dialog button handler that restarts the loading check at step 1, like the retry listener but
 * without adding a shortcut.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.LoadingActivity;

public final class LoadingStepOneClickListener implements DialogInterface.OnClickListener {
	final LoadingActivity activity;
	
	public LoadingStepOneClickListener(LoadingActivity loadingactivity) {
		activity = loadingactivity;
	}
	
	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		activity.startCheck(1);
	}
}
