/*
 * Dialog button handler that dismisses the activity's stored dialog, not the dialog argument, and
 * then exits the app through the MocamApp singleton instead of the activity's app reference.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.LoadingActivity;
import com.cmcc.wallet.mocam.MocamApp;

public final class LoadingDismissShutdownClickListener implements android.content.DialogInterface.OnClickListener {

	final LoadingActivity activity;

	public LoadingDismissShutdownClickListener(LoadingActivity loadingactivity) {
		activity = loadingactivity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		LoadingActivity.getDialog(activity).dismiss();
		MocamApp.getInstance().exitApp();
	}
}
