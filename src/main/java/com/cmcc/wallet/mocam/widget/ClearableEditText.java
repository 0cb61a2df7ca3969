/*
 * EditText whose right compound drawable acts as a clear button: it is captured once at
 * construction and then hidden, and releasing a touch over its area empties the text. Focus and
 * text listeners are attached with this view, and static accessors let other classes read and set
 * the showClear flag.
 */
package com.cmcc.wallet.mocam.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import unnamed.ClearableFocusListener;
import unnamed.ClearableTextWatcher;

/*
 * 自定义的EditText, 用于显示清除按钮和做一些特殊的监听操作
 * 
 */
public class ClearableEditText extends EditText {

	/**
	 * 清除按钮
	 */
	private Drawable clearIcon;

	private boolean showClear;

	public ClearableEditText(Context context) {
		super(context);
		initView();
	}

	public ClearableEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		// Index 2 is the right drawable. It is captured before being hidden so that
		// setClearIconVisible can put it back; it is null if the layout set none.
		clearIcon = getCompoundDrawables()[2];
		setOnFocusChangeListener(new ClearableFocusListener(this, (byte) 0));
		addTextChangedListener(new ClearableTextWatcher(this, (byte) 0));
		// 初始化时隐藏清除按钮
		setClearIconVisible(false);
	}

	public static boolean isShowClear(ClearableEditText view) {
		return view.showClear;
	}

	public static boolean setShowClear(ClearableEditText view, boolean showClear) {
		view.showClear = showClear;
		return showClear;
	}

	public final void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearIcon : null;
		// The left, top and bottom drawables are passed through unchanged; only the right one is
		// swapped.
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// 抬起位置落在右侧清除图标区域时清空内容
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// The hit zone runs from where the right padding area begins to its inner edge. With
			// width 300, total right padding 60 and plain right padding 10, x must lie between 240
			// and 290.
			boolean touchable = event.getX() > getWidth() - getTotalPaddingRight()
					&& (event.getX() < ((getWidth() - getPaddingRight())));
			if (touchable) {
				this.setText("");// 即使已经没有输入，也会设置一次
			}
			break;
		default:
			break;
		}
		// The event is still handed to the superclass, so normal touch handling such as cursor
		// placement still happens after clearing.
		return super.onTouchEvent(event);
	}

}
