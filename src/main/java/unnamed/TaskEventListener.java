/*
 * Extends DispatchListener's success and error callbacks with onStatus, which receives a status
 * code.
 */
package unnamed;

public interface TaskEventListener extends DispatchListener
{
	@Override
	public void onSuccess(int what, int percent, int notify, Object response);
	
	@Override
	public void onError(int what, int percent, int status, Object response);

	public void onStatus(int statusCode);
	
}
