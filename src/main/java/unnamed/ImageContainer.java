package unnamed;

import android.graphics.Bitmap;

/**
 * Container object for all of the data surrounding an image request.
 */
public final class ImageContainer {
    /**
     * The loader that tracks the request.
     */
    final ImageLoader2 imageLoader;

    /**
     * The most relevant bitmap for this container.
     */
    Bitmap bitmap;

    /**
     * The request URL that was specified
     */
    public final String requestUrl;

    /**
     * The cache key that was associated with the request
     */
    private final String cacheKey;

    /**
     * Listener of this request; without one there is nothing to cancel.
     */
    final ResultListener listener;

    /**
     * Constructs a BitmapContainer object.
     *
     * @param imageLoader
     *            The loader that tracks the request.
     * @param bitmap
     *            The bitmap, may be null.
     * @param requestUrl
     *            The requested URL for this container.
     * @param cacheKey
     *            The cache key that identifies the requested URL for this
     *            container.
     * @param listener
     *            The listener to notify when the response comes back.
     */
    public ImageContainer(final ImageLoader2 imageLoader, Bitmap bitmap, String requestUrl, String cacheKey,
            ResultListener listener) {
        this.imageLoader = imageLoader;
        this.bitmap = bitmap;
        this.requestUrl = requestUrl;
        this.cacheKey = cacheKey;
        this.listener = listener;
    }

    /**
     * Releases interest in the in-flight request and removes it from the
     * loader once nothing is waiting for it any more.
     */
    public void cancel() {
        if (listener == null) {
            return;
        }

        // The active requests are checked first, and the pending batch is consulted only when the
        // key is not active. An active request is removed only when removeRequest returns true.
        ImageRequestHolder request = imageLoader.inFlightRequests.get(cacheKey);
        if (request != null) {
            boolean canceled = request.removeRequest(this);
            if (canceled) {
                imageLoader.inFlightRequests.remove(cacheKey);
            }
        } else {
            // check to see if it is already batched for delivery
            request = imageLoader.batchedResponses.get(cacheKey);
            if (request != null) {
                request.removeRequest(this);
                // A batched request is removed only once its list is empty, so a batch still
                // serving other containers is kept.
                if (request.requests.size() == 0) {
                    imageLoader.batchedResponses.remove(cacheKey);
                }
            }
        }
    }

}
