package unnamed;

final class QueuePutTask
    implements Runnable
{

    final TaskWorker owner;
    final BaseRequest task;

    QueuePutTask(TaskWorker owner, BaseRequest task)
    {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run()
    {
        // The scheduler's queue wakes the worker waiting in take.
        owner.scheduler.queue.put(task);
    }
}
