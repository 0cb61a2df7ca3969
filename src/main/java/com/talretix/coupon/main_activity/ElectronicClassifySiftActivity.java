package com.talretix.coupon.main_activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talretix.coupon.config.ApplicationConfig;

import unnamed.DiscountCheckedListener;
import unnamed.ResourceUtil2;
import unnamed.SiftCheckedListener;
import unnamed.SiftConfirmClickListener;
import unnamed.ValidityCheckedListener;

/**
 * 电子券筛选: face value, validity and discount ranges; the choice goes back to the coupon
 * purchase list with result code 2.
 */
public class ElectronicClassifySiftActivity extends MobilePayBaseActivity {

	public static ElectronicClassifySiftActivity instance;

	/** The chosen ranges, handed back to the purchase list. */
	private Bundle siftExtras = new Bundle();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		instance = this;
		setContentView(ResourceUtil2.getResourceId(instance, "layout", "cyber_electronic_electronic_classify_sift"));
		ApplicationConfig.activityList.add(this);
		((TextView) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_titlename"))).setText("筛选");
		((RadioGroup) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_sift_money_group")))
				.setOnCheckedChangeListener(new SiftCheckedListener(this));
		((RadioGroup) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_sift_time_group")))
				.setOnCheckedChangeListener(new ValidityCheckedListener(this));
		((RadioGroup) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_sift_discount_group")))
				.setOnCheckedChangeListener(new DiscountCheckedListener(this));
		findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_submit"))
				.setOnClickListener(new SiftConfirmClickListener(this));
	}

	public static Bundle getSiftExtras(ElectronicClassifySiftActivity activity) {
		return activity.siftExtras;
	}
}
