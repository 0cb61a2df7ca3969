/*
 * Base for handlers that process MocamResponse tasks and their results against a shared
 * TaskScheduler.
 */
package unnamed;

public abstract class TaskHandler2 
{
	
	protected TaskScheduler scheduler;
	
	public TaskHandler2(TaskScheduler scheduler)
	{
		super();
		this.scheduler = scheduler;
	}
	
	public abstract void handle(MocamResponse response);

	public abstract void handleResult(Object obj,MocamResponse response);

}
