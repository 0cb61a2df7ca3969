package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The callback the wallet service calls with a task's events: a result, an error, and the end of
 * the task. The first argument is the task id the request returned.
 */
public interface MessageDispatcher extends IInterface {
    void onTaskMessage(int taskId, int what, int arg, String data) throws RemoteException;

    void onTaskError(int taskId, int what, int arg, String data) throws RemoteException;

    void onTaskComplete(int taskId) throws RemoteException;
}
