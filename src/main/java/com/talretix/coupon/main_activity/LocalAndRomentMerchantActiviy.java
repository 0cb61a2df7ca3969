/*
 * Offers two merchant views: remote merchants open a web page in NetBankWapShopingActiviy using
 * the "wap_url" extra, and local merchants begin a Baidu location fix. If the GPS provider is off,
 * a confirm dialog suggests turning it on, and its two callback objects receive this activity.
 * Static accessors taking the activity as a parameter expose its private fields and methods to
 * code outside the class. requestBusinessList sends a transaction whose reply comes back through
 * refreshUI under the action name "initMobilePay" and is handed to MerchantResponseCallback. The
 * location listener is removed in onPause, re-added in onResume, and the client is stopped in
 * onDestroy.
 */
package com.talretix.coupon.main_activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.nornetro.androidapp.action.CyberActionResponse;
import com.talretix.coupon.config.ApplicationConfig;

import java.util.Hashtable;

import unnamed.MerchantResponseCallback;
import unnamed.DismissDialogCallback2;
import unnamed.LocationStartCallback;
import unnamed.BackKeyListener3;
import unnamed.MyLocationListener;
import unnamed.ConfirmDialog3;
import unnamed.ResourceUtil2;

/**
 * 合并页面
 */
public class LocalAndRomentMerchantActiviy extends MobilePayBaseActivity implements OnClickListener {

	/**
	 * Null until the local-merchant button is pressed with GPS on, and the lifecycle methods check
	 * for that.
	 */
	public LocationClient locationClient;
	public LocationData locationData;
	private String wapUrl;
	public static LocalAndRomentMerchantActiviy instance;
	private Bundle extras;
	private ConfirmDialog3 dialog;
	private ProgressDialog progressDialog;
	/**
	 * One listener object per activity, so the same reference is both registered and unregistered.
	 */
	private MyLocationListener locationListener = new MyLocationListener(this, (byte) 0);

	/**
	 * Raw table of the most recent response, replaced on every refreshUI call.
	 */
	public Hashtable responseData;
	public static ProgressDialog getProgressDialog(LocalAndRomentMerchantActiviy activity) {
		return activity.progressDialog;
	}

	/**
	 * Static but reads through instance, so it needs onCreate to have set instance first.
	 */
	private static boolean isGpsEnabled() {
		return ((LocationManager) instance.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	/**
	 * Reuses a single ProgressDialog and blocks both Back and outside touches. After show(), the
	 * content view is replaced by the inflated layout, so the visible text is the title set on tv,
	 * chosen by the same GPS check as the messages.
	 */
	private void showLocatingDialog() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(instance);
		}
		progressDialog.setCanceledOnTouchOutside(false);
		if (isGpsEnabled()) {
			progressDialog.setMessage("您正在使用GPS，以便定位更加准确。");
		} else {
			progressDialog.setMessage("正在定位中，请稍候...");
		}
		progressDialog.setCancelable(false);
		progressDialog.show();
		Window windowd = progressDialog.getWindow();
		windowd.setGravity(Gravity.CENTER);
		View layout = LayoutInflater.from(instance).inflate(ResourceUtil2.getIdentifier(instance, "layout", "cyber_electronic_load_progress_dialog"), null);
		if (isGpsEnabled()) {
			progressDialog.setMessage("您正在使用GPS，以便定位更加准确。");
		} else {
			progressDialog.setMessage("正在定位中，请稍候...");
		}
		TextView tv = (TextView) layout.findViewById(ResourceUtil2.getIdentifier(instance, "id", "cyber_electronic_loadProgressTitle"));
		if (isGpsEnabled()) {
			tv.setText("您正在使用GPS，以便定位更加准确。");
		} else {
			tv.setText("正在定位中，请稍候...");
		}
		progressDialog.setContentView(layout);
	}

	public static Bundle getExtras(LocalAndRomentMerchantActiviy activity) {
		return activity.extras;
	}

	/**
	 * The transaction code and path go into the request, and "initMobilePay" is the action name
	 * refreshUI matches on when the reply arrives.
	 */
	public static void requestBusinessList(LocalAndRomentMerchantActiviy activity) {
		Hashtable map = new Hashtable();
		map.put("HEAD/TXNCD", "2202135");
		map.put("url", "/CCLIMCA4/2202135.dor");
		activity.mobilePaySendAction(map, "initMobilePay", LocalAndRomentMerchantActiviy.instance, "正在获取行业列表，请稍候...");
	}

	public static ConfirmDialog3 getDialog(LocalAndRomentMerchantActiviy activity) {
		return activity.dialog;
	}

