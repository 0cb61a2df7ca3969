/*
 * Dialog button handler whose action is fixed at construction by a flag: true exits the app
 * through the activity's MocamApp, and false restarts the loading check at step 4.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.LoadingActivity;

public final class LoadingConditionalClickListener implements
		android.content.DialogInterface.OnClickListener {
	final LoadingActivity activity;
	final boolean enabled;

	public LoadingConditionalClickListener(LoadingActivity loadingactivity,
			boolean flag) {
		activity = loadingactivity;
		enabled = flag;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		
		if (enabled) {
			activity.getMocamApp().exitApp();
		} else {
			activity.startCheck(4);
		}
	}
}
