/*
 * Cancel handler that exits the app through the activity's MocamApp when the dialog is cancelled,
 * so backing out of the dialog also ends the app.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.LoadingActivity;

public final class LoadingShutdownCancelListener implements
		android.content.DialogInterface.OnCancelListener {

	final LoadingActivity activity;

	public LoadingShutdownCancelListener(LoadingActivity loadingactivity) {
		activity = loadingactivity;
	}

	@Override
	public final void onCancel(DialogInterface dialoginterface) {
		activity.getMocamApp().exitApp();
	}
}
