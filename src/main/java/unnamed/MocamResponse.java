package unnamed;

/**
 * A unit of work run by a TaskScheduler worker. execute() runs deliver(); a failure goes to
 * onError and then on to the worker, which drops the task. Results reach the listener set by
 * MocamServiceBinderSub.runTask, keyed by the task id.
 */
public abstract class MocamResponse {
    protected TaskScheduler scheduler;
    short id;
    public TaskEventListener eventListener;
    public volatile boolean cancelled;

    protected MocamResponse(TaskScheduler scheduler, short id) {
        this.scheduler = scheduler;
        this.id = id;
    }

    public final short getId() {
        return id;
    }

    public int getTaskId() {
        return id;
    }

    public final void setListener(TaskEventListener listener) {
        this.eventListener = listener;
    }

    public final TaskEventListener getListener() {
        return eventListener;
    }

    public void execute() throws Exception {
        try {
            deliver();
        } catch (Exception e) {
            onError(e);
            throw e;
        }
    }

    public abstract void deliver() throws Exception;

    public void onError(Exception e) {
    }

    public void cancel() {
        cancelled = true;
    }

    public void onDestroy() {
    }
}
