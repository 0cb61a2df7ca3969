package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.cmcc.wallet.mocam.activity.PubServiceDetailActivity;

/**
 * Puts a loaded image behind the detail screen.
 */
public final class PubServiceDetailImageCallback implements BitmapCallback {
  final PubServiceDetailActivity activity;

  public PubServiceDetailImageCallback(PubServiceDetailActivity arg1) {
    super();
    activity = arg1;
  }

  @Override
  public void onLoaded(Object arg5) {
    // arg5 must be a Bitmap, or the cast throws.
    Bitmap v0 = (Bitmap)arg5;
    BitmapDrawable v1 = new BitmapDrawable(v0);
    this.activity.findViewById(2131429119).setBackgroundDrawable(v1);
  }
}
