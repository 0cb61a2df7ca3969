/*
 * Shows fixed exchange-rule text. onCreate reuses the shared ad layout, sets its title to "兑换说明"
 * and its content to three numbered rules. The confirm button gets an ExchangeExplainCloseListener
 * built with this activity.
 */
package com.talretix.coupon.main_activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.talretix.coupon.config.ApplicationConfig;

import unnamed.ExchangeExplainCloseListener;
import unnamed.ResourceUtil2;

/**
 * 电子卡券-兑换说明页面
 */
public class ExchangeExplainActivity extends MobilePayBaseActivity {
	//当前页面
	private ExchangeExplainActivity self;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature is requested before super.onCreate and before setContentView, which
		// Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		self = this;
		setContentView(ResourceUtil2.getResourceId(self, "layout", "cyber_electronic_ad_layout"));
		ApplicationConfig.activityList.add(this);
		//加载界面控件
		TextView title = (TextView)findViewById(ResourceUtil2.getResourceId(self, "id",
			"cyber_electronic_titlename"));
		title.setText("兑换说明");
		TextView explain = (TextView)findViewById(ResourceUtil2.getResourceId(self, "id",
			"cyber_electronic_adcontent"));
		//初始化文字
		explain.setText("1、中国移动话费积分按一定比例可以兑换成为电子券，各省兑换比例不同，实时到账；\n"
			+ "\n2、若发生因网络延时等造成兑换不成功的情况，请您耐心等待，不要多次提交请求，以免重复兑换；"
			+ "\n\n3、积分兑换成功后将无法退还，因此请您在兑换前认真审核需要兑换的积分。");
		Button back = (Button)findViewById(ResourceUtil2.getResourceId(self, "id",
			"cyber_electronic_sureback"));
		//“确定”的点击事件
		back.setOnClickListener(new ExchangeExplainCloseListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event finishes the screen. Other keys return false without
		// calling super.onKeyDown.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			finish();
			return true;
		}

		return false;
	}

}
