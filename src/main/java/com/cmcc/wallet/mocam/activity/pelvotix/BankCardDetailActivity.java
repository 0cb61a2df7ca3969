package com.cmcc.wallet.mocam.activity.pelvotix;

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
		setContentView(2130903061);
		// Expects a serialized BankCard under "bankinfo", as written by newIntent.
		this.bankCard = ((BankCard) getIntent().getSerializableExtra("bankinfo"));
		((TextView) findViewById(2131427332)).setText(this.bankCard.getBankName());
		TextView cardTitleText = (TextView) findViewById(2131427486);
		String cardTitle = String.format(this.mContext.getString(2131100908), this.bankCard.getBankName(), this.bankCard.getLastDigits());
		cardTitleText.setText(cardTitle);
		// Only defaultFlag "1" shows the default marker.
		if ("1".equals(this.bankCard.getDefaultCard()))
			findViewById(2131427487).setVisibility(View.VISIBLE);
		else
			findViewById(2131427487).setVisibility(View.GONE);
		TextView signDateText = (TextView) findViewById(2131427489);
		TextView payLimitText = (TextView) findViewById(2131427490);
		SimpleDateFormat storedFormat = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat shownFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// An 8-digit yyyyMMdd bind date is shown as yyyy-MM-dd. If parsing fails, the raw
			// value is shown unchanged.
			String signDate = shownFormat.format(storedFormat.parse(this.bankCard.getSignDate()));
			signDateText.setText(signDate);
		} catch (Exception e) {
			e.printStackTrace();
			signDateText.setText(this.bankCard.getSignDate());
		} 
		payLimitText.setText(this.bankCard.getPayLimitStr());
		// The delete listener gets the same "bank name + card tail" text as the header.
		String deleteTitle = String.format(this.mContext.getString(2131100908), this.bankCard.getBankName(), this.bankCard.getLastDigits());
		BankCardDeleteClickListener deleteListener = new BankCardDeleteClickListener(
				this, deleteTitle);
		findViewById(2131427494).setOnClickListener(deleteListener);
		// unbindFlag "0" hides the delete button and shows another view instead. Any other value
		// leaves the delete button visible.
		if (this.bankCard.getBindFlag().equals("0")) {
			findViewById(2131427494).setVisibility(View.GONE);
			findViewById(2131427491).setVisibility(View.VISIBLE);
		}
	}
}
