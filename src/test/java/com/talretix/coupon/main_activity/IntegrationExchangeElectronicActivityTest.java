package com.talretix.coupon.main_activity;

import static com.nornetro.androidapp.CyberTestSupport.await;
import static com.nornetro.androidapp.CyberTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.talretix.coupon.server.CouponStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Exchange phone points for a coupon, with the SMS code and the payment password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CouponTestSupport.SignedApplication.class)
public class IntegrationExchangeElectronicActivityTest {

	@Before
	public void setUp() throws Exception {
		CouponTestSupport.setUp();
	}

	@After
	public void tearDown() {
		CouponTestSupport.tearDown();
	}

	@Test
	public void exchangesPointsForACoupon() throws Exception {
		CouponStandInServer.User user = CouponTestSupport.server.user(CouponTestSupport.MOBILE);
		ElectronicMainActivity main = CouponTestSupport.openModule();
		view(main, "cyber_electronic_exchangeLayout").performClick();
		Activity exchange = await(IntegrationExchangeElectronicActivity.class);

		((EditText) view(exchange, "cyber_electronic_exchangeIntegrationEditText")).setText("20");
		EditText password = (EditText) view(exchange, "cyber_electronic_integrationPasswordEditText");
		for (char c : "123456".toCharArray()) {
			password.append(String.valueOf(c));
		}
		view(exchange, "cyber_electronic_electronicExchangeValidationButton").performClick();
		for (int i = 0; i < 300 && user.lastSmsCode == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		((EditText) view(exchange, "cyber_electronic_electronicExchangeValidationEdit")).setText(user.lastSmsCode);
		view(exchange, "cyber_electronic_electronicExchangeNextButton").performClick();

		await(IntegrationExchangeElectronicResultActivity.class);
		assertEquals(3000, user.points);
		assertEquals(1, user.coupons.size());
		assertEquals("20", user.coupons.get(0).balance.toPlainString());
	}
}
