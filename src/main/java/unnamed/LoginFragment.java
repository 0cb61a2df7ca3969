/*
 * Starts wallet authentication when its view is requested and shows a progress dialog instead of a
 * layout, since onCreateView returns null. The result comes back through LoginCallback and then
 * TsmLoginCallback, which read loginDialog, walletManager and command through this fragment's
 * package-visible fields.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cmcc.wallet.mocam.MocamApp;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginFragment extends BaseCommandFragment {

	int command = 0;

	private String request;

	private BaseHandler callback;

	LoadingDialog2 loginDialog;

	MocamServiceConnection walletManager;

	private long sessionId = 0L;

	@Override
	public final void onBackPressed() {
		sendResponse(16002, "\u548C\u5305\u767B\u5F55\u5F02\u5E38", command, "");
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		request = getArguments().getString("request");
		try {
			sessionId = (new JSONObject(request)).getLong("session");
			(new JSONObject(request)).getString("appletId");
			command = (new JSONObject(request)).getInt("command");
		} catch (JSONException jsonexception) {
			sendResponse(10004, "\u8BF7\u6C42\u53C2\u6570\u683C\u5F0F\u9519\u8BEF", command, "");
		}
	}

	@Override
	public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		walletManager = ((MocamApp)getActivity().getApplication()).getMocamService();
		// A dialog still showing means login is under way, so a repeated onCreateView starts no
		// second auth; the callback is created once and reused.
		if (loginDialog == null || !loginDialog.isShowing()) {

			MocamServiceConnection accountstate = walletManager;
			if (callback == null)
				callback = new LoginCallback(this);
			// The status doAuth returns is narrowed to short for the dialog's cancel listener.
			int status = accountstate.doAuth(callback, false);
			loginDialog = DialogFactory.showProgressDialog(getActivity(), "\u6B63\u5728\u767B\u5F55\u548C\u5305", new ErrorCancelListener2(walletManager, (short)status));
			loginDialog.setCancelable(true);
		}
		return null;
	}
}
