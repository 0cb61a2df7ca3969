package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Screen measures, sizes of images and the small bitmap work the wallet's lists and details do:
 * laying a loaded logo over its frame, rounding an icon, showing a card picture in a progress bar.
 * The static fields hold sizes and placeholders that callers decode once and share.
 */
public final class DisplayUtil {
    public static Size cardImageSize;
    public static Size defaultSize;
    public static Bitmap defaultBitmap;
    public static Bitmap defaultIcon;

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static float getDensity(Context context) {
        return metrics(context).density;
    }

    public static int dipToPx(Context context, float dip) {
        return (int) (dip * getDensity(context) + 0.5f);
    }

    public static int dip2px(Context context, float dip) {
        return dipToPx(context, dip);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getHeight(Context context) {
        return getScreenHeight(context);
    }

    public static Size getScreenSize(Context context) {
        return new Size(getScreenWidth(context), getScreenHeight(context));
    }

    /** Pictures shown across the screen are cached at its width and height. */
    public static Size getDisplayWidth(Context context) {
        return getScreenSize(context);
    }

    public static Size getImageSize(Context context) {
        return getScreenSize(context);
    }

    public static Size getImageSize(Context context, int drawableId) {
        return getSizeForResource(context, drawableId);
    }

    /** Icons in lists: 48 dp square. */
    public static Size getIconSize(Context context) {
        int side = dipToPx(context, 48);
        return new Size(side, side);
    }

    public static Size getIconSize(Context context, int drawableId) {
        return getSizeForResource(context, drawableId);
    }

    /** The pixel size a drawable resource decodes to, read without decoding it. */
    public static Size getSizeForResource(Context context, int drawableId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), drawableId, options);
        return new Size(options.outWidth, options.outHeight);
    }

    public static Size loadImageSize(Context context, int drawableId) {
        return getSizeForResource(context, drawableId);
    }

    public static int getStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        if (frame.top > 0) {
            return frame.top;
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The app's own launcher icon. */
    public static Bitmap getDefaultIcon(Context context) {
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon);
        if (icon == null) {
            int side = getIconSize(context).width;
            icon = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        }
        return icon;
    }

    /** The bitmap cut to the largest circle centred in it. */
    public static Bitmap toRoundBitmap(Context context, Bitmap bitmap) {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, side, side), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int left = (bitmap.getWidth() - side) / 2;
        int top = (bitmap.getHeight() - side) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + side, top + side), new Rect(0, 0, side, side), paint);
        return output;
    }

    /** The overlay scaled onto the whole of the base, e.g. a card picture into its frame. */
    public static Bitmap mergeBitmaps(Bitmap base, Bitmap overlay) {
        Bitmap output = base.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(output);
        canvas.drawBitmap(overlay, null, new Rect(0, 0, output.getWidth(), output.getHeight()),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return output;
    }

    public static Bitmap combineBitmaps(Bitmap base, Bitmap overlay) {
        return mergeBitmaps(base, overlay);
    }

    /** The overlay drawn at its own size in the middle of the base, e.g. a logo on a badge. */
    public static Bitmap overlayBitmap(Bitmap base, Bitmap overlay) {
        Bitmap output = base.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(output);
        int width = Math.min(overlay.getWidth(), output.getWidth());
        int height = Math.min(overlay.getHeight(), output.getHeight());
        int left = (output.getWidth() - width) / 2;
        int top = (output.getHeight() - height) / 2;
        canvas.drawBitmap(overlay, null, new Rect(left, top, left + width, top + height),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return output;
    }

    public static void setImageBitmap(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    /** Sizes the view to the bitmap and shows it. */
    public static void applyBitmapSize(ImageView view, Bitmap bitmap) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = bitmap.getWidth();
            params.height = bitmap.getHeight();
            view.setLayoutParams(params);
        }
        view.setImageBitmap(bitmap);
    }

    /** The bitmap as the bar's progress: as much of it shows as the progress has reached. */
    public static void setProgressBitmap(ProgressBar bar, Bitmap bitmap) {
        bar.setProgressDrawable(new ClipDrawable(new BitmapDrawable(bar.getResources(), bitmap), Gravity.LEFT,
                ClipDrawable.HORIZONTAL));
    }

    /** The bitmap behind the bar, shown while nothing is loaded. */
    public static void setPlaceholder(ProgressBar bar, Bitmap bitmap) {
        bar.setBackground(new BitmapDrawable(bar.getResources(), bitmap));
    }
}
