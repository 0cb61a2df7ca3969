/*
 * Receives the outcome of the start-page image download begun by MarketingTask: a loaded bitmap is
 * only logged, a failure is ignored, and the stored task is not read.
 */
package unnamed;

import android.graphics.Bitmap;

final class MarketingImageCallback
    implements BitmapCallback2
{

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, String url)
    {
        Logger2.debug("MarketingTask", "download image finished");
    }

    @Override
    public final void onLoadFailed(String url) {}

    final MarketingTask task;

	MarketingImageCallback(MarketingTask marketingtask)
	{
	    task = marketingtask;
	}
}
