/*
 * First stage of login: success code 256 moves on to the TSM login handled by TsmLoginCallback,
 * while any error closes the progress dialog and ends the command with 16002.
 */
package unnamed;

import android.os.Message;

final class LoginCallback extends BaseHandler {

	final LoginFragment fragment;

	LoginCallback(LoginFragment loginfragment) {
		super();
		fragment = loginfragment;
	}

	@Override
	public final void handleSuccess(int what, int arg, Object data) {
		if (what == 256) {
			fragment.loginDialog.setMessage("\u6B63\u5728\u767B\u5F55TSM\u5E73\u53F0...");
			// On this path the dialog is left open for TsmLoginCallback to close.
			fragment.walletManager.loginTsm(new TsmLoginCallback(this), true);
		}
	}

	@Override
	public final void handleError(int what, int arg, Object data) {
		if (fragment.loginDialog != null) {
			fragment.loginDialog.dismiss();
			fragment.loginDialog = null;
		}
		fragment.sendResponse(16002, "\u548C\u5305\u767B\u5F55\u5F02\u5E38", fragment.command, "");
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
	}
}
