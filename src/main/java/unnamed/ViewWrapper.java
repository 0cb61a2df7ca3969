package unnamed;

import android.view.View;

public final class ViewWrapper implements isCollected {
	public boolean enabled;
	public View view;

	public ViewWrapper(View view1) {
		enabled = true;
		view = view1;
	}

	@Override
	public final boolean isEnabled() {
		return enabled;
	}
}
