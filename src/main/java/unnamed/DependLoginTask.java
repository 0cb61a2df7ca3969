/*
 * Runs a login ahead of a parent task and relays both tasks' events as one task. The constructor
 * picks LoginTask.createWithRegister when the device feature is unset and SmsRegisterTask
 * otherwise, and execute queues that sub task in phase 0. A 0x100 success moves to phase 1, where
 * execute queues the parent with this task as its listener. The task finishes when a status
 * carries the parent's task id, and on every error.
 */
package unnamed;

import android.content.Context;

public final class DependLoginTask extends ProtocolTask implements TaskEventListener {
    /* parent Task to be depended */
    ProtocolTask parentTask;

    LoginTask subTask;

    private DependLoginTask(Context ctx, TaskScheduler scheduler) {
        super(ctx, scheduler, 61536);

        if (MocamSettings.getInstance(this.context).isDeviceFeatureUnset()) {
            this.subTask = LoginTask.createWithRegister(this.context, scheduler, true);
        } else {
            this.subTask = SmsRegisterTask.create(this.context, scheduler, true);
        }
        // The sub task is wired to this listener at construction, so events it sends before
        // execute runs already reach this task.
        this.subTask.eventListener = this;
    }

    public static DependLoginTask create(Context ctx, TaskScheduler scheduler, ProtocolTask parentTask) {
        DependLoginTask loginTask = new DependLoginTask(ctx, scheduler);
        loginTask.parentTask = parentTask;
        return loginTask;
    }

    @Override
    public final boolean handleResult(int cmdId, XmlNode object) {
        return false;
    }

    @Override
    public final void onStatus(int cmdId) {
        // A status carrying the parent's task id ends this task together with the parent.
        if (cmdId == this.parentTask.taskId) {
            finish();
        }
    }

    @Override
    public final void onSuccess(int taskId, int cmdId, int returnCmdId, Object object) {
        // 0x100 is taken as the sub task's completion, and runPhase(1) then starts the parent.
        if (cmdId == 0x100) {
            runPhase(1);
        } else {
            int phase = getPhase();
            if (phase == 1) { /* parentTask phase */
                reportStatus(cmdId, returnCmdId, object);
            } else { /* subTask phase: LoginTask */
                // During login only command ids 0x10 and 0x12 are passed on to this task's own
                // listener; other login events are only logged.
                if (cmdId == 0x10 || cmdId == 0x12) {
                    reportStatus(cmdId, returnCmdId, object);
                }
                Logger2.debug("DependTask", "PependTask LoginPhase:" + cmdId);
            }
        }
    }

    @Override
    public final void onError(int taskId, int cmdId, int returnCmdId, Object object) {
        int phase = getPhase();
        // Any phase other than 0 means the parent is running, so its error is reported and ends
        // the chain.
        if (phase != 0) { /* parentTask phase */
            reportFailure(cmdId, returnCmdId, object);
            finish();
        } else { /* subTask phase: LoginTask */
            // After a failed login, parents with ids 5, 6 or 19 are switched to phase 1 and asked
            // to sync activation; other parents get the error forwarded if they are an install or
            // NFC verify task. In every case the failure is then reported and this task finishes.
            switch (this.parentTask.getTaskId()) {
                case 5:
                case 6:
                case 19:
                    this.parentTask.eventListener = this;
                    setPhase(1);
                    // The cast expects ids 5, 6 and 19 to belong to AppManagerTask; a parent of
                    // another class with these ids throws here.
                    AppManagerTask smsTask = (AppManagerTask) this.parentTask;
                    smsTask.syncActivation();
                    break;
                default:
                    if (this.parentTask instanceof AppInstallTask) {
                        ((AppInstallTask) this.parentTask).reportError(cmdId, object == null ? "" : object.toString());
                    } else if (this.parentTask instanceof NfcVerifyTask2) {
                        ((NfcVerifyTask2) this.parentTask).onError(taskId, cmdId, this.parentTask.getTaskId(), object == null ? "" : object.toString());
                    }
                    break;
            }

            reportFailure(cmdId, returnCmdId, object);
            finish();
        }
    }

    @Override
    public final void execute() {
        switch (getPhase()) {
        case 0:
            // Listener and UI handler are handed down before scheduling, so events from the queued
            // task come back through this task.
            this.subTask.eventListener = this;
            this.subTask.uiHandler = this.uiHandler;
            this.scheduler.addTask(this.subTask);
            break;
        case 1:
            this.parentTask.eventListener = this;
            this.parentTask.uiHandler = this.uiHandler;
            this.scheduler.addTask(this.parentTask);
            break;
        }
    }

}
