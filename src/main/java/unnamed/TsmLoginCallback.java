/*
 * Second stage of login: success code 0x111 closes the progress dialog and asks the hosting
 * SDKEntryActivity to show the command fragment, while any error closes the dialog and ends the
 * command with 16002.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.SDKEntryActivity;

final class TsmLoginCallback extends BaseHandler {

	final LoginCallback loginCallback;

	TsmLoginCallback(LoginCallback loginCallback) {
		super();
		this.loginCallback = loginCallback;
	}

	@Override
	public final void handleSuccess(int what, int arg, Object data) {
		if (what == 0x111) {
			if (loginCallback.fragment.loginDialog != null) {
				loginCallback.fragment.loginDialog.dismiss();
				loginCallback.fragment.loginDialog = null;
			}
			((SDKEntryActivity)loginCallback.fragment.getActivity()).showCommandFragment();
		}
	}

	@Override
	public final void handleError(int what, int arg, Object data) {
		if (loginCallback.fragment.loginDialog != null) {
			loginCallback.fragment.loginDialog.dismiss();
			loginCallback.fragment.loginDialog = null;
		}
		loginCallback.fragment.sendResponse(16002, "\u548C\u5305\u767B\u5F55\u5F02\u5E38", loginCallback.fragment.command, "");
	}
}
