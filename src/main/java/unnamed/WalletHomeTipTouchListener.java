/*
 * Steps the wallet-card guide through its images on each finger lift, using the image view's tag
 * as state: "first" shows picture 2 and becomes "second", and "second" shows picture 3, becomes
 * "third" and makes the button visible.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/** 钱包卡新手引导全屏监听 **/
public final class WalletHomeTipTouchListener implements View.OnTouchListener {
	final WalletHomeActivity activity;
	final ImageView imageView;
	final Button button;

	public WalletHomeTipTouchListener(WalletHomeActivity activity, ImageView imageView, Button button) {
		this.activity = activity;
		this.imageView = imageView;
		this.button = button;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Only ACTION_UP advances, so one tap moves exactly one step; other actions are still
		// consumed by the final return true.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// The tag must be set before the first lift, since toString() is called on it; any tag
			// other than "first" or "second", such as "third" or "", leaves the view unchanged.
			String tag = this.imageView.getTag().toString();
			// first表示准备显示第二张图
			if ("first".equals(tag)) {
				// 显示第二张图
				this.imageView
						.setBackgroundResource(R.drawable.se_card_guide_2);
				this.imageView.setTag("second");
			} else {
				// second表示准备显示第三张图
				if ("second".equals(tag)) {
					// 显示第三张图和按钮
					this.imageView
							.setBackgroundResource(R.drawable.se_card_guide_3);
					this.imageView.setTag("third");
					this.button.setVisibility(View.VISIBLE);
				}
			}
		}
		return true;
	}
}
