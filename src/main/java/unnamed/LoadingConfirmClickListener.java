/*
 * Dialog button handler that calls the Mocam service's confirm with the activity's callback and
 * true, the accepting counterpart of the dismiss listeners, which pass false.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.LoadingActivity;

public final class LoadingConfirmClickListener implements
		android.content.DialogInterface.OnClickListener {

	final LoadingActivity activity;

	public LoadingConfirmClickListener(LoadingActivity loadingactivity) {
		activity = loadingactivity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		activity.getMocamService().confirm(LoadingActivity.getCallbackOf(activity), true);
	}
}
