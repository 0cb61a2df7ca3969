/*
 * Consumes all touches on its view: onTouch returns true for every event, so the view's
 * onTouchEvent, and with it any click listener, is skipped.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/** 空点击 **/
public final class NoopTouchListener implements View.OnTouchListener {
	final WalletHomeActivity activity;

	public NoopTouchListener(WalletHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
