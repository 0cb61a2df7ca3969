/*
 * Dialog button handler that passes the click to LoadingActivity.goToBaseCondition for the
 * activity given at construction; the dialog and the button index are not used.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.LoadingActivity;

public final class LoadingCloseClickListener implements android.content.DialogInterface.OnClickListener {
	final LoadingActivity activity;
	
	public LoadingCloseClickListener(LoadingActivity loadingactivity) {
		activity = loadingactivity;
	}
	
	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		LoadingActivity.goToBaseCondition(activity);
	}
}
