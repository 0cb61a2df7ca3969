/*
 * Finishes the card-opening sequence when the popup's image slide ends. It clears the opening
 * flags on the home activity and on the click listener, then either queries the belonging area for
 * the e-voucher card or opens the card's applet. Finally it hides the popup image and dismisses
 * the popup 300 ms later.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.cmcc.wallet.mocam.activity.CardShowActivity;
import com.cmcc.wallet.mocam.activity.VerifyPINActivity;
import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

final class CardAnimationListener implements Animation.AnimationListener {

	final CardClickListener2 owner;
	final PopupWindow popup;
	final AppInfo card;
	final RelativeLayout layout;

	CardAnimationListener(CardClickListener2 self, AppInfo c, PopupWindow p, RelativeLayout l) {
		this.owner = self;
		this.card = c;
		this.popup = p;
		this.layout = l;
	}

	@Override
	public void onAnimationEnd(Animation animation) {

		((WalletHomeActivity)this.owner.context).cardOpening = false;
		this.owner.animating = false;

		if ("和包电子券卡".equals(this.card.getAppName())) {
			ExternalAppLauncher.getInstance().queryBelongingArea(owner.context);
		} else {
			Context ctx = this.owner.getApp().getTopActivity();
			// Nothing is opened when there is no top activity or a PIN screen is on top, and a
			// failed applet open falls back to the card detail screen.
			if (ctx != null && !(ctx instanceof VerifyPINActivity)) {
				boolean isOpenSuccess = CommonUtil2.openApplet(owner.context, this.card);
				if (!isOpenSuccess) {
					CardShowActivity.start(owner.context, this.card.getAppAid());
				}
			}
		}

		this.owner.popupImage.setVisibility(View.INVISIBLE);
		this.owner.handler.postDelayed(new PopupDismissRunnable(this), 300);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
