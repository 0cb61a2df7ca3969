/*
 * Runs one protocol task and routes any exception thrown by its execute back to that task's
 * handleException.
 */
package unnamed;

final class TaskRunnable implements Runnable
{
	final ProtocolTask task;

	TaskRunnable(ProtocolTask task)
	{
		this.task = task;
	}

	@Override
	public final void run()
	{
		try {
			task.execute();
		} catch (Exception e) {
			task.handleException(e);
		}
	}
}
