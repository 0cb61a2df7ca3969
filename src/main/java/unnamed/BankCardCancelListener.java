/*
 * Runs when the user cancels the bank card list dialog: it sends message 1 to any handler, cancels
 * the request by its id, and clears the launcher's dialog field so a later request can show a new
 * one.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import com.cmcc.wallet.mocam.MocamApp;

final class BankCardCancelListener implements DialogInterface.OnCancelListener {

	final ExternalAppLauncher launcher;

	final Handler handler;

	final int requestId;

	BankCardCancelListener(ExternalAppLauncher launcher, Handler handler,
			int requestId) {
		this.launcher = launcher;
		this.handler = handler;
		this.requestId = requestId;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		if (handler != null)
			handler.sendEmptyMessage(1);
		MocamApp.getInstance().getMocamService().cancelRequest(requestId);
		launcher.progressDialog = null;
	}
}
