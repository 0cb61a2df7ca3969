/*
 * On click, stores a "2001" result in the shared ResultManager instance without using
 * payResultCall, then calls Global.exit and finishes PaymentActivity.
 */
package com.brinofen.ipos2.activity;

import android.view.View;

import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;

class PaymentActivity$7 implements android.view.View.OnClickListener
{

	PaymentActivity$7(PaymentActivity paymentactivity)
	{
		activity = paymentactivity;
	}

	public void onClick(View view)
	{
		ResultManager.getInstance().setResult(new ResultBean("2001"));
		Global.exit();
		activity.finish();
	}

	final PaymentActivity activity;
}
