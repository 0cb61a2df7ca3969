/*
 * Handles a pick in the bank list dialog. The add-card row opens the card form and clears the
 * chosen bank. Any other row stores that row's bank and its BNKAGRCD value and closes the form.
 * The dialog is dismissed either way.
 */
package com.brinofen.ipos2.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.brinofen.ipos2.adapter.vo.MinimumPayTypeVo;
import com.brinofen.ipos2.util.Global;

import java.util.ArrayList;

class PaymentActivity$4
	implements android.widget.AdapterView.OnItemClickListener
{

	PaymentActivity$4(PaymentActivity paymentactivity, ArrayList payTypes, AlertDialog dialog)
	{
		activity = paymentactivity;
		payTypeList = payTypes;
		showBankListDialog = dialog;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// Cleared first so payBank stays null unless a bank row is picked.
		activity.payBank = null;
		if(Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD.equals(((MinimumPayTypeVo)payTypeList.get(position)).getPayType()))
		{
			activity.openCardMsg();
			activity.payBank = null;
			activity.textViewPayBank.setText("\u6DFB\u52A0\u94F6\u884C\u5361");
			activity.rskrtTextView.setVisibility(View.GONE);
			activity.payBankflg = null;
		} else
		{
			activity.rskrtTextView.setVisibility(View.VISIBLE);
			activity.payBank = ((MinimumPayTypeVo)payTypeList.get(position)).getPayBank();
			// The label joins type text, a space, bank type and last digits with no gap between
			// the last two; for example, A, B and 1234 give "A B1234".
			activity.textViewPayBank.setText((new StringBuilder(String.valueOf(((MinimumPayTypeVo)payTypeList.get(position)).getPayTypeText()))).append(" ").append(((MinimumPayTypeVo)payTypeList.get(position)).getPayBankType()).append(((MinimumPayTypeVo)payTypeList.get(position)).getPayBankNoLast()).toString());
			// getPayBank must return non-null for a bank row, or this line throws
			// NullPointerException.
			activity.payBankflg = activity.payBank.BNKAGRCD;
			activity.setRSKRTTextView();
			activity.closeCardMsg();
		}
		showBankListDialog.dismiss();
	}

	final PaymentActivity activity;
	private final ArrayList payTypeList;
	private final AlertDialog showBankListDialog;
}
