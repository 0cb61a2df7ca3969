/*
 * Closes the wallet-card guide from its close button: hides the layout, clears the image and
 * button, detaches the layout from its container, stores setMyTabSeCardGuide, resets the image tag
 * and clears the first-guide flag.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

/** 钱包卡新手引导关闭按钮监听 **/
public final class WalletHomeTipDismissListener implements View.OnClickListener {
	final WalletHomeActivity activity;
	final RelativeLayout layout;
	final ImageView imageView;
	final Button button;
	final View container;
	final MocamSettings settings;

	public WalletHomeTipDismissListener(WalletHomeActivity activity, RelativeLayout relativeLayout, ImageView imageView,
			Button button, View view, MocamSettings settings) {
		this.activity = activity;
		this.layout = relativeLayout;
		this.imageView = imageView;
		this.button = button;
		this.container = view;
		this.settings = settings;
	}

	@Override
	public final void onClick(View view) {
		this.layout.setVisibility(View.GONE);
		this.imageView.setBackgroundDrawable(null);
		this.button.setVisibility(View.GONE);
		((RelativeLayout) this.container).removeView(this.layout);
		this.settings.setMyTabSeCardGuide();
		// The empty tag matches neither "first" nor "second", so WalletHomeTipTouchListener stops
		// changing images on this view.
		this.imageView.setTag("");
		WalletHomeActivity.clearFirstGuideShowing(this.activity);
	}
}
