/*
 * Looks up a stored app record by aid and sends its version and client details to the slave
 * service, or sends a request with no parameters, under the protocol code of its type.
 */
package unnamed;

import android.content.Context;

/**
 * Type 69 tries area 4, then 6, then 3, and type 71 uses area 1. Types 68 and 70 report and wait
 * for a reply. Types 72 and 73 report and finish at once.
 */
final public class AppLookupTask extends BaseRemoteTask {
	private AppLookupTask (Context context, TaskScheduler scheduler, int taskType) {
		super (context, scheduler, taskType);
	}

	public static AppLookupTask newAppList (Context context, TaskScheduler scheduler) {
		return new AppLookupTask (context, scheduler, 68);
	}

	public static AppLookupTask newLookup (Context context, TaskScheduler scheduler, String aid) {
		AppLookupTask task= new AppLookupTask (context, scheduler, 69);
		task.aid= aid;
		return task;
	}

	public static AppLookupTask newLookupOnly (Context context, TaskScheduler scheduler, String aid) {
		AppLookupTask task= new AppLookupTask (context, scheduler, 71);
		task.aid= aid;
		return task;
	}

	public static AppLookupTask newRelease (Context context, TaskScheduler scheduler) {
		return new AppLookupTask (context, scheduler, 70);
	}

	public static AppLookupTask newFinalize (Context context, TaskScheduler scheduler) {
		return new AppLookupTask (context, scheduler, 72);
	}

	public static AppLookupTask newDismiss (Context context, TaskScheduler scheduler) {
		return new AppLookupTask (context, scheduler, 73);
	}

	@Override
	public final void executeStep () {
		switch (getTaskType ()) {
		case 69 :
			// A record in area 4 or 6 is sent at once. Only when both are empty does loadAndSend
			// fall back to area 3.
			card= MocamDao.getAppByAidAndArea (context, aid, 4);
			if (card == null) {
				card= MocamDao.getAppByAidAndArea (context, aid, 6);
			}
			if (card == null) {
				loadAndSend (3);
			} else {
				sendAppRequest (aid, card.getAppVersion(), card.getClientPackageName(), card.getClientVersionCode());
			}
			break;
		case 71 :
			loadAndSend (1);
			break;
		case 68 :
		case 70 :
			// reportDefault arms the reply timeout, so the task stays open until a reply reaches
			// onStep or the timeout fires.
			reportDefault ();
			break;
		case 72 :
		case 73 :
			reportDefault ();
			finish ();
			break;
		}
	}

	/**
	 * On a missing record, loadCard has already shown the error and this method only finishes.
	 * Otherwise the record's details go out under the task's protocol code.
	 */
	private void loadAndSend (int area) {
		loadCard (aid, area);
		if (card == null) {
			finish ();
		} else {
			sendAppRequest (aid, card.getAppVersion(), card.getClientPackageName(), card.getClientVersionCode());
		}
	}
}
