package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Keeps recent bitmaps in memory, up to an eighth of the heap. */
public final class MemoryImageCache implements BitmapCache {
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    };

    @Override
    public Bitmap getBitmap(String key) {
        return this.cache.get(key);
    }

    @Override
    public void putBitmap(String key, Bitmap bitmap) {
        this.cache.put(key, bitmap);
    }
}
