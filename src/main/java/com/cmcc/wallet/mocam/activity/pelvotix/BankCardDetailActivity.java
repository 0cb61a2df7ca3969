/*
 * Shows one bound bank card passed as a serialized BankCard in the Intent: its bank name, a title
 * with the last digits, a default marker, the sign date, the pay limit and a delete action. The
 * static accessors hand the activity's context to the listener and dialog classes, and the delete
 * listener receives the activity plus a title built from the same format string as the header.
 * bindFlag "0" hides the delete action and shows part 9 instead.
 */
package com.cmcc.wallet.mocam.activity.pelvotix;

import com.cmcc.wallet.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cmcc.wallet.mocam.activity.BaseActivity;

import java.text.SimpleDateFormat;

import unnamed.BankCard;
import unnamed.BankCardDeleteClickListener;

public class BankCardDetailActivity extends BaseActivity {

	public BankCard bankCard;

	public static Context getActivityContext(BankCardDetailActivity activity) {
		return activity.mContext;
	}

	public static Intent newIntent(Context context, BankCard bankCard) {
		Intent intent = new Intent(context, BankCardDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bankinfo", bankCard);
		intent.putExtras(bundle);
		return intent;
	}

	public static Context getCallbackContext(BankCardDetailActivity activity) {
		return activity.mContext;
	}

	public static Context getListenerContext(BankCardDetailActivity activity) {
		return activity.mContext;
	}

	public static Context getHandlerContext(BankCardDetailActivity activity) {
		return activity.mContext;
	}

	public static Context getDialogContext(BankCardDetailActivity activity) {
		return activity.mContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bank_card_detail);
		// The Intent must carry the "bankinfo" extra that newIntent sets; the fields below all
		// read from this card.
		this.bankCard = ((BankCard) getIntent().getSerializableExtra("bankinfo"));
		((TextView) findViewById(R.id.bill_list_record_title)).setText(this.bankCard.getBankName());
		TextView cardTitleText = (TextView) findViewById(R.id.bank_card_detail_part_2);
		String cardTitle = String.format(this.mContext.getString(R.string.bank_card_detail_str1), this.bankCard.getBankName(), this.bankCard.getLastDigits());
		cardTitleText.setText(cardTitle);
		// Only defaultFlag "1" shows the default marker.
		if ("1".equals(this.bankCard.getDefaultCard()))
			findViewById(R.id.bank_card_detail_part_3).setVisibility(View.VISIBLE);
		else
			findViewById(R.id.bank_card_detail_part_3).setVisibility(View.GONE);
		TextView signDateText = (TextView) findViewById(R.id.bank_card_detail_part_5);
		TextView payLimitText = (TextView) findViewById(R.id.bank_card_detail_part_6);
		// The stored sign date is an eight-digit yyyyMMdd string shown as yyyy-MM-dd. If parsing
		// fails, the stored string is shown unchanged.
		SimpleDateFormat storedFormat = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat shownFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			String signDate = shownFormat.format(storedFormat.parse(this.bankCard.getSignDate()));
			signDateText.setText(signDate);
		} catch (Exception e) {
			e.printStackTrace();
			signDateText.setText(this.bankCard.getSignDate());
		} 
		payLimitText.setText(this.bankCard.getPayLimitStr());
		// Uses the same format string and arguments as the header title, so the delete listener
		// gets the same text.
		String deleteTitle = String.format(this.mContext.getString(R.string.bank_card_detail_str1), this.bankCard.getBankName(), this.bankCard.getLastDigits());
		BankCardDeleteClickListener deleteListener = new BankCardDeleteClickListener(
				this, deleteTitle);
		findViewById(R.id.bank_card_detail_part_7).setOnClickListener(deleteListener);
		// Only a bindFlag of "0" changes visibility here; any other value keeps the layout's
		// defaults.
		if (this.bankCard.getBindFlag().equals("0")) {
			findViewById(R.id.bank_card_detail_part_7).setVisibility(View.GONE);
			findViewById(R.id.bank_card_detail_part_9).setVisibility(View.VISIBLE);
		}
	}
}
