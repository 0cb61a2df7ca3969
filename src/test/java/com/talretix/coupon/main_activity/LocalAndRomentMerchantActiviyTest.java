package com.talretix.coupon.main_activity;

import static com.nornetro.androidapp.CyberTestSupport.await;
import static com.nornetro.androidapp.CyberTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The older merchants page (nothing in the module opens it now; opened here as declared, with the
 * merchants page address): online merchants in the web page screen, local merchants around the phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class LocalAndRomentMerchantActiviyTest {

	@Before
	public void setUp() throws Exception {
		CouponTestSupport.setUp();
		CouponTestSupport.locatePhone("39.916,116.405,北京");
	}

	@After
	public void tearDown() {
		CouponTestSupport.forgetLocation();
		CouponTestSupport.tearDown();
	}

	@Test
	public void onlineMerchantsOpenInTheWebPageScreen() throws Exception {
		Activity merchants = open();
		view(merchants, "cyber_electronic_remontMerchant").performClick();
		Activity web = await(NetBankWapShopingActiviy.class);
		assertEquals("联盟商家", ((TextView) view(web, "cyber_electronic_titlename")).getText().toString());
		assertEquals(CouponTestSupport.server.url() + "/h5/business.html", shadowOf((WebView) view(web, "cyber_electronic_webView")).getLastLoadedUrl());
		view(web, "cyber_electronic_backApp").performClick();
		assertTrue(web.isFinishing());
	}

	@Test
	public void localMerchantsAreAskedForAroundThePhone() throws Exception {
		Activity merchants = open();
		view(merchants, "cyber_electronic_localMerchant").performClick();
		Intent next = null;
		for (int i = 0; i < 300 && next == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			Thread.sleep(20);
		}
		assertEquals(MyElectronicMerchantMainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("39.916", next.getStringExtra("latitude"));
		assertEquals("116.405", next.getStringExtra("longitude"));
	}

	private static Activity open() throws Exception {
		CouponTestSupport.openFromWallet();
		Intent open = new Intent(RuntimeEnvironment.getApplication(), LocalAndRomentMerchantActiviy.class)
				.putExtra("wap_url", CouponTestSupport.server.url() + "/h5/business.html");
		return Robolectric.buildActivity(LocalAndRomentMerchantActiviy.class, open).setup().get();
	}
}
