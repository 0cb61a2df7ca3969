/*
 * Downloads the activity banners for one msgApp value and refreshes the local activity table with
 * them. handleResult first checks the incoming titles against the stored rows to raise the
 * new-activity setting. It then deletes the stored rows for that msgApp and inserts the new list,
 * so the check has to run before the delete. Next it looks up each banner image in the image cache
 * at a size derived from the screen: a hit marks the item cached at once, and a miss starts an
 * async load whose callback marks it later. A final message reports whether any activity arrived.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.database.MocamProvider;

import java.util.Hashtable;
import java.util.List;

public final class GetActivityListTask extends ProtocolTask {
    /**
     * Sent as the MSGAPP request parameter, and also selects which stored rows a reply replaces.
     */
    private int msgApp;

    private GetActivityListTask(final Context context, final TaskScheduler scheduler, final int msgApp) {
        super(context, scheduler, 61512);
        this.msgApp = msgApp;
    }

    public static GetActivityListTask create(final Context context, final TaskScheduler scheduler, final int n) {
        return new GetActivityListTask(context, scheduler, n);
    }

    // An activity whose title is not stored locally yet marks a new order.
    private void checkNewOrder(final List<ActivityMessage> list) {
        final int size = list.size();
        for (int i = 0; i < size; ++i) {
            final String title = list.get(i).getTitle();
            final Cursor query = this.context.getContentResolver().query(MocamProvider.ACTIVITY_URI, null, "ActivityTitle=?", new String[]{title}, null);
            ActivityMessage fromCursor;
            // The cursor is closed in both branches before the next title is queried, so one
            // cursor is open at a time.
            if (query != null && query.getCount() > 0 && query.moveToNext()) {
                fromCursor = ActivityMessage.fromCursor(query);
                query.close();
            } else {
                if (query != null) {
                    query.close();
                }
                fromCursor = null;
            }
            final boolean exists = fromCursor != null;
            // The loop stops at the first unknown title, so the setting is written at most once
            // per call. When every title is found, the setting is left as it was rather than
            // cleared.
            if (!exists) {
                Logger2.debug("GetActivityListTask", "has new order");
                MocamSettings.getInstance(this.context).setCenterActivity(true);
                break;
            }
        }
    }

    @Override
    public final boolean handleResult(final int execStatus, final XmlNode rootNode) {
        Logger2.debug("GetActivityListTask", "handleResponseSuccess! \n execStatus = " + execStatus + "\n rootNode = " + rootNode.toString());
        final List<ActivityMessage> list = XmlUtils.getList(rootNode.getChildByName("BODY").getChildByName("RECLIST"), "REC", ActivityMessage.class);
        Logger2.debug("GetActivityListTask", "bannerList.size()" + list.size());
        this.checkNewOrder(list);
        final Context app = MocamApp.getInstance();
        final int msgApp = this.msgApp;
        // Only rows for this msgApp are removed, so lists stored for other msgApp values survive.
        app.getContentResolver().delete(MocamProvider.ACTIVITY_URI, "msgApp = ?", new String[]{String.valueOf(msgApp)});
        Logger2.debug("GetActivityListTask", "deleteBannerInfoList");
        BannerDao.insertAll(MocamApp.getInstance(), (List) list);
        Logger2.debug("GetActivityListTask", "insertBannerInfoList");
        for (int i = 0; i < list.size(); ++i) {
            final ActivityMessage activityMessage = list.get(i);
            // The top activity is read for each item. With no visible activity, or an item without
            // a picture URL, no image work happens and the row keeps the flag the insert stored.
            final Context activity = MocamApp.getInstance().getTopActivity();
            if (activity != null && activityMessage != null && (activityMessage.getPictureUrl() != null) && activityMessage.getPictureUrl().length() != 0) {
                final String pictureUrl = activityMessage.getPictureUrl();
                final int width = DisplayUtil.getWidth(activity);
                final int height = DisplayUtil.getHeight(activity);
                // Banner is as wide as the screen and a fixed fraction of its height.
                final Size size = new Size((int) (double) width, (int) (height / 5.333));
                final ImageCache imageCache = MocamApp.getInstance().getImageCache();
                // A null lookup means no cached image at this size. The flag is set to 0 here and
                // raised to 1 by BannerImageCallback when the download finishes.
                if (imageCache.loadCacheFallback(pictureUrl, size) == null) {
                    Logger2.debug("GetActivityListTask", "start download Image");
                    activityMessage.setCacheFlag(0);
                    imageCache.loadCacheAsync(pictureUrl, size, new BannerImageCallback(activityMessage, activity));
                } else {
                    activityMessage.setCacheFlag(1);
                    BannerDao.markCached(activity, activityMessage);
                }
            }
        }
        // An empty list reports "no_activity" and any entry reports "has_activity"; execStatus is
        // passed through as the message argument.
        this.postMessage(15747073, execStatus, list != null && list.size() > 0 ? "has_activity" : "no_activity");
        return false;
    }

    @Override
    protected final boolean reportError(final int execStatus, final String s) {
        Logger2.error("GetActivityListTask", "handleResponseError! \n execStatus = " + execStatus + "\n rootNode = " + s);
        return super.reportError(execStatus, s);
    }

    @Override
    public final void onTask() {
        Logger2.debug("GetActivityListTask", "doGetActivityList");
        final Hashtable<String, Integer> params = new Hashtable<>();
        params.put("MSGAPP", this.msgApp);
        this.submitRequest(PayRequestBuilder.getInstance(this.context).buildSignedRequest(2209020, params));
    }
}
