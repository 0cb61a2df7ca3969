/*
 * Dialog button handler that exits the app through the activity's MocamApp;
 * LoadingShutdownCancelListener gives the same outcome when the dialog is cancelled.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.LoadingActivity;

public final class LoadingShutdownClickListener implements
		android.content.DialogInterface.OnClickListener {

	final LoadingActivity activity;

	public LoadingShutdownClickListener(LoadingActivity loadingactivity) {
		activity = loadingactivity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		activity.getMocamApp().exitApp();
	}
}
