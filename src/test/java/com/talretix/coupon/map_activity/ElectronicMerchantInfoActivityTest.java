package com.talretix.coupon.map_activity;

import static com.nornetro.androidapp.CyberTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.talretix.coupon.main_activity.CouponTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

import unnamed.ProductInfo;

/** A merchant's page places the merchant on the map; a tap on the marker shows its name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CouponTestSupport.SignedApplication.class)
public class ElectronicMerchantInfoActivityTest {

	@Before
	public void setUp() throws Exception {
		CouponTestSupport.setUp();
	}

	@After
	public void tearDown() {
		CouponTestSupport.tearDown();
	}

	@Test
	public void placesTheMerchantOnTheMap() throws Exception {
		// The merchant as the merchant list hands it on (MerchantRecordsCallback's layout: id, name,
		// image, description, distance, longitude, latitude, industry).
		ProductInfo merchant = new ProductInfo("888009953110387", "当当网", "", "", "0.5km", "116.410", "39.920", "2");
		merchant.setLinkUrl("北京市东城区东四1号");
		Bundle extras = new Bundle();
		extras.putSerializable("myElectronicMerchantInfo", merchant);
		Intent open = new Intent(RuntimeEnvironment.getApplication(), ElectronicMerchantInfoActivity.class).putExtras(extras);
		ElectronicMerchantInfoActivity info = Robolectric.buildActivity(ElectronicMerchantInfoActivity.class, open).setup().get();

		assertEquals("当当网", ((TextView) view(info, "cyber_electronic_merchantInfoName")).getText().toString());
		assertEquals("北京市东城区东四1号", ((TextView) view(info, "cyber_electronic_merchantInfoAddress")).getText().toString());
		MapView map = (MapView) view(info, "cyber_electronic_merchantMapsView");
		assertEquals(39920000, map.getMapCenter().getLatitudeE6());
		assertEquals(116410000, map.getMapCenter().getLongitudeE6());
		ItemizedOverlay<OverlayItem> markers = (ItemizedOverlay<OverlayItem>) map.getOverlays().get(0);
		assertEquals(1, markers.size());
		assertEquals("当当网", markers.getItem(0).getTitle());

		map.tap(new GeoPoint(39920100, 116410100));
		assertTrue(map.getPopup().isShowing());
		assertEquals(39920000, map.getPopup().getPoint().getLatitudeE6());
	}
}
