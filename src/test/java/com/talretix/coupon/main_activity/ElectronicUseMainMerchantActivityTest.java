package com.talretix.coupon.main_activity;

import static com.nornetro.androidapp.CyberTestSupport.await;
import static com.nornetro.androidapp.CyberTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The merchants tab: the merchants where coupons are used, three a row, and the other merchants by kind.
 * Its tab screen (MainActivity) is opened by no screen of the app: the wallet opens the module, then the tab as declared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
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
		CouponTestSupport.openFromWallet();
		ElectronicUseMainMerchantActivity merchants = Robolectric.buildActivity(ElectronicUseMainMerchantActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ElectronicUseMainMerchantActivity.class)).setup().get();
		ListView list = (ListView) view(merchants, "cyber_electronic_hotMerchantList");
		CouponTestSupport.awaitRows(list);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(Arrays.asList("京东商城", "当当网", "快乐购"), list.getAdapter().getItem(0));
		assertEquals(Arrays.asList("苏宁易购"), list.getAdapter().getItem(1));

		view(merchants, "cyber_electronic_otherMerchantButton").performClick();
		Activity other = await(ElectronicUseOtherMerchantActivity.class);
		CouponTestSupport.awaitRows((ListView) view(other, "cyber_electronic_otherMerchantList"));
	}

	@Test
	public void otherMerchantsListsGeneralMerchantsThenTheKindChosen() throws Exception {
		CouponTestSupport.openFromWallet();
		ElectronicUseOtherMerchantActivity other = Robolectric.buildActivity(ElectronicUseOtherMerchantActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ElectronicUseOtherMerchantActivity.class)).setup().get();
		TextView title = (TextView) view(other, "cyber_electronic_titlename");
		assertEquals("综合商家", title.getText().toString());
		ListView list = (ListView) view(other, "cyber_electronic_otherMerchantList");
		CouponTestSupport.awaitRows(list);
		assertEquals(Arrays.asList("京东商城", "当当网"), list.getAdapter().getItem(0));

		view(other, "cyber_electronic_merchantClassifyLayout").performClick();
		assertTrue(ElectronicUseOtherMerchantActivity.getPopup(other).isShowing());
		ListView kinds = (ListView) ElectronicUseOtherMerchantActivity.getPopup(other).getContentView();
		kinds.performItemClick(null, 1, 1);
		assertEquals("游戏道具", title.getText().toString());
		for (int i = 0; i < 300 && (list.getAdapter().getCount() == 0 || !Arrays.asList("快乐购").equals(list.getAdapter().getItem(0))); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(Arrays.asList("快乐购"), list.getAdapter().getItem(0));
	}
}
