package unnamed;

import android.os.Build;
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
		// Toast needs a Looper on this thread. On API 30 and later the looper is quit once the
		// toast is hidden, so loop() returns and the thread can end.
		Looper.prepare();
		Toast toast = Toast.makeText(handler.context, message,
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.BOTTOM, 0, 0);
		final Looper looper = Looper.myLooper();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			toast.addCallback(new Toast.Callback() {
				@Override
				public void onToastHidden() {
					looper.quitSafely();
				}
			});
		}
		toast.show();
		Looper.loop();
	}
}
