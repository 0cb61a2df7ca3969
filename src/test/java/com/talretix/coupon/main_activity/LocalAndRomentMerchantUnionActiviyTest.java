package com.talretix.coupon.main_activity;

import static com.nornetro.androidapp.CyberTestSupport.await;
import static com.nornetro.androidapp.CyberTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.nornetro.androidapp.CyberTestSupport;
import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.map_activity.ElectronicMerchantInfoActivity;
import com.talretix.coupon.map_activity.MyElectronicAllMerchantMapActivity;
import com.talretix.coupon.map_activity.MyElectronicMerchantMapActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The merchants the coupon main page's "商户商圈" link opens (the module as the wallet's coupons cell
 * opens it): online merchants first, local merchants around the phone's location, a merchant's page,
 * the coupons it takes, its other stores and the maps; and the Zhejiang variant (online merchants
 * and the local shop page).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class LocalAndRomentMerchantUnionActiviyTest {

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
	public void opensOnlineMerchantsThenLocalOnesAroundThePhone() throws Exception {
		LocalMerchantActivity local = openLocalMerchants();
		ListView list = (ListView) view(local, "cyber_electronic_myElectronicMerchantList");
		assertEquals(3, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("京东商城", ((TextView) first.findViewById(id(local, "cyber_electronic_itemMerchuntName_local_businesses"))).getText().toString());
	}

	@Test
	public void localMerchantsOpenWhenTheUserLeavesAndComesBackWhileLocating() throws Exception {
		ElectronicMainActivity main = CouponTestSupport.openFromWallet();
		main.lmsj();
		ActivityController<LocalAndRomentMerchantUnionActiviy> screen = null;
		for (int i = 0; i < 400 && screen == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null && next.getComponent().getClassName().equals(LocalAndRomentMerchantUnionActiviy.class.getName())) {
				screen = Robolectric.buildActivity(LocalAndRomentMerchantUnionActiviy.class, next).setup();
			}
			Thread.sleep(20);
		}
		LocalAndRomentMerchantUnionActiviy union = screen.get();
		view(union, "cyber_electronic_localMerchantbutton").performClick();
		// the user leaves the app before the first fix, and comes back
		screen.pause().stop().restart().resume();
		for (int i = 0; i < 300 && !(union.getLocalActivityManager().getCurrentActivity() instanceof LocalMerchantActivity); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			Thread.sleep(20);
		}
		assertTrue(union.getLocalActivityManager().getCurrentActivity() instanceof LocalMerchantActivity);
	}

	@Test
	public void merchantPageShowsItsDistanceAndTheCouponsItTakes() throws Exception {
		Activity info = openFirstMerchant(openLocalMerchants());
		assertEquals("京东商城", ((TextView) view(info, "cyber_electronic_merchantInfoName")).getText().toString());
		// The distance from the located phone (39.916, 116.405) to the merchant (39.915, 116.404).
		assertEquals("140.00M", ((TextView) view(info, "cyber_electronic_distance")).getText().toString());

		view(info, "cyber_electronic_merchantInfoElectronicLayout").performClick();
		Activity coupons = await(ElectronicofMerchantActivity.class);
		assertEquals("京东商城", ((TextView) view(coupons, "cyber_electronic_electronicMerchantName")).getText().toString());
		ListView couponList = (ListView) view(coupons, "cyber_electronic_electronicOfMerchantList");
		CouponTestSupport.awaitRows(couponList);
		assertEquals(2, couponList.getAdapter().getCount());
		assertEquals("京东商城50元券", ((unnamed.UserProfile) couponList.getAdapter().getItem(0)).getId());
	}

	@Test
	public void merchantPageDialsTheMerchantsHotline() throws Exception {
		Activity info = openFirstMerchant(openLocalMerchants());
		view(info, "cyber_electronic_phonenumber").performClick();
		Intent dial = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4006065500", dial.getDataString());
	}

	@Test
	public void otherStoresOfTheMerchantOpenTheirOwnPage() throws Exception {
		CouponTestSupport.server.addMerchant("888009953110156", "京东商城", "1", "1", 39.95, 116.45, "北京市朝阳区望京2号", "4006065500", "11", "");
		Activity info = openFirstMerchant(openLocalMerchants());
		assertEquals("1", ((TextView) view(info, "cyber_electronic_otherStoreNumber")).getText().toString());
		view(info, "cyber_electronic_otherStore").performClick();
		OtherStoreActivity stores = (OtherStoreActivity) await(OtherStoreActivity.class);
		ListView list = (ListView) view(stores, "cyber_electronic_allOtherStoreList");
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		Activity branch = await(ElectronicMerchantInfoActivity.class);
		assertEquals("北京市朝阳区望京2号", ((TextView) view(branch, "cyber_electronic_merchantInfoAddress")).getText().toString());
	}

	@Test
	public void allMerchantsMapPlacesTheListedMerchants() throws Exception {
		openLocalMerchants();
		LocalAndRomentMerchantUnionActiviy.mapImageView.performClick();
		MyElectronicAllMerchantMapActivity map = (MyElectronicAllMerchantMapActivity) await(MyElectronicAllMerchantMapActivity.class);
		MapView mapView = (MapView) view(map, "cyber_electronic_allMerchantMap");
		assertEquals(39916000, mapView.getMapCenter().getLatitudeE6());
		ItemizedOverlay<OverlayItem> markers = (ItemizedOverlay<OverlayItem>) mapView.getOverlays().get(0);
		assertEquals(3, markers.size());
		assertEquals("当当网", markers.getItem(1).getTitle());
		assertEquals(39920000, markers.getItem(1).getPoint().getLatitudeE6());
	}

	@Test
	public void merchantPageAndMapPlaceTheMerchant() throws Exception {
		Activity info = openFirstMerchant(openLocalMerchants());
		MapView small = (MapView) view(info, "cyber_electronic_merchantMapsView");
		assertEquals(116404000, small.getMapCenter().getLongitudeE6());
		// a tap on the marker shows the merchant's popup
		small.tap(new GeoPoint(39915100, 116404100));
		assertTrue(small.getPopup().isShowing());
		small.performClick();
		MyElectronicMerchantMapActivity map = (MyElectronicMerchantMapActivity) await(MyElectronicMerchantMapActivity.class);
		assertEquals("京东商城", ((TextView) view(map, "cyber_electronic_mapElectronicMerchant")).getText().toString());
		MapView mapView = (MapView) view(map, "cyber_electronic_bmapsView");
		boolean placed = false;
		for (Object overlay : mapView.getOverlays()) {
			if (overlay instanceof ItemizedOverlay && ((ItemizedOverlay<OverlayItem>) overlay).size() == 1) {
				OverlayItem item = ((ItemizedOverlay<OverlayItem>) overlay).getItem(0);
				placed = item.getPoint().getLatitudeE6() == 39915000 && item.getPoint().getLongitudeE6() == 116404000;
			}
		}
		assertTrue(placed);
	}

	@Test
	public void zheJiangOpensOnlineMerchantsAndTheLocalShopPage() throws Exception {
		// a Zhejiang number (ChinaMobileNumLoc's segment 1390571): the module takes the province from the wallet
		ElectronicMainActivity main = CouponTestSupport.openFromWallet(com.cmcc.wallet.StartFlowAccess.registeredStart("13905710000"));
		main.lmsj();
		LocalAndRomentMerchantUnionZheJiangActiviy union = (LocalAndRomentMerchantUnionZheJiangActiviy) await(LocalAndRomentMerchantUnionZheJiangActiviy.class);
		WebView online = (WebView) view(union.getLocalActivityManager().getCurrentActivity(), "cyber_electronic_webView");
		assertEquals(CouponTestSupport.server.url() + "/h5/business.html", shadowOf(online).getLastLoadedUrl());
		view(union, "cyber_electronic_localMerchantbutton").performClick();
		Activity shop = union.getLocalActivityManager().getCurrentActivity();
		assertTrue(shop instanceof LocalMerchantShopActiviy);
		assertTrue(shadowOf((WebView) view(shop, "cyber_electronic_webView")).getLastLoadedUrl().startsWith("http"));
	}

	/** The coupon main page's merchants link, then the local merchants button: the phone is located and its merchants listed. */
	private static LocalMerchantActivity openLocalMerchants() throws Exception {
		ElectronicMainActivity main = CouponTestSupport.openFromWallet();
		main.lmsj();
		LocalAndRomentMerchantUnionActiviy union = (LocalAndRomentMerchantUnionActiviy) await(LocalAndRomentMerchantUnionActiviy.class);
		RomentMerchantActiviy online = (RomentMerchantActiviy) union.getLocalActivityManager().getCurrentActivity();
		WebView page = (WebView) view(online, "cyber_electronic_webView");
		assertEquals(CouponTestSupport.server.url() + "/h5/business.html", shadowOf(page).getLastLoadedUrl());

		view(union, "cyber_electronic_localMerchantbutton").performClick();
		assertEquals(View.VISIBLE, view(union, "cyber_electronic_myElectronicMap").getVisibility());
		LocalMerchantActivity local = null;
		for (int i = 0; i < 300 && local == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (union.getLocalActivityManager().getCurrentActivity() instanceof LocalMerchantActivity) {
				local = (LocalMerchantActivity) union.getLocalActivityManager().getCurrentActivity();
			}
			Thread.sleep(20);
		}
		CouponTestSupport.awaitRows((ListView) view(local, "cyber_electronic_myElectronicMerchantList"));
		return local;
	}

	private static Activity openFirstMerchant(LocalMerchantActivity local) throws Exception {
		ListView list = (ListView) view(local, "cyber_electronic_myElectronicMerchantList");
		list.getAdapter().getView(0, null, list).findViewById(id(local, "cyber_electronic_itemMerchuntLayout_local_businesses")).performClick();
		return await(ElectronicMerchantInfoActivity.class);
	}

	static int id(Activity activity, String name) {
		return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
	}
}
