package com.brinofen.ipos2.activity;

import android.view.View;

/**
 * A dialog button's action: onCallBack runs when the button is clicked.
 */
public abstract class CallBack implements View.OnClickListener {

	public abstract boolean onCallBack();

	@Override
	public void onClick(View v) {
		onCallBack();
	}
}
