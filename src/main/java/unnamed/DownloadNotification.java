/*
 * Drives an ongoing download notification for one package from the download manager's record for
 * it. Each tick event animates the icon and refreshes the progress text, and all other events go
 * to the base handler.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

/**
 *  进度通知
 */
public final class DownloadNotification extends ProgressNotification2 {
    /**
     * Field initializers run after the superclass constructor has stored context, so getApp() can
     * already resolve the application here.
     */
    private DownloadManager downloadManager = getApp().getDownloadManager();
    private AppInfo3 appInfo;

    public DownloadNotification(Context context, String packageName, Notification notification) {
        super(context, packageName, notification);
        appInfo = downloadManager.getTask(packageName);
    }

    @Override
    public final void onEvent(int what, int arg1, Object obj) {
        // On the tick event it reschedules the next tick, cycles progress through 0 to 5 to pick
        // an icon frame, and copies the task's percentage into the bar. For example, progress 5
        // becomes 6 % 6 = 0. Once the task status reads 2, finished is set, so later ticks neither
        // reschedule nor re-send.
        if (what == 628993) {
            if (!finished) {
                InstallNotificationMgr.scheduleTick(this);
                progress++;
                progress %= 6;
                notification.icon = notifier.iconFrames[progress];
                // 更新进度
                setProgress(appInfo.getProgressPercent(),
                        getString(R.string.download_progress, appInfo.getProgressPercent()));
                if (appInfo.getAppStatus() == 2) {
                    finished = true;
                    setProgress(appInfo.getProgressPercent(), getString(R.string.registration_success, appInfo.getProgressPercent()));
                }
                notifier.updateNotification(packageName, notification);
            }
        } else {
            super.onEvent(what, arg1, obj);
        }
    }

    @Override
    public final void onFailure(int what, int arg1, Object obj) {
        super.onFailure(what, arg1, obj);
    }
}
