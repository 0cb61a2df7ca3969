/*
 * Reacts to three check boxes by writing PaymentActivity's fields. The no-password switch sets
 * NOPASSWORDS_OPRFLG and shows or hides the protocol layout. The two pay-source boxes set their
 * choice flags and then refresh the page's data and views.
 */
package com.brinofen.ipos2.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;

class PaymentActivity$2 implements android.widget.CompoundButton.OnCheckedChangeListener
{

	PaymentActivity$2(PaymentActivity paymentactivity)
	{
		activity = paymentactivity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		int viewId = buttonView.getId();
		// The first else pairs with if(isChecked) and the next one with this view-id test. Turning
		// the switch either way also unchecks checkBoxMianmiPortocol, so the protocol must be
		// ticked again after each toggle.
		if(viewId == Resource.getResourceByName(PaymentActivity.mIdClass, "checkBoxNoPasswordsTrigger"))
			if(isChecked)
			{
				activity.NOPASSWORDS_OPRFLG = Global.CONSTANTS_NOPASSWORDS_OPRFLG_YES;
				activity.linearLayoutNpProtocol.setVisibility(View.VISIBLE);
				activity.checkBoxMianmiPortocol.setChecked(false);
			} else
			{
				activity.NOPASSWORDS_OPRFLG = Global.CONSTANTS_NOPASSWORDS_OPRFLG_NO;
				activity.linearLayoutNpProtocol.setVisibility(View.GONE);
				activity.checkBoxMianmiPortocol.setChecked(false);
			}
		else
		if(viewId == Resource.getResourceByName(PaymentActivity.mIdClass, "checkBoxAccountPay"))
		{
			Global.debug((new StringBuilder("bpascal checkbox ischecked:")).append(isChecked).toString());
			activity.userChooseAccountPayFlag = isChecked;
			// Unchecking account pay also sets the hejubao flag to true; both pay-source branches
			// call updateData before updateUI.
			if(!activity.userChooseAccountPayFlag)
				activity.userChooseHejubaoPayFlag = true;
			activity.updateData();
			activity.updateUI();
		} else
		if(viewId == Resource.getResourceByName(PaymentActivity.mIdClass, "checkBoxHejubaoPay"))
		{
			activity.userChooseHejubaoPayFlag = isChecked;
			activity.updateData();
			activity.updateUI();
		}
	}

	final PaymentActivity activity;
}
