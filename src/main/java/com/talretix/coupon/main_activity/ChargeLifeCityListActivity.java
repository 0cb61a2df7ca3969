package com.talretix.coupon.main_activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talretix.coupon.config.ApplicationConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChargeCityItemClickListener;
import unnamed.NameValuePair;
import unnamed.ResourceUtil2;

/**
 * 城市列表: the cities handed in under "electronicCityList", under a header naming the business
 * ("bussnessName"); the chosen city goes back with result code 7 as "cityName".
 */
public class ChargeLifeCityListActivity extends MobilePayBaseActivity {

	public static ChargeLifeCityListActivity instance;

	/** One entry per city, below the header row of the list. */
	public List cityItems = new ArrayList();

	private Bundle extras;

	/** The letter shown over the list while scrolling; not shown on this screen. */
	private TextView positionText;

	private WindowManager windowManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		instance = this;
		setContentView(ResourceUtil2.getResourceId(instance, "layout", "cyber_electronic_charge_water_citylist"));
		ApplicationConfig.activityList.add(this);
		extras = getIntent().getExtras();
		if (extras == null) {
			extras = new Bundle();
		}
		((TextView) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_titlename"))).setText("选择城市");
		ArrayList<String> cities = extras.getStringArrayList("electronicCityList");
		ArrayList<String> names = new ArrayList<String>();
		if (cities != null) {
			for (String city : cities) {
				cityItems.add(new NameValuePair(city, city));
				names.add(city);
			}
		}
		ListView cityList = (ListView) findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_cityslist"));
		TextView header = new TextView(this);
		header.setText(extras.getString("bussnessName") == null ? "" : extras.getString("bussnessName"));
		cityList.addHeaderView(header, null, false);
		cityList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		cityList.setOnItemClickListener(new ChargeCityItemClickListener(this));
	}

	public static WindowManager getActivityWindowManager(ChargeLifeCityListActivity activity) {
		return activity.windowManager;
	}

	public static View getPositionText(ChargeLifeCityListActivity activity) {
		return activity.positionText;
	}

	public static Bundle getExtras(ChargeLifeCityListActivity activity) {
		return activity.extras;
	}
}
