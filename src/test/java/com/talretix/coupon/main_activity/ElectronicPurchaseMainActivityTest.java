package com.talretix.coupon.main_activity;

import static com.nornetro.androidapp.CyberTestSupport.await;
import static com.nornetro.androidapp.CyberTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.talretix.coupon.server.CouponStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Buy a coupon on sale: pick it, confirm with the SMS code, pay through the wallet's cashier. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CouponTestSupport.SignedApplication.class)
public class ElectronicPurchaseMainActivityTest {

	@Before
	public void setUp() throws Exception {
		CouponTestSupport.setUp();
	}

	@After
	public void tearDown() {
		CouponTestSupport.tearDown();
	}

	@Test
	public void buysAndPaysForACoupon() throws Exception {
		CouponStandInServer.User user = CouponTestSupport.server.user(CouponTestSupport.MOBILE);
		ElectronicMainActivity main = CouponTestSupport.openModule();
		view(main, "cyber_electronic_discountLayout").performClick();
		Activity offers = await(ElectronicPurchaseMainActivity.class);
		ListView list = (ListView) view(offers, "cyber_electronic_electronicPurchaseList");
		for (int i = 0; i < 300 && (list.getAdapter() == null || list.getAdapter().getCount() < 3); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertEquals(3, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);

		Activity details = await(ElectronicPurchaseDetailsActivity.class);
		view(details, "cyber_electronic_getSMS").performClick();
		for (int i = 0; i < 300 && user.lastSmsCode == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		((EditText) view(details, "cyber_electronic_inputcode")).setText(user.lastSmsCode);
		view(details, "cyber_electronic_gm").performClick();

		Activity confirm = await(ElectronicPurchaseConfirmActivity.class);
		assertEquals(1, CouponTestSupport.server.orders.size());
		view(confirm, "cyber_electronic_gm").performClick();
		await(ElectronicPaySuccessActivity.class);
		assertEquals(1, user.coupons.size());
		assertEquals("京东商城50元券", user.coupons.get(0).name);
	}
}
