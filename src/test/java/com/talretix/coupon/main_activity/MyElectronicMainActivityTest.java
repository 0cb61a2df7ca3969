package com.talretix.coupon.main_activity;

import static com.nornetro.androidapp.CyberTestSupport.await;
import static com.nornetro.androidapp.CyberTestSupport.view;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.UserProfile;

/** The coupon list: the module opens with the balance of the user's coupons and lists them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class MyElectronicMainActivityTest {

	@Before
	public void setUp() throws Exception {
		CouponTestSupport.setUp();
	}

	@After
	public void tearDown() {
		CouponTestSupport.tearDown();
	}

	@Test
	public void listsTheUsersCoupons() throws Exception {
		CouponTestSupport.server.give(CouponTestSupport.MOBILE, "京东商城50元券", "50");
		CouponTestSupport.server.give(CouponTestSupport.MOBILE, "当当网20元券", "20");
		ElectronicMainActivity main = CouponTestSupport.openFromWallet();
		assertEquals("70.00元", ((TextView) view(main, "cyber_electronic_myElectionicMoney")).getText().toString());

		view(main, "cyber_electronic_myElectionicMoney").performClick();
		MyElectronicMainActivity list = (MyElectronicMainActivity) await(MyElectronicMainActivity.class);
		ListView listView = (ListView) view(list, "cyber_electronic_myElectronicMainListView");
		for (int i = 0; i < 200 && listView.getAdapter().getCount() < 2; i++) {
			org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertEquals(2, listView.getAdapter().getCount());
		UserProfile first = (UserProfile) listView.getAdapter().getItem(0);
		assertEquals("京东商城50元券", first.getId());
		assertEquals("50.00", first.getSubtitle());
	}
}
