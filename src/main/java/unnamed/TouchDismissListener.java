package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class TouchDismissListener implements View.OnTouchListener {

	final CardManageListAdapter adapter;

	TouchDismissListener(CardManageListAdapter paramCardManageListAdapter) {
		this.adapter = paramCardManageListAdapter;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		// Action 1 is MotionEvent.ACTION_UP. A lift anywhere on the list closes the open menu and
		// consumes the event.
		if (paramMotionEvent.getAction() == 1) {
			adapter.refresh();
			adapter.resetUi();
			return true;
		}
		return false;
	}
}
