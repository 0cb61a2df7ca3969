/*
 * On each finger lift, shows the my-tab guide for the given view and, when the pattern guide is
 * showing, schedules TouchHintHandler 100 ms later to remove the hint image.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/** 提示图点击 结束后延时移除 **/
public final class WalletHomeTouchHintListener implements View.OnTouchListener {
	final WalletHomeActivity activity;
	final View view;
	final ImageView imageView;
	final MocamSettings settings;

	public WalletHomeTouchHintListener(WalletHomeActivity activity, View recentAppsCard, ImageView cardTabLoadingHint, MocamSettings settings1) {
		this.activity = activity;
		this.view = recentAppsCard;
		this.imageView = cardTabLoadingHint;
		this.settings = settings1;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			WalletHomeActivity.showMyGuideFor(this.activity, this.view);
			if (WalletHomeActivity.getPatternGuideShowing(this.activity)) {
				// A new Handler is built per lift on the touch thread's looper, the main one, so
				// the removal also runs on the UI thread; two quick lifts can each schedule one.
				new TouchHintHandler(this).sendEmptyMessageDelayed(0,
						100L);
			}
		}
		return true;
	}
}
