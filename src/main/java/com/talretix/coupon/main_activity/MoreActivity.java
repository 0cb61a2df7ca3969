/*
 * Shows the "More" screen with three rows, for activating a card, exchanging points and help, each
 * opening its own click listener. The instance is kept in a static field and added to
 * ApplicationConfig.activityList, so finishOtherActivity spares it and finishAppActivity closes
 * it. The back key and the menu's single quit item both open the base class's exit confirmation.
 */
package com.talretix.coupon.main_activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.coupon.config.ApplicationConfig;

import unnamed.ActivateCardClickListener;
import unnamed.HelpClickListener2;
import unnamed.IntegrationExchangeClickListener;
import unnamed.ResourceUtil2;

/**
 * 更多界面
 */
public class MoreActivity extends MobilePayBaseActivity {

	public static MoreActivity moreActivityInstance;

	 @Override
	protected void initComplete() {

		super.initComplete();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 无标题
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Set before any view lookup because it is used as the context for every resource id
		// below.
		moreActivityInstance= this;
		this.setContentView(ResourceUtil2.getResourceId(moreActivityInstance, "layout",
				("cyber_electronic_more_activity")));
		TextView electronicTextView=(TextView) this
		.findViewById(ResourceUtil2.getResourceId(moreActivityInstance, "id",
				("cyber_electronic_titlename")));
		electronicTextView.setText("更多");
		ApplicationConfig.activityList.add(this);
		// 激活电子卡
		LinearLayout electronicCardLayout = (LinearLayout) this
				.findViewById(ResourceUtil2.getResourceId(moreActivityInstance, "id",
						("cyber_electronic_electronicCardLayout")));
		// 积分兑换电子券
		LinearLayout integrationExchangeElectronicLayout = (LinearLayout) this
				.findViewById(ResourceUtil2.getResourceId(moreActivityInstance, "id",
						("cyber_electronic_integrationExchangeElectronicLayout")));
		// 帮助中心
		LinearLayout helpCenterLayout = (LinearLayout) this
				.findViewById(ResourceUtil2.getResourceId(moreActivityInstance, "id",
						("cyber_electronic_helpCenterLayout")));
		// 电子券
		electronicCardLayout.setOnClickListener(new ActivateCardClickListener(this));
		// 积分兑换
		integrationExchangeElectronicLayout.setOnClickListener(new IntegrationExchangeClickListener(this));
		// 帮助
		helpCenterLayout.setOnClickListener(new HelpClickListener2(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	// 处理返回键
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Only the first press counts, so holding back does not stack exit dialogs; returning
			// true consumes the key.
			if (event.getRepeatCount() == 0) {
				exit(moreActivityInstance);
				return true;
			}
		}
		// Other keys are not handed to super, so they are reported as unhandled.
		return false;
	}

	// 选项菜单项被选中时触发
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Id 0 is the quit item added in onPrepareOptionsMenu; any item still returns true.
		case 0:
			exit(moreActivityInstance);
			break;
		}

		return true;
	}

	// 选项菜单弹出时触发
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Cleared first because this runs each time the menu opens, which would otherwise add the
		// quit item again.
		menu.clear();
		menu.add(Menu.NONE, 0, 0, "退出")
				.setIcon(
						ResourceUtil2.getResourceId(moreActivityInstance, "drawable", ("cyber_electronic_menu_return")));
		return true;
	}
}
