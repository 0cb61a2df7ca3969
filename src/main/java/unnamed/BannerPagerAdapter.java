/*
 * Supplies banner pages built from ActivityMessage items to a recycling pager. With looping on and
 * a non-empty list the pager reports Integer.MAX_VALUE pages and folds each position back onto the
 * list by modulo; for example, position 7 of 3 items shows item 1. Each page takes its picture
 * from the app image cache, at once when cached and otherwise through an async callback, and opens
 * the banner's link on tap.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.cmcc.wallet.mocam.MocamApp;

import java.util.List;

public final class BannerPagerAdapter extends RecyclingPagerAdapter {
   private List items;
   /**
    * Captured from the list size at construction, so items added to the list later are neither
    * counted nor reached.
    */
   private int itemCount;
   Context context;
   Intent intent;
   ImageView bannerView;
   private boolean loop;
   
   public final BannerPagerAdapter setLoop(boolean l) {
      this.loop = l;
      return this;
   }
   
   public BannerPagerAdapter(Context context, List list) {
      super();
      this.context = context;
      this.items = list;
      this.itemCount = list.size();
      this.loop = false;      
   }
   
   @Override
   public int getCount() {
      int count;

      // An empty list reports 0 pages even with looping on, so no page is built and the modulo
      // below never divides by zero.
      if(this.loop && this.itemCount > 0)
      {
         count = 2147483647;
      }
      else
      {
         count = this.itemCount;
      }
      
      return count;
   }
     
   @Override
   public final View createItemView(final int position, View convertView) {
      
       if(convertView == null) {
         convertView = LayoutInflater.from(this.context).inflate(R.layout.activity_banner_item, null);
      } 
      this.bannerView = (ImageView)convertView.findViewById(R.id.banner);

      ActivityMessage item = (ActivityMessage) this.items.get(this.loop?position % this.itemCount:position);
      // A banner with no picture URL has its image and click listener cleared.
      if(item.getPictureUrl() != null && item.getPictureUrl().length() != 0) {  
         String url = item.getPictureUrl();
                       
         final int w = DisplayUtil.getScreenWidth(this.context);
         // The target height is the screen height divided by 5.333 and truncated; for example,
         // 1920 gives 360.
         final int h = (int)(((double) DisplayUtil.getScreenHeight(this.context)) / 5.333);
         final ImageView iv = this.bannerView;
         
         Size mTargetSize = new Size(w, h);
         ImageCache imageCache = MocamApp.getInstance().getImageCache();
         //load from cache
         Bitmap bitmap = imageCache.loadCache(url, mTargetSize);

         if (bitmap != null) {
             iv.setImageBitmap(bitmap);
         } else {
        	 //not cached yet, load asynchronously
             imageCache.loadCacheAsync(url, mTargetSize, new ImageViewCallback(iv, url));
         }
         this.bannerView.setScaleType(ImageView.ScaleType.FIT_XY);
         this.bannerView.setOnClickListener(new BannerClickListener(this, item));
      } else {
         this.bannerView.setImageDrawable(null);
         this.bannerView.setOnClickListener(null);
      }
      
      return convertView;
   }
   
}
