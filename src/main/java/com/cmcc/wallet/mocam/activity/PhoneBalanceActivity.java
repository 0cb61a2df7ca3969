/*
 * Shows a phone balance receipt: the mobile number stored in MocamSettings, the balance passed in
 * the "phone_money" extra by createIntent, and the current local time.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.MocamSettings;

public class PhoneBalanceActivity extends BaseActivity {

	private Context activityContext;

	/**
	 * The "phone_money" key must match the key onCreate reads back.
	 */
	public static Intent createIntent(Context context, String phoneMoney) {
		Intent intent = new Intent(context, PhoneBalanceActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("phone_money", phoneMoney);
		intent.putExtras(bundle);
		return intent;
	}

	private TextView balanceView;
	private TextView amountView;
	private TextView timeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_phone_balance);
		balanceView = (TextView) findViewById(R.id.phone_number);
		amountView = (TextView) findViewById(R.id.phone_money);
		timeView = (TextView) findViewById(R.id.pay_success_time);
		activityContext = this;
		// The number is shown only when the stored value is non-empty; otherwise the layout's own
		// text stays.
		String mobileNumber = MocamSettings.getInstance(activityContext).getMobileNo();
		if (!TextUtils.isEmpty(mobileNumber)) {
			balanceView.setText(mobileNumber);
		}
		Bundle bundle = getIntent().getExtras();
		// An empty or missing balance leaves the amount view's layout text unchanged.
		String phoneBalance = bundle.getString("phone_money");//获取从上个页面传来的余额
		if (!TextUtils.isEmpty(phoneBalance)) {
			amountView.setText(phoneBalance);
		}

		long currentTime = System.currentTimeMillis();
		Date date = new Date(currentTime);
		// Formats the current time with a 24-hour clock to the second, in the device's default
		// time zone.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String docmentTime = df.format(date);
		if (!TextUtils.isEmpty(docmentTime)) {
			timeView.setText(docmentTime);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
