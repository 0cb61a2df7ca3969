/*
 * Shows the purchase-success screen: a title, a message built from the "curacbal" extra, and a
 * return button wired to PaySuccessClickListener. On creation it adds itself to
 * ApplicationConfig.activityList and sets ApplicationConfig.fristLoginFlag; the back key finishes
 * it and then calls the inherited finishOtherActivity.
 */
package com.talretix.coupon.main_activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.talretix.coupon.config.ApplicationConfig;

import unnamed.PaySuccessClickListener;
import unnamed.ResourceUtil2;

public class ElectronicPaySuccessActivity extends MobilePayBaseActivity {

	/**
	 * Overwritten by each onCreate, so it refers to the most recently created screen.
	 */
	public static ElectronicPaySuccessActivity instance;// 本Activity实例

	@Override
	protected void initComplete() {
		super.initComplete();
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// 去标题栏 
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 初始化变量
		instance = this;
		// 引用资源文件到活动中
		setContentView(ResourceUtil2.getResId(instance, "layout",
				"cyber_electronic_electronic_buy_success_activity"));

		TextView titleName = (TextView) findViewById(ResourceUtil2.getResId(
				instance, "id", "cyber_electronic_titlename"));
		titleName.setText("购买成功");

		ApplicationConfig.activityList.add(this);
		// 标识首次登陆入口
		ApplicationConfig.fristLoginFlag = true;
		// 获取传递过来的参数
		Bundle bundle = this.getIntent().getExtras();	
		TextView buySuccessText = (TextView) findViewById(ResourceUtil2.getResId(instance,"id", "cyber_electronic_buySuccessTextView"));
		// The amount is inserted as given, e.g. curacbal "50" yields 您已成功购买一张50元的电子券.
		buySuccessText.setText("您已成功购买一张"+ bundle.getString("curacbal") + "元的电子券");

		// 返回按钮
		Button mainPageReturn = (Button) findViewById(ResourceUtil2.getResId(
				instance, "id", "cyber_electronic_submitReturnButton"));

		mainPageReturn.setOnClickListener(new PaySuccessClickListener(this));
	}

	// 监控/拦截/屏蔽系统消息事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 捕捉back键(按‘ 返回键’)
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			// Back closes this screen and then calls the base class's finishOtherActivity;
			// returning true stops further handling of the key.
			instance.finish();
			ElectronicPaySuccessActivity cyber_activity = this;						
			//--------------调用公共方法--------------//
			cyber_activity.finishOtherActivity();
			return true ;
		}
		return false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

}
