/*
 * Hides the home overlay guide image on the first touch event of any kind, drops its background
 * and calls setHomeGuide(true); returning true consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/** 首页覆盖层引导点击 **/
public final class WalletHomeOverlayTouchListener implements View.OnTouchListener {
	final WalletHomeActivity activity;
	final ImageView imageView;
	final MocamSettings settings;

	public WalletHomeOverlayTouchListener(WalletHomeActivity activity1, ImageView imageView, MocamSettings settings1) {
		this.activity = activity1;
		this.imageView = imageView;
		this.settings = settings1;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// The image is hidden, not removed, so it stays in the layout with this listener attached.
		this.imageView.setVisibility(View.GONE);
		this.imageView.setBackgroundDrawable(null);
		this.settings.setHomeGuide(true);
		return true;
	}
}
