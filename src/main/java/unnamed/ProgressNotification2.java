/*
 * Base handler that updates one package's notification from task events. A repeating tick animates
 * the icon, progress events update the bar and text, completion switches to a finished state with
 * a click intent, and failure shows a retry state. Subclasses override onEvent for their own codes
 * and pass the rest here. The finished flag stops the tick from rescheduling itself, and every
 * change is published through the app's notification manager under packageName.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import com.cmcc.wallet.mocam.MocamApp;

/**
 * 进度通知
 */
public class ProgressNotification2 extends TaskHandler {
    Notification notification;
    Context context;
    InstallNotificationMgr notifier;
    String packageName;
    /**
     * Index from 0 to 5 into the notifier's icon frames, advanced on each tick.
     */
    int progress;
    /**
     * Last percentage received with event 1283, reused when a failure is displayed.
     */
    int progressValue;
    boolean finished;

    public ProgressNotification2(Context context, String packageName, Notification notification) {
        this.context = context;
        this.packageName = packageName;
        this.notification = notification;
        this.notifier = getApp().getNotificationManager();
    }

    protected final String getString(int resId, Object... args) {
        return context.getString(resId, args);
    }

    protected final MocamApp getApp() {
        return (MocamApp) context.getApplicationContext();
    }

    private String getText(int resId) {
        return context.getString(resId);
    }

    @Override
    public void onEvent(int what, int arg1, Object obj) {
        switch (what) {
            // Unlike the download subclass, this re-sends the notification even after finished is
            // set.
            case 628993:
                if (!finished) {
                    InstallNotificationMgr.scheduleTick(this);
                    progress++;
                    progress %= 6;
                    notification.icon = notifier.iconFrames[progress];
                }
                // 发送通知
                notifier.updateNotification(packageName, notification);
                break;
            // arg1 is the percentage. For example, 42 sets the bar to 42 of 100 and formats
            // download_progress with 42.
            case 1283:
                progressValue = arg1;
                setProgress(arg1, getString(R.string.download_progress, arg1));
                notifier.updateNotification(packageName, notification);
                break;
            // Completion fills the bar and attaches a click intent built from the package and the
            // event object's string.
            case 20480:
                finished = true;
                setProgress(100, getText(R.string.download_status_ok));
                String card = getText(R.string.download_status_ok);
                setContent(R.drawable.notification_2, card, notifier.createClickIntent(
                        InstallNotificationMgr.createApkBundle(packageName, obj.toString())));
                notifier.updateNotification(packageName, notification);
                break;
            // Any other code only marks finished, which stops the tick animation without
            // publishing anything.
            default:
                finished = true;
                break;
        }
    }

    /**
     * Negative values are clamped to 0; values above 100 are passed through unchanged.
     */
    protected final void setProgress(int progress, String text) {
        final int max = 100;
        if (progress < 0) {
            progress = 0;
        }
        notification.contentView.setProgressBar(R.id.progress, max, progress, false);
        notification.contentView.setTextViewText(R.id.download_status, text);
    }

    protected final void setContent(int resId, String text, PendingIntent pendingIntent) {
        notification.icon = resId;
        notification.tickerText = text;
        // A null intent keeps the existing contentIntent.
        if (pendingIntent != null) {
            notification.contentIntent = pendingIntent;
        }
    }

    public final void markDone() {
        finished = true;
    }

    @Override
    public void onFailure(int what, int arg1, Object obj) {
        finished = true;
        setProgress(progressValue, getString(R.string.download_status_fail, progressValue));
        notification.contentView.setTextViewText(R.id.btn, getText(R.string.retry));
        String card = getText(R.string.installation_failure);
        setContent(R.drawable.notification_3, card, notifier.createClickIntent(
                InstallNotificationMgr.createClickBundle(3, packageName)));
        notifier.updateNotification(packageName, notification);
    }
}
