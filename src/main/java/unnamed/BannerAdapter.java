/*
 * Supplies one row per ad message for a banner list. Each row shows the message title and
 * formatted publish time and, when a picture URL exists, an image sized from the screen. The image
 * is set at once if the shared image cache already has a copy, and is otherwise loaded in the
 * background into the view. Clicks on the image or its layout go to listeners that open the ad's
 * target.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wallet.mocam.MocamApp;

import java.util.List;

public final class BannerAdapter extends BaseAdapter {

    public List ads;
    Context context;
    Intent intent;

    public BannerAdapter(Context context, List ads) {
        this.context = context;
        this.ads = ads;
    }

    @Override
    public final int getCount() {
        return ads.size();
    }

    @Override
    public final Object getItem(int i) {
        return ads.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent) {
        // The recycled view is not reused; a fresh row is inflated on every call.
        view = LayoutInflater.from(context).inflate(R.layout.banner_adapter_layout_1, null);
        TextView titleView = (TextView)view.findViewById(R.id.title);
        TextView timeView = (TextView)view.findViewById(R.id.banner_adapter_text_1);
        ImageView imageview = (ImageView)view.findViewById(R.id.banner_adapter_image_1);
        ImageView imageview1 = (ImageView)view.findViewById(R.id.banner_adapter_image_2);
        RelativeLayout layout = (RelativeLayout)view.findViewById(R.id.banner_adapter_layout_2);
        ActivityMessage message = (ActivityMessage)ads.get(i);
        String pictureUrl = message.getPictureUrl();
        titleView.setText(message.getTitle());
        timeView.setText(message.getPublishTimeFormatted());
        // Without a picture the row is returned before the image, size and click listeners are
        // set, so such a row has no click handling.
        if (message.getPictureUrl() == null || message.getPictureUrl().length() == 0)
            return view;
        int width = DisplayUtil.getScreenWidth(context);
        int height = DisplayUtil.getScreenHeight(context);
        // Example: a 1080 by 1920 screen gives a target of about 955 by 258 pixels, truncated to
        // ints in the Size below.
        double targetWidth = (double)width / 1.1300000000000001D;
        double targetHeight = (double)height / 7.4400000000000004D;
        Size size = new Size((int)targetWidth, (int)targetHeight);
        ImageCache imageCache = MocamApp.getInstance().getImageCache();
        Bitmap bitmap = imageCache.loadCacheFallback(pictureUrl, size);

        if (bitmap != null)
            imageview.setImageBitmap(bitmap);
        else
            imageCache.loadCacheAsync(pictureUrl, size, new ImageViewCallback(imageview, pictureUrl));
        // -2 is the wrap-content value for layout params, so the second image takes the target
        // width and sizes its own height.
        imageview1.setLayoutParams(new LinearLayout.LayoutParams((int)targetWidth, -2));
        imageview.setScaleType(ImageView.ScaleType.FIT_XY);
        imageview.setOnClickListener(new BannerImageClickListener(this, message));
        layout.setOnClickListener(new BannerLayoutClickListener(this, message));
        // The click listeners read the banner position from the tag
        imageview.setTag(Integer.valueOf(i));
        layout.setTag(Integer.valueOf(i));
        return view;
    }
}
