/*
 * Key listener given to the certification dialog so the search and back keys cannot close it.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Dialog窗口返回键屏蔽.
 */
final class DialogBackKeyListener3 implements DialogInterface.OnKeyListener {

	/**
	 * 访问UI逻辑类的实例.
	 */
	final PaymentResultHandler handler;

	/**
	 * 构造方法.
	 *
	 * @param handler
	 */
	DialogBackKeyListener3(PaymentResultHandler handler) {
		this.handler = handler;
	}

	/**
	 * 监听按键实现方法.
	 */
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// 搜索键和返回键屏蔽
		if (KeyEvent.KEYCODE_SEARCH == keyCode || KeyEvent.KEYCODE_BACK == keyCode) {
			// Returning true consumes the key; every other key returns false and gets the dialog's
			// default handling.
			return true;
		} else {
			return false;
		}
	}
}
