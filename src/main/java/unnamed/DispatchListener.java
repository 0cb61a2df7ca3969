/*
 * Receives dispatched results: onSuccess for normal results, onError for failures.
 */
package unnamed;

public abstract interface DispatchListener {
	public abstract void onSuccess(int action, int status, int reqId, Object msg);

	public abstract void onError(int errorCode, int reqId, int action, Object errMsg);
}
