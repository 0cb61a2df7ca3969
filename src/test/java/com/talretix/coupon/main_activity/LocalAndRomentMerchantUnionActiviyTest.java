package com.talretix.coupon.main_activity;

import static com.nornetro.androidapp.CyberTestSupport.await;
import static com.nornetro.androidapp.CyberTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.talretix.coupon.map_activity.ElectronicMerchantInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The merchants the main page's "商户商圈" link opens: online merchants first, local merchants around the
 * phone's location, a merchant's page and the coupons it takes.
 */
@RunWith(RobolectricTestRunner.class)
// sdk 34: Robolectric's sdk 35 cannot start the activities an ActivityGroup hosts.
@Config(application = CouponTestSupport.SignedApplication.class, sdk = 34)
public class LocalAndRomentMerchantUnionActiviyTest {

	@Before
	public void setUp() throws Exception {
		CouponTestSupport.setUp();
		System.setProperty(LocationClient.FIX_PROPERTY, "39.916,116.405,北京");
		LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
	}

	@After
	public void tearDown() {
		System.clearProperty(LocationClient.FIX_PROPERTY);
		CouponTestSupport.tearDown();
	}

	@Test
	public void opensOnlineMerchantsThenLocalOnesAroundThePhone() throws Exception {
		ElectronicMainActivity main = CouponTestSupport.openModule();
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
		ListView list = (ListView) view(local, "cyber_electronic_myElectronicMerchantList");
		ElectronicUseMainMerchantActivityTest.waitFor(list);
		assertEquals(3, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("京东商城", ((TextView) first.findViewById(id(local, "cyber_electronic_itemMerchuntName_local_businesses"))).getText().toString());

		first.findViewById(id(local, "cyber_electronic_itemMerchuntLayout_local_businesses")).performClick();
		Activity info = await(ElectronicMerchantInfoActivity.class);
		assertEquals("京东商城", ((TextView) view(info, "cyber_electronic_merchantInfoName")).getText().toString());
		// The distance from the located phone (39.916, 116.405) to the merchant (39.915, 116.404).
		assertEquals("140.00M", ((TextView) view(info, "cyber_electronic_distance")).getText().toString());

		view(info, "cyber_electronic_merchantInfoElectronicLayout").performClick();
		Activity coupons = await(ElectronicofMerchantActivity.class);
		ListView couponList = (ListView) view(coupons, "cyber_electronic_electronicOfMerchantList");
		ElectronicUseMainMerchantActivityTest.waitFor(couponList);
		assertEquals(2, couponList.getAdapter().getCount());
		assertEquals("京东商城50元券", ((unnamed.UserProfile) couponList.getAdapter().getItem(0)).getId());
	}

	static int id(Activity activity, String name) {
		return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
	}
}
