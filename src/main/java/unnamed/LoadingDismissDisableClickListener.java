/*
 * Dialog button handler that dismisses the clicked dialog and then calls the Mocam service's
 * confirm with the activity's callback and false.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.LoadingActivity;

public final class LoadingDismissDisableClickListener implements android.content.DialogInterface.OnClickListener {

	final LoadingActivity activity;

	public LoadingDismissDisableClickListener(LoadingActivity loadingactivity) {
		activity = loadingactivity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
		activity.getMocamService().confirm(LoadingActivity.getCallbackOf(activity), false);
	}
}
