/*
 * Builds notifications through Notification.Builder without posting them. One variant shows a
 * custom RemoteViews layout and the other a standard title and text. Both set the small icon, the
 * ticker and the tap intent, and return the result of getNotification().
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

public final class NotificationUtils {
    public static Notification buildNotificationWithView(Context context, int iconId, CharSequence ticker, RemoteViews views, PendingIntent contentIntent) {
        Notification.Builder builder = new Notification.Builder(context);
        builder.setSmallIcon(iconId);
        builder.setTicker(ticker);
        builder.setContent(views);
        builder.setContentIntent(contentIntent);
        return builder.getNotification();
    }

    public static Notification buildNotification(Context context, int iconId, CharSequence ticker, CharSequence title, CharSequence text, PendingIntent contentIntent) {
        Notification.Builder builder = new Notification.Builder(context);
        builder.setSmallIcon(iconId);
        builder.setTicker(ticker);
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setContentIntent(contentIntent);
        return builder.getNotification();
    }
}
