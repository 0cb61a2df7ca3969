package com.talretix.coupon.main_activity;

import static com.nornetro.androidapp.CyberTestSupport.await;
import static com.nornetro.androidapp.CyberTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Search a merchant by name from the coupons on sale; its coupons are then listed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class MerchantSearchActivityTest {

	@Before
	public void setUp() throws Exception {
		CouponTestSupport.setUp();
	}

	@After
	public void tearDown() {
		CouponTestSupport.tearDown();
	}

	@Test
	public void findsAMerchantAndListsItsCoupons() throws Exception {
		ElectronicMainActivity main = CouponTestSupport.openFromWallet();
		view(main, "cyber_electronic_discountLayout").performClick();
		ElectronicPurchaseMainActivity offers = (ElectronicPurchaseMainActivity) await(ElectronicPurchaseMainActivity.class);
		ListView offerList = (ListView) view(offers, "cyber_electronic_electronicPurchaseList");
		waitFor(offerList, 3);

		// the button is named for the merchant search it opens
		assertEquals("查找商户", ((TextView) view(offers, "cyber_electronic_merchantCheckButton")).getText().toString());
		view(offers, "cyber_electronic_merchantCheckButton").performClick();
		MerchantSearchActivity search = (MerchantSearchActivity) await(MerchantSearchActivity.class);
		((EditText) view(search, "cyber_electronic_merchantSearchEditText")).setText("当当");
		view(search, "cyber_electronic_merchantSearchButton").performClick();
		waitFor(search.popupListView, 1);
		assertEquals("当当网", search.popupListView.getAdapter().getItem(0));
		search.popupListView.performItemClick(null, 0, 0);

		Intent result = shadowOf(search).getResultIntent();
		assertEquals(3, shadowOf(search).getResultCode());
		shadowOf(offers).receiveResult(new Intent(offers, MerchantSearchActivity.class), 3, result);
		assertEquals("当当网", ((TextView) view(offers, "cyber_electronic_defaultMerchant")).getText().toString());
		for (int i = 0; i < 300 && offerList.getAdapter().getCount() != 1; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertEquals(1, offerList.getAdapter().getCount());
	}

	@Test
	public void aNameNoMerchantHasSaysSo() throws Exception {
		ElectronicMainActivity main = CouponTestSupport.openFromWallet();
		view(main, "cyber_electronic_discountLayout").performClick();
		ElectronicPurchaseMainActivity offers = (ElectronicPurchaseMainActivity) await(ElectronicPurchaseMainActivity.class);
		waitFor((ListView) view(offers, "cyber_electronic_electronicPurchaseList"), 3);
		view(offers, "cyber_electronic_merchantCheckButton").performClick();
		MerchantSearchActivity search = (MerchantSearchActivity) await(MerchantSearchActivity.class);
		((EditText) view(search, "cyber_electronic_merchantSearchEditText")).setText("无此商户");
		view(search, "cyber_electronic_merchantSearchButton").performClick();
		for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertEquals("没有搜索到匹配的商家信息！", ShadowToast.getTextOfLatestToast());
	}

	private static void waitFor(ListView list, int count) throws InterruptedException {
		for (int i = 0; i < 300 && (list.getAdapter() == null || list.getAdapter().getCount() < count); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}
}
