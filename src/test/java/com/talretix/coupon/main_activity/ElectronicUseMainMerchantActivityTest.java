package com.talretix.coupon.main_activity;

import static com.nornetro.androidapp.CyberTestSupport.await;
import static com.nornetro.androidapp.CyberTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The merchants tab: the merchants where coupons are used, three a row, and the other merchants by kind. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CouponTestSupport.SignedApplication.class)
public class ElectronicUseMainMerchantActivityTest {

	@Before
	public void setUp() throws Exception {
		CouponTestSupport.setUp();
	}

	@After
	public void tearDown() {
		CouponTestSupport.tearDown();
	}

	@Test
	public void listsTheMerchantsThreeARowKeepingTheLastShortRow() throws Exception {
		CouponTestSupport.server.addMerchant("888000000000004", "苏宁易购", "1", "1", 39.9, 116.4, "北京市海淀区1号", "4008365365", "11", "");
		CouponTestSupport.openModule();
		ElectronicUseMainMerchantActivity merchants = Robolectric.buildActivity(ElectronicUseMainMerchantActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ElectronicUseMainMerchantActivity.class)).setup().get();
		ListView list = (ListView) view(merchants, "cyber_electronic_hotMerchantList");
		waitFor(list);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(Arrays.asList("京东商城", "当当网", "快乐购"), list.getAdapter().getItem(0));
		assertEquals(Arrays.asList("苏宁易购"), list.getAdapter().getItem(1));

		view(merchants, "cyber_electronic_otherMerchantButton").performClick();
		await(ElectronicUseOtherMerchantActivity.class);
	}

	@Test
	public void otherMerchantsListsTheKindChosen() throws Exception {
		CouponTestSupport.openModule();
		ElectronicUseOtherMerchantActivity other = Robolectric.buildActivity(ElectronicUseOtherMerchantActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ElectronicUseOtherMerchantActivity.class)).setup().get();
		TextView title = (TextView) view(other, "cyber_electronic_titlename");
		assertEquals("综合商家", title.getText().toString());
		view(other, "cyber_electronic_merchantClassifyLayout").performClick();
		assertTrue(ElectronicUseOtherMerchantActivity.getPopup(other).isShowing());
		ListView kinds = (ListView) ElectronicUseOtherMerchantActivity.getPopup(other).getContentView();
		kinds.performItemClick(null, 1, 1);
		assertEquals("游戏道具", title.getText().toString());
		ListView list = (ListView) view(other, "cyber_electronic_otherMerchantList");
		waitFor(list);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(new ArrayList<String>(Arrays.asList("快乐购")), list.getAdapter().getItem(0));
	}

	static void waitFor(ListView list) throws InterruptedException {
		for (int i = 0; i < 300 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}
}
