package com.talretix.coupon.main_activity;

import static com.nornetro.androidapp.CyberTestSupport.await;
import static com.nornetro.androidapp.CyberTestSupport.awaitText;
import static com.nornetro.androidapp.CyberTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.CouponLauncher;

/** The module's tab screen as the wallet's card list opens it, its More tab and the help page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CouponTestSupport.SignedApplication.class)
public class MainActivityTest {

	@Before
	public void setUp() throws Exception {
		CouponTestSupport.setUp();
	}

	@After
	public void tearDown() {
		CouponTestSupport.tearDown();
	}

	@Test
	public void opensOnOffersAndSwitchesTabs() throws Exception {
		CouponLauncher.getInstance().start(RuntimeEnvironment.getApplication());
		Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
		assertEquals("抢便宜", main.getTabHost().getCurrentTabTag());

		((RadioButton) view(main, "cyber_electronic_main_tab_eleMore")).setChecked(true);
		assertEquals("更多", main.getTabHost().getCurrentTabTag());
		assertEquals(3, main.getTabHost().getCurrentTab());
		((RadioButton) view(main, "cyber_electronic_main_tab_eleMerchant")).setChecked(true);
		assertEquals("商家消费", main.getTabHost().getCurrentTabTag());
	}

	@Test
	public void moreLeadsToHelpWhoseQuestionsOpenTheirAnswers() throws Exception {
		CouponTestSupport.openModule();
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class)).setup().get();
		assertEquals("更多", ((TextView) view(more, "cyber_electronic_titlename")).getText().toString());
		view(more, "cyber_electronic_helpCenterLayout").performClick();
		HelpActivity help = (HelpActivity) await(HelpActivity.class);

		TextView answer = (TextView) view(help, "cyber_electronic_ans2");
		assertEquals(View.GONE, answer.getVisibility());
		view(help, "cyber_electronic_qus2").performClick();
		assertEquals(View.VISIBLE, answer.getVisibility());
		view(help, "cyber_electronic_qus2").performClick();
		assertEquals(View.GONE, answer.getVisibility());

		view(more, "cyber_electronic_integrationExchangeElectronicLayout").performClick();
		Activity exchange = await(IntegrationExchangeElectronicActivity.class);
		TextView points = (TextView) view(exchange, "cyber_electronic_integrationBalance");
		awaitText(points);
		assertEquals("5000个", points.getText().toString());
	}
}
