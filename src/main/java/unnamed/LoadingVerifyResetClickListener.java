/*
 * Dialog button handler that first clears the pattern-setting-back-from-loading flag in
 * MocamSettings. It then opens VerifyPayPasswordActivity in state 7 for a result under request
 * code 3 and finally calls LoadingActivity.clearDialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wallet.LoadingActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.VerifyPayPasswordActivity;

public final class LoadingVerifyResetClickListener implements android.content.DialogInterface.OnClickListener {

	final LoadingActivity activity;

	public LoadingVerifyResetClickListener(LoadingActivity loadingactivity) {
		activity = loadingactivity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		MocamSettings.getInstance(LoadingActivity.getContext(activity)).setPatternSettingBackFromLoading(false);
		Intent intent = VerifyPayPasswordActivity.createIntentWithState(LoadingActivity.getContext(activity), 7);
		activity.startActivityForResult(intent, 3);
		LoadingActivity.clearDialog(activity);
	}
}
