package unnamed;

import android.os.Binder;
import android.os.IBinder;

/**
 * The client's side of MessageDispatcher: hands a result to onSuccess, an error to onError and the
 * end of a task to onStatus.
 */
public abstract class ServiceCallbackStub extends Binder implements MessageDispatcher {

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public final void onTaskMessage(int taskId, int what, int arg, String data) {
        onSuccess(taskId, what, arg, data);
    }

    @Override
    public final void onTaskError(int taskId, int what, int arg, String data) {
        onError(taskId, what, arg, data);
    }

    @Override
    public final void onTaskComplete(int taskId) {
        onStatus(taskId);
    }

    public abstract void onSuccess(int taskId, int what, int arg, String data);

    public abstract void onError(int taskId, int what, int arg, String data);

    public abstract void onStatus(int taskId);
}
