/*
 * Handles the reply to a balance query started by ExternalAppLauncher.queryBalanceThenStart. On
 * success it reads the balance fields from the reply's BODY element, stores them in the app,
 * closes the launcher's shared progress dialog and, when needStart is set, moves on to the bank
 * card list step. On error it closes the dialog and forwards the failure to the caller's handler.
 * Both paths then hand over to ShowToastTaskHandler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.cmcc.wallet.mocam.MocamApp;

final class BalanceCallback extends ShowToastTaskHandler {

	final ExternalAppLauncher launcher;

	final boolean needStart;

	final Context startContext;
	
	final Intent intent;
	
	final Handler handler;

	BalanceCallback(ExternalAppLauncher launcher, Context context,
			boolean needStart, Context startContext, Intent intent, Handler handler) {
		super(context);
		this.launcher = launcher;
		this.needStart = needStart;
		this.startContext = startContext;
		this.intent = intent;
		this.handler = handler;
	}

	@Override
	public final void handleSuccess(int what, int status, Object obj) {
		// Only this message code is parsed; any other code goes straight to the superclass with no
		// parsing and no dialog change.
		if (what == 15730433) {
			String json = String.valueOf(obj);
			XmlNode node = XmlParser.parse(json).getChildByName("BODY");
			String DRWTOTBAL = XmlUtils.getText(node, "DRWTOTBAL");
			String AVLREDBAL = XmlUtils.getText(node, "AVLREDBAL");
			String FUNTOTBAL = XmlUtils.getText(node, "FUNTOTBAL");
			String STLBAL = XmlUtils.getText(node, "STLBAL");
			// DRWTOTBAL is read a second time here and later passed as both the first and the last
			// balance argument.
			String DRWTOTBAL2 = XmlUtils.getText(node, "DRWTOTBAL");
			// Each missing or empty field defaults to "0.00", so setBalances always receives five
			// non-empty strings.
			if (TextUtils.isEmpty(DRWTOTBAL)) {
				DRWTOTBAL = "0.00";
			}
			if (TextUtils.isEmpty(AVLREDBAL)) {
				AVLREDBAL = "0.00";
			}
			if (TextUtils.isEmpty(FUNTOTBAL)) {
				FUNTOTBAL = "0.00";
			}
			if (TextUtils.isEmpty(STLBAL)) {
				STLBAL = "0.00";
			}
			if (TextUtils.isEmpty(DRWTOTBAL2)) {
				DRWTOTBAL2 = "0.00";
			}
			MocamApp.getInstance().setBalances(DRWTOTBAL, FUNTOTBAL, AVLREDBAL,STLBAL, DRWTOTBAL2);

			// Clearing the field matters because the launcher only opens a new dialog while
			// progressDialog is null.
			if (launcher.progressDialog != null) {
				launcher.progressDialog.dismiss();
				launcher.progressDialog = null;

			}
			// needStart carries the launcher's checkBlind flag; the card list request reuses the
			// same intent and handler, and its own callback later starts the intent.
			if (needStart) {
				launcher.getBankCardList(startContext, intent, handler);
			}
		}
		super.handleSuccess(what, status, obj);
	}

	@Override
	public final void handleError(int what, int status, Object obj) {
		Logger2.debug("CallExternalApp", "getBalance:handleError");
		if (launcher.progressDialog != null) {
			launcher.progressDialog.dismiss();
			launcher.progressDialog = null;
			Logger2.debug("CallExternalApp", "pDialog dismiss");
		} else
			Logger2.debug("CallExternalApp", "pDialog = null");
		// The handler gets what, with status as arg1 and 0 as arg2; a null handler is skipped.
		if (handler != null)
			handler.sendMessage(handler.obtainMessage(what, status, 0, obj));
		super.handleError(what, status, obj);
	}
}
