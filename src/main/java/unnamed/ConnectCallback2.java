/*
 * Runs once the service connection completes and calls getBankCardList again with the same
 * context, intent and handler, so the card list request resumes after an unconnected first call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

final class ConnectCallback2 implements ActionCallback3 {
	final ExternalAppLauncher launcher;
	final Context context;
	final Intent intent;
	final Handler handler;

	ConnectCallback2(ExternalAppLauncher launcher, Context context,
			Intent intent, Handler handler) {
		this.launcher = launcher;
		this.context = context;
		this.intent = intent;
		this.handler = handler;
	}

	@Override
	public final void run() {
		launcher.getBankCardList(context, intent, handler);
	}
}
