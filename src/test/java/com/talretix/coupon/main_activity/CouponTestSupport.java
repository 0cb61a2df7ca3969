package com.talretix.coupon.main_activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.interf.PayResultCallback;
import com.nornetro.androidapp.CyberTestSupport;
import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.pojo.GeneralReqParam;
import com.talretix.coupon.server.CouponStandInServer;
import com.talretix.coupon.util.ElectronicCallback;

import java.util.HashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.SessionCallback;

/**
 * Test plumbing for the coupon module: the stand-in coupon server, the module's static state reset,
 * and the wallet that opens the module (a logged-in user, who pays orders in the cashier).
 */
public final class CouponTestSupport {

	public static final String MOBILE = "13800000000";

	public static CouponStandInServer server;

	/** The process the module runs in: a signed Cyber application. */
	public static class SignedApplication extends com.nornetro.androidapp.CyberApplication {
		@Override
		public void onCreate() {
			CyberTestSupport.sign(this);
			super.onCreate();
		}
	}

	/** The hosting wallet. It opens the cashier for an order, as the wallet does. */
	public static class Wallet implements ElectronicCallback {
		private static final long serialVersionUID = 1L;
		private String mobileLocation = "北京";

		public void callCertifyNameActivity(Context context) {}
		public void callForgetPayPswActivity(Context context) {}
		public void callPaymentActivity(Context context, PayResultCallback callback, OrderBean bean) {
			com.brinofen.ipos2.CashierTestSupport.openCashier(context, callback, bean, "100000");
		}
		public void callReLogin(SessionCallback callback) { callback.onSessionReady("S2"); }
		public HashMap getDeviceInfo() {
			HashMap<String, String> info = new HashMap<String, String>();
			info.put("IMEI", "860000000000001");
			info.put("PKVALUE", server.publicKeyValue());
			info.put("ACDATE", new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()));
			return info;
		}
		public String getMobileLocation() { return mobileLocation; }
		public void setMobileLocation(String location) { mobileLocation = location; }
		public String getMobileNo() { return MOBILE; }
		public String getSessionID() { return "S1"; }
		public void getTransfer() {}
		public String getUserSignatureInfo() { return "1"; }
		public void mocamLog(String level, String tag, String message) {}
		public void onCreate1(Context context) {}
		public void onDestroy1(Context context) {}
		public void onPause1() {}
		public void onRestart1() {}
		public void onResume1(Context context) {}
		public void onStart1() {}
		public void onStop1(Context context) {}
		public void startLotteryMainActivity(Context context) {}
	}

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

	/** Opens the module as the wallet does and waits until it has loaded the balance. */
	public static ElectronicMainActivity openModule() throws Exception {
		Intent start = new Intent(RuntimeEnvironment.getApplication(), ElectronicMainActivity.class);
		start.putExtra("electronicCallback", new Wallet());
		ElectronicMainActivity main = Robolectric.buildActivity(ElectronicMainActivity.class, start).setup().get();
		android.widget.TextView money = (android.widget.TextView) CyberTestSupport.view(main, "cyber_electronic_myElectionicMoney");
		CyberTestSupport.awaitText(money);
		return main;
	}

	/**
	 * The wallet (a signed package, under the app's own MocamApp) opens the module from the home
	 * screen's coupons cell, with its own callback; waits until the module has loaded the balance.
	 */
	public static ElectronicMainActivity openFromWallet() throws Exception {
		return openFromWallet(com.cmcc.wallet.StartFlowAccess.registerAndStart());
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

	/** Opens the module and, from its balance, the list of my coupons; then the detail of the first. */
	public static MyElectronicDetailActivity openFirstCoupon() throws Exception {
		ElectronicMainActivity main = openModule();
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
