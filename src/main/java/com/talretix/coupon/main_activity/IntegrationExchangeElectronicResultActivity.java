/*
 * Shows the outcome of a successful points-for-e-coupon exchange, with every figure taken from the
 * launching intent's extras. onCreate binds the layout, formats the exchanged amount, shows the
 * points spent and the remaining balance, and works out how much money that balance could still
 * convert into. It also registers the screen in the shared activity list and resets two global
 * flags in ApplicationConfig. The Back key closes any open IntegrationExchangeElectronicActivity,
 * starts a fresh one marked with a success flag, and closes this screen.
 */
package com.talretix.coupon.main_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.talretix.coupon.config.ApplicationConfig;

import java.text.DecimalFormat;

import unnamed.ResultDoneClickListener;
import unnamed.ResourceUtil2;

/**
 * 积分兑换成功界面
 */
public class IntegrationExchangeElectronicResultActivity extends MobilePayBaseActivity {

	public static IntegrationExchangeElectronicResultActivity instance;
	private Bundle extras;
	private TextView exchangeHintView;
	private TextView balanceView;
	private TextView integrationView;
	private TextView electronicMoneyView;
	private TextView convertibleMoneyView;
	private Button lookButton;
	private String[] integrationRule;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Set before any resource lookup, because every ResourceUtil2 call below passes this
		// static as its context.
		instance=this;
		setContentView(ResourceUtil2.getIdentifier(instance, "layout", "cyber_electronic_integration_exchange_electronic_result"));
		TextView titlename = (TextView) findViewById(ResourceUtil2.getIdentifier(instance, "id", "cyber_electronic_titlename"));
		titlename.setText("积分兑换成功");
		ApplicationConfig.activityList.add(instance);
 		// 缺省login成功标志
		ApplicationConfig.fristLoginFlag = true;

		Intent intent = this.getIntent();
		extras = intent.getExtras();

		// An empty bundle keeps the getString calls from failing, but they then return null, so
		// the parsing further down still throws.
		if (extras == null) {
			extras = new Bundle();
		}
		// Two numeric strings: index 0 is an amount of money and index 1 is the number of points
		// that buys it, matching the ratio text on the "unable" screen.
		integrationRule = extras.getStringArray("integrationRule");

		integrationView = (TextView) instance.findViewById(ResourceUtil2.getIdentifier(instance, "id", "cyber_electronic_resultIntegration"));
		electronicMoneyView = (TextView) instance.findViewById(ResourceUtil2.getIdentifier(instance, "id", "cyber_electronic_resultElectronicMoney"));
		balanceView = (TextView) findViewById(ResourceUtil2.getIdentifier(instance, "id", "cyber_electronic_nowIntegrationBalance"));
		exchangeHintView = (TextView) findViewById(ResourceUtil2.getIdentifier(instance, "id", "cyber_electronic_mVlaueOrIntegrationText"));
		convertibleMoneyView = (TextView) findViewById(ResourceUtil2.getIdentifier(instance, "id", "cyber_electronic_canExchangeMoney"));
		lookButton = (Button) instance.findViewById(ResourceUtil2.getIdentifier(instance, "id", "cyber_electronic_lookMyElectronicButton"));

		lookButton.setOnClickListener(new ResultDoneClickListener(instance));

		ApplicationConfig.issubmited = false;

		// Always two decimals and at least one integer digit, e.g. 5 becomes "5.00" and 0.5
		// becomes "0.50".
		DecimalFormat decimalFormat = new DecimalFormat("##0.00");

		// Double.parseDouble throws NullPointerException if "exchangeMoney" is missing and
		// NumberFormatException if it is not numeric.
		String exchangeMoney = decimalFormat.format(Double.parseDouble(extras.getString("exchangeMoney")));
		electronicMoneyView.setText(exchangeMoney + "元");
		// The unit label from "mVlaueOrIntegrationText" is appended straight after the points
		// figure, with no separator.
		integrationView.setText(extras.getString("exchangeIntegration") + extras.getString("mVlaueOrIntegrationText"));
		exchangeHintView.setText(extras.getString("mVlaueOrIntegrationText"));
		balanceView.setText(extras.getString("enableIntegration"));
		// Integer arithmetic, multiplying before dividing, so the result is truncated: a balance
		// of "250" with rule {"1","100"} gives 250*1/100 = 2. Any missing or non-numeric value
		// makes parseInt throw NumberFormatException.
		int canExchangeMoney = Integer.parseInt(extras.getString("enableIntegration")) * Integer.parseInt(integrationRule[0]) / Integer.parseInt(integrationRule[1]);
		convertibleMoneyView.setText(String.valueOf(canExchangeMoney));
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 means only the first press of a held Back key is acted on.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (IntegrationExchangeElectronicActivity.currentActivity != null) {
				IntegrationExchangeElectronicActivity.currentActivity.finish();
			}
			Intent intent = new Intent();
			// Tells the relaunched exchange screen that an exchange has just succeeded.
			intent.putExtra("successExchangeFlag", "1");
			intent.setClass(instance, IntegrationExchangeElectronicActivity.class);
			startActivity(intent);
			instance.finish();
			return true;
		} else {
			// Other keys and repeated Back presses are reported as unhandled, and the base class's
			// onKeyDown is not called.
			return false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
