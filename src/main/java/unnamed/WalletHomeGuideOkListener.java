/*
 * Closes the card guide overlay and moves on to the SE guide: hides and detaches cardGuideLayout,
 * clears the image and button, stores the default-card guide settings, clears the security-guide
 * flag, re-enables the tabs, then calls showSeGuideFor.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/** 新手引导OK点击 **/
public final class WalletHomeGuideOkListener implements View.OnClickListener {
	final WalletHomeActivity activity;
	final ImageView imageView;
	final Button button;
	final MocamSettings settings;

	public WalletHomeGuideOkListener(WalletHomeActivity activity, ImageView imageView,
			Button button, MocamSettings settings) {
		this.activity = activity;
		this.imageView = imageView;
		this.button = button;
		this.settings = settings;
	}

	@Override
	public final void onClick(View view) {
		this.activity.cardGuideLayout.setVisibility(View.GONE);
		this.imageView.setBackgroundDrawable(null);
		this.button.setVisibility(View.GONE);
		WalletHomeActivity.getContentLayout(this.activity).removeView(
				this.activity.cardGuideLayout);
		// Both settings are saved before showSeGuideFor runs, so any check it makes reads the
		// updated values.
		this.settings.setCardTabDefaultCardGuide();
		this.settings
				.setCardTabNewDefaultCardInstall(false);
		WalletHomeActivity.clearSecurityGuideShowing(this.activity);
		WalletHomeActivity.getTabGroup(this.activity).setEnabled(true);
		WalletHomeActivity.showSeGuideFor(this.activity);
	}
}
