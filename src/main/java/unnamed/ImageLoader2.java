package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Loads images for NetworkImageView through the request queue: a cached bitmap is
 * answered at once; otherwise one BitmapDecodeRequest runs per cache key, every container
 * asking for that key waits on it, and results are handed out in batches on the main thread.
 */
public final class ImageLoader2 {

	/** Time results are collected before one batch is delivered. */
	private static final int BATCH_DELAY_MS = 100;

	public final RequestManager requestQueue;
	public final BitmapCache cache;
	/** Requests running now, by cache key. */
	public final HashMap<String, ImageRequestHolder> inFlightRequests = new HashMap<String, ImageRequestHolder>();
	/** Finished requests waiting for the next batch delivery, by cache key. */
	final HashMap<String, ImageRequestHolder> batchedResponses = new HashMap<String, ImageRequestHolder>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	Runnable batchRunnable;

	public ImageLoader2(RequestManager requestQueue, BitmapCache cache) {
		this.requestQueue = requestQueue;
		this.cache = cache;
	}

	/**
	 * Queues a finished request for the next batch, which RequestDispatchRunnable delivers.
	 */
	final void deliver(String cacheKey, ImageRequestHolder holder) {
		batchedResponses.put(cacheKey, holder);
		if (batchRunnable == null) {
			batchRunnable = new RequestDispatchRunnable(this);
			handler.postDelayed(batchRunnable, BATCH_DELAY_MS);
		}
	}
}
