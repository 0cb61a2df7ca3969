/*
 * Binder interface with one string result callback that may throw RemoteException across
 * processes.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback3 extends IInterface {
	void onResult(String arg0) throws RemoteException;
}
