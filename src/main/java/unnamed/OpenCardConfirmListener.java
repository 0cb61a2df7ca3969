/*
 * The click listener for the open-card confirm dialog. It opens the card and then lets the
 * optional CardCallback record version changes.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

final class OpenCardConfirmListener implements DialogInterface.OnClickListener {
	final AppInfo card;
	final Context context;
	final CardCallback callback;

	OpenCardConfirmListener(AppInfo card, Context context, CardCallback callback) {
		this.card = card;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Only which == 1 acts; other buttons do nothing. The card with this fixed app name
		// queries its area through ExternalAppLauncher instead of opening the applet. The callback
		// runs after either path.
		if(which == 1) {
			if("和包电子券卡".equals(this.card.getAppName())) {
				ExternalAppLauncher.getInstance().queryBelongingArea(this.context);
			}
			else {
				CommonUtil2.openApplet(this.context, this.card);
			}

			if(this.callback != null) {
				this.callback.onConfirm();
			}
		}
	}
}
