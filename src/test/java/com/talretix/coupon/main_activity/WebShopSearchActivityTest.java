package com.talretix.coupon.main_activity;

import static com.nornetro.androidapp.CyberTestSupport.await;
import static com.nornetro.androidapp.CyberTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nornetro.androidapp.CyberTestSupport;
import com.talretix.coupon.server.CouponStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A coupon's page names its web shops and stores; with ten or more, "more" lists them all: web shops open their site, stores their page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class WebShopSearchActivityTest {

	@Before
	public void setUp() throws Exception {
		CouponTestSupport.setUp();
	}

	@After
	public void tearDown() {
		CouponTestSupport.tearDown();
	}

	@Test
	public void listsTheCouponsWebShopsAndOpensTheOneFound() throws Exception {
		CouponStandInServer server = CouponTestSupport.server;
		for (int i = 0; i < 8; i++) {
			server.addMerchant("88800000000010" + i, "网店" + i, "1", "1", 39.9, 116.4, "北京市", "400000000" + i, "11", "web");
		}
		server.give(CouponTestSupport.MOBILE, "通用电子券", "100");
		Activity detail = CouponTestSupport.openFirstCoupon();
		TextView merchants = (TextView) view(detail, "cyber_electronic_myElectronicDetailUseMerchant");
		CyberTestSupport.awaitText(merchants);
		assertTrue(merchants.getText().toString().startsWith("京东商城，当当网"));
		View more = view(detail, "cyber_electronic_myElectronicUseMerchantMore");
		assertEquals(View.VISIBLE, more.getVisibility());
		more.performClick();
		WebShopSearchActivity search = (WebShopSearchActivity) await(WebShopSearchActivity.class);
		assertEquals("网上商城", ((TextView) view(search, "cyber_electronic_titlename")).getText().toString());
		ListView list = (ListView) view(search, "cyber_electronic_allWebShopList");
		CouponTestSupport.awaitRows(list);
		assertEquals(10, list.getAdapter().getCount());

		((EditText) view(search, "cyber_electronic_webShopSearchEditText")).setText("当当");
		view(search, "cyber_electronic_webShopSearchButton").performClick();
		for (int i = 0; i < 300 && list.getAdapter().getCount() != 1; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		Activity shop = await(NetBankWapShopingActiviy.class);
		assertEquals("网上商城", ((TextView) view(shop, "cyber_electronic_titlename")).getText().toString());
		assertEquals(server.url() + "/shop/888009953110387", shadowOf((WebView) view(shop, "cyber_electronic_webView")).getLastLoadedUrl());
	}

	@Test
	public void listsTheCouponsStoresAndOpensAStoresPage() throws Exception {
		CouponStandInServer server = CouponTestSupport.server;
		for (int i = 0; i < 10; i++) {
			server.addMerchant("88800000000020" + i, "门店" + i, "1", "1", 39.9 + i / 100.0, 116.4, "北京市西城区" + i + "号", "400000000" + i, "11", "");
		}
		server.give(CouponTestSupport.MOBILE, "通用电子券", "100");
		Activity detail = CouponTestSupport.openFirstCoupon();
		TextView merchants = (TextView) view(detail, "cyber_electronic_myElectronicDetailUseMerchant");
		CyberTestSupport.awaitText(merchants);
		view(detail, "cyber_electronic_localStore").performClick();
		for (int i = 0; i < 300 && !merchants.getText().toString().startsWith("门店0"); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(merchants.getText().toString().startsWith("门店0，门店1"));

		view(detail, "cyber_electronic_myElectronicUseMerchantMore").performClick();
		WebShopSearchActivity search = (WebShopSearchActivity) await(WebShopSearchActivity.class);
		assertEquals("实体店", ((TextView) view(search, "cyber_electronic_titlename")).getText().toString());
		ListView list = (ListView) view(search, "cyber_electronic_allWebShopList");
		CouponTestSupport.awaitRows(list);
		assertEquals(10, list.getAdapter().getCount());
		list.performItemClick(null, 3, 3);
		Activity store = await(com.talretix.coupon.map_activity.ElectronicMerchantInfoActivity.class);
		assertEquals("门店3", ((TextView) view(store, "cyber_electronic_merchantInfoName")).getText().toString());
		assertEquals("北京市西城区3号", ((TextView) view(store, "cyber_electronic_merchantInfoAddress")).getText().toString());
	}
}
