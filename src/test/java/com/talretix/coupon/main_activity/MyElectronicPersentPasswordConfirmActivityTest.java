package com.talretix.coupon.main_activity;

import static com.nornetro.androidapp.CyberTestSupport.await;
import static com.nornetro.androidapp.CyberTestSupport.awaitDialogText;
import static com.nornetro.androidapp.CyberTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.talretix.coupon.server.CouponStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Present a coupon to another phone, confirmed with the payment password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class MyElectronicPersentPasswordConfirmActivityTest {

	@Before
	public void setUp() throws Exception {
		CouponTestSupport.setUp();
	}

	@After
	public void tearDown() {
		CouponTestSupport.tearDown();
	}

	@Test
	public void presentsWithThePaymentPassword() throws Exception {
		CouponStandInServer.Coupon coupon = CouponTestSupport.server.give(CouponTestSupport.MOBILE, "京东商城50元券", "50");
		Activity detail = CouponTestSupport.openFirstCoupon();
		view(detail, "cyber_electronic_myElectronicDetailPresentButton").performClick();
		Activity object = await(MyElectronicPresentObjectActivity.class);
		((EditText) view(object, "cyber_electronic_phonenum")).setText("13900000009");
		view(object, "cyber_electronic_next").performClick();
		Activity confirm = await(MyElectronicPersentPasswordConfirmActivity.class);

		// A wrong password is refused by the server and the coupon stays.
		((EditText) view(confirm, "cyber_electronic_elePersentPasswordEdit")).setText("654321");
		view(confirm, "cyber_electronic_submit").performClick();
		assertEquals("支付密码错误，请重新输入", awaitDialogText("cyber_electronic_dialogmsg"));
		assertEquals("A", coupon.status);
		ShadowDialog.getLatestDialog().dismiss();

		((EditText) view(confirm, "cyber_electronic_elePersentPasswordEdit")).setText("123456");
		view(confirm, "cyber_electronic_submit").performClick();
		Activity done = await(MyElectronicPersentSuccessActivity.class);
		assertEquals("您已成功向13900000009", ((TextView) view(done, "cyber_electronic_zsphone")).getText().toString());
		assertEquals("D", coupon.status);
		assertEquals(1, CouponTestSupport.server.user("13900000009").coupons.size());
	}

	@Test
	public void refusesTheOwnNumberWrittenInGroups() throws Exception {
		CouponTestSupport.server.give(CouponTestSupport.MOBILE, "京东商城50元券", "50");
		Activity detail = CouponTestSupport.openFirstCoupon();
		view(detail, "cyber_electronic_myElectronicDetailPresentButton").performClick();
		Activity object = await(MyElectronicPresentObjectActivity.class);
		// the user's own number 13800000000, written in groups as contacts show it
		((EditText) view(object, "cyber_electronic_phonenum")).setText("138 0000 0000");
		view(object, "cyber_electronic_next").performClick();
		assertEquals("受赠方号码不能是本机号码！", awaitDialogText("cyber_electronic_dialogmsg"));
		assertNull(shadowOf(object).getNextStartedActivity());
	}
}
