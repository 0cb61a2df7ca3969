/*
 * An ActivityGroup that hosts one of two child activities inside a container view: "View1" runs
 * RomentMerchantActiviy and "View2" runs LocalMerchantActivity, each receiving this screen's
 * extras. It opens on View1. Pressing the local button, until markGpsPrompted has set gpsPrompted,
 * either starts a Baidu location client (GPS on) or shows a prompt to enable GPS (GPS off),
 * without switching tabs itself. After that flag is set, the same button switches straight to
 * View2. Returning from location settings (request code 0) restarts the client and dismisses the
 * prompt. The static map image is shown for the local view and hidden for the remote one.
 */
package com.talretix.coupon.main_activity;

import android.app.Activity;
import android.app.ActivityGroup;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.talretix.coupon.config.ApplicationConfig;

import unnamed.DismissDialogTask;
import unnamed.StartLocationTask;
import unnamed.SearchBackKeyListener2;
import unnamed.LocationReceiver;
import unnamed.ConfirmDialog3;
import unnamed.ResourceUtil2;

/**
 * 合并页面
 */
public class LocalAndRomentMerchantUnionActiviy extends ActivityGroup implements OnClickListener {

	public LocationClient locationClient;
	public LocationData locationData;
	/**
	 * Starts false, and only markGpsPrompted sets it, from then on changing what the local button
	 * does.
	 */
	private boolean gpsPrompted = false;
	public static LocalAndRomentMerchantUnionActiviy instance;
	private Bundle extras;
	private ConfirmDialog3 dialog;
	private LinearLayout container;
	private ProgressDialog progressDialog;
	/**
	 * One receiver instance is kept so the same reference can be unregistered and registered
	 * again.
	 */
	private LocationReceiver locationListener = new LocationReceiver(this, (byte) 0);
	public static ProgressDialog getProgressDialog(LocalAndRomentMerchantUnionActiviy activity) {
		return activity.progressDialog;
	}

	/**
	 * Clears the container, then starts or reuses the child under id and shows its window's decor
	 * view. With SINGLE_TOP, a child already running under that id receives the new intent instead
	 * of being recreated.
	 */
	private void switchToTab(String id, Class<? extends Activity> clazz) {
		container.removeAllViews();
		Intent intent = new Intent(this, clazz);
		// extras is never null after onCreate, because a missing bundle is replaced with an empty
		// one.
		intent.putExtras(extras);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		View view = getLocalActivityManager().startActivity(id, intent).getDecorView();
		container.addView(view);
	}

	public static void switchTab(LocalAndRomentMerchantUnionActiviy activity, String id, Class<? extends Activity> clazz) {
		activity.switchToTab(id, clazz);
	}

