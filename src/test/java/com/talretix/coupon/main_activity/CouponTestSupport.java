package com.talretix.coupon.main_activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.nornetro.androidapp.CyberTestSupport;
import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.pojo.GeneralReqParam;
import com.talretix.coupon.server.CouponStandInServer;

import org.robolectric.RuntimeEnvironment;

/**
 * Test plumbing for the coupon module: the stand-in coupon server, the module's static state reset,
 * and the wallet that opens the module from its Apps tab.
 */
public final class CouponTestSupport {

	/** The wallet's registered user, whose number the wallet hands the module. */
	public static final String MOBILE = com.cmcc.wallet.StartFlowAccess.MOBILE;

	public static CouponStandInServer server;

	public static void setUp() throws Exception {
		server = new CouponStandInServer();
		ApplicationConfig.serverAddress = server.start();
		CyberTestSupport.bindCyberService();
		ApplicationConfig.activityList.clear();
		ApplicationConfig.appGeneralReqParam = new GeneralReqParam();
		ApplicationConfig.electronicCallback = null;
		ApplicationConfig.fristLoginFlag = false;
		ApplicationConfig.industryValues.clear();
		ApplicationConfig.localMerchantList.clear();
		ApplicationConfig.electronicAllCityInfoMap.clear();
	}

	public static void tearDown() {
		server.stop();
	}

	/**
	 * The wallet (a signed package, under the app's own MocamApp) opens the module from the home
	 * screen's coupons cell, with its own callback; waits until the module has loaded the balance.
	 * The user's account is under a real name, which presenting a coupon asks for.
	 */
	public static ElectronicMainActivity openFromWallet() throws Exception {
		return openFromWallet(com.cmcc.wallet.StartFlowAccess.registerAndStart("张三"));
	}

	/** The coupons cell of the Apps tab, on the home screen the start leads to. */
	public static ElectronicMainActivity openFromWallet(Intent start) throws Exception {
		CyberTestSupport.sign(RuntimeEnvironment.getApplication());
		// An activity group starts its screens through the SDK-sandbox check, which Robolectric's sdk 35 process cannot make.
		com.android.sdksandbox.flags.FakeFeatureFlagsImpl flags = new com.android.sdksandbox.flags.FakeFeatureFlagsImpl(
				org.robolectric.util.ReflectionHelpers.getStaticField(com.android.sdksandbox.flags.Flags.class, "FEATURE_FLAGS"));
		flags.setFlag(com.android.sdksandbox.flags.Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		org.robolectric.util.ReflectionHelpers.setStaticField(com.android.sdksandbox.flags.Flags.class, "FEATURE_FLAGS", flags);
		com.cmcc.wallet.mocam.activity.AppsTabTest.tap(start, com.cmcc.wallet.R.string.cash);
		ElectronicMainActivity main = (ElectronicMainActivity) CyberTestSupport.await(ElectronicMainActivity.class);
		CyberTestSupport.awaitText((android.widget.TextView) CyberTestSupport.view(main, "cyber_electronic_myElectionicMoney"));
		return main;
	}

	/** The wallet opens the module and, from its balance, the list of my coupons; then the detail of the first. */
	public static MyElectronicDetailActivity openFirstCoupon() throws Exception {
		ElectronicMainActivity main = openFromWallet();
		CyberTestSupport.view(main, "cyber_electronic_myElectionicMoney").performClick();
		MyElectronicMainActivity list = (MyElectronicMainActivity) CyberTestSupport.await(MyElectronicMainActivity.class);
		android.widget.ListView listView = (android.widget.ListView) CyberTestSupport.view(list, "cyber_electronic_myElectronicMainListView");
		for (int i = 0; i < 300 && listView.getAdapter().getCount() == 0; i++) {
			org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		listView.performItemClick(null, 0, 0);
		MyElectronicDetailActivity detail = (MyElectronicDetailActivity) CyberTestSupport.await(MyElectronicDetailActivity.class);
		CyberTestSupport.awaitText((android.widget.TextView) CyberTestSupport.view(detail, "cyber_electronic_myElectronicDetailBalance"));
		return detail;
	}

	public static Activity click(Activity activity, String id) {
		CyberTestSupport.view(activity, id).performClick();
		return activity;
	}

	/** Waits until the list shows rows (its stand-in answer arrived). */
	public static void awaitRows(android.widget.ListView list) throws InterruptedException {
		for (int i = 0; i < 300 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) {
			org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
			Thread.sleep(20);
			com.cmcc.wallet.StartFlowAccess.awaitBackground();
		}
	}

	/** Gives the phone's positioning device a fix ("latitude,longitude,city") and turns GPS on. */
	public static void locatePhone(String fix) {
		System.setProperty(com.baidu.location.LocationClient.FIX_PROPERTY, fix);
		android.location.LocationManager locations = (android.location.LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		org.robolectric.Shadows.shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
	}

	public static void forgetLocation() {
		System.clearProperty(com.baidu.location.LocationClient.FIX_PROPERTY);
	}
}
