package unnamed;

/**
 * What the service hands to each ApduRequest it runs: its scheduler and its database.
 */
public final class TaskHelper {
    public final TaskScheduler scheduler;
    public final DbHelper db;

    public TaskHelper(TaskScheduler scheduler, DbHelper db) {
        this.scheduler = scheduler;
        this.db = db;
    }
}
