/*
 * Runs MocamResponse tasks on worker threads and routes progress, responses and errors to requests
 * by id. submit puts a task on queue and in tasksById, and its first call starts the TaskWorker
 * threads. The workers take tasks from queue and track them in running and pending. tasksById is
 * the single lock guarding the map, running and pending, while callbacks into tasks run outside
 * it.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public final class TaskScheduler 
{

	public List workers ;
	
	public boolean stopped = false;

	int workerCount = 1;
	
	public MessageQueue queue = new MessageQueue();
	public HashMap tasksById = new HashMap();
	public List running = new Vector();

	public List pending = new Vector();

	public TaskScheduler()
	{
		// The constructor raises the worker count to 2 before any submit starts threads.
		workerCount = 2;
	}
	 
	 public final void submit(MocamResponse task) 
	 {
		 
		 
		 if (task != null) {
			 synchronized (tasksById) {
				queue.put(task);
				
				// A task whose id is already present replaces the earlier entry.
				tasksById.put(task.getId(), task);
				
				if(workers == null)
				{
					if(workers == null){
						workers = new Vector();
						for (int i = 0; i < workerCount; ++i) 
						{
							Thread t = new Thread(new TaskWorker(this));
							t.setName("Task Processor " + i);
							t.start();
							workers.add(t);
						}
					}
				}
			}		
		}
	}

	public final void addTask(MocamResponse task)
	{
		submit(task);
	}

	public final void requeue(short requestId) 
	{
			synchronized (tasksById) {			
			// Unknown ids are ignored, and a task already waiting in queue is not added twice.
			if (tasksById.containsKey(requestId)) {
				MocamResponse task = (MocamResponse)tasksById.get(requestId);
				if (!queue.contains(task)) {
					queue.put(task);
				}
			}
		}
	}
	
	public final void reportProgress(short requestId, int percent) 
	{
		ApduRequest task = null;
			synchronized (tasksById) 
			{			
				if (tasksById.containsKey(requestId)) 
				{
					// Entries looked up by reportProgress and deliverResponse must be ApduRequest
					// instances, or the cast throws ClassCastException.
					task = (ApduRequest)tasksById.get(requestId);
				}
			}
		
		if(task!=null) task.onProgress(percent);
	}

	
	public final void deliverResponse(short requestId, byte[] response) 
	{
		ApduRequest task = null;
		
		synchronized (tasksById) 
		{		
			if (tasksById.containsKey(requestId)) 
			{
				task = (ApduRequest)tasksById.get(requestId);
			}
		}
		
		if(task!=null)
		{
			synchronized (tasksById) 
			{	
				running.add(task);
			}
	
			task.onResponse(response);
			synchronized (tasksById) 
			{	
				running.remove(task);
			}
			
		}

	}
	
	protected final void forget(MocamResponse task) {
		synchronized (tasksById) {
			if (tasksById.containsKey(task.getId())) {
				MocamResponse t = (MocamResponse)tasksById.remove(task.getId());
				if (pending.contains(t)) {
					pending.remove(t);
				}
			}
		}
	}
}
