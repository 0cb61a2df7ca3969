/*
 * Handles the reply to a card launch request. A success with code 256 launches the card's remote
 * app through CommonUtil2; other success codes are ignored. On error, a card in offline mode can
 * still start its client directly, but only when the SIM identity matches the cached one.
 * Otherwise the user sees a toast.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

final class LaunchAppHandler extends BaseHandler {
	final Context context;
	final AppInfo3 card;

	LaunchAppHandler(Context context, AppInfo3 card) {
		super();
		this.context = context;
		this.card = card;
	}

	@Override
	public final void handleSuccess(int msgCode, int extra, Object obj) {
		switch (msgCode) {
		case 256: {
			CommonUtil2.launchRemoteApp(this.context, this.card);
			return;
		}
		}
	}

	@Override
	public final void handleError(int msgCode, int extra, Object obj) {
		// Offline mode is the string "1". Null or any other value goes straight to a toast of the
		// error payload's text.
		if (this.card.getOfflineMode() != null && this.card.getOfflineMode().equals("1")) {
			// Only launch the client directly when the SIM matches the cached one
			String cardImsi = Sha1Util.sha1Hex(DeviceInfo2.getImsi(this.context));
			String settingImsi = MocamSettings.getInstance(this.context).getCachedImsi();
			if (!TextUtils.isEmpty(cardImsi) && cardImsi.equalsIgnoreCase(settingImsi)) {
				ClientInfo clientInfo = this.card.getClientInfo();
				if (clientInfo != null) {
					Bundle bundle;
					Intent intent;
					String version = clientInfo.getClientClassName();
					String packageName = clientInfo.getClientPackageName();
					// Both the client class name (held in the variable version) and the package
					// must be non-empty; otherwise nothing happens and no toast is shown. Launch
					// failures are only logged.
					if (version != null && version.length() > 0 && packageName != null && packageName.length() > 0) {
						try {
							bundle = new Bundle();
							intent = new Intent("android.intent.action.VIEW");
							intent.setComponent(new ComponentName(packageName, version));
							intent.putExtras(bundle);
							this.context.startActivity(intent);
						} catch (Exception e) {
							Logger2.debug("CommonUtil", "e.message " + e.getMessage());
							e.printStackTrace();
						}
					}
				}

			} else {
				ToastUtils.showToast(this.context, CommonUtil2.getErrorMessage(this.context));
			}
		} else {
			ToastUtils.showToast(this.context, obj.toString());
		}
	}
}
