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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;


/** The module's tab screen, its More tab and the help page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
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
		// The wallet's card list now opens the module's login (ElectronicMainActivity), as the Apps tab's
		// cell does; no screen of the app opens this tab screen itself.
		MainActivity main = Robolectric.buildActivity(MainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
		// Robolectric's TabHost keeps the tabs' specs but starts no tab content: the content intents tell the screens.
		assertEquals("抢便宜", main.getTabHost().getCurrentTabTag());
		assertEquals(ElectronicPurchaseMainActivity.class.getName(), currentTabScreen(main));

		((RadioButton) view(main, "cyber_electronic_main_tab_eleMore")).setChecked(true);
		assertEquals("更多", main.getTabHost().getCurrentTabTag());
		assertEquals(MoreActivity.class.getName(), currentTabScreen(main));
		((RadioButton) view(main, "cyber_electronic_main_tab_eleMerchant")).setChecked(true);
		assertEquals(ElectronicUseMainMerchantActivity.class.getName(), currentTabScreen(main));
		((RadioButton) view(main, "cyber_electronic_main_tab_myElectrionic")).setChecked(true);
		assertEquals(MyElectronicMainActivity.class.getName(), currentTabScreen(main));
	}

	private static String currentTabScreen(MainActivity main) {
		ShadowTabHost host = Shadow.extract(main.getTabHost());
		ShadowTabHost.ShadowTabSpec spec = Shadow.extract(host.getCurrentTabSpec());
		return spec.getContentAsIntent().getComponent().getClassName();
	}

	@Test
	public void moreLeadsToHelpWhoseQuestionsOpenTheirAnswers() throws Exception {
		// the More tab's screen is MainActivity's tab, which nothing opens: the wallet opens the module, then More as declared
		CouponTestSupport.openFromWallet();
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

	@Test
	public void strategyLinkOpensTheWebPageScreen() throws Exception {
		ElectronicMainActivity main = CouponTestSupport.openFromWallet();
		view(main, "cyber_electronic_electronicStrategy").performClick();
		Activity page = await(NetBankWapShopingActiviy.class);
		assertEquals("用券攻略", ((TextView) view(page, "cyber_electronic_titlename")).getText().toString());
		assertEquals("https://www.pelvotix.com/info/version3/wap/client/EVoucher/user_strategy.html",
				shadowOf((android.webkit.WebView) view(page, "cyber_electronic_webView")).getLastLoadedUrl());
	}
}
