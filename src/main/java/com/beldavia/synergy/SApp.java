/*
 * Splash screen that loads the lottery's pay and server settings from the manifest, takes a
 * serializable callback from the launching intent, and forwards each lifecycle event to that
 * callback. The session id and mobile number from the callback are kept in static fields so other
 * screens can read them through the static getters. After SPLASH_TIME milliseconds a posted task
 * opens SporeLottery and closes this screen.
 */
package com.beldavia.synergy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import com.mobile.carrier.lottery.SporeLottery;
import com.youngleader.cmcc.utils.CmccLotteryCallback;
import com.youngleader.cmcc.utils.MResource;

public class SApp extends Activity {
	public static String CMCC_PAY = "";
	public static String IS_PRODUCE_SERVER = "0"; // 1-正式 0－测试

	private static final int SPLASH_TIME = 1000;
	public static CmccLotteryCallback cmccLotteryCallback = null;
	/**
	 * Both start as "" and stay "" when the callback is absent or returns null, so callers never
	 * get null from the getters.
	 */
	private static String sessionId = "", mobileNum = "";
	Context context = null;
	private final Handler splashHandler = new Handler();

	/**
	 * 读配置文件
	 */
	private void getManifest() {
		ApplicationInfo appInfo = null;
		try {
			appInfo = this.getPackageManager().getApplicationInfo(
					this.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// A missing IS_PRODUCE_SERVER key makes getBoolean return false, which maps to "0"; a
		// missing CMCC_PAY key leaves null.
		if (appInfo.metaData != null) {
			CMCC_PAY = appInfo.metaData.getString("CMCC_PAY");
			IS_PRODUCE_SERVER = appInfo.metaData
					.getBoolean("IS_PRODUCE_SERVER") ? "1" : "0";
		}
	}

	public static String getMobileNum() {
		return mobileNum;
	}

	public static String getSessionId() {
		return sessionId;
	}

	@Override
	public void onBackPressed() {
		// Clearing the pending task keeps the delayed launch of SporeLottery from firing after the
		// user has already left the splash.
		splashHandler.removeCallbacksAndMessages(null);
		finish();
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		// Read before super.onCreate so the callback's onCreate1 runs ahead of this activity's own
		// setup.
		cmccLotteryCallback = (CmccLotteryCallback) getIntent().getSerializableExtra(
				"cmccLotteryCallback");
		if (cmccLotteryCallback != null) {
			cmccLotteryCallback.onCreate1(context);
		}
		super.onCreate(savedInstanceState);
		
		getManifest();
		
		setContentView(MResource.getIdByName(this, "layout",
				"lottery_splashscreen"));

		Intent intent = getIntent();
		cmccLotteryCallback = (CmccLotteryCallback) intent.getSerializableExtra(
				"cmccLotteryCallback");
		if (cmccLotteryCallback != null) {
			String sessionID = cmccLotteryCallback.getSessionID();
			String mobileNo = cmccLotteryCallback.getMobileNo();
			sessionId = sessionID == null ? "" : sessionID;
			mobileNum = mobileNo == null ? "" : mobileNo;
		}
		splashHandler.postDelayed(new Runnable() {
			public void run() {
				Intent mainIntent = new Intent(SApp.this, SporeLottery.class);
				SApp.this.startActivity(mainIntent);
				SApp.this.finish();
				// Called right after finish so the fade-in and fade-out animations replace the
				// default transition.
				SApp.this.overridePendingTransition(
						MResource.getIdByName(SApp.this, "anim",
								"lottery_fade_in"),
						MResource.getIdByName(SApp.this, "anim",
								"lottery_fade_out"));
			}
		}, SPLASH_TIME);
	}

	@Override
	protected void onDestroy() {
		// Each lifecycle hook calls the callback first, then the superclass method.
		if (cmccLotteryCallback != null) {
			cmccLotteryCallback.onDestroy1(context);
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if (cmccLotteryCallback != null) {
			cmccLotteryCallback.onPause1();
		}
		super.onPause();
	}

	@Override
	protected void onRestart() {
		if (cmccLotteryCallback != null) {
			cmccLotteryCallback.onRestart1();
		}
		super.onRestart();
	}

	@Override
	protected void onResume() {
		if (cmccLotteryCallback != null) {
			cmccLotteryCallback.onResume1(context);
		}
		super.onResume();
	}

	@Override
	protected void onStart() {
		if (cmccLotteryCallback != null) {
			cmccLotteryCallback.onStart1();
		}
		super.onStart();
	}

	@Override
	protected void onStop() {
		if (cmccLotteryCallback != null) {
			cmccLotteryCallback.onStop1(context);
		}
		super.onStop();
	}
}