	/**
	 * Reads through the static instance, so onCreate must have set it first.
	 */
	private static boolean isGpsEnabled() {
		return ((LocationManager) instance.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	/**
	 * Reuses one ProgressDialog that cannot be cancelled by Back or outside touch. After show(),
	 * the content is replaced by the inflated layout, whose title text follows the same GPS check.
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

	public static Bundle getExtras(LocalAndRomentMerchantUnionActiviy activity) {
		return activity.extras;
	}

	public static void markGpsPrompted(LocalAndRomentMerchantUnionActiviy activity) {
		activity.gpsPrompted = true;
	}

	public static ConfirmDialog3 getDialog(LocalAndRomentMerchantUnionActiviy activity) {
		return activity.dialog;
	}

	/**
	 * Request code 0 is what onActivityResult below matches on.
	 */
	public static void openLocationSettings(LocalAndRomentMerchantUnionActiviy activity) {
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		activity.startActivityForResult(intent, 0);
	}

	public static LocationReceiver getLocationListener(LocalAndRomentMerchantUnionActiviy activity) {
		return activity.locationListener;
	}

	/**
	 * Static, so the view set in the latest onCreate is the one both tab buttons show or hide.
	 */
	public static ImageView mapImageView;

	public static void showLocatingDialogFor(LocalAndRomentMerchantUnionActiviy activity) {
		activity.showLocatingDialog();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both window features must be requested before setContentView, or Android throws.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		instance = this;
		setContentView(ResourceUtil2.getIdentifier(instance, "layout", "cyber_electronic_merchant_union2"));
		ApplicationConfig.activityList.add(instance);
		ApplicationConfig.issubmited = false;
		Button remontMerchant = (Button) instance.findViewById(ResourceUtil2.getIdentifier(instance, "id", "cyber_electronic_remontMerchantbutton"));
		Button localMerchant = (Button) instance.findViewById(ResourceUtil2.getIdentifier(instance, "id", "cyber_electronic_localMerchantbutton"));
		// Must be bound before the first switchToTab call below, which adds views to it.
		container = (LinearLayout) instance.findViewById(ResourceUtil2.getIdentifier(instance, "id", "container"));
		mapImageView = (ImageView) instance.findViewById(ResourceUtil2.getIdentifier(instance, "id", "cyber_electronic_myElectronicMap"));
		remontMerchant.setOnClickListener(this);
		localMerchant.setOnClickListener(this);
		Intent intent = this.getIntent();
		extras = intent.getExtras();
		if (extras == null) {
			extras = new Bundle();
		}
		
		// The remote-merchant child is the default content.
		switchToTab("View1", RomentMerchantActiviy.class);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == ResourceUtil2.getIdentifier(instance, "id", "cyber_electronic_remontMerchantbutton")) {
			switchToTab("View1", RomentMerchantActiviy.class);
			mapImageView.setVisibility(View.GONE);
		}
		else if (view.getId() == ResourceUtil2.getIdentifier(instance, "id", "cyber_electronic_localMerchantbutton")) {
			// Until the flag is set, the local button only locates or prompts, and the tab shown
			// stays unchanged.
			if (!gpsPrompted) {
				// GPS on: positions arrive in bd09ll coordinates every 3000 ms with the cache
				// disabled, behind the progress dialog.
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
					// GPS off: suggests enabling GPS, and the two task objects receive this
					// activity for the dialog's buttons.
					dialog = new ConfirmDialog3(this, ResourceUtil2.getIdentifier(instance, "style", "CyberDialog"), new DismissDialogTask(this), new StartLocationTask(this));
					dialog.setIcon(ResourceUtil2.getIdentifier(instance, "drawable", "cyber_electronic_tooltip_beep_on_error"));
					dialog.setTitle("温馨提示");
					dialog.setMessage("建议您打开GPS，提高定位精度。");
					dialog.setPositiveButton("确定");
					dialog.setNegativeButton("取消");
					// Outside touches cannot close the prompt, and key events go to
					// SearchBackKeyListener2.
					dialog.setCanceledOnTouchOutside(false);
					dialog.setOnKeyListener(new SearchBackKeyListener2(this));
					dialog.show();
				}
			} else {

				switchToTab("View2", LocalMerchantActivity.class);
				
			}
			// Shown whichever branch ran, including when only the GPS prompt appeared.
			mapImageView.setVisibility(View.VISIBLE);
		} 
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			instance.finish();
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Runs for any result code, whether or not GPS was actually turned on in settings.
		if (requestCode == 0) {
			// 定位初始化
			if (locationClient != null) {
				// Stops any earlier client so that two do not report positions at the same time.
				locationClient.stop();
			}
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
			
			// The prompt dialog may be missing here if this screen was recreated while the
			// settings screen was open.
			if (dialog != null) {
				dialog.dismiss();
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Callbacks stop while the screen is in the background, but the client keeps running until
		// onDestroy.
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(locationListener);
		}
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

	@Override
	protected void onDestroy() {
		// Stopped before the base teardown, so no location client outlives the group.
		if (locationClient != null) {
			locationClient.stop();
		}
		super.onDestroy();
	}
}
