package unnamed;

import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

final class ToastThread extends Thread {
	final ToastRunnable handler;
	final String message;

	ToastThread(ToastRunnable handler, String message) {
		this.handler = handler;
		this.message = message;
	}

	@Override
	public final void run() {
		// Toast needs a Looper on this thread. loop() does not return, so each toast keeps its
		// thread alive.
		Looper.prepare();
		Toast toast = Toast.makeText(handler.context, message,
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.BOTTOM, 0, 0);
		toast.show();
		Looper.loop();
	}
}
