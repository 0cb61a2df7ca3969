package unnamed;

import android.view.View;

/**
 * Pairs a View with an enabled flag that starts true and is reported by isEnabled.
 */
public final class ViewWrapper implements isCollected {
	public boolean enabled;
	public View view;

	public ViewWrapper(View view) {
		enabled = true;
		this.view = view;
	}

	@Override
	public final boolean isEnabled() {
		return enabled;
	}
}
