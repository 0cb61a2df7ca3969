/*
 * Toggles the card details panel on click, using activity.state as the open flag.
 */
package com.brinofen.ipos2.activity;

import android.view.View;

class PaymentActivity$3 implements android.view.View.OnClickListener
{

	PaymentActivity$3(PaymentActivity paymentactivity)
	{
		activity = paymentactivity;
	}

	public void onClick(View view)
	{
		switch(activity.state)
		{
		case 0:
			activity.state = 1;
			activity.cardMsgLi.setVisibility(View.VISIBLE);
			activity.addbankcard_dropdown_text.setText("\u70B9\u51FB\u5173\u95ED");
			return;

		case 1:
			activity.state = 0;
			activity.cardMsgLi.setVisibility(View.GONE);
			activity.addbankcard_dropdown_text.setText("\u70B9\u51FB\u67E5\u770B");
			return;
		}
		// Any state other than 0 or 1 lands here: state resets to 0 and both card views are
		// hidden, so the next click opens the panel.
		activity.state = 0;
		activity.depositCard.setVisibility(View.GONE);
		activity.creditCard.setVisibility(View.GONE);
	}

	final PaymentActivity activity;
}
