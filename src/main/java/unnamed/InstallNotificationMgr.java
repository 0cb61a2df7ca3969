/*
 * Posts and tracks the app's status-bar notifications: download and install progress, install
 * prompts, plugin and self-update progress, orders, service, push and activity messages.
 * showNotification picks a layout by type number, builds a click PendingIntent from a Bundle of
 * extras, records the aid-to-id pair in notificationIds and posts the notification. For progress
 * types it also creates a listener, stores it in listeners, registers it with whatever reports
 * that progress and starts its 500 ms tick, after which the listener pushes redrawn views through
 * updateNotification. cancelNotification and cancelAll remove entries from both maps, mark
 * progress listeners finished and pass each listener to installStore.resumeApp.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.cmcc.wallet.mocam.MocamApp;

import java.util.HashMap;
import java.util.Iterator;

public final class InstallNotificationMgr
{

    /**
     * Static counter shared by every instance: each showNotification call takes the current value
     * as its notification id and increments it, and createClickIntent uses the counter as the
     * PendingIntent request code. For example, the first call posts id 10000 and its click intent
     * gets request code 10001.
     */
    public static int nextNotificationId = 10000;
    Context context;
    NotificationManager notificationManager;
    /**
     * Maps an app aid (String) to the Integer notification id it was posted under;
     * updateNotification, cancelNotification and NotificationIconCallback look ids up here, so an
     * aid missing from the map gets no further updates.
     */
    HashMap notificationIds;
    LocalAppMgr installStore;
    DownloadManager detailStore;
    /**
     * Maps an aid to the progress listener created for it, so that a cancel can mark it finished
     * and hand it back to installStore.resumeApp.
     */
    HashMap listeners;
    /**
     * Six status-bar icon frames; ProgressNotificationListener moves one frame forward on each
     * tick, wrapping modulo 6, to animate the download icon.
     */
    int iconFrames[] = {
        R.drawable.stat_sys_download_anim0, R.drawable.stat_sys_download_anim1, R.drawable.stat_sys_download_anim2, R.drawable.stat_sys_download_anim3, R.drawable.stat_sys_download_anim4, R.drawable.stat_sys_download_anim5
    };

    /**
     * getMocamApp casts the application context, so ctx must belong to a MocamApp process.
     */
    public InstallNotificationMgr(Context ctx)
    {
        notificationManager = null;
        context = ctx;
        notificationIds = new HashMap();
        listeners = new HashMap();
        notificationManager = (NotificationManager)context.getSystemService("notification");
        installStore = getMocamApp().getLocalAppMgr();
        detailStore = getMocamApp().getDownloadManager();
    }

    /**
     * Click bundle carrying the given click type and the app aid, plus the app's industry family
     * id and industry code.
     */
    private static Bundle createBaseBundle(AppInfo appInfo, int clickType)
    {
        Bundle bundle = createClickBundle(clickType, appInfo.getAppAid());
        bundle.putString("NotifiFamily", appInfo.getIndustryFamilyId());
        bundle.putString("NotifiIndustryName", appInfo.getIndustryCode());
        return bundle;
    }

    /**
     * Smallest click payload: only the click type and aid. Callers may pass a null aid, as the
     * plugin-progress case does.
     */
    static Bundle createClickBundle(int clickType, String aid)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("noti_click_type", clickType);
        bundle.putString("APP_AID", aid);
        return bundle;
    }

    /**
     * Click payload of type 6 that also carries the local APK path.
     */
    static Bundle createApkBundle(String aid, String apkPath)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("noti_click_type", 6);
        bundle.putString("APP_AID", aid);
        bundle.putString("apk_path", apkPath);
        return bundle;
    }

    /**
     * Install-prompt payload: click type 2 plus a default card type (every caller here passes -1).
     */
    private static Bundle createInstallBundle(AppInfo appInfo, int defaultCard)
    {
        Bundle bundle = createBaseBundle(appInfo, 2);
        bundle.putInt("def_card_type", defaultCard);
        return bundle;
    }

    /**
     * Click payload of type 7, tagged with notification type 4.
     */
    static Bundle createTypeBundle(String aid)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("noti_click_type", 7);
        bundle.putString("APP_AID", aid);
        bundle.putInt("noti_type", 4);
        return bundle;
    }

    /**
     * Service-message payload of click type 17. A null message yields a bundle holding only the
     * click type. redirect_url is added only for message type 2. If storing service_id throws, the
     * exception is logged and "0" is stored in its place.
     */
    private static Bundle createServiceBundle(ServiceMessage serviceMessage)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("noti_click_type", 17);
        if(serviceMessage != null)
        {
            bundle.putString("APP_AID", serviceMessage.getId());
            bundle.putInt("bill_type", serviceMessage.getType());
            if(serviceMessage.getType() == 2)
                bundle.putString("redirect_url", serviceMessage.getRedirectUrl());
            if(serviceMessage.getServiceId() != null)
                try
                {
                    bundle.putString("service_id", serviceMessage.getServiceId());
                }
                catch(Exception exception)
                {
                    Logger2.error("InstallNotificationMgr", (new StringBuilder()).append(exception.toString()).toString());
                    bundle.putString("service_id", "0");
                }
        }
        return bundle;
    }



    private String getStringRes(int resId)
    {
        return context.getString(resId);
    }

    /**
     * Installs a fresh install_progress_view as the notification's contentView, replacing any view
     * given to the builder, so callers pass null for the view and set their texts only after this
     * call. The icon comes from the image cache when it is already loaded; otherwise the default
     * icon is shown and an async load is started whose callback swaps in the rounded icon and
     * re-posts the notification.
     */
    private void bindNotificationView(AppInfo appInfo, Notification notification)
    {
        RemoteViews rview = new RemoteViews(context.getPackageName(), R.layout.install_progress_view);
        ImageCache imagecache = getMocamApp().getImageCache();
        String icon_url = appInfo.getLogoUrl();
        if(icon_url != null && icon_url.length() != 0)
        {
            Bitmap icon_bm = imagecache.loadIcon(appInfo.getLogoUrl(), DisplayUtil.getIconSize(context));
            if(icon_bm != null)
            {
                rview.setImageViewBitmap(R.id.image, DisplayUtil.toRoundBitmap(context, icon_bm));
            } else
            {
                rview.setImageViewBitmap(R.id.image, DisplayUtil.getDefaultIcon(context));
                imagecache.loadIconAsync(icon_url, DisplayUtil.getIconSize(context), new NotificationIconCallback(this, notification, rview, appInfo.getAppAid()));
            }
        } else
        {
            rview.setImageViewBitmap(R.id.image, DisplayUtil.getDefaultIcon(context));
        }
        notification.contentView = rview;
    }

    /**
     * Posts message 0x99901 after 500 ms. 0x99901 is 628993 in decimal, the event kind that
     * ProgressNotificationListener.onTaskEvent handles by re-posting this tick, which forms a
     * repeating 500 ms loop until the listener is finished.
     */
    static void scheduleTick(Handler handler)
    {
        handler.sendMessageDelayed(Message.obtain(handler, 0x99901), 500L);
    }

    /**
     * Builds and posts a notification for appAid. notificationType chooses the layout and data
     * source: 1 app download, 2 installing, 3 update needed, 4 plugin progress, 5 install needed,
     * 6 review, 7 self-update, 8 download task, 9 order, 16 push, 17 service, 18 activity message.
     * Any other type, or a missing record, posts nothing.
     */
    public final void showNotification(String appAid, int notificationType)
    {
        Notification notification;
        notification = null;

        // When this setting returns true, nothing is posted for any type.
        if(MocamSettings.getInstance(context).isNotificationSwitch())
        {
            return;
        }
        // Download and self-update progress is not shown while this app or the other listed
        // package is in the foreground.
        if(notificationType == 1 || notificationType == 7) //下载或者更新
        {
            String pkg = AppUtils.getTopPackageName(context);
            if(pkg.equals(context.getPackageName()) || pkg.equals("com.unionpay.mobile.tsm"))
                return;

        }

        // The id is consumed even if no notification ends up posted.
        int icon_id = nextNotificationId++;
        synchronized(notificationIds)
        {
            // A repeat call for the same aid first removes the old notification and stops its
            // listener, so each aid has at most one tracked notification and one listener.
            if(notificationIds.containsKey(appAid))
                cancelNotification(appAid);
        }
        PendingIntent content_intent;
        Logger2.debug("InstallNotificationMgr", "new notification");
        AppInfo appInfo = installStore.getAppInfo(appAid);
        switch(notificationType)
        {
        default:
            break;

        case 1: // '\001'
            // Nothing is posted for an unknown app or one already at 100%.
            if(appInfo == null || appInfo.getProgressPercent() == 100)
                break;
            notification = NotificationUtils.buildNotificationWithView(context, R.drawable.stat_sample_download_anim0, 
                    getStringRes(R.string.download), null, createClickIntent(createBaseBundle(appInfo, 1)));
            bindNotificationView(appInfo, notification);
            notification.contentView.setTextViewText(R.id.text_name, appInfo.getAppName());
            ProgressNotificationListener progressNotificationListener = new ProgressNotificationListener(this, appInfo, notification);
            // The listener passed here is the one cancelNotification later passes to
            // installStore.resumeApp for this aid.
            installStore.pauseApp(appAid, progressNotificationListener);
            listeners.put(appAid, progressNotificationListener);
            scheduleTick(progressNotificationListener);
            break;

        case 2: // '\002'
            if(appInfo != null)
            {
                Bundle bundle = createInstallBundle(appInfo, -1);
                content_intent = createClickIntent(bundle);
                notification = NotificationUtils.buildNotificationWithView(context, R.drawable.stat_sys_download_done,
                        getStringRes(R.string.installing), null, content_intent);
                bindNotificationView(appInfo, notification);
                // 8 is View.GONE: the installing state hides the progress bar and percentage text.
                notification.contentView.setViewVisibility(R.id.progress, 8);
                notification.contentView.setViewVisibility(R.id.percentage, 8);
                notification.contentView.setTextViewText(R.id.text_name, String.format(getStringRes(R.string.ticker_installing_app), new Object[] {
                    appInfo.getAppName()
                }));
                notification.contentView.setTextViewText(R.id.text_actions, getStringRes(R.string.notification_click_to_update));
            }
            break;

        case 3: // '\003'
            if(appInfo != null)
            {
                Bundle bundle = createInstallBundle(appInfo, -1);
                content_intent = createClickIntent(bundle);
                // Builds its own view without bindNotificationView, so this layout shows neither
                // the app icon nor the app name.
                RemoteViews rview = new RemoteViews(context.getPackageName(), R.layout.install_progress_view);
                rview.setViewVisibility(R.id.progress, 8);
                rview.setViewVisibility(R.id.percentage, 8);
                rview.setTextViewText(R.id.text_actions, getStringRes(R.string.notification_click_to_update));
                notification = NotificationUtils.buildNotificationWithView(context, R.drawable.stat_sys_download_done,
                        getStringRes(R.string.ticker_need_update),
                        rview,
                        content_intent);
            }
            break;

        case 4: // '\004'
        {
            RemoteViews rview = new RemoteViews(context.getPackageName(), R.layout.install_progress_view);
            rview.setTextViewText(R.id.text_name, getStringRes(R.string.notification_progress));
            rview.setImageViewResource(R.id.image, R.drawable.stat_sample_mm);
            notification = NotificationUtils.buildNotificationWithView(context, R.drawable.stat_sample_download_anim0, 
                    getStringRes(R.string.download), rview, createClickIntent(createClickBundle(4, null)));
            InstallNotification installNotification = new InstallNotification(context, appAid, notification);
            getMocamApp().getPluginInstaller().registerCallback(installNotification);
            listeners.put(appAid, installNotification);
            scheduleTick(installNotification);
        }
            break;

        case 5: // '\005'
            if(appInfo != null)
            {
                Bundle bundle = createInstallBundle(appInfo, -1);
                PendingIntent p = createClickIntent(bundle);
                notification = NotificationUtils.buildNotificationWithView(context, R.drawable.stat_sys_download_done,
                        getStringRes(R.string.ticker_need_install),
                        null, 
                        p);
                bindNotificationView(appInfo, notification);
                notification.contentView.setViewVisibility(R.id.progress, 8);
                notification.contentView.setViewVisibility(R.id.percentage, 8);
                notification.contentView.setTextViewText(R.id.text_name, String.format(getStringRes(R.string.notification_need_install), new Object[] {
                    appInfo.getAppName()
                }));
                notification.contentView.setTextViewText(R.id.text_actions, getStringRes(R.string.notification_click_to_update));
            }
            break;

        case 6:
        {
            RemoteViews rview = new RemoteViews(context.getPackageName(), R.layout.mocam_install_check_notification_3);
            rview.setImageViewResource(R.id.image_review, R.drawable.headne);
            rview.setTextViewText(R.id.notification_title, getStringRes(R.string.app_review_notification));
            rview.setTextViewText(R.id.notification_msg, getStringRes(R.string.app_review_notification_msg));

            notification = NotificationUtils.buildNotificationWithView(context,  R.drawable.stat_sample_download_anim0, 
                    getStringRes(R.string.app_review_notification_ticker),
                    rview, 
                    createClickIntent(createClickBundle(5, appAid)));
        }
          break;

        case 7:
        {
            RemoteViews rview = new RemoteViews(context.getPackageName(), R.layout.install_progress_view);
            rview.setImageViewResource(R.id.image, R.drawable.headne);
            rview.setTextViewText(R.id.text_name, getStringRes(R.string.notification_self_update));
            notification = NotificationUtils.buildNotificationWithView(context, R.drawable.stat_sample_download_anim0, 
                    getStringRes(R.string.download), rview, createClickIntent(createClickBundle(3, appAid)));
            ProgressNotification progressNotification = new ProgressNotification(context, appAid, notification);
            UpdateManager updateManager = getMocamApp().getUpdateManager();
            // Registers the progress listener with the update manager under this app's own package
            // name.
            updateManager.updateListener.register(updateManager.context.getPackageName(), progressNotification);
            listeners.put(appAid, progressNotification);
            scheduleTick(progressNotification);
        }
        break;

        case 8: // '\b'
        {
            // Download task from the DownloadManager; skipped when it is missing or already at
            // 100%. The icon code below repeats bindNotificationView, but the async callback is
            // keyed by getAppId() instead of the aid.
            AppInfo3 appInfo3 = detailStore.getTask(appAid);
            if(appInfo3 != null && appInfo3.getProgressPercent() != 100)
            {
                content_intent = createClickIntent(createClickBundle(9, appInfo3.getClientInfo().getAppAid()));
                notification = NotificationUtils.buildNotificationWithView(context, R.drawable.stat_sample_download_anim0, 
                        getStringRes(R.string.download), null, content_intent);
                RemoteViews rview = new RemoteViews(context.getPackageName(), R.layout.install_progress_view);
                ImageCache imagecache = getMocamApp().getImageCache();
                String icon_url = appInfo3.getLogoUrl();
                if(icon_url != null && icon_url.length() != 0)
                {
                    Bitmap icon_bm = imagecache.loadIcon(appInfo3.getLogoUrl(), DisplayUtil.getIconSize(context));
                    if(icon_bm != null)
                    {
                        rview.setImageViewBitmap(R.id.image, DisplayUtil.toRoundBitmap(context, icon_bm));
                    } else
                    {
                        rview.setImageViewBitmap(R.id.image, DisplayUtil.getDefaultIcon(context));
                        imagecache.loadIconAsync(icon_url, DisplayUtil.getIconSize(context), 
                                new NotificationIconCallback(this, notification, rview, appInfo3.getAppId()));
                    }
                } else
                {
                    rview.setImageViewBitmap(R.id.image, DisplayUtil.getDefaultIcon(context));
                }
                notification.contentView = rview;
                notification.contentView.setTextViewText(R.id.text_name, appInfo3.getAppName());
                DownloadNotification downloadNotification = new DownloadNotification(context, appAid, notification);
                detailStore.addCallback(appAid, downloadNotification);
                listeners.put(appAid, downloadNotification);
                scheduleTick(downloadNotification);
            }
        }
            break;

        case 9: // '\t'
        {
            OrderInfo orderInfo = OrderDao.getOrderById(context, appAid);
            if(orderInfo != null)
            {
                String amount = orderInfo.getFormattedAmount();
                // A null amount is formatted as an empty string so the ticker text still builds.
                if(amount == null)
                    amount = "";
                String tickerText = String.format(getStringRes(R.string.notification_qrpay_order_result), amount);
                String title = getStringRes(R.string.notification_qrpay_order_created);
                String text = orderInfo.getOrderDesc();
                Logger2.debug("InstallNotificationMgr", (new StringBuilder()).append("tickerText ").append(tickerText).append(" title ").append(title).append(" text ").append(text).toString());
                PendingIntent pendingIntent = createClickIntent(createClickBundle(8, orderInfo.getId()));
                int iconId = context.getApplicationInfo().icon;
                notification = NotificationUtils.buildNotification(context, iconId, tickerText, title, text, pendingIntent);
                // -1 sets every bit, so it covers Notification.DEFAULT_ALL (sound, vibration and
                // lights); FLAG_AUTO_CANCEL removes the notification once it is tapped.
                notification.defaults = -1;
                notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
            }
            break;
        }


        case 17: // '\021'
        {
            ServiceMessage serviceMessage = ServiceMessageDao.getById(context, appAid);
            if(serviceMessage != null)
            {
                Logger2.debug("InstallNotificationMgr", (new StringBuilder()).append("title:").append(serviceMessage.getTitle()).toString());
                Logger2.debug("InstallNotificationMgr", (new StringBuilder()).append("summary:").append(serviceMessage.getSummary()).toString());
                String title = serviceMessage.getTitle();
                String summary = serviceMessage.getTitle();
                String content = serviceMessage.getSummary();
                notification = NotificationUtils.buildNotification(context, context.getApplicationInfo().icon, 
                        title, summary, content, 
                        createClickIntent(createServiceBundle(serviceMessage)));
                notification.defaults = -1;
                notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
            }
        }
        break;

        case 16: // '\020'
        {
        	PushMessage pushMessage = NoticeDao.getById(context, appAid);
            if(pushMessage != null)
            {
                Logger2.debug("InstallNotificationMgr", (new StringBuilder()).append("title:").append(pushMessage.getTitle()).toString());
                Logger2.debug("InstallNotificationMgr", (new StringBuilder()).append("content:").append(pushMessage.getContent()).toString());
                // The previously posted push notification is cancelled first, so at most one news
                // notification is visible at a time.
                String lastNewsId = MocamSettings.getInstance(context).getStringSetting("last_news_id");
                if(lastNewsId != null && lastNewsId.length() > 0)
                    cancelNotification(lastNewsId);
                boolean skip_to_list = false;
                int unread_count = NoticeDao.countUnread(context);
                String title = null;
                String ticker = null;
                String text = null;
                // With more than one unread message the ticker shows the unread count, and the
                // click is flagged skip_to_list without an aid; with one message or none the click
                // carries the message id. For example, 3 unread gives a ticker built from "3" and
                // skip_to_list true.
                if(unread_count > 1)
                {
                    skip_to_list = true;
                    // The current message id is stored in both branches, so the next push can
                    // cancel this notification.
                    MocamSettings.getInstance(context).putStringSetting("last_news_id", pushMessage.getId());
                    title = pushMessage.getTitle();
                    ticker = context.getString(R.string.notification_new_service_msg, new Object[] {
                        String.valueOf(unread_count)
                    });
                    text = pushMessage.getContent();
                } else
                {
                    MocamSettings.getInstance(context).putStringSetting("last_news_id", pushMessage.getId());
                    title = pushMessage.getTitle();
                    ticker = pushMessage.getTitle();
                    text = pushMessage.getContent();
                }

                Bundle bundle = new Bundle();
                bundle.putInt("noti_click_type", 16);
                bundle.putBoolean("skip_to_list", skip_to_list);
                if(!skip_to_list && pushMessage != null)
                    bundle.putString("APP_AID", pushMessage.getId());
                PendingIntent pendingIntent = createClickIntent(bundle);
                notification = NotificationUtils.buildNotification(context, context.getApplicationInfo().icon, 
                        title, ticker, text, pendingIntent);
                notification.defaults = -1;
                notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
            }
        }
        break;

        case 18:
        {
        	ActivityMessage msg = BannerDao.findByMessageId(context, appAid);
            if(msg != null)
            {
                String title = msg.getTitle();
                String ticker = msg.getTitle();
                String text = msg.getText();
                PendingIntent pi = createClickIntent(createClickBundle(18, msg.getMsgId()));
                int iconId = context.getApplicationInfo().icon;
                notification = NotificationUtils.buildNotification(context, iconId, title, ticker, text, pi);
                notification.defaults = -1;
                notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
            }
        }
        break;
        }

        // The id is recorded only when a notification was built, so hasNotification and
        // updateNotification ignore types that posted nothing.
        if(notification != null)
        {
            notificationIds.put(appAid, Integer.valueOf(icon_id));
            notificationManager.notify(icon_id, notification);
        }
    }


    /**
     * Every click intent uses the same action and differs only in request code, taken from the
     * shared counter; FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent rather
     * than creating a new one.
     */
    final PendingIntent createClickIntent(Bundle bundle)
    {
        Intent intent = new Intent("com.cmcc.wallet.mocam.notification.click");
        if(bundle != null)
            intent.putExtras(bundle);
        return PendingIntent.getBroadcast(context, nextNotificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Re-posts under the stored id only while the aid is still tracked, so a listener update that
     * arrives after a cancel is dropped rather than bringing the notification back.
     */
    final void updateNotification(String appAid, Notification notification)
    {
        if(notificationIds.get(appAid) != null)
            notificationManager.notify(((Integer)notificationIds.get(appAid)).intValue(), notification);
    }

    public final boolean hasNotification(String appAid)
    {
        return notificationIds.containsKey(appAid);
    }

    private MocamApp getMocamApp()
    {
        return (MocamApp)context.getApplicationContext();
    }

    /**
     * Cancels every tracked notification and clears the id map, then marks each progress listener
     * finished so its tick loop stops, passes every listener to installStore.resumeApp and clears
     * the listener map.
     */
    public final void cancelAll()
    {
        synchronized(notificationIds)
        {
            if(notificationIds.size() > 0)
            {
                String notifyKey;
                // The loop's update clause cancels the notification for the key that the body has
                // just read.
                for(Iterator iterator = notificationIds.keySet().iterator(); iterator.hasNext(); notificationManager.cancel(((Integer)notificationIds.get(notifyKey)).intValue()))
                    notifyKey = (String)iterator.next();
    
                notificationIds.clear();
            }
    
            if(listeners.size() > 0)
            {
                String appAid;
                TaskEventListener taskEventListener;
                // resumeApp runs in the update clause, after the body has marked that listener
                // finished.
                for(Iterator iterator = listeners.keySet().iterator(); iterator.hasNext(); installStore.resumeApp(appAid, taskEventListener))
                {
                    appAid = (String)iterator.next();
                    taskEventListener = (TaskEventListener)listeners.get(appAid);
    
                    if(taskEventListener instanceof ProgressNotificationListener)
                    {
                        ((ProgressNotificationListener)taskEventListener).markFinished();
                    } else if(taskEventListener instanceof ProgressNotification2)
                    {
                        ((ProgressNotification2)taskEventListener).markDone();
                    }
                }
    
                listeners.clear();
            }
        }
    }

    /**
     * Null or empty aids are ignored. The notification and the listener are removed separately, so
     * either one may exist without the other.
     */
    public final void cancelNotification(String appAid)
    {
        if(!TextUtils.isEmpty(appAid))
            synchronized(notificationIds)
            {
                if(notificationIds.containsKey(appAid))
                {
                    notificationManager.cancel(((Integer)notificationIds.get(appAid)).intValue());
                    Logger2.debug("InstallNotificationMgr", (new StringBuilder()).append("cancel noti: ").append(appAid).toString());
                    notificationIds.remove(appAid);
                }
                if(listeners.containsKey(appAid))
                {
                    TaskEventListener taskEventListener = (TaskEventListener)listeners.remove(appAid);
                    if(taskEventListener instanceof ProgressNotificationListener)
                    {
                        ((ProgressNotificationListener)taskEventListener).markFinished();
                    } else if(taskEventListener instanceof ProgressNotification2)
                    {
                        ((ProgressNotification2)taskEventListener).markDone();
                    }
                    // This is called for every stored listener type, including those registered
                    // with the plugin installer, update manager or download manager.
                    installStore.resumeApp(appAid, taskEventListener);
                }
            }
    }



}
