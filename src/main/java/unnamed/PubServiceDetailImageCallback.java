/*
 * Receives a loaded image and sets it, wrapped in a drawable, as the background of one view on the
 * detail screen.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.cmcc.wallet.mocam.activity.PubServiceDetailActivity;

public final class PubServiceDetailImageCallback implements BitmapCallback {
  final PubServiceDetailActivity activity;

  public PubServiceDetailImageCallback(PubServiceDetailActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onLoaded(Object image) {
    // image must be a Bitmap, or the cast throws.
    Bitmap bitmap = (Bitmap)image;
    // This BitmapDrawable constructor takes no Resources, so the bitmap is not scaled for screen
    // density.
    BitmapDrawable drawable = new BitmapDrawable(bitmap);
    this.activity.findViewById(R.id.pub_service_detail_image_callback_view_1).setBackgroundDrawable(drawable);
  }
}
