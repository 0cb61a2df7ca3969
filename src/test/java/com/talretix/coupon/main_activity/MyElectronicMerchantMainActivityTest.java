package com.talretix.coupon.main_activity;

import static com.nornetro.androidapp.CyberTestSupport.await;
import static com.nornetro.androidapp.CyberTestSupport.view;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.talretix.coupon.map_activity.ElectronicMerchantInfoActivity;
import com.talretix.coupon.map_activity.MyElectronicAllMerchantMapActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The merchants around the phone where a coupon is used. The coupon's page opens them once located, but it
 * locates only on a result of request 0, which nothing starts: the wallet opens the module, then this screen as declared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class MyElectronicMerchantMainActivityTest {

	@Before
	public void setUp() throws Exception {
		CouponTestSupport.setUp();
	}

	@After
	public void tearDown() {
		CouponTestSupport.tearDown();
	}

	@Test
	public void listsTheMerchantsAroundAndLeadsToAMerchantAndTheMap() throws Exception {
		String coupon = CouponTestSupport.server.give(CouponTestSupport.MOBILE, "京东商城50元券", "50").id;
		CouponTestSupport.openFromWallet();
		Intent open = new Intent(RuntimeEnvironment.getApplication(), MyElectronicMerchantMainActivity.class)
				.putExtra("latitude", "39.916").putExtra("longitude", "116.405").putExtra("electronicId", coupon);
		MyElectronicMerchantMainActivity local = Robolectric.buildActivity(MyElectronicMerchantMainActivity.class, open).setup().get();
		ListView list = (ListView) view(local, "cyber_electronic_myElectronicMerchantList");
		CouponTestSupport.awaitRows(list);
		assertEquals(3, list.getAdapter().getCount());

		view(local, "cyber_electronic_myElectronicMap").performClick();
		MyElectronicAllMerchantMapActivity map = (MyElectronicAllMerchantMapActivity) await(MyElectronicAllMerchantMapActivity.class);
		ItemizedOverlay<OverlayItem> markers = (ItemizedOverlay<OverlayItem>) ((MapView) view(map, "cyber_electronic_allMerchantMap")).getOverlays().get(0);
		assertEquals(3, markers.size());
		assertEquals("快乐购", markers.getItem(2).getTitle());

		list.performItemClick(null, 1, 1);
		Activity info = await(ElectronicMerchantInfoActivity.class);
		assertEquals("当当网", ((TextView) view(info, "cyber_electronic_merchantInfoName")).getText().toString());
		// From the located phone (39.916, 116.405) to the merchant (39.920, 116.410).
		assertEquals("616.00M", ((TextView) view(info, "cyber_electronic_distance")).getText().toString());
	}
}
