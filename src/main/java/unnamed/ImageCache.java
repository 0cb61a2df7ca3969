package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cmcc.wallet.mocam.MocamApp;

import java.io.File;
import java.util.Hashtable;
import java.util.List;

/**
 * Adds bundled-drawable URLs and two disk subdirectories, /icon and /cache, on top of ImageCache2.
 */
public final class ImageCache extends ImageCache2
{

    public ImageCache(Context context)
    {
        super(context);
    }

    public final Bitmap loadIcon(String s, Size imagesize)
    {
        Bitmap bitmap = null;
        // A null or empty URL returns null without any lookup.
        if(s != null && s.length() != 0)
            bitmap = load(s, "/icon", imagesize);
        return bitmap;
    }

    @Override
    public final Bitmap load(String s, String s1, Size imagesize)
    {
        Bitmap bitmap = null;
        if(s != null)
        {
            // "local://name.ext" refers to a bundled drawable
            if(s != null && s.startsWith("local://"))
            {
                String s2 = s.substring(8, s.indexOf("."));
                Resources resources = context.getResources();
                int i = resources.getIdentifier(s2, "drawable", context.getPackageName());
                // An unknown drawable name resolves to 0, so null is returned.
                if(i != 0)
                    if(imagesize != null)
                    {
                        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
                        options.outWidth = imagesize.width;
                        options.outHeight = imagesize.height;
                        bitmap = BitmapFactory.decodeResource(resources, i, options);
                    } else
                    {
                        bitmap = BitmapFactory.decodeResource(resources, i);
                    }
            } else
            {
                bitmap = super.load(s, s1, imagesize);
            }
        }
        return bitmap;
    }

    public final void loadIconAsync(String s, Size imagesize, BitmapCallback2 bitmapcallback2)
    {
        loadAsync(s, "/icon", imagesize, bitmapcallback2);
    }

    public final void evictAll(List list)
    {
        // A null list is ignored.
        if(list == null)
        {
            return;
        } else
        {
            int i = 0;
            while(i < list.size()) 
            {
                String s = (String)list.get(i);
                Hashtable hashtable = getCache();
                if(hashtable.containsKey(s))
                {
                    Logger2.debug("ImageCahceMgr", (new StringBuilder("url\uff1a")).append(s).toString());
                    BitmapRef bitmapref = (BitmapRef)hashtable.get(s);
                    // Only entries whose bitmap is still held are recycled and removed; cleared
                    // refs stay in the table here.
                    if(bitmapref != null && bitmapref.get() != null)
                    {
                        ((Bitmap)bitmapref.get()).recycle();
                        bitmapref.enqueue();
                        hashtable.remove(s);
                        cachedUrls.remove(s);
                    }
                }
                i++;
            }
            trimCache();
            return;
        }
    }

    public final boolean hasCached(String s)
    {
        // Checks only the disk file, named by the SHA-1 hex of the URL plus ".png" under /cache;
        // memory is not consulted.
        String s1 = (new StringBuilder()).append(Sha1Util.sha1Hex(s)).append(".png").toString();
        File file = getCacheDir("/cache");
        boolean flag = false;
        if(file != null)
            flag = (new File(file, s1)).exists();
        return flag;
    }

    public final Bitmap loadCache(String s, Size imagesize)
    {
        Bitmap bitmap = null;
        if(s != null && s.length() != 0)
            bitmap = load(s, "/cache", imagesize);
        return bitmap;
    }

    @Override
    public final void remove(String s)
    {
        super.remove(s);
    }

    public final void loadCacheAsync(String s, Size imagesize, BitmapCallback2 bitmapcallback2)
    {
        loadAsync(s, "/cache", imagesize, bitmapcallback2);
    }

    public final Bitmap loadCacheFallback(String s, Size imagesize)
    {
        return super.loadFromCache(s, "/cache", imagesize);
    }

    @Override
    protected final File getCacheDir(String s)
    {
        // Creates the subdirectory under the app's cache root on first use.
        MocamApp mocamapp = (MocamApp)context.getApplicationContext();
        File file = new File(mocamapp.getMocamCacheDir(), s);
        if(!file.exists())
            file.mkdirs();
        return file;
    }
}
