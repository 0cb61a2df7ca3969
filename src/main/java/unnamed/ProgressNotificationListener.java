/*
 * Drives one app's progress notification from task events. A self-rescheduling tick (event 628993)
 * steps the status-bar icon through the manager's frames and redraws the progress bar and
 * percentage from the shared AppInfo every 500 ms until the finished flag is set. Completion,
 * error and most other events redraw the view, set finished through notifyUpdate and push the
 * notification through manager.updateNotification, which drops updates once the aid is no longer
 * tracked. The manager's cancel paths stop the loop with markFinished.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

public final class ProgressNotificationListener extends TaskHandler
{
	/**
	 * Read afresh on every event, so progress and status reflect the AppInfo's current values.
	 */
	private AppInfo install;
	private String aid;
	private Notification notification;
	/**
	 * Once true the tick stops rescheduling; nothing here sets it back to false.
	 */
	boolean finished;
	final InstallNotificationMgr manager;

	public ProgressNotificationListener(InstallNotificationMgr manager, AppInfo installStatus, Notification notification)
	{
		super();
		this.manager = manager;
		install = installStatus;
		aid = install.getAppAid();
		this.notification = notification;
	}

	@Override
	public final void onTaskEvent(int eventKind, int code, Object value)
	{
		switch(eventKind)
		{
		// Any unlisted event kind ends ticking and pushes the notification as it stands.
		default:
			notifyUpdate(aid);
			return;
	
		case 628993:
			// At 100% or a status low byte of 0 the loop ends without a final redraw.
			if(install.getProgressPercent() == 100 || install.getStatusLowByte() == 0)
			{
				finished = true;
			} else
			if(!finished)
			{
				// The next tick is posted before redrawing, so the 500 ms loop continues even if a
				// later step throws.
				InstallNotificationMgr.scheduleTick(this);
				// Steps through the six frames: from 5, (1 + 5) % 6 gives 0.
				frameIndex = (1 + frameIndex) % 6;  // changing icon
				notification.icon = manager.iconFrames[frameIndex];
				int progress_percent = install.getProgressPercent();
				if(progress_percent < 0)
					progress_percent = 0;
				notification.contentView.setProgressBar(R.id.progress, 100, progress_percent, false);
				String content = String.format(manager.context.getString(R.string.notification_progress_format), new Object[] {
						Integer.valueOf(progress_percent)
					});
				notification.contentView.setTextViewText(R.id.percentage, content);
				// Status low byte 2 switches the text to the installing format and ends the loop
				// after this last update.
				if(install.getStatusLowByte() == 2)
				{
					finished = true;
					progress_percent = install.getProgressPercent();
					if(progress_percent < 0)
						progress_percent = 0;
					notification.contentView.setProgressBar(R.id.progress, 100, progress_percent, false);
					content = String.format(manager.context.getString(R.string.notification_installing_format), new Object[] {
						Integer.valueOf(progress_percent)
					});
					notification.contentView.setTextViewText(R.id.percentage, content);
				}
				manager.updateNotification(aid, notification);
			}
			return;
	
		// Download done: full bar, done ticker and icon, and a click that broadcasts the install
		// action with the aid taken from value. The flags are replaced with FLAG_AUTO_CANCEL
		// rather than combined with it.
		case 1281: // '\001'
		{
			int progress = 100;
			if(progress < 0)
				progress = 0;
			notification.contentView.setProgressBar(R.id.progress, 100, progress, false);
			String percentText = String.format(manager.context.getString(R.string.notification_download_done), new Object[] {
				Integer.valueOf(progress)
			});
			notification.contentView.setTextViewText(R.id.percentage, percentText);
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			notification.icon = R.drawable.stat_sys_download_done;
			notification.tickerText = manager.context.getString(R.string.notification_download_done);
			Intent intent = new Intent("mocam.intent.action.installapk");
			intent.putExtra("aid", (String)value);
			notification.contentIntent = PendingIntent.getBroadcast(manager.context, InstallNotificationMgr.nextNotificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			break;
		}
	
		case 1280: // '\0'
		case 4864:
		{
			int progress = 100;
			if(progress < 0)
				progress = 0;
			notification.contentView.setProgressBar(R.id.progress, 100, progress, false);
			// The event value, with the app name removed, is used as the format string for the
			// percentage text.
			String content = String.format(extractText(value), new Object[] {
				Integer.valueOf(progress)
			});
			notification.contentView.setTextViewText(R.id.percentage, content);
			notification.icon = R.drawable.stat_sys_download_done;
			break;
		}
	
		case 1283: // '\003'
		case 25347:
			// Events arriving while the status low byte is not 4 are ignored: no redraw and the
			// loop is left running.
			if(install.getStatusLowByte() != 4)
				return;
			// At 100% the view shows done and falls through to notifyUpdate, which ends the loop;
			// below that the bar is updated and ticking continues.
			if(install.getProgressPercent() == 100)
			{
				int done_percent = 100;
				if(done_percent < 0)
					done_percent = 0;
				notification.contentView.setProgressBar(R.id.progress, 100, done_percent, false);
				String percentText = String.format(manager.context.getString(R.string.notification_download_done), new Object[] {
					Integer.valueOf(done_percent)
				});
				notification.contentView.setTextViewText(R.id.percentage, percentText);
				break;
			}
			int progress_percent = install.getProgressPercent();
			if(progress_percent < 0)
				progress_percent = 0;
			notification.contentView.setProgressBar(R.id.progress, 100, progress_percent, false);
			String percentText = String.format(manager.context.getString(R.string.notification_progress_format), new Object[] {
				Integer.valueOf(progress_percent)
			});
			notification.contentView.setTextViewText(R.id.percentage, percentText);
			manager.updateNotification(aid, notification);
			return;
		}
		notifyUpdate(aid);
	}

	@Override
	public final void onTaskError(int eventKind, int code, Object value)
	{
		// Error kind 1433 shows the update-done text with the failed icon. Other errors change the
		// view only when value is present, and every error ends the loop.
		if(eventKind == 1433)
		{
			int progress = 100;
			if(progress < 0)
				progress = 0;
			notification.contentView.setProgressBar(R.id.progress, 100, progress, false);
			String percentText = String.format(manager.context.getString(R.string.notification_update_done), new Object[] {
				Integer.valueOf(progress)
			});
			notification.contentView.setTextViewText(R.id.percentage, percentText);
			notification.tickerText = manager.context.getString(R.string.notification_update_done);
			notification.icon = R.drawable.stat_sys_download_failed;
		} else
		if(value != null)
		{
			notification.contentView.setTextViewText(R.id.text_actions, extractText(value));
			int progress = install.getProgressPercent();
			if(progress < 0)
				progress = 0;
			notification.contentView.setProgressBar(R.id.progress, 100, progress, false);
			String percentText = String.format(manager.context.getString(R.string.notification_install_done), new Object[] {
				Integer.valueOf(progress)
			});
			notification.contentView.setTextViewText(R.id.percentage, percentText);
			notification.tickerText = manager.context.getString(R.string.notification_new_install);
			notification.icon = R.drawable.stat_sys_download_failed;
		}
		notifyUpdate(aid);
	}

	/**
	 * Returns "" for null or non-String input. Otherwise it removes every occurrence of the app
	 * name, e.g. "Foo installed" with name "Foo" becomes " installed".
	 */
	private String extractText(Object obj)
	{
		String text = "";
		if(obj != null && (obj instanceof String))
		{
			text = obj.toString();
			String appName = install.getAppName();
			if(text.contains(appName))
				text = text.replace(appName, "");
		}
		return text;
	}

	private void notifyUpdate(String aid)
	{
		finished = true;
		manager.updateNotification(aid, notification);
	}

	/**
	 * Starts at 0, so the first tick shows frame 1.
	 */
	int frameIndex;

	public final void markFinished()
	{
		finished = true;
	}
}
