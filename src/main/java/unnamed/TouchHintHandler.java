/*
 * Removes the tap hint image when WalletHomeTouchHintListener's delayed message arrives: hides it,
 * drops its background and touch listener, stores setMyTabGuide, detaches it and clears the
 * pattern-guide flag.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/** 移除提示图 **/
final class TouchHintHandler extends Handler {
	final WalletHomeTouchHintListener owner;

	TouchHintHandler(WalletHomeTouchHintListener tempProgressCallback) {
		this.owner = tempProgressCallback;
	}

	@Override
	public final void handleMessage(Message msg) {
		this.owner.imageView.setVisibility(View.GONE);
		this.owner.imageView.setBackgroundDrawable(null);
		this.owner.settings.setMyTabGuide();
		this.owner.imageView.setOnTouchListener(null);
		((RelativeLayout) this.owner.view).removeView(this.owner.imageView);
		WalletHomeActivity.clearPatternGuideShowing(this.owner.activity);
	}
}
