/*
 * Bitmap load callback that, once a bitmap arrives, merges it with the bitmap given at
 * construction and shows the result in the icon of the details screen; a failed load changes
 * nothing.
 */
package unnamed;

import android.graphics.Bitmap;

import com.cmcc.wallet.mocam.activity.CardDetailsActivity;

public final class CardImageCallback implements BitmapCallback2 {
  public CardImageCallback(CardDetailsActivity activity, Bitmap bitmap) {
    this.activity = activity;
  	this.bitmap = bitmap;
  }
  
  
	final CardDetailsActivity activity;
	final Bitmap bitmap;
	@Override
	public final void onLoadFailed(String s) {}
	@Override
	public final void onBitmapLoaded(Bitmap bitmap, String s) {
    // The constructor's bitmap is passed first and the loaded one second; the loaded parameter
    // shadows the field, hence this.bitmap.
    CardDetailsActivity.getIconImage(activity).setImageBitmap(DisplayUtil.mergeBitmaps(this.bitmap, bitmap));
  }
  
	
}
