package com.talretix.coupon.main_activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.TestMocamApp;
import com.cmcc.wallet.mocam.activity.WalletHomeActivity;
import com.nornetro.androidapp.CyberTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ExternalAppLauncher;

/** The coupon module as the wallet opens it: with the province of the user's number, which picks the merchants page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class ElectronicMainActivityTest {

	@Before
	public void setUp() throws Exception {
		// a signed package, as installed apps are
		CyberTestSupport.sign(RuntimeEnvironment.getApplication());
		CouponTestSupport.setUp();
	}

	@After
	public void tearDown() {
		CouponTestSupport.tearDown();
	}

	@Test
	public void aZhejiangUserGetsTheZhejiangMerchants() throws Exception {
		assertEquals(LocalAndRomentMerchantUnionZheJiangActiviy.class.getName(), merchantsPageOf("13905710000"));
	}

	@Test
	public void anotherProvincesUserGetsTheOtherMerchants() throws Exception {
		assertEquals(LocalAndRomentMerchantUnionActiviy.class.getName(), merchantsPageOf(StartFlowAccess.MOBILE));
	}

	/** The user of this number starts the wallet, opens the coupons from the home screen and follows the merchants link. */
	private static String merchantsPageOf(String mobile) throws Exception {
		WalletHomeActivity home = Robolectric.buildActivity(WalletHomeActivity.class, StartFlowAccess.registeredStart(mobile)).setup().get();
		StartFlowAccess.settle();
		// what the home screen's e-coupon entries call (the Apps tab's coupon cell, the e-coupon card)
		ExternalAppLauncher.getInstance().queryBelongingArea(home);
		ElectronicMainActivity main = (ElectronicMainActivity) CyberTestSupport.await(ElectronicMainActivity.class);
		main.lmsj();
		for (int i = 0; i < 300; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null) {
				return next.getComponent().getClassName();
			}
			Thread.sleep(20);
		}
		return null;
	}
}
