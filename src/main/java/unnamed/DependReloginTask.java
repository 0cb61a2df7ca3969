/*
 * Runs a login again before resuming a parent task. Phase 0 queues subTask, and a success with
 * 0x3200 or 273 moves to phase 1. Phase 1 clears the parent's reloginPending flag and requeues it
 * by id instead of adding it to the scheduler. Parent events are relayed, login events are only
 * logged, and any error is reported and finishes this task.
 */
package unnamed;

import android.content.Context;

public final class DependReloginTask extends ProtocolTask implements TaskEventListener {
	ProtocolTask parentTask;

	LoginTask subTask;

	/**
	 * The constructor sets neither parentTask nor subTask; the caller must assign both before the
	 * task executes or receives events.
	 */
	DependReloginTask(Context ctx, TaskScheduler scheduler) {
		super(ctx, scheduler, 61536);
	}

	@Override
	public final boolean handleResult(int cmdId, XmlNode object) {
		return false;
	}

	@Override
	public final void onStatus(int cmdId) {
		if (cmdId == this.parentTask.taskId) {
			finish();
		}
	}

	@Override
	public final void onSuccess(int taskId, int cmdId, int returnCmdId, Object object) {
		if (cmdId == 0x3200 || cmdId == 273) { /* a login's success; 273: the TSM login's */
			runPhase(1);
		} else {
			int phase = getPhase();
			if (phase == 1) { /* parentTask phase */
				reportStatus(cmdId, returnCmdId, object);
			} else { /* subTask phase: LoginTask */
				Logger2.debug("DependReloginTask", "PependTask LoginPhase:" + cmdId);
			}
		}
	}

	@Override
	public final void onError(int taskId, int cmdId, int returnCmdId, Object object) {
		int phase = getPhase();
		if (phase != 0) { /* parentTask phase */
			reportFailure(cmdId, returnCmdId, object);
			finish();
		} else { /* subTask phase: LoginTask */
			// Ids 5, 6 and 19 switch to phase 1 and call syncActivation on the parent. This task
			// still reports the failure and finishes immediately afterwards.
			switch (this.parentTask.getTaskId()) {
			case 5:
			case 6:
			case 19:
				this.parentTask.eventListener = this;
				setPhase(1);
				AppManagerTask smsTask = (AppManagerTask) this.parentTask;
				String.valueOf(object);
				smsTask.syncActivation();
				break;
			default:
				if (this.parentTask instanceof AppInstallTask) {
					((AppInstallTask) this.parentTask).reportError(cmdId, object == null ? "" : object.toString());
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
		case 0: /* LoginTask */
			this.subTask.eventListener = this;
			this.subTask.uiHandler = this.uiHandler;
			this.scheduler.addTask(this.subTask);
			break;
		case 1: /* parentTask */
			this.parentTask.eventListener = this;
			this.parentTask.uiHandler = this.uiHandler;
			this.parentTask.reloginPending = false;
			// The parent is requeued by id instead of being added again as a new task.
			this.scheduler.requeue(this.parentTask.getId());
			break;
		default:
			break;
		}
	}

}
