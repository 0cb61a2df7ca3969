/*
 * Worker loop run by each scheduler thread. It takes tasks from the queue until stopped is set,
 * marks each one as running and pending, executes it, and always removes it from running
 * afterwards.
 */
package unnamed;

public final class TaskWorker implements Runnable
{

	final TaskScheduler scheduler;
	
	public TaskWorker(TaskScheduler scheduler)
	{
		this.scheduler = scheduler;	
	}
	
	@Override
	public final void run() 
	{
		while (!scheduler.stopped)
		{
			final Object o = scheduler.queue.take();
			if (o == null)
			{
				continue;
			}
			final MocamResponse task = (MocamResponse)o;
			synchronized (scheduler.tasksById) {
				scheduler.running.add(task);
				if (!scheduler.pending.contains(task)) {
					scheduler.pending.add(task);
				}
			}
			try 
			{
				task.execute();
			}
			catch (Exception e) 
			{
				e.printStackTrace();
				// Only a failed task is dropped here from tasksById and pending.
				scheduler.forget(task);
			}finally{
				synchronized (scheduler.tasksById) {
					scheduler.running.remove(task);
				}
			}
		}
	}
}
