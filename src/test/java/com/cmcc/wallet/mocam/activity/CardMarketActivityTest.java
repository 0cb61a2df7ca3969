package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wallet.StartFlowAccess;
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

    @Test
    public void marketListsThePlatformsCardsAndOpensOnesDetails() throws Exception {
        StartFlowAccess.loggedIn();
        // the card tab's "add card" opens the whole market (area 0)
        CardMarketActivity market = Robolectric.buildActivity(CardMarketActivity.class,
                CardMarketActivity.createIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        ListView list = (ListView) market.findViewById(R.id.card_market_list);
        for (int i = 0; i < 20 && list.getAdapter().getCount() <= 2; i++) {
            StartFlowAccess.settle();
        }
        // header, the three cards of the catalogue, footer
        assertEquals(5, list.getAdapter().getCount());
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("城市一卡通", ((TextView) row.findViewById(R.id.card_name)).getText().toString());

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
}
