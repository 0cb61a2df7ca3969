/*
 * Shows an image fetched by URL through an ImageLoader2, sized to this view. setImageUrl records
 * the URL and loader and tries a load, and onLayout tries again once the view has a size.
 * imageContainer is the state every path shares: a matching URL reuses it, a different URL cancels
 * it, and detaching from the window cancels and drops it. A cache hit is delivered at once, while
 * a miss joins an in-flight request with the same key or queues a new one.
 */
package com.android.volley.toolbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import unnamed.BitmapDecodeRequest;
import unnamed.ImageContainer;
import unnamed.ImageLoadCallback;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader2;
import unnamed.ImageRequestHolder;
import unnamed.PendingCallbackSetter;
import unnamed.ResultListener;

public class NetworkImageView extends ImageView {
    // image URL
    private String url;

    // default image resource id
    private int defaultImageId;

    // error image resource id
    private int errorImageId;

    // loader used to fetch the image
    private ImageLoader2 imageLoader;

    // current load request
    private ImageContainer imageContainer;

    public NetworkImageView(Context context) {
        this(context, null);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkImageView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shows the default image defaultImageId, or clears the view when defaultImageId is 0.
     */
    private void setDefaultImageOrNull() {
        if (defaultImageId != 0) {
            setImageResource(defaultImageId);
        } else {
            setImageBitmap(null);
        }
    }

    /**
     * Starts or reuses a load of url, sized to this view. isInLayoutPass is handed to the
     * listener.
     */
    private void loadImageIfNecessary(final boolean isInLayoutPass) {
        int maxWidth = getWidth();
        int maxHeight = getHeight();
        boolean wrapWidth = false, wrapHeight = false;
        if (getLayoutParams() != null) {
            wrapWidth = getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT;
            wrapHeight = getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        boolean isFullyWrapContent = wrapWidth && wrapHeight;
        // With no measured size there is nothing to size the request by, so the load waits for
        // onLayout; a MATCH_PARENT view still at 0x0 returns here, but one that is wrap_content in
        // both directions goes on.
        if (maxWidth == 0 && maxHeight == 0 && !isFullyWrapContent) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            if (imageContainer != null) {
                imageContainer.cancel();
                imageContainer = null;
            }
            setDefaultImageOrNull();
            return;
        }

        if (imageContainer != null
                && imageContainer.requestUrl != null) {
            // The same URL is already loading or loaded, so the existing container is kept rather
            // than restarted.
            if (imageContainer.requestUrl.equals(url)) {

                return;
            } else {

                imageContainer.cancel();
                // For a different URL the old load is cancelled and the default image is shown
                // until the new one arrives.
                setDefaultImageOrNull();
            }
        }

        // A wrap_content dimension is sent as 0, in both the cache key and the request, instead of
        // the measured size.
        int width = wrapWidth ? 0 : maxWidth;
        int height = wrapHeight ? 0 : maxHeight;

        ImageLoader2 loader = imageLoader;
        String requestUrl = url;
        ResultListener callback = new ImageLoadListener(this, isInLayoutPass);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("ImageLoader must be invoked from the main thread.");
        }
        // The key puts the size before the URL: width 100, height 0 and "a.png" give
        // "#W100#H0a.png", so one URL at two sizes is cached twice.
        String cacheKey = new StringBuilder(requestUrl.length() + 12).append("#W").append(width).append("#H")
                .append(height).append(requestUrl).toString();
        Bitmap cachedBitmap = loader.cache.getBitmap(cacheKey);
        ImageContainer container;
        if (cachedBitmap != null) {
            container = new ImageContainer(loader, cachedBitmap, requestUrl, null, null);
            // On a cache hit the listener gets a container that already holds the bitmap, with no
            // key or listener, before this method returns.
            callback.onResult(container, true);
        } else {
            container = new ImageContainer(loader, null, requestUrl, cacheKey, callback);
            // On a miss the listener is still called at once, with a container that has no bitmap
            // yet.
            callback.onResult(container, true);
            // In-flight requests use the same key as the cache, so views asking for one URL at one
            // size share a single request.
            ImageRequestHolder holder = loader.inFlightRequests.get(cacheKey);
            if (holder != null) {
                // a request for the same key is already running; attach to it
                holder.requests.add(container);
            } else {
                BitmapDecodeRequest request = new BitmapDecodeRequest(requestUrl, new ImageLoadCallback(loader, cacheKey),
                        width, height, Bitmap.Config.RGB_565, new PendingCallbackSetter(loader, cacheKey));
                loader.requestQueue.add(request);
                loader.inFlightRequests.put(cacheKey, new ImageRequestHolder(loader, request, container));
            }
        }
        imageContainer = container;
    }

    /**
     * Static accessors that expose defaultImageId and errorImageId outside this class.
     */
    public static int getDefaultImageId(NetworkImageView view) {
        return view.defaultImageId;
    }

    public static int getErrorImageId(NetworkImageView view) {
        return view.errorImageId;
    }

    public final void setImageUrl(String url, ImageLoader2 imageLoader) {
        this.url = url;
        this.imageLoader = imageLoader;

        // Passes false because this call does not come from layout; if the view has no size yet,
        // the load is deferred to onLayout.
        loadImageIfNecessary(false);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling and nulling the container makes a later attach and layout start a fresh load
        // instead of matching the old URL.
        if (imageContainer != null) {

            imageContainer.cancel();

            setImageBitmap(null);

            imageContainer = null;
        }

        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Every layout pass retries the load, and the URL check returns early when nothing
        // changed.
        loadImageIfNecessary(true);
    }
}
