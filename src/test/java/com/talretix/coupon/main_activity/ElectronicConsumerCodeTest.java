package com.talretix.coupon.main_activity;

import static com.nornetro.androidapp.CyberTestSupport.await;
import static com.nornetro.androidapp.CyberTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Use coupons at a till with the dynamic consumer code; a refresh while it is valid keeps it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class ElectronicConsumerCodeTest {

	@Before
	public void setUp() throws Exception {
		CouponTestSupport.setUp();
	}

	@After
	public void tearDown() {
		CouponTestSupport.tearDown();
	}

	@Test
	public void showsTheServersCodeAndKeepsItOnRefresh() throws Exception {
		CouponTestSupport.server.give(CouponTestSupport.MOBILE, "京东商城50元券", "50");
		ElectronicMainActivity main = CouponTestSupport.openFromWallet();
		view(main, "cyber_electronic_passwordLayout").performClick();
		ElectronicConsumerCode code = (ElectronicConsumerCode) await(ElectronicConsumerCode.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		String issued = CouponTestSupport.server.user(CouponTestSupport.MOBILE).consumerCode;
		assertEquals(issued.substring(2), shown(code));

		view(code, "freshButton").performClick();
		for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertEquals("当前动态密码已经是最新啦~", ShadowToast.getTextOfLatestToast());
		assertEquals(issued, CouponTestSupport.server.user(CouponTestSupport.MOBILE).consumerCode);
	}

	private static String shown(ElectronicConsumerCode code) {
		StringBuilder digits = new StringBuilder();
		for (String id : new String[] { "number_one", "number_two", "number_three", "number_foue", "number_five", "number_six" }) {
			digits.append(((Button) view(code, id)).getText());
		}
		return digits.toString();
	}
}
