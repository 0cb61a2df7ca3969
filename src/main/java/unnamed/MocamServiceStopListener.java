/*
 * Task handler for stopping the Mocam service. Every callback is logged, but only success code
 * 21249 or error code 21250 dismisses the exit dialog and finishes the app's exit.
 */
package unnamed;

import com.cmcc.wallet.mocam.MocamApp;

public final class MocamServiceStopListener extends TaskHandler {

	final MocamApp app;

	public MocamServiceStopListener(MocamApp app) {
		this.app = app;
	}

	@Override
	public final void onSuccess(int what, int arg, Object data) {
		Logger2.info("MocamApp", "mMocamService stopped success");
		if (what == 21249) {
			MocamApp.dismissExitDialog(app);
			MocamApp.finishExit(app);
		}
	}

	@Override
	public final void onError(int what, int arg, Object data) {
		Logger2.info("MocamApp", "mMocamService stopped error");
		if (what == 21250) {
			MocamApp.dismissExitDialog(app);
			MocamApp.finishExit(app);
		}
	}
}
