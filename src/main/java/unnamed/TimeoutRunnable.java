/*
 * Fires when sendRequest's ten-second wait ends with no reply, showing an error and finishing the
 * task.
 */
package unnamed;

final class TimeoutRunnable implements Runnable {

	@Override
	public final void run() {
		task.showErrorCode(71000, 0x5000004);
		task.finish();
	}

	final BaseRemoteTask task;

	TimeoutRunnable(BaseRemoteTask object)
	{
		task = object;
	}
}