	/**
	 * Opens the system location settings with request code 0.
	 */
	public static void openLocationSettings(LocalAndRomentMerchantActiviy activity) {
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		activity.startActivityForResult(intent, 0);
	}

	public static MyLocationListener getLocationListener(LocalAndRomentMerchantActiviy activity) {
		return activity.locationListener;
	}

	public static void showLocatingDialogFor(LocalAndRomentMerchantActiviy activity) {
		activity.showLocatingDialog();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both window features are requested before setContentView, which Android requires;
		// requesting them afterwards throws.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		instance = this;
		setContentView(ResourceUtil2.getIdentifier(instance, "layout", "cyber_electronic_local_and_rement"));
		ApplicationConfig.activityList.add(instance);
		ApplicationConfig.issubmited = false;

		Button remontMerchant = (Button) instance.findViewById(ResourceUtil2.getIdentifier(instance, "id", "cyber_electronic_remontMerchant"));
		Button localMerchant = (Button) instance.findViewById(ResourceUtil2.getIdentifier(instance, "id", "cyber_electronic_localMerchant"));
		remontMerchant.setOnClickListener(this);
		localMerchant.setOnClickListener(this);

		Intent intent = this.getIntent();
		extras = intent.getExtras();
		if (extras == null) {
			extras = new Bundle();
		}
		// Kept as given, possibly null, and forwarded unchanged to the web screen.
		wapUrl=intent.getStringExtra("wap_url");
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		// Button ids are resolved by resource name on every click and compared with the clicked
		// view's id.
		if (view.getId() == ResourceUtil2.getIdentifier(instance, "id", "cyber_electronic_remontMerchant")) {
			intent.setClass(instance, NetBankWapShopingActiviy.class);
			intent.putExtra("wap_url", wapUrl);
			intent.putExtra("titlename", "联盟商家");
			startActivity(intent);
		} else if (view.getId() == ResourceUtil2.getIdentifier(instance, "id", "cyber_electronic_localMerchant")) {
			// GPS on: the client reports in bd09ll coordinates every 3000 ms with its cache
			// disabled, and the progress dialog covers the wait.
			if (isGpsEnabled()) {
				// 定位初始化
				locationClient = new LocationClient(instance);
				locationData = new LocationData();
				locationClient.registerLocationListener(locationListener);
				LocationClientOption option = new LocationClientOption();
				option.setOpenGps(true);// 打开gps
				option.setCoorType("bd09ll"); // 设置坐标类型
				option.setScanSpan(3000);
				option.disableCache(true);
				option.setPriority(1);
				locationClient.setLocOption(option);
				locationClient.start();
				showLocatingDialog();
			} else {
				// GPS off: the dialog shows the GPS suggestion, and the two callbacks receive this
				// activity to act on its buttons.
				dialog = new ConfirmDialog3(
						this,
						ResourceUtil2.getIdentifier(instance, "style", "CyberDialog"),
						new DismissDialogCallback2(this),
						new LocationStartCallback(this));
				dialog.setIcon(ResourceUtil2.getIdentifier(instance, "drawable", "cyber_electronic_tooltip_beep_on_error"));
				dialog.setTitle("温馨提示");
				dialog.setMessage("建议您打开GPS，提高定位精度。");
				dialog.setPositiveButton("确定");
				dialog.setNegativeButton("取消");
				// Outside touches cannot dismiss the prompt, and Back is routed to
				// BackKeyListener3.
				dialog.setCanceledOnTouchOutside(false);
				dialog.setOnKeyListener(new BackKeyListener3(this));
				dialog.show();
			}
		}
	}

	/**
	 * Back finishes only this activity, on its first press only.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			instance.finish();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The base class processes the response first. Responses with any other action name are stored
	 * but otherwise ignored here.
	 */
	public void refreshUI(CyberActionResponse response) {
		super.refreshUI(response);
		responseData = (Hashtable) response.getResponseData();
		if (response.getActionName().equals("initMobilePay")) {
			generalIntefaceMethod(new MerchantResponseCallback(this), responseData, LocalAndRomentMerchantActiviy.instance, false);
		} 
	}
	/**
	 * Stops callbacks while the screen is not in front, without stopping the client itself.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if(locationClient!=null)
		locationClient.unRegisterLocationListener(locationListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restores callbacks removed in onPause without adding the listener twice.
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.registerLocationListener(locationListener);
		}
	}

	/**
	 * The client is stopped before the base teardown, so it does not keep running after the
	 * activity is gone.
	 */
	@Override
	public void onDestroy() {
		if (locationClient != null) {
			locationClient.stop();
		}
		super.onDestroy();
	}
}
