/*
 * Blocks Back and Search while the repayment screen's menu dialog is open.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.pelvotix.credit_card.activity.ConfirmationRepayActivity;

public final class MenuBackKeyListener implements DialogInterface.OnKeyListener {
	final ConfirmationRepayActivity activity;
	
	public MenuBackKeyListener(ConfirmationRepayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_SEARCH == keyCode
				|| KeyEvent.KEYCODE_BACK == keyCode) {
			// Returning true consumes the key, so these two keys cannot close the dialog; every
			// other key is passed on.
			return true;
		}
		return false;
	}
}
