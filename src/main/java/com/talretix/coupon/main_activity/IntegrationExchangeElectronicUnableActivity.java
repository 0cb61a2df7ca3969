/*
 * Shows why points cannot be exchanged right now: the user's brand, their points balance and the
 * exchange ratio. onCreate binds the views and keeps the intent extras, falling back to an empty
 * bundle. initComplete fills the text from those extras, so it relies on the views bound in
 * onCreate. Back simply closes the screen.
 */
package com.talretix.coupon.main_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import com.talretix.coupon.config.ApplicationConfig;

import unnamed.ResourceUtil2;

/**
 * 积分兑换页面(不可兑换)
 */
public class IntegrationExchangeElectronicUnableActivity extends MobilePayBaseActivity {

	public static IntegrationExchangeElectronicUnableActivity instance;
	private Bundle extras;
	private TextView mobileMarkView;
	private TextView integrationNumberView;
	private TextView ratioView;
	/**
	 * Same layout as on the result screen: index 0 is the money amount and index 1 is the number
	 * of points needed for it.
	 */
	private String[] integrationRule;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		instance = this;
		setContentView(ResourceUtil2.getIdentifier(instance, "layout", "cyber_electronic_credits_exchange_unnable"));
		TextView titlename = (TextView) findViewById(ResourceUtil2.getIdentifier(instance, "id", "cyber_electronic_titlename"));
		titlename.setText("积分兑换电子券");
		mobileMarkView = (TextView) findViewById(ResourceUtil2.getIdentifier(instance, "id", "cyber_electronic_mobileMark"));
		integrationNumberView = (TextView) findViewById(ResourceUtil2.getIdentifier(instance, "id", "cyber_electronic_intergrationNumber"));
		ratioView = (TextView) findViewById(ResourceUtil2.getIdentifier(instance, "id", "cyber_electronic_ratio_of_exchange"));
		ApplicationConfig.activityList.add(instance);
		Intent intent = this.getIntent();
		extras = intent.getExtras();
		// With an empty bundle, initComplete gets a null rule array, and indexing it throws
		// NullPointerException.
		if (extras == null) {
			extras = new Bundle();
		}

		ApplicationConfig.issubmited = false;
	}

	@Override
	protected void initComplete() {
		// Runs the base behaviour first, then reads the extras kept by onCreate.
		super.initComplete();
		String integrationTrademark = extras.getString("integrationTrademark");
		integrationRule = extras.getStringArray("integrationRule");
		String integrationNumber = extras.getString("integrationBalanceString");
		
		
		// A missing balance is shown as "null个", because string concatenation prints null.
		integrationNumberView.setText(integrationNumber+"个");
		String mVlaueOrIntegrationText = extras.getString("mVlaueOrIntegrationText");
		mobileMarkView.setText("您是" + integrationTrademark + "用户");
		// The points come first and the money second, e.g. rule {"1","100"} with the unit "积分"
		// shows "(100个积分兑换1元电子券)".
		ratioView.setText("(" + integrationRule[1] + "个" + mVlaueOrIntegrationText + "兑换" + integrationRule[0] + "元电子券)");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first Back press is handled; held repeats and other keys return false without
		// reaching the base class.
		if (KeyEvent.KEYCODE_BACK == keyCode && event.getRepeatCount() == 0) {
			instance.finish();
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
