package com.talretix.coupon.main_activity;

import static com.nornetro.androidapp.CyberTestSupport.await;
import static com.nornetro.androidapp.CyberTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.talretix.coupon.server.CouponStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Put a coupon up for transfer at a discount and take it back, and the automatic transfer of coupons near expiry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class MyElectronicTransferActivityTest {

	@Before
	public void setUp() throws Exception {
		CouponTestSupport.setUp();
	}

	@After
	public void tearDown() {
		CouponTestSupport.tearDown();
	}

	@Test
	public void transfersTheCouponAtTheChosenDiscount() throws Exception {
		CouponStandInServer.Coupon coupon = CouponTestSupport.server.give(CouponTestSupport.MOBILE, "京东商城50元券", "50");
		Activity transfer = openTransfer();
		assertEquals("京东商城50元券", ((TextView) view(transfer, "cyber_electronic_elename")).getText().toString());
		assertEquals("50.00元", ((TextView) view(transfer, "cyber_electronic_elecharges")).getText().toString());
		assertEquals("47.50", ((TextView) view(transfer, "cyber_electronic_transPriceText")).getText().toString());
		((RadioButton) view(transfer, "cyber_electronic_trans_discount2")).setChecked(true);
		assertEquals("45.00", ((TextView) view(transfer, "cyber_electronic_transPriceText")).getText().toString());

		view(transfer, "cyber_electronic_transSubmitButton").performClick();
		for (int i = 0; i < 300 && !transfer.isFinishing(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(transfer.isFinishing());
		assertEquals("W", coupon.status);
		assertEquals("9", coupon.transferRate);
	}

	@Test
	public void cancellingTheTransferMakesTheCouponUsableAgain() throws Exception {
		// one coupon up for transfer (listed first) beside one in use
		CouponStandInServer.Coupon coupon = CouponTestSupport.server.give(CouponTestSupport.MOBILE, "京东商城50元券", "50");
		coupon.status = "W";
		coupon.transferRate = "9";
		CouponTestSupport.server.give(CouponTestSupport.MOBILE, "当当网20元券", "20");
		MyElectronicDetailActivity detail = CouponTestSupport.openFirstCoupon();
		view(detail, "cyber_electronic_myElectronicDetailUntransferButton").performClick();
		// the answer closes the coupon's page
		for (int i = 0; i < 300 && !detail.isFinishing(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertEquals("A", coupon.status);
	}

	@Test
	public void switchesTheAutomaticTransferOnAndShowsItNextTime() throws Exception {
		CouponTestSupport.server.give(CouponTestSupport.MOBILE, "京东商城50元券", "50");
		Activity transfer = openTransfer();
		view(transfer, "cyber_electronic_autoTransEleButton").performClick();
		Activity autoSet = await(ElectronicTransferAutoSetActivity.class);
		ToggleButton onOff = (ToggleButton) view(autoSet, "cyber_electronic_switchbt");
		assertFalse(onOff.isChecked());

		onOff.setChecked(true);
		CouponStandInServer.User user = CouponTestSupport.server.user(CouponTestSupport.MOBILE);
		for (int i = 0; i < 300 && !"2".equals(user.autoTransferType); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertEquals("2", user.autoTransferType);

		view(transfer, "cyber_electronic_autoTransEleButton").performClick();
		Activity again = await(ElectronicTransferAutoSetActivity.class);
		assertTrue(((ToggleButton) view(again, "cyber_electronic_switchbt")).isChecked());
		assertEquals("电子券过期前1天，自动进入转让状态", ((TextView) view(again, "cyber_electronic_misswork")).getText().toString());
		assertEquals("电子券默认转让折扣为9.5折", ((TextView) view(again, "cyber_electronic_zkwork")).getText().toString());
	}

	private static Activity openTransfer() throws Exception {
		Activity detail = CouponTestSupport.openFirstCoupon();
		view(detail, "cyber_electronic_myElectronicDetailTransferButton").performClick();
		return await(MyElectronicTransferActivity.class);
	}
}
