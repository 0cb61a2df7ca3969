/*
 * Install-phase variant of the progress notification. Event 20482 replaces the description text
 * with the event object's string. A failure marks it finished, shows the failure status at the
 * last recorded progress, relabels the button to retry, and points the click at a type bundle for
 * the package. Other events fall back to the base handling.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

/**
 * 进度通知
 */
public final class InstallNotification extends ProgressNotification2 {
    public InstallNotification(Context context, String packageName, Notification notification) {
        super(context, packageName, notification);
    }

    @Override
    public final void onEvent(int what, int arg1, Object obj) {
        if (what == 20482) {
            if (obj != null) {
                notification.contentView.setTextViewText(R.id.desc, obj.toString());
            }
        } else {
            super.onEvent(what, arg1, obj);
        }
    }

    @Override
    public final void onFailure(int what, int arg1, Object obj) {
        finished = true;
        setProgress(progressValue, getString(R.string.install_status_fail, progressValue));
        notification.contentView.setTextViewText(R.id.btn, getString(R.string.retry));
        String card = getString(R.string.installation_failure);
        setContent(R.drawable.notification_3, card, notifier.createClickIntent(
                InstallNotificationMgr.createTypeBundle(packageName)));
        notifier.updateNotification(packageName, notification);
    }
}
