/*
 * Icon loader callback for the detail screen. When a bitmap arrives, it passes the bitmap given at
 * construction and the loaded one, in that order, to DisplayUtil.combineBitmaps and sets the
 * result on the activity's icon view.
 */
package unnamed;

import android.graphics.Bitmap;

import com.cmcc.wallet.mocam.activity.RemoteAppDetailActivity;

/** 远程应用目录app图标Callback */
public final class AppIconLoadCallback implements BitmapCallback2 {
	final RemoteAppDetailActivity activity;
	final Bitmap bitmap;
	public AppIconLoadCallback(final RemoteAppDetailActivity activity,Bitmap bitmap){
		this.activity = activity;
		this.bitmap = bitmap;
	}
	
	@Override
	public final void onBitmapLoaded(Bitmap bitmap, String iconUrl) {
		RemoteAppDetailActivity.getIconView(activity).setImageBitmap(DisplayUtil.combineBitmaps(this.bitmap, bitmap));
		
	}

	@Override
	public final void onLoadFailed(String iconUrl) {
		
	}
}
