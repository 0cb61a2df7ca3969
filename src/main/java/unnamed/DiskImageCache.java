package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Keeps bitmaps as files in a folder of the app's cache, one file per key, in the given format. */
public final class DiskImageCache implements BitmapCache {
    private final File dir;
    private final Bitmap.CompressFormat format;

    public DiskImageCache(Context context, String name, Bitmap.CompressFormat format) {
        this.dir = new File(context.getCacheDir(), "images" + Integer.toHexString(name.hashCode()));
        this.dir.mkdirs();
        this.format = format;
    }

    private File fileFor(String key) {
        return new File(this.dir, Integer.toHexString(key.hashCode()));
    }

    @Override
    public Bitmap getBitmap(String key) {
        File file = fileFor(key);
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    @Override
    public void putBitmap(String key, Bitmap bitmap) {
        try {
            FileOutputStream out = new FileOutputStream(fileFor(key));
            try {
                bitmap.compress(this.format, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Logger2.error("DiskImageCache", "putBitmap: " + e.toString());
        }
    }
}
