package com.talretix.coupon.main_activity;

import static com.nornetro.androidapp.CyberTestSupport.await;
import static com.nornetro.androidapp.CyberTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.talretix.coupon.server.CouponStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Exchange phone points for a coupon, with the SMS code and the payment password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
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
		ElectronicMainActivity main = CouponTestSupport.openFromWallet();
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

	@Test
	public void anAmountBeyondThePointsIsRefusedHoweverLong() throws Exception {
		ElectronicMainActivity main = CouponTestSupport.openFromWallet();
		view(main, "cyber_electronic_exchangeLayout").performClick();
		Activity exchange = await(IntegrationExchangeElectronicActivity.class);
		EditText amount = (EditText) view(exchange, "cyber_electronic_exchangeIntegrationEditText");
		TextView proportion = (TextView) view(exchange, "cyber_electronic_proportElectronicExchange");
		// 3,000,000 yuan needs 300,000,000 points at 1000 points for 10 yuan; typed on, the amount outgrows an int
		for (char c : "3000000000".toCharArray()) {
			amount.append(String.valueOf(c));
			if (amount.length() == 7) {
				assertEquals(0, proportion.getVisibility());
				assertEquals("兑换电子券所需积分已超出可用积分余额！", proportion.getText().toString());
			}
		}
		assertFalse(view(exchange, "cyber_electronic_electronicExchangeNextButton").isEnabled());
	}

	@Test
	public void explainsTheExchangeAndClosesOnConfirm() throws Exception {
		ElectronicMainActivity main = CouponTestSupport.openFromWallet();
		view(main, "cyber_electronic_exchangeLayout").performClick();
		Activity exchange = await(IntegrationExchangeElectronicActivity.class);
		view(exchange, "cyber_electronic_looketExchangeInfo").performClick();
		Activity explain = await(ExchangeExplainActivity.class);
		assertEquals("兑换说明", ((TextView) view(explain, "cyber_electronic_titlename")).getText().toString());
		assertTrue(((TextView) view(explain, "cyber_electronic_adcontent")).getText().toString().startsWith("1、中国移动话费积分"));
		view(explain, "cyber_electronic_sureback").performClick();
		assertTrue(explain.isFinishing());
	}

	@Test
	public void tooFewPointsOpenTheUnablePage() throws Exception {
		CouponTestSupport.server.user(CouponTestSupport.MOBILE).points = 500;
		ElectronicMainActivity main = CouponTestSupport.openFromWallet();
		view(main, "cyber_electronic_exchangeLayout").performClick();
		Activity unable = await(IntegrationExchangeElectronicUnableActivity.class);
		assertEquals("500个", ((TextView) view(unable, "cyber_electronic_intergrationNumber")).getText().toString());
		assertEquals("您是全球通用户", ((TextView) view(unable, "cyber_electronic_mobileMark")).getText().toString());
		assertEquals("(1000个积分兑换10元电子券)", ((TextView) view(unable, "cyber_electronic_ratio_of_exchange")).getText().toString());
	}

	@Test
	public void confirmPageExchangesWithThePaymentPassword() throws Exception {
		CouponStandInServer.User user = CouponTestSupport.server.user(CouponTestSupport.MOBILE);
		user.lastSmsCode = "246810";
		// nothing in the app opens the confirm page: the wallet opens the module, then the page as declared
		CouponTestSupport.openFromWallet();
		Intent open = new Intent(RuntimeEnvironment.getApplication(), IntegrationExchangeElectronicConfirmActivity.class)
				.putExtra("exchangeMoney", "30").putExtra("exchangeMessage", "246810").putExtra("exchangeIntegration", "3000")
				.putExtra("mVlaueOrIntegrationText", "积分").putExtra("integrationTrademarkId", "01").putExtra("integrationTrademarkType", "1")
				.putExtra("integrationRule", new String[] { "10", "1000" }).putExtra("enableIntegration", "2000");
		Activity confirm = Robolectric.buildActivity(IntegrationExchangeElectronicConfirmActivity.class, open).setup().get();
		assertEquals("30.00元", ((TextView) view(confirm, "cyber_electronic_exchangePrice")).getText().toString());
		assertEquals("3000积分", ((TextView) view(confirm, "cyber_electronic_consumeIntegration")).getText().toString());
		EditText password = (EditText) view(confirm, "cyber_electronic_integrationPasswordEditText");
		for (char c : "123456".toCharArray()) {
			password.append(String.valueOf(c));
		}
		assertTrue(view(confirm, "cyber_electronic_confirmExchangeButton").isEnabled());
		view(confirm, "cyber_electronic_confirmExchangeButton").performClick();
		Activity result = await(IntegrationExchangeElectronicResultActivity.class);
		assertEquals("30.00元", ((TextView) view(result, "cyber_electronic_resultElectronicMoney")).getText().toString());
		assertEquals(2000, user.points);
		assertEquals("30", user.coupons.get(0).balance.toPlainString());
	}
}
