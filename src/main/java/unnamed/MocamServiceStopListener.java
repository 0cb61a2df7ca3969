package unnamed;

import com.cmcc.wallet.mocam.MocamApp;

public final class MocamServiceStopListener extends TaskHandler {

	final MocamApp app;

	public MocamServiceStopListener(MocamApp app) {
		this.app = app;
	}

	@Override
	public final void onSuccess(int i, int j, Object obj) {
		Logger2.info("MocamApp", "mMocamService stopped success");
		if (i == 21249) {
			MocamApp.dismissExitDialog(app);
			MocamApp.finishExit(app);
		}
	}

	@Override
	public final void onError(int i, int j, Object obj) {
		Logger2.info("MocamApp", "mMocamService stopped error");
		if (i == 21250) {
			MocamApp.dismissExitDialog(app);
			MocamApp.finishExit(app);
		}
	}
}
