/*
 * Links binding callbacks to the task. On connect it wraps the binder as the service interface and
 * wakes the worker waiting on the task's lock; on disconnect it clears the reference.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.brinofen.b2c.api.IRemoteService;

final class RemoteServiceConnection implements ServiceConnection {
	final PaymentTask task;

	RemoteServiceConnection(PaymentTask constructor) {
		this.task = constructor;
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder binder) {
		synchronized (this.task.lock) {
			PaymentTask service = this.task;
			// The assignment and notify happen under the same lock the worker waits on, so the
			// wake-up cannot fall between its null check and its wait.
			service.service = IRemoteService.Stub.asInterface(binder);
			this.task.lock.notify();
		}
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		this.task.service = null;
	}
}
