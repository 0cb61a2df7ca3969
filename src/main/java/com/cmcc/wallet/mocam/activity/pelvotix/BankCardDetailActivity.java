package com.cmcc.wallet.mocam.activity.pelvotix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cmcc.wallet.mocam.activity.BaseActivity;

import java.text.SimpleDateFormat;

import unnamed.BankCard;
import unnamed.BankCardDeleteClickListener;

public class BankCardDetailActivity extends BaseActivity {

	public BankCard bankCard;

	public static Context getActivityContext(BankCardDetailActivity paramBankCardDetailActivity) {
		return paramBankCardDetailActivity.mContext;
	}

	public static Intent newIntent(Context paramContext, BankCard paramBankCard) {
		Intent localIntent = new Intent(paramContext, BankCardDetailActivity.class);
		Bundle localBundle = new Bundle();
		localBundle.putSerializable("bankinfo", paramBankCard);
		localIntent.putExtras(localBundle);
		return localIntent;
	}

	public static Context getCallbackContext(BankCardDetailActivity paramBankCardDetailActivity) {
		return paramBankCardDetailActivity.mContext;
	}

	public static Context getListenerContext(BankCardDetailActivity paramBankCardDetailActivity) {
		return paramBankCardDetailActivity.mContext;
	}

	public static Context getHandlerContext(BankCardDetailActivity paramBankCardDetailActivity) {
		return paramBankCardDetailActivity.mContext;
	}

	public static Context getDialogContext(BankCardDetailActivity paramBankCardDetailActivity) {
		return paramBankCardDetailActivity.mContext;
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(2130903061);
		// Expects a serialized BankCard under "bankinfo", as written by newIntent.
		this.bankCard = ((BankCard) getIntent().getSerializableExtra("bankinfo"));
		((TextView) findViewById(2131427332)).setText(this.bankCard.getBankName());
		TextView localTextView1 = (TextView) findViewById(2131427486);
		String str1 = String.format(this.mContext.getString(2131100908), this.bankCard.getBankName(), this.bankCard.getLastDigits());
		localTextView1.setText(str1);
		// Only defaultFlag "1" shows the default marker (0 VISIBLE, 8 GONE).
		if ("1".equals(this.bankCard.getDefaultCard()))
			findViewById(2131427487).setVisibility(0);
		else
			findViewById(2131427487).setVisibility(8);
		TextView localTextView2 = (TextView) findViewById(2131427489);
		TextView localTextView3 = (TextView) findViewById(2131427490);
		SimpleDateFormat localSimpleDateFormat1 = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat localSimpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// An 8-digit yyyyMMdd bind date is shown as yyyy-MM-dd. If parsing fails, the raw
			// value is shown unchanged.
			String str2 = localSimpleDateFormat2.format(localSimpleDateFormat1.parse(this.bankCard.getSignDate()));
			localTextView2.setText(str2);
		} catch (Exception localException) {
			localException.printStackTrace();
			localTextView2.setText(this.bankCard.getSignDate());
		} 
		localTextView3.setText(this.bankCard.getPayLimitStr());
		// The delete listener gets the same "bank name + card tail" text as the header.
		String str3 = String.format(this.mContext.getString(2131100908), this.bankCard.getBankName(), this.bankCard.getLastDigits());
		BankCardDeleteClickListener localBankCardDeleteClickListener = new BankCardDeleteClickListener(
				this, str3);
		findViewById(2131427494).setOnClickListener(localBankCardDeleteClickListener);
		// unbindFlag "0" hides the delete button and shows another view instead. Any other value
		// leaves the delete button visible.
		if (this.bankCard.getBindFlag().equals("0")) {
			findViewById(2131427494).setVisibility(8);
			findViewById(2131427491).setVisibility(0);
		}
	}
}
