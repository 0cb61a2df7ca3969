/*
 * Dispatches clicks on several PaymentActivity views by comparing the clicked view's id with ids
 * resolved by name. Each match leads to one PaymentActivity method or screen, and an id that
 * matches none of the names is ignored.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;

class PaymentActivity$1 implements View.OnClickListener
{

	PaymentActivity$1(PaymentActivity paymentactivity)
	{
		activity = paymentactivity;
	}

	public void onClick(View view)
	{
		// Names are resolved again on every click, in the order written, and the first match wins.
		if(view.getId() == Resource.getResourceByName(PaymentActivity.mIdClass, "buttonProtocol"))
			activity.gotoProtocolPage();
		else
		if(view.getId() == Resource.getResourceByName(PaymentActivity.mIdClass, "relativeLayoutCoupon"))
		{
			// The ticket screen opens only while ticketCanUse is above zero. It is started with a
			// request code, so the choice comes back through PaymentActivity's activity-result
			// handling; otherwise an error dialog is shown.
			if(IPOSApplication.STORE_BEAN.ticketCanUse > 0L)
			{
				Intent intent = new Intent(activity, com.brinofen.ipos2.activity.TicketsSelectActivity.class);
				activity.startActivityForResult(intent, Global.CONSTANTS_REQUESTCODE_GOTOTICKETS);
			} else
			{
				activity.showErrorDialog("\u5F53\u524D\u6CA1\u6709\u53EF\u4EE5\u4F7F\u7528\u7684\u7535\u5B50\u5238");
			}
		} else
		if(view.getId() == Resource.getResourceByName(PaymentActivity.mIdClass, "paymethod_Account_info"))
			activity.gotoPaymentChoosePage();
		else
		if(view.getId() == Resource.getResourceByName(PaymentActivity.mIdClass, "btn_confrim_reg"))
			activity.submitBtnEvent();
		else
		if(view.getId() == Resource.getResourceByName(PaymentActivity.mIdClass, "relativeLayoutBank"))
			activity.showBankList();
		else
		if(view.getId() == Resource.getResourceByName(PaymentActivity.mIdClass, "textViewChangePasswords"))
			activity.sendResetPreCheckRequest();
	}

	final PaymentActivity activity;
}
