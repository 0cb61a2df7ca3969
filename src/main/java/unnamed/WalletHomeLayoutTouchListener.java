/*
 * Dismisses a guide layout on any touch: hides it, drops its background, stores setCardTabGuide,
 * clears the card-guide showing flag, then asks for the card guide and the SE guide in that order.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/** 引导布局点击后隐藏 **/
public final class WalletHomeLayoutTouchListener implements View.OnTouchListener {
	final WalletHomeActivity activity;
	final RelativeLayout layout;
	final MocamSettings settings;

	public WalletHomeLayoutTouchListener(WalletHomeActivity activity1,
			RelativeLayout layout, MocamSettings settings) {
		this.activity = activity1;
		this.layout = layout;
		this.settings = settings;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Runs for every motion event, ACTION_DOWN included, so the first finger contact already
		// hides the layout; returning true consumes the event.
		this.layout.setVisibility(View.GONE);
		this.layout.setBackgroundDrawable(null);
		this.settings.setCardTabGuide();
		WalletHomeActivity.clearCardGuideShowing(this.activity);
		WalletHomeActivity.showCardGuideFor(this.activity);
		WalletHomeActivity.showSeGuideFor(this.activity);
		return true;
	}
}
