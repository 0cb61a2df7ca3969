package unnamed;

final class QueuePutTask
    implements Runnable
{

    final TaskWorker owner;
    final BaseRequest task;

    QueuePutTask(TaskWorker taskworker, BaseRequest baserequest)
    {
        owner = taskworker;
        task = baserequest;
    }

    @Override
    public final void run()
    {
        try
        {
            // put may block until the queue has room. If interrupted, the task is dropped without
            // notice.
            owner.queue.put(task);
        }
        catch(InterruptedException interruptedexception)
        {
        }
    }
}
