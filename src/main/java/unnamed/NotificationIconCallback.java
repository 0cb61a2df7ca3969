/*
 * Receives the result of an async icon load started for a notification. It puts the rounded bitmap
 * into the notification's RemoteViews and re-posts the notification under its tracked id.
 */
package unnamed;

import android.app.Notification;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

final class NotificationIconCallback
    implements BitmapCallback2
{

    final InstallNotificationMgr manager;
    Notification notification;
    String aid;
    RemoteViews views;

    public NotificationIconCallback(InstallNotificationMgr manager, Notification notification, RemoteViews views, String aid)
    {
        super();
        this.manager = manager;
        this.notification = notification;
        this.aid = aid;
        this.views = views;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, String url)
    {
        Bitmap rbm = DisplayUtil.toRoundBitmap(manager.context, bitmap);
        views.setImageViewBitmap(R.id.image, rbm);
        // The notification is re-posted only if its aid is still tracked; after a cancel, the icon
        // update is applied to the views but not shown.
        if(manager.notificationIds.containsKey(aid))
            manager.notificationManager.notify(((Integer)manager.notificationIds.get(aid)).intValue(), notification);
    }

    /**
     * A failed load changes nothing, so the default icon stays.
     */
    @Override
    public final void onLoadFailed(String url)
    {
    }
}
