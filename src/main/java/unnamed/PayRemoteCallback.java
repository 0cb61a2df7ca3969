/*
 * Binder callback interface for clients of the pay service, reporting state changes and
 * per-session results with a code and bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface PayRemoteCallback extends IInterface {
	public void onStatusChanged(int state) throws RemoteException;
	public void onResult(String sessionId, String result, int code, Bundle data) throws RemoteException;
}
