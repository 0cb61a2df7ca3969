/*
 * Swallows every touch on its view: onTouch returns true for each event, so the view's own
 * onTouchEvent and click handling never run.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/** 拦截触摸事件不做处理 **/
public final class ConsumeTouchListener implements View.OnTouchListener {
	final WalletHomeActivity activity;

	public ConsumeTouchListener(WalletHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
