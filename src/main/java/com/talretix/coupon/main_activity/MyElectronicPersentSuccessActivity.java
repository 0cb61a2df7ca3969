/*
 * Shows the result after a coupon gift has gone through. It builds its messages from the same
 * "myElectronicInfo" extra, using getZip for the recipient and getTitle for the amount. The title
 * is set twice, and the later "赠送电子券成功" is the one that remains. The button gets a
 * FinishClickListener, and a back press closes this screen along with the others through
 * finishOtherActivity.
 */
package com.talretix.coupon.main_activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.talretix.coupon.config.ApplicationConfig;

import unnamed.FinishClickListener;
import unnamed.ResourceUtil2;
import unnamed.UserProfile;

public class MyElectronicPersentSuccessActivity extends MobilePayBaseActivity {

	public static MyElectronicPersentSuccessActivity getSelfActivity(
			MyElectronicPersentSuccessActivity myElectronicPersentSuccessActivity) {
		return myElectronicPersentSuccessActivity.selfActivity;
	}

	/**
	 * Always this instance once onCreate has run; it is used as the lookup context and as the
	 * FinishClickListener target.
	 */
	private MyElectronicPersentSuccessActivity selfActivity;
	private UserProfile electronicInfo;// 接收传递过来的电子券信息
	
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
	
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		selfActivity = this;
		this.setContentView(ResourceUtil2.getResourceId(selfActivity, "layout",
				"cyber_electronic_electronic_present_ok"));
		// 把本类添加到活动队列中去
		ApplicationConfig.activityList.add(this);
		// 获取传递过来的值
		electronicInfo = (UserProfile) getIntent().getSerializableExtra(
				"myElectronicInfo");
	
		((TextView) findViewById(ResourceUtil2.getResourceId(selfActivity, "id",
				"cyber_electronic_titlename"))).setText("赠送成功");
		// 显示赠送给了哪一个手机号
		((TextView) findViewById(ResourceUtil2.getResourceId(selfActivity, "id",
				"cyber_electronic_zsphone"))).setText("您已成功向"
				+ electronicInfo.getZip());
		// 显示赠送了多大面额的卡
		((TextView) findViewById(ResourceUtil2.getResourceId(selfActivity, "id",
				"cyber_electronic_zsmoney"))).setText("赠送"
				+ electronicInfo.getTitle() + "元电子劵");
	
		Button button = (Button) findViewById(ResourceUtil2.getResourceId(selfActivity,
				"id", "cyber_electronic_toelectronic"));
	
		// 给按钮设置监听器
		button.setOnClickListener(new FinishClickListener(selfActivity));
	
		((TextView) findViewById(ResourceUtil2.getResourceId(selfActivity, "id",
				"cyber_electronic_titlename")))
				.setText("赠送电子券成功");
	
		// Set last, so it stays unchanged if any earlier step throws, for example when the intent
		// carried no coupon and electronicInfo is null.
		ApplicationConfig.fristLoginFlag = true;
	    }


	/**
	 * Back finishes this screen first and then calls the inherited finishOtherActivity. Repeats
	 * from a held key and all other keys return false.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			selfActivity.finish();
			finishOtherActivity();
			return true;
		}

		return false;
	}

    @Override
    protected void onPostResume() {

	super.onPostResume();

    }

}
