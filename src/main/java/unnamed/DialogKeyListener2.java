/*
 * Consumes the search and back keys on a dialog, so they never close it; any other key returns
 * false and gets default handling.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 按键监听.
 * 
 */
final class DialogKeyListener2 implements DialogInterface.OnKeyListener {
	final AutoSetResultHandler owner;

	DialogKeyListener2(AutoSetResultHandler autosetresulthandler) {
		this.owner = autosetresulthandler;
	}

	/**
	 * 当点击搜索键或返回键时，拦截按键事件.
	 */
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return KeyEvent.KEYCODE_SEARCH == keyCode || KeyEvent.KEYCODE_BACK == keyCode ? true : false;
	}
}
