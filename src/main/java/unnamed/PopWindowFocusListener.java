/*
 * Closes the activity's popup when its content view loses focus.
 */
package unnamed;

import android.view.View;

/**
 * 焦点改变监听器
 *
 */
final class PopWindowFocusListener implements View.OnFocusChangeListener {

	final PopWindowClickListener parent;
	
	PopWindowFocusListener (PopWindowClickListener parent) {
		this.parent = parent;
	}
	
	// 监听焦点变化，焦点消失的时候窗口自动结束
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			parent.activity.mPopWindow.dismiss();
		}
	}
}
