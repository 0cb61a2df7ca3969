/*
 * Click listener that asks PaymentActivity to send its reset pre-check request.
 */
package com.brinofen.ipos2.activity;

import android.view.View;

class PaymentActivity$5 implements android.view.View.OnClickListener
{

	PaymentActivity$5(PaymentActivity paymentactivity)
	{
		activity = paymentactivity;
	}

	public void onClick(View view)
	{
		activity.sendResetPreCheckRequest();
	}

	final PaymentActivity activity;
}
