/*
 * Closes the card-list dialog when Back or Search is pressed while it is showing.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.pelvotix.credit_card.activity.BoundActivity;

// 卡列表监听返回事件
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    final BoundActivity activity;
    
    public BackKeyListener(BoundActivity activity) {
		this.activity = activity;
	}
    
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				|| keyCode == KeyEvent.KEYCODE_SEARCH) {
			BoundActivity.getDialog(activity).dismiss();
		}
		// Returning false leaves the key unconsumed, so the dialog's own key handling still runs
		// after the dismiss.
		return false;
	}
}
