/*
 * After a successful PIN check, sets pinVerified, removes the activity from MocamApp's stack and
 * finishes it.
 */
package unnamed;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.VerifyPINActivity;

/** 验证pin码成功回调 */
public final class VerifyPinSuccessListener implements VerifyCallback {
	final VerifyPINActivity activity;

	public VerifyPinSuccessListener(VerifyPINActivity verifypinphoneactivity) {
		this.activity = verifypinphoneactivity;
	}

	@Override
	public final void onComplete() {
		// Set first, so VerifyPinTopAppCheck, which acts only while pinVerified is false, no
		// longer relaunches the PIN screen.
		this.activity.pinVerified = true;
		((MocamApp) this.activity.getApplication())
				.popActivity(this.activity);
		this.activity.finish();
	}
}
