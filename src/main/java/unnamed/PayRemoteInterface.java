/*
 * Binder interface of the pay service: callback registration plus a string request answered with a
 * string.
 */
package unnamed;

import android.os.IInterface;

public interface PayRemoteInterface extends IInterface {
	public void registerCallback(PayRemoteCallback cb);
	public void unregisterCallback(PayRemoteCallback cb);
	public String handleRequest(String param);
}
