package unnamed;

import android.os.Handler;
import android.os.Message;

public abstract class BaseHandler extends Handler implements TaskEventListener {
	/**
	 * The no-argument Handler constructor binds to the creating thread's Looper, so both handle
	 * methods run on that thread.
	 */
	public BaseHandler() {
	}

	/** Handles on the given looper's thread, whichever thread creates it. */
	public BaseHandler(android.os.Looper looper) {
		super(looper);
	}

	@Override
	public final void onStatus(int status) {
	}

	// what = event, arg1 = taskId, arg2 = code
	@Override
	public final void onSuccess(int code, int event, int taskId, Object data) {
		// The code travels in arg2, but handleMessage never passes it on.
		sendMessage(Message.obtain(this, event, taskId, code, data));
	}

	public abstract void handleSuccess(int event, int taskId, Object data);

	// Errors are posted with a negated event code
	@Override
	public final void onError(int code, int event, int taskId, Object data) {
		sendMessage(Message.obtain(this, -event, taskId, code, data));
	}

	public abstract void handleError(int event, int taskId, Object data);

	@Override
	public void handleMessage(Message msg) {
		// Event codes must be positive for the sign to mark errors. An error with event 0 arrives
		// here as a success, since -0 is 0.
		if (msg.what >= 0) {
			handleSuccess(msg.what, msg.arg1, msg.obj);
		} else {
			handleError(-msg.what, msg.arg1, msg.obj);
		}
	}
}
