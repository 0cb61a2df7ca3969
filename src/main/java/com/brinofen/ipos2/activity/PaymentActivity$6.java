/*
 * Click listener bound to a PaymentActivity that does nothing when clicked.
 */
package com.brinofen.ipos2.activity;

import android.view.View;

class PaymentActivity$6 implements android.view.View.OnClickListener
{

	PaymentActivity$6(PaymentActivity paymentactivity)
	{
		activity = paymentactivity;
	}

	public void onClick(View view)
	{
	}

	final PaymentActivity activity;
}
