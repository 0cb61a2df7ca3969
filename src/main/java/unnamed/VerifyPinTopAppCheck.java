/*
 * Looks up the foreground package and, while the PIN is unverified, reopens the PIN screen in a
 * new task and finishes the current one when that package is another app the local app manager
 * lists.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.cmcc.wallet.mocam.activity.VerifyPINActivity;

/** 检查顶层app **/
public final class VerifyPinTopAppCheck implements Runnable {
	final VerifyPINActivity activity;

	public VerifyPinTopAppCheck(VerifyPINActivity verifypinacivity) {
		this.activity = verifypinacivity;
	}

	@Override
	public final void run() {
		// 获得顶层app
		String topPkg = AppUtils
				.getTopPackageName(this.activity);
		// pin未验证且顶层app不是本应用时 打开新页面并结束当前activity
		if (!this.activity.pinVerified) {
			// topPkg must be non-null here, since equals is called on it.
			if (!topPkg.equals(this.activity.getPackageName())) {
				if (this.activity.getMocamApp().getLocalAppMgr().hasAppWithName(
						topPkg)) {
					Intent intent = VerifyPINActivity
							.newIntent((Context) this.activity);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					this.activity.startActivity(intent);
					this.activity.finish();
				}
			}
		}
		// The top package is logged on every run, whichever branch was taken.
		LogUtil
				.debug("VerifyPINActivity", "topPkg "
						+ topPkg);
	}
}
