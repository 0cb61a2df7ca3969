package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.CityInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class SelectCityActivityTest {

    private static void waitForList(ListView list) throws Exception {
        for (int i = 0; i < 50 && list.getAdapter().getCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    /** The city button of the card market, which the Cards tab's "add card" opens; returns once the list is filled. */
    private static SelectCityActivity openFromCardMarket() throws Exception {
        WalletHomeActivity home = Robolectric.buildActivity(WalletHomeActivity.class,
                com.cmcc.wallet.StartFlowAccess.registerAndStartWithNfc()).setup().get();
        com.cmcc.wallet.StartFlowAccess.settle();
        home.getWalletCardView().findViewById(R.id.wallet_card_add_card).performClick();
        CardMarketActivity market = WalletWithdrawActivityTest.open(CardMarketActivity.class, shadowOf(home).getNextStartedActivity());
        market.findViewById(R.id.card_market_city).performClick();
        SelectCityActivity activity = WalletWithdrawActivityTest.open(SelectCityActivity.class,
                shadowOf(market).getNextStartedActivity());
        ListView list = (ListView) activity.findViewById(R.id.city_list);
        waitForList(list);
        return activity;
    }

    @Test
    public void cardMarketPicksAProvinceBySearch() throws Exception {
        SelectCityActivity activity = openFromCardMarket();
        ListView list = (ListView) activity.findViewById(R.id.city_list);
        // the hot provinces and all provinces, each group under its header
        assertEquals(2 + 3 + 10, list.getAdapter().getCount());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.select_city_view_1).getVisibility());

        // the user types in the search box, which keeps the focus (Robolectric tracks it by hand)
        EditText search = (EditText) activity.findViewById(R.id.search_edit_text);
        shadowOf(activity).setCurrentFocus(search);
        search.setText("gd");
        assertEquals(4, list.getAdapter().getCount());
        CityInfo province = (CityInfo) list.getAdapter().getItem(1);
        assertEquals("广东", province.cityName);

        shadowOf(list).performItemClick(1);
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("广东", result.getStringExtra("province"));
        assertEquals(44, result.getIntExtra("provinceId", 0));
    }

    @Test
    public void cardMarketPicksAProvinceStraightFromTheList() throws Exception {
        SelectCityActivity activity = openFromCardMarket();
        ListView list = (ListView) activity.findViewById(R.id.city_list);

        // the user taps the first hot province without touching the search box: no view holds the focus
        shadowOf(list).performItemClick(1);
        assertTrue(activity.isFinishing());
        assertEquals("北京", shadowOf(activity).getResultIntent().getStringExtra("province"));
    }
}
