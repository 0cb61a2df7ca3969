package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.ReferenceQueue;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images by URL through two levels: bitmaps held weakly in memory by URL, and PNG files
 * named by the URL's SHA-1 in a folder the subclass names; a miss downloads the image into both.
 */
public abstract class ImageCache2 {
    protected final Context context;
    /** URL to BitmapRef. */
    private final Hashtable cache = new Hashtable();
    /** The URLs held in memory, oldest first. */
    protected final Vector cachedUrls = new Vector();
    private final ReferenceQueue queue = new ReferenceQueue();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected ImageCache2(Context context) {
        this.context = context;
    }

    /** The folder for one kind of image ("/icon", "/cache"), created when missing. */
    protected abstract File getCacheDir(String path);

    protected final Hashtable getCache() {
        return this.cache;
    }

    private static String fileName(String url) {
        return Sha1Util.sha1Hex(url) + ".png";
    }

    /** From memory, else from the folder's file; null when neither holds it. */
    protected Bitmap loadFromCache(String url, String path, Size size) {
        trimCache();
        BitmapRef ref = (BitmapRef) this.cache.get(url);
        if (ref != null && ref.get() != null) {
            return (Bitmap) ref.get();
        }
        File file = new File(getCacheDir(path), fileName(url));
        if (!file.exists()) {
            return null;
        }
        Bitmap bitmap = decode(file, size);
        if (bitmap != null) {
            keep(url, path, bitmap);
        }
        return bitmap;
    }

    /** From the caches, else downloaded and stored; blocks, so it runs off the main thread. */
    public Bitmap load(String url, String path, Size size) {
        Bitmap bitmap = loadFromCache(url, path, size);
        if (bitmap != null) {
            return bitmap;
        }
        File file = new File(getCacheDir(path), fileName(url));
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != 200) {
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                FileOutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            Logger2.error("ImageCache", "load " + url + ": " + e.toString());
            file.delete();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        bitmap = decode(file, size);
        if (bitmap != null) {
            keep(url, path, bitmap);
        } else {
            file.delete();
        }
        return bitmap;
    }

    /** Loads on a worker thread and answers on the main thread. */
    public final void loadAsync(final String url, final String path, final Size size, final BitmapCallback2 callback) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = url == null ? null : load(url, path, size);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (bitmap != null) {
                            callback.onBitmapLoaded(bitmap, url);
                        } else {
                            callback.onLoadFailed(url);
                        }
                    }
                });
            }
        });
    }

    /** Drops the URL from memory. */
    public void remove(String url) {
        this.cache.remove(url);
        this.cachedUrls.remove(url);
    }

    /** Forgets the bitmaps the collector has taken. */
    protected final void trimCache() {
        BitmapRef ref;
        while ((ref = (BitmapRef) this.queue.poll()) != null) {
            if (this.cache.get(ref.url) == ref) {
                remove(ref.url);
            }
        }
    }

    /** Stops loading and forgets every bitmap. */
    public final void release() {
        this.executor.shutdownNow();
        this.cache.clear();
        this.cachedUrls.clear();
    }

    private void keep(String url, String path, Bitmap bitmap) {
        this.cache.put(url, new BitmapRef(this, url, path, bitmap, this.queue));
        this.cachedUrls.remove(url);
        this.cachedUrls.add(url);
    }

    /** Decodes the file, sampled down to about the size when one is given. */
    private static Bitmap decode(File file, Size size) {
        if (size == null || size.width <= 0 || size.height <= 0) {
            return BitmapFactory.decodeFile(file.getPath());
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= size.width && options.outHeight / (sample * 2) >= size.height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
