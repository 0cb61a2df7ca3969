package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class CardMarketActivityTest {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The Cards tab's "add card" opens the whole market: each row shows its card's issue date; a row opens the card's details. */
    @Test
    public void marketListsThePlatformsCardsAndOpensOnesDetails() throws Exception {
        WalletHomeActivity home = Robolectric.buildActivity(WalletHomeActivity.class,
                StartFlowAccess.registerAndStartWithNfc()).setup().get();
        StartFlowAccess.settle();
        ((android.widget.RadioButton) home.findViewById(R.id.tab1)).performClick();
        StartFlowAccess.awaitTsmLogin(home.getMocamService());
        home.getWalletCardView().findViewById(R.id.wallet_card_add_card).performClick();
        CardMarketActivity market = Robolectric.buildActivity(CardMarketActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = (ListView) market.findViewById(R.id.card_market_list);
        for (int i = 0; i < 20 && list.getAdapter().getCount() <= 2; i++) {
            StartFlowAccess.settle();
        }
        // header, the four cards of the catalogue, footer
        assertEquals(6, list.getAdapter().getCount());
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("城市一卡通", ((TextView) row.findViewById(R.id.card_name)).getText().toString());
        assertEquals("发行日期：2013-05-20", ((TextView) row.findViewById(R.id.card_issue_bank)).getText().toString());

        row.findViewById(R.id.market_layout_title).performClick();
        Intent next = shadowOf(market).getNextStartedActivity();
        CardDetailsActivity details = Robolectric.buildActivity(CardDetailsActivity.class, next).setup().get();
        for (int i = 0; i < 20 && text(details, R.id.card_detail_app_provider).isEmpty(); i++) {
            StartFlowAccess.settle();
        }
        assertEquals("城市一卡通", text(details, R.id.card_detail_app_name));
        assertEquals("交通卡", text(details, R.id.card_detail_app_provider));
        assertEquals("0", text(details, R.id.card_detail_download_count));
    }

    @Test
    public void choosingACategoryOrAProvinceReloadsTheList() throws Exception {
        WalletPlatformServer server = StartFlowAccess.loggedIn();
        // the home screen's TSM login brings the card categories
        MocamApp.getInstance().getMocamService().loginTsm(null, true);
        for (int i = 0; i < 20 && !server.requests().contains("LoginRequest"); i++) {
            StartFlowAccess.settle();
        }
        StartFlowAccess.settle();
        CardMarketActivity market = Robolectric.buildActivity(CardMarketActivity.class,
                CardMarketActivity.createIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        ListView list = (ListView) market.findViewById(R.id.card_market_list);
        for (int i = 0; i < 20 && list.getAdapter().getCount() <= 2; i++) {
            StartFlowAccess.settle();
        }

        market.findViewById(R.id.select_area_title).performClick();
        ListView categories = (ListView) CardMarketActivity.getAreaSelector(market).getContentView();
        // row 0 is "all cards", then the categories in the platform's order: 交通卡, 银行卡, 会员卡
        assertEquals("银行卡", ((TextView) categories.getAdapter().getView(2, null, categories)).getText().toString());
        categories.performItemClick(null, 2, 0);
        for (int i = 0; i < 20 && list.getAdapter().getCount() != 3; i++) {
            StartFlowAccess.settle();
        }
        assertEquals("银行卡", ((TextView) market.findViewById(R.id.select_area_title)).getText().toString());
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("手机钱包卡", ((TextView) row.findViewById(R.id.card_name)).getText().toString());
    
        // the province comes back from the city chooser
        market.findViewById(R.id.card_market_city).performClick();
        Intent chooser = shadowOf(market).getNextStartedActivity();
        assertEquals(SelectCityActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals(102, chooser.getIntExtra("type", 0));
        int lists = java.util.Collections.frequency(server.requests(), "ApplicationListRequest");
        shadowOf(market).receiveResult(chooser, 0, new Intent().putExtra("province", "广东").putExtra("provinceId", 44));
        for (int i = 0; i < 20 && java.util.Collections.frequency(server.requests(), "ApplicationListRequest") == lists; i++) {
            StartFlowAccess.settle();
        }
        assertEquals("广东", ((TextView) market.findViewById(R.id.card_market_city)).getText().toString());
        assertEquals(44, unnamed.MocamSettings.getInstance(market).getProvince());
        assertEquals(lists + 1, java.util.Collections.frequency(server.requests(), "ApplicationListRequest"));
    }
}
