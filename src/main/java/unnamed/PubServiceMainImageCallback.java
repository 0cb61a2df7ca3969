package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.cmcc.wallet.mocam.activity.PubServiceMainActivity;

/**
 * Puts a loaded image behind the main service screen.
 */
public final class PubServiceMainImageCallback implements BitmapCallback {
  final PubServiceMainActivity activity;

  public PubServiceMainImageCallback(PubServiceMainActivity arg1) {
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
