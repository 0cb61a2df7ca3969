/*
 * Closes the SE guide overlay and moves on to the card guide: hides and detaches seGuideLayout,
 * clears the image and button, stores the direct-card guide settings, clears the SE-guide flag,
 * re-enables the tabs, then calls showCardGuideFor.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/** 新手引导点击 **/
public final class WalletHomeGuideNextListener implements View.OnClickListener {
	final WalletHomeActivity activity;
	final ImageView imageView;
	final Button button;
	final MocamSettings settings;

	public WalletHomeGuideNextListener(WalletHomeActivity activity, ImageView imageView,
			Button button, MocamSettings settings) {
		this.activity = activity;
		this.imageView = imageView;
		this.button = button;
		this.settings = settings;
	}

	@Override
	public final void onClick(View view) {
		this.activity.seGuideLayout.setVisibility(View.GONE);
		this.imageView.setBackgroundDrawable(null);
		this.button.setVisibility(View.GONE);
		WalletHomeActivity.getContentLayout(this.activity).removeView(
				this.activity.seGuideLayout);
		// Both settings are written before showCardGuideFor runs, so any check it makes reads the
		// updated values.
		this.settings.setCardTabDirectCardGuide();
		this.settings
				.setCardTabNewDirectCardInstall(false);
		WalletHomeActivity.clearSeGuideShowing(this.activity);
		// The tab group is enabled again before the next guide is asked for.
		WalletHomeActivity.getTabGroup(this.activity).setEnabled(true);
		WalletHomeActivity.showCardGuideFor(this.activity);
	}
}
