package com.talretix.coupon.main_activity;

import static com.nornetro.androidapp.CyberTestSupport.await;
import static com.nornetro.androidapp.CyberTestSupport.view;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.talretix.coupon.server.CouponStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.UserProfile;

/** The records of the user's coupons: uses at merchants, gifts, purchases and transfers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class MyElectronicUseDetailsMainActivityTest {

	@Before
	public void setUp() throws Exception {
		CouponTestSupport.setUp();
	}

	@After
	public void tearDown() {
		CouponTestSupport.tearDown();
	}

	@Test
	public void listsTheUsesThenTheGiftsChosen() throws Exception {
		CouponStandInServer server = CouponTestSupport.server;
		CouponStandInServer.Coupon coupon = server.give(CouponTestSupport.MOBILE, "京东商城50元券", "50");
		server.use(CouponTestSupport.MOBILE, coupon, "京东商城", "12.5");
		server.user(CouponTestSupport.MOBILE).gifts.add(new String[] { "当当网20元券", "20", "20250102", "13900000000" });

		ElectronicMainActivity main = CouponTestSupport.openFromWallet();
		view(main, "cyber_electronic_myElectionicMoney").performClick();
		Activity mine = await(MyElectronicMainActivity.class);
		view(mine, "cyber_electronic_myElectronicChangeDetailsButton").performClick();
		MyElectronicUseDetailsMainActivity records = (MyElectronicUseDetailsMainActivity) await(MyElectronicUseDetailsMainActivity.class);
		ListView list = (ListView) view(records, "cyber_electronic_myUseElectronicListView");
		CouponTestSupport.awaitRows(list);
		assertEquals(1, list.getAdapter().getCount());
		UserProfile use = (UserProfile) list.getAdapter().getItem(0);
		assertEquals("京东商城50元券", use.getId());
		assertEquals("12.50", use.getProvince());

		view(records, "cyber_electronic_myUseElectrionOptionLayout").performClick();
		ListView kinds = (ListView) MyElectronicUseDetailsMainActivity.getOptionPopup(records).getContentView();
		kinds.performItemClick(null, 1, 1);
		assertEquals("转赠记录", ((TextView) view(records, "cyber_electronic_titlename")).getText().toString());
		for (int i = 0; i < 300 && !"D".equals(((UserProfile) list.getAdapter().getItem(0)).getRemark()); i++) {
			org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		UserProfile gift = (UserProfile) list.getAdapter().getItem(0);
		assertEquals("当当网20元券", gift.getId());
		assertEquals("13900000000", gift.getZip());
	}
}
