/*
 * Shows the confirmation after a coupon split. The text comes from the "splitAmtInfoString" extra,
 * and ApplicationConfig.fristLoginFlag is set to true. The button finishes through
 * FinishOnClickListener. Back also closes MyElectronicDetailActivity.instance when it is set.
 */
package com.talretix.coupon.main_activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.talretix.coupon.config.ApplicationConfig;

import unnamed.FinishOnClickListener;
import unnamed.ResourceUtil2;

public class MyElectronicSplitSuccessActivity extends MobilePayBaseActivity {
	
	private MyElectronicSplitSuccessActivity selfActivity;
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		selfActivity = this;
		this.setContentView(ResourceUtil2.getResourceId(selfActivity, "layout",
				"cyber_electronic_electronic_split_success"));

		((TextView) findViewById(ResourceUtil2.getResourceId(selfActivity, "id",
				"cyber_electronic_titlename"))).setText("拆分电子券成功");
		// 把本类添加到活动队列中去
		ApplicationConfig.activityList.add(this);
		// Set before the intent is read, so it is true even if building the message text later
		// fails.
		ApplicationConfig.fristLoginFlag = true;

		// A missing extra gives null, which the concatenation below shows as the text "null".
		String splitInfo = getIntent().getStringExtra("splitAmtInfoString");

		((TextView) findViewById(ResourceUtil2.getResourceId(selfActivity, "id",
				"cyber_electronic_splitRecord")))
				.setText("您已成功拆分面额为" + splitInfo + "的电子券，感谢你使用示例钱包业务");

		Button lookBtn = (Button) findViewById(ResourceUtil2.getResourceId(selfActivity,
				"id", "cyber_electronic_lookMyElectronic"));

		lookBtn.setOnClickListener(new FinishOnClickListener(
				MyElectronicSplitSuccessActivity.this));
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// 监听按键
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// instance is a static field of another screen; the null check covers the case where
			// that screen was never created.
			if (MyElectronicDetailActivity.instance != null) {
				MyElectronicDetailActivity.instance.finish();
			}
			this.finish();
			return true;
		}

		return false;
	}

}
