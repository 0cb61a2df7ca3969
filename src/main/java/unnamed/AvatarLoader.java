/*
 * Shows a user avatar in an ImageView through the ImageCache that the MocamApp application object
 * holds. A null or empty url shows a default drawable and never touches the cache. When the cache
 * has no bitmap yet, a placeholder is shown and an async request is made with an ImageViewCallback
 * for the view and url. The rounded variant also clips the cached bitmap's corners before showing
 * it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;

import com.cmcc.wallet.mocam.MocamApp;

/**
 * 封装加载头像的图片流的动作
 */
public final class AvatarLoader {
    public static void loadAvatar(Context ctx, String url, ImageView imageView) {
        if (url == null || url.length() == 0) {
            imageView.setImageResource(R.drawable.default_avatar);
        } else {
            // The cast requires the application context to be a MocamApp, or it throws
            // ClassCastException.
            MocamApp app = (MocamApp) ctx.getApplicationContext();
            ImageCache cache = app.getImageCache();
            // The screen size is the size passed for both the cache lookup and the async request.
            Size size = DisplayUtil.getScreenSize(ctx);
            Bitmap bitmap = cache.loadIcon(url, size);
            if (bitmap == null) {
                // The default is set before the async request, so the view shows it while the load
                // runs.
                imageView.setImageResource(R.drawable.default_avatar);
                ImageViewCallback callback = new ImageViewCallback(imageView, url);
                cache.loadIconAsync(url, size, callback);
            } else {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
    
    /**
     * The default icon depends on the isPelvotixUserInfo3 setting, both for an empty url and while
     * loading.
     */
    public static void loadRoundedAvatar(Context ctx, String url, ImageView imageView) {
        if (url == null || url.length() <= 0) {
            if (MocamSettings.getInstance(ctx).isPelvotixUserInfo3()) {
                imageView.setImageResource(R.drawable.all_ucenter_head_defaulticon_hualit);
            } else {
                imageView.setImageResource(R.drawable.all_ucenter_head_defaulticon_minet);
            }
            return;
        }
        MocamApp app = (MocamApp) ctx.getApplicationContext();
        ImageCache cache = app.getImageCache();

        // Measured once from the hualit drawable and kept in a static field, so every later call
        // reuses the same size.
        if(DisplayUtil.defaultSize == null) {
        	DisplayUtil.defaultSize = DisplayUtil.getSizeForResource(ctx, R.drawable.all_ucenter_head_defaulticon_hualit);
        }
        Bitmap cachedBitmap = cache.loadCache(url, DisplayUtil.defaultSize);
        if (cachedBitmap == null) {
            // A placeholder is set only when the view has no drawable, so an image already in the
            // view stays there while loading.
            if (imageView.getDrawable() == null) {
                if (MocamSettings.getInstance(ctx).isPelvotixUserInfo3()) {
                    imageView.setImageResource(R.drawable.all_ucenter_head_defaulticon_hualit);
                } else {
                    imageView.setImageResource(R.drawable.all_ucenter_head_defaulticon_minet);
                }
            }
            // The async request asks for 70x70, not defaultSize.
            Size photoSize = new Size(70, 70);
            ImageViewCallback callback = new ImageViewCallback(imageView, url);
            cache.loadCacheAsync(url, photoSize, callback);
        } else {
            Bitmap bitmap = Bitmap.createBitmap(
                    cachedBitmap.getWidth(),
                    cachedBitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, cachedBitmap.getWidth(), cachedBitmap.getHeight());
            RectF rectf = new RectF(rect);
            paint.setAntiAlias(true);
            // The canvas is cleared to transparent, then an opaque rounded rectangle with radius 3
            // is drawn. SRC_IN then keeps bitmap pixels only where that rectangle is opaque, which
            // clips the corners.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(0xFF424242);
            canvas.drawRoundRect(rectf, 3, 3, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(cachedBitmap, rect, rect, paint);
            imageView.setImageBitmap(bitmap);
        }
    }
}
