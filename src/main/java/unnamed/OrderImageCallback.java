/*
 * Overlays a loaded bitmap on the base bitmap given at construction, using
 * DisplayUtil.mergeBitmaps, and puts the result in the order detail ImageView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.cmcc.wallet.mocam.activity.OrderDetailActivity;

public final class OrderImageCallback implements BitmapCallback2
{

   final Bitmap bitmap;

   final OrderDetailActivity activity;

   public OrderImageCallback(OrderDetailActivity orderdetailactivity, Bitmap bitmap)
   {
      super();
      activity = orderdetailactivity;
      this.bitmap = bitmap;
   }

   @Override
   public final void onBitmapLoaded(Bitmap loadedBitmap, String s)
   {
      ImageView imageview = OrderDetailActivity.getImageView(activity);
      Bitmap baseBitmap = bitmap;
      Bitmap merged = DisplayUtil.mergeBitmaps(baseBitmap, loadedBitmap);
      imageview.setImageBitmap(merged);
   }

   /**
    * On failure nothing is drawn, so the ImageView keeps whatever it showed before.
    */
   @Override
   public final void onLoadFailed(String s)
   {
   }
}
