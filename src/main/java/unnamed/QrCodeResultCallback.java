/*
 * Receives the result of the logo download for the share screen. On success it saves the bitmap,
 * shows it, records the saved flag, sets the error view's background to the empty colour and hides
 * the progress bar. On failure it only clears the flag and hides the progress bar.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.cmcc.wallet.mocam.activity.ShareActivity;

public final class QrCodeResultCallback implements BitmapCallback2 {
    final ShareActivity activity;

    public QrCodeResultCallback(final ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBitmapLoaded(final Bitmap bitmap, final String s) {
        ShareActivity.saveQrBitmap(this.activity, bitmap);
        ShareActivity.getLogoView(this.activity).setImageBitmap(bitmap);
        // QrCodeTaskHandler.showCachedLogo reads this flag to decide whether the cached logo file
        // may be shown or must be deleted.
        MocamSettings.getInstance(this.activity).setShareLinkLogo(true);
        ShareActivity.getErrorView(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.mo_cam_empty));
        ShareActivity.getProgressBar(this.activity).setVisibility(View.GONE);
    }

    @Override
    public final void onLoadFailed(final String s) {
        MocamSettings.getInstance(this.activity).setShareLinkLogo(false);
        ShareActivity.getProgressBar(this.activity).setVisibility(View.GONE);
    }
}
