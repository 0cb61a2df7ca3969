package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class TouchDismissListener implements View.OnTouchListener {

	final CardManageListAdapter adapter;

	TouchDismissListener(CardManageListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// A lift anywhere on the list closes the open menu and consumes the event.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			adapter.refresh();
			adapter.resetUi();
			return true;
		}
		return false;
	}
}
