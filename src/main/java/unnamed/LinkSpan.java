/*
 * Passes colour, background colour, stroke width, stroke colour and radius unchanged to
 * ButtonListenerBase and keeps its card fragment; onClick performs no action.
 */
package unnamed;

import android.view.View;

final class LinkSpan extends ButtonListenerBase {
	final WalletCardFragment cardFragment;

	LinkSpan(WalletCardFragment cardFragment, int color, int backgroundColor,
			int strokeWidth, int strokeColor, int radius) {
		super(color, backgroundColor, strokeWidth, strokeColor, radius);
		this.cardFragment = cardFragment;
	}

	@Override
	public final void onClick(View v) {
	}

}
