/*
 * Finishes a banner image download started by GetActivityListTask. On success it marks the
 * activity as cached, saves that flag through BannerDao and posts the picture URL on the default
 * EventBus. A failed load does nothing, so the flag stays at the 0 set before the download.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import de.greenrobot.event.EventBus;

final class BannerImageCallback implements BitmapCallback2 {
    final ActivityMessage activityInfo;
    final Context context;

    BannerImageCallback(final ActivityMessage activityInfo, final Context context) {
        this.activityInfo = activityInfo;
        this.context = context;
    }

    @Override
    public final void onBitmapLoaded(final Bitmap bitmap, final String s) {
        this.activityInfo.setCacheFlag(1);
        BannerDao.markCached(this.context, this.activityInfo);
        Logger2.debug("GetActivityListTask", "download image finished");
        EventBus.getDefault().post(new TokenHolder(this.activityInfo.getPictureUrl()));
    }

    @Override
    public final void onLoadFailed(final String s) {
    }
}
