/*
 * Finishes one image load for the stored key: it puts the bitmap in the loader's cache, then
 * removes any in-flight request for that key and, if one was waiting, attaches the bitmap and
 * hands it to the loader's deliver.
 */
package unnamed;

import android.graphics.Bitmap;

/* 图像加载回调 */
public final class ImageLoadCallback implements BitmapCallback {
    final ImageLoader2 loader;
    final String key;

    public ImageLoadCallback(ImageLoader2 loader, String key) {
        this.loader = loader;
        this.key = key;
    }

    /**
     * @param data
     * 
     * @see BitmapCallback#onLoaded(java.lang.Object)
     */
    public final void onLoaded(Object data) {
        Bitmap bitmap = (Bitmap) data;
        ImageLoader2 loader = this.loader;
        String imgUrl = this.key;
        loader.cache.putBitmap(imgUrl, bitmap);
        // Removing the entry means a waiting request is delivered once; a key with no waiting
        // request is only cached.
        ImageRequestHolder holder = loader.inFlightRequests
                .remove(imgUrl);
        if (holder != null) {
            holder.bitmap = bitmap;
            loader.deliver(imgUrl, holder);
        }
    }
}
