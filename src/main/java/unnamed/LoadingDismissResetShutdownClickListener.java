/*
 * Dialog button handler that dismisses the activity's stored dialog rather than the one passed in,
 * clears the pattern-setting-back-from-loading flag in MocamSettings and exits through the
 * MocamApp singleton.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.LoadingActivity;
import com.cmcc.wallet.mocam.MocamApp;

public final class LoadingDismissResetShutdownClickListener implements DialogInterface.OnClickListener {
	final LoadingActivity activity;
	
	public LoadingDismissResetShutdownClickListener(LoadingActivity loadingactivity) {
		activity = loadingactivity;
	}
	
	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		LoadingActivity.getDialog(activity).dismiss();
		MocamSettings.getInstance(LoadingActivity.getContext(activity)).setPatternSettingBackFromLoading(false);
		MocamApp.getInstance().exitApp();
	}
}
