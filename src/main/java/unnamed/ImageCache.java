package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cmcc.wallet.mocam.MocamApp;

import java.io.File;
import java.util.Hashtable;
import java.util.List;

public final class ImageCache extends ImageCache2
{

    public ImageCache(Context context)
    {
        super(context);
    }

    public final Bitmap loadIcon(String url, Size size)
    {
        Bitmap bitmap = null;
        if(url != null && url.length() != 0)
            bitmap = load(url, "/icon", size);
        return bitmap;
    }

    @Override
    public final Bitmap load(String url, String path, Size size)
    {
        Bitmap bitmap = null;
        if(url != null)
        {
            // "local://name.ext" refers to a bundled drawable
            if(url != null && url.startsWith("local://"))
            {
                String drawableName = url.substring(8, url.indexOf("."));
                Resources resources = context.getResources();
                int resId = resources.getIdentifier(drawableName, "drawable", context.getPackageName());
                // A missing drawable resolves to id 0, and null is returned.
                if(resId != 0)
                    if(size != null)
                    {
                        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
                        options.outWidth = size.width;
                        options.outHeight = size.height;
                        bitmap = BitmapFactory.decodeResource(resources, resId, options);
                    } else
                    {
                        bitmap = BitmapFactory.decodeResource(resources, resId);
                    }
            } else
            {
                bitmap = super.load(url, path, size);
            }
        }
        return bitmap;
    }

    public final void loadIconAsync(String url, Size size, BitmapCallback2 callback)
    {
        loadAsync(url, "/icon", size, callback);
    }

    /**
     * For each listed URL held in the getCache table with a live bitmap, it recycles the bitmap
     * and enqueues its reference. It then removes the URL from both the table and cachedUrls.
     * Entries whose reference is already cleared stay in the table. trimCache runs once after the
     * loop, and a null list does nothing.
     */
    public final void evictAll(List list)
    {
        if(list == null)
        {
            return;
        } else
        {
            int i = 0;
            while(i < list.size()) 
            {
                String url = (String)list.get(i);
                Hashtable hashtable = getCache();
                if(hashtable.containsKey(url))
                {
                    Logger2.debug("ImageCahceMgr", (new StringBuilder("url\uff1a")).append(url).toString());
                    BitmapRef bitmapref = (BitmapRef)hashtable.get(url);
                    if(bitmapref != null && bitmapref.get() != null)
                    {
                        ((Bitmap)bitmapref.get()).recycle();
                        bitmapref.enqueue();
                        hashtable.remove(url);
                        cachedUrls.remove(url);
                    }
                }
                i++;
            }
            trimCache();
            return;
        }
    }

    public final boolean hasCached(String url)
    {
        // The file name is the SHA-1 hex of the URL plus ".png". Only "/cache" is checked, so icon
        // files are not seen here.
        String fileName = (new StringBuilder()).append(Sha1Util.sha1Hex(url)).append(".png").toString();
        File file = getCacheDir("/cache");
        boolean exists = false;
        if(file != null)
            exists = (new File(file, fileName)).exists();
        return exists;
    }

    public final Bitmap loadCache(String url, Size size)
    {
        Bitmap bitmap = null;
        if(url != null && url.length() != 0)
            bitmap = load(url, "/cache", size);
        return bitmap;
    }

    @Override
    public final void remove(String url)
    {
        super.remove(url);
    }

    public final void loadCacheAsync(String url, Size size, BitmapCallback2 callback)
    {
        loadAsync(url, "/cache", size, callback);
    }

    public final Bitmap loadCacheFallback(String url, Size size)
    {
        return super.loadFromCache(url, "/cache", size);
    }

    @Override
    protected final File getCacheDir(String subdir)
    {
        MocamApp mocamapp = (MocamApp)context.getApplicationContext();
        File file = new File(mocamapp.getMocamCacheDir(), subdir);
        if(!file.exists())
            file.mkdirs();
        return file;
    }
}
