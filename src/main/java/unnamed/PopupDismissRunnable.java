/*
 * Runs after the card animation: it closes the card popup and shows the list row's title layout
 * again.
 */
package unnamed;

import android.view.View;

final class PopupDismissRunnable implements Runnable {

	final CardAnimationListener listener;

	PopupDismissRunnable(final CardAnimationListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		this.listener.popup.dismiss();
		this.listener.layout.setVisibility(View.VISIBLE);
	}
}
