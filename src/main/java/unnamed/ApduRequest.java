package unnamed;

/**
 * A task that talks to a remote end and takes its answers through onResponse, also when the
 * scheduler hands a late answer on (TaskScheduler.deliverResponse).
 */
public abstract class ApduRequest extends MocamResponse {
    TaskHelper taskHelper;

    protected ApduRequest(TaskScheduler scheduler, short id) {
        super(scheduler, id);
    }

    public final void setTaskHelper(TaskHelper taskHelper) {
        this.taskHelper = taskHelper;
    }

    public final TaskHelper getTaskHelper() {
        return taskHelper;
    }

    public abstract boolean onResponse(byte[] response);

    public void onProgress(int percent) {
    }
}
