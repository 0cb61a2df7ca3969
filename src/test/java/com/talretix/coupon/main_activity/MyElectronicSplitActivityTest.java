package com.talretix.coupon.main_activity;

import static com.nornetro.androidapp.CyberTestSupport.await;
import static com.nornetro.androidapp.CyberTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.talretix.coupon.server.CouponStandInServer;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Split a coupon into smaller ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class MyElectronicSplitActivityTest {

	@Before
	public void setUp() throws Exception {
		CouponTestSupport.setUp();
	}

	@After
	public void tearDown() {
		CouponTestSupport.tearDown();
	}

	@Test
	public void splitsOffAnAmount() throws Exception {
		CouponStandInServer.Coupon coupon = CouponTestSupport.server.give(CouponTestSupport.MOBILE, "京东商城50元券", "50");
		Activity detail = CouponTestSupport.openFirstCoupon();
		view(detail, "cyber_electronic_myElectronicDetailSplitButton").performClick();
		Activity split = await(MyElectronicSplitActivity.class);
		((EditText) view(split, "cyber_electronic_splitMoneyEditText")).setText("20");
		view(split, "cyber_electronic_submitSplit").performClick();
		Activity done = await(MyElectronicSplitSuccessActivity.class);
		assertEquals(new BigDecimal("30"), coupon.balance);
		assertEquals(2, CouponTestSupport.server.user(CouponTestSupport.MOBILE).coupons.size());
		assertTrue(((TextView) view(done, "cyber_electronic_splitRecord")).getText().toString().contains("20元"));
	}
}
