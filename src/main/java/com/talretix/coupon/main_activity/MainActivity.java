/*
 * Builds the app's main tabbed screen: four tabs, each hosting its own activity through an Intent,
 * under a RadioGroup whose check changes go to a MainTabCheckListener built from this activity.
 * The tabs are added in a fixed order: purchase, my coupons, merchant, more. tabHostOf exposes the
 * TabHost to code outside the class, and activityInstance is the static handle to the running
 * screen.
 */
package com.talretix.coupon.main_activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

import com.talretix.coupon.config.ApplicationConfig;

import unnamed.MainTabCheckListener;
import unnamed.ResourceUtil2;

/*
 * 应用的主类
 */

public class MainActivity extends TabActivity {
	private TabHost tabHost; // tab界面
	private RadioButton buyRadioButton; // 抢便宜按钮
	private RadioButton myRadioButton; // 我的电子券按钮
	private RadioButton merchantRadioButton; // 商家消费按钮
	private RadioButton moreRadioButton; // 更多按钮

	public static MainActivity activityInstance;

	public static TabHost tabHostOf(MainActivity activity) {
		return activity.tabHost;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before super.onCreate and setContentView; requesting the feature after content
		// is set throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.setContentView(ResourceUtil2.getResourceId(this, "layout",
				"cyber_electronic_main_activity"));
		// Keeps the soft keyboard hidden when the tab screen opens.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		tabHost = getTabHost();

		// Set before the radio buttons are looked up, since their resource ids are resolved
		// against it.
		activityInstance = this;
		ApplicationConfig.activityList.add(MainActivity.this);

		buyRadioButton = (RadioButton) this.findViewById(ResourceUtil2
				.getResourceId(activityInstance, "id",
						"cyber_electronic_main_tab_buyElectrionic"));
		myRadioButton = (RadioButton) this.findViewById(ResourceUtil2
				.getResourceId(activityInstance, "id",
						"cyber_electronic_main_tab_myElectrionic"));
		merchantRadioButton = (RadioButton) this.findViewById(ResourceUtil2
				.getResourceId(activityInstance, "id",
						"cyber_electronic_main_tab_eleMerchant"));
		moreRadioButton = (RadioButton) this
				.findViewById(ResourceUtil2.getResourceId(activityInstance, "id",
						"cyber_electronic_main_tab_eleMore"));
		// 抢便宜
		Intent purchaseIntent = new Intent().setClass(this,
				ElectronicPurchaseMainActivity.class);
		// Each tab's tag and indicator text are the same string, so the tag can be matched against
		// the visible label.
		TabSpec purchaseSpec = tabHost.newTabSpec("抢便宜").setIndicator("抢便宜")
				.setContent(purchaseIntent);
		// Insertion order fixes the tab indexes 0 to 3 in the order the blocks below run.
		tabHost.addTab(purchaseSpec);

		// 我的电子券
		Intent myCouponsIntent = new Intent().setClass(this,
				MyElectronicMainActivity.class);
		TabSpec myCouponsSpec = tabHost.newTabSpec("我的电子券").setIndicator("我的电子券")
				.setContent(myCouponsIntent);
		tabHost.addTab(myCouponsSpec);
		// 商家消费
		Intent merchantIntent = new Intent().setClass(this,
				ElectronicUseMainMerchantActivity.class);
		TabSpec merchantSpec = tabHost.newTabSpec("商家消费").setIndicator("商家消费")
				.setContent(merchantIntent);
		tabHost.addTab(merchantSpec);
		// 更多
		Intent moreIntent = new Intent().setClass(this, MoreActivity.class);
		TabSpec moreSpec = tabHost.newTabSpec("更多").setIndicator("更多")
				.setContent(moreIntent);
		// Added last, so "更多" is tab index 3.
		tabHost.addTab(moreSpec);
		((RadioGroup) findViewById(ResourceUtil2.getResourceId(activityInstance, "id",
				"cyber_electronic_main_tab_group")))
				.setOnCheckedChangeListener(new MainTabCheckListener(this));
	}
}
