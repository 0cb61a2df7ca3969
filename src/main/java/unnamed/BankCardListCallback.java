/*
 * Completes the bank card list step begun by ExternalAppLauncher.getBankCardList, the last step
 * before the prepared intent is launched.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.brinofen.ipos2.interf.PayCallback;

/**
 * On success it dismisses the shared dialog and starts the intent from startContext. On error it
 * forwards what, with status as arg1 and 0 as arg2, to the handler.
 */
final class BankCardListCallback extends ShowToastTaskHandler {

	final ExternalAppLauncher launcher;

	final Handler handler;

	final Intent intent;

	final Context startContext;

	BankCardListCallback(ExternalAppLauncher launcher, Context context,
			Handler handler, Intent intent, Context startContext) {
		super(context);
		this.launcher = launcher;
		this.handler = handler;
		this.intent = intent;
		this.startContext = startContext;
	}

	@Override
	public final void handleSuccess(int what, int status, Object obj) {
		// The shared dialog is dismissed and cleared before launching, so the next request in the
		// launcher can open its own.
		if (launcher.progressDialog != null) {
			launcher.progressDialog.dismiss();
			launcher.progressDialog = null;
		}
		Logger2.debug("CallExternalApp", "startActivity");
		// The PayCallback extra is read only for logging; the intent is started whether or not it
		// is present.
		PayCallback payCallback = (PayCallback) intent.getSerializableExtra("PayCallback");
		if (payCallback != null) {
			Logger2.debug("CallExternalApp", "******null");
		}
		// startContext is the same context the launcher passed as context, so the activity starts
		// from the caller's context.
		startContext.startActivity(intent);
		super.handleSuccess(what, status, obj);
	}

	@Override
	public final void handleError(int what, int status, Object obj) {
		if (launcher.progressDialog != null) {
			Logger2.debug("CallExternalApp", "pDialog dismiss");
			launcher.progressDialog.dismiss();
			launcher.progressDialog = null;
		} else
			Logger2.debug("CallExternalApp", "pDialog=null");
		Logger2.debug("CallExternalApp", "getBankCardList:handleError");
		if (handler != null)
			handler.sendMessage(handler.obtainMessage(what, status, 0, obj));
		// The superclass handling runs only after the handler has been notified.
		super.handleError(what, status, obj);
	}
}
