package unnamed;

import android.graphics.Bitmap;

/**
 * An interface for caching images.
 */
public interface BitmapCache {
    /**
     * Returns the bitmap cached under key.
     *
     * @param key the key that identifies the bitmap in the cache
     * @return the bitmap associated with key
     */
    abstract Bitmap getBitmap(String key);

    /**
     * Sets bitmap in the cache for key.
     *
     * @param key the key to store the bitmap under
     * @param bitmap the bitmap to cache
     */
    abstract void putBitmap(String key, Bitmap bitmap);
}
