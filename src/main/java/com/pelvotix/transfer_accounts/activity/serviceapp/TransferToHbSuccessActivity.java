/*
 * Shows a success screen after a transfer to a 和包 account, with an OK button handled by
 * OkClickListener. The back key returns to ChargeMadefkAcActivity only when the launching Intent
 * carries the "TransferTohbAccountActivity" extra. In that case it also finishes this screen and
 * calls finishAllActivities. Without the extra, the back press is consumed and nothing happens.
 */
package com.pelvotix.transfer_accounts.activity.serviceapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pelvotix.transfer_accounts.config.ApplicationConfig;

import unnamed.OkClickListener;
import unnamed.ResourceUtil;

/**
 * 转账至和包账户成功的提示界面
 */
public class TransferToHbSuccessActivity extends MobilePayBaseActivity {

	private Button confirmButton;
	private TextView titleView;
	/**
	 * Set in onCreate and returned by reLogin, so it holds the most recently created instance.
	 */
	private static TransferToHbSuccessActivity instance = null;

	public static TransferToHbSuccessActivity reLogin() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		instance = TransferToHbSuccessActivity.this;
		ApplicationConfig.activityList.add(instance);
		setContentView(ResourceUtil.getResourceId(instance, "layout", "cyber_transfer_transfer_to_hb_success_layout"));
		confirmButton = (Button) findViewById(ResourceUtil.getResourceId(instance, "id", "cyber_transfer_bt_ok"));
		titleView = (TextView) findViewById(ResourceUtil.getResourceId(instance, "id", "cyber_transfer_tv_title"));
		titleView.setText("转账到和包账户");
		confirmButton.setOnClickListener(new OkClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bool = false;
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			// Any non-null value of this extra enables the return path. The first back press is
			// consumed whether or not the extra is present.
			if (getIntent().getStringExtra("TransferTohbAccountActivity") != null) {
				startActivity(new Intent(instance, ChargeMadefkAcActivity.class));
				instance.finish();
				finishAllActivities();
			}
			bool = true;
		}
		return bool;
	}
}
