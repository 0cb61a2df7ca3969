package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.MocamDao;
import unnamed.MocamSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class CardShowActivityTest {
    static final String CITY_CARD = "A00000033301010101";

    /**
     * From the Cards tab's "add card": the market's first card is downloaded to the SIM, the wallet
     * activates it as its family's first card, its row opens the card, and the More tab's default
     * card opens the choice of activated cards.
     */
    @Test
    public void cardInstalledFromTheMarketOpensAndBecomesTheDefaultCard() throws Exception {
        Intent start = StartFlowAccess.registerAndStartWithNfc();
        ActivityController<WalletHomeActivity> controller = Robolectric.buildActivity(WalletHomeActivity.class, start).setup();
        WalletHomeActivity home = controller.get();
        StartFlowAccess.settle();
        ((RadioButton) home.findViewById(R.id.tab1)).performClick();
        StartFlowAccess.awaitTsmLogin(home.getMocamService());

        CardMarketActivity market = market(home);
        ListView offers = (ListView) market.findViewById(R.id.card_market_list);
        offers.getAdapter().getView(offers.getHeaderViewsCount(), null, offers).findViewById(R.id.market_layout_title).performClick();
        ActivityController<CardDetailsActivity> details = Robolectric.buildActivity(CardDetailsActivity.class,
                shadowOf(market).getNextStartedActivity()).setup();
        for (int i = 0; i < 10 && details.get().findViewById(0) == null; i++) {
            StartFlowAccess.settle();
        }
        details.get().findViewById(0).performClick();
        for (int i = 0; i < 30 && (MocamDao.getAllDefaultGroupAids(home).isEmpty()
                || !WalletPlatformServer.get().installedOn(MocamSettings.getInstance(home).getSeid()).contains(CITY_CARD)); i++) {
            StartFlowAccess.settle();
        }
        assertTrue(WalletPlatformServer.get().installedOn(MocamSettings.getInstance(home).getSeid()).contains(CITY_CARD));
        // the first card of the pay family is activated on the SIM and made its default
        assertEquals(CITY_CARD, MocamDao.getAllDefaultGroupAids(home).get(0));
        assertEquals("城市一卡通" + home.getString(R.string.default_card_confirm_listener_string_1),
                ShadowToast.getTextOfLatestToast());
        details.pause().stop().destroy();
        market.finish();

        // back on the Cards tab, the card's row opens it
        controller.pause().resume();
        StartFlowAccess.settle();
        ListView cards = (ListView) home.getWalletCardView().findViewById(R.id.list);
        cards.performItemClick(cards.getChildAt(1), 1, 0);
        StartFlowAccess.settle();
        CardShowActivity show = Robolectric.buildActivity(CardShowActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(show.getString(R.string.msg_activated, "城市一卡通"),
                ((TextView) show.findViewById(R.id.card_title)).getText().toString());
        show.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(show.isFinishing());

        // More tab: the default card screen lists it, marked as the default
        ((RadioButton) home.findViewById(R.id.tab4)).performClick();
        StartFlowAccess.settle();
        home.findViewById(R.id.tv_default_card).performClick();
        SetDefCardActivity choice = Robolectric.buildActivity(SetDefCardActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        View first = ((android.view.ViewGroup) choice.findViewById(R.id.more_list)).getChildAt(1);
        assertEquals("城市一卡通", ((TextView) first.findViewById(R.id.aid_sub_label)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.default_card_prompt).getVisibility());
    }

    /**
     * A fresh wallet on a SIM whose platform record already holds the city card: the Cards tab's
     * "add card" market opens the card's detail page, which shows it added, to be opened.
     */
    @Test
    public void cardTheSimAlreadyHoldsShowsAddedInTheMarket() throws Exception {
        WalletHomeActivity home = Robolectric.buildActivity(WalletHomeActivity.class,
                StartFlowAccess.registerAndStartWithNfc()).setup().get();
        StartFlowAccess.settle();
        String seid = MocamSettings.getInstance(home).getSeid();
        WalletPlatformServer.get().install(seid, CITY_CARD);
        try {
            ((RadioButton) home.findViewById(R.id.tab1)).performClick();
            StartFlowAccess.awaitTsmLogin(home.getMocamService());
            CardMarketActivity market = market(home);
            ListView offers = (ListView) market.findViewById(R.id.card_market_list);
            offers.getAdapter().getView(offers.getHeaderViewsCount(), null, offers).findViewById(R.id.market_layout_title).performClick();
            CardDetailsActivity details = Robolectric.buildActivity(CardDetailsActivity.class,
                    shadowOf(market).getNextStartedActivity()).setup().get();
            for (int i = 0; i < 10 && details.findViewById(7) == null; i++) {
                StartFlowAccess.settle();
            }
            assertEquals("已添加", ((TextView) details.findViewById(R.id.card_detail_download_state_text)).getText().toString());
            assertEquals("打开", ((TextView) details.findViewById(R.id.card_detail_action_text)).getText().toString());
        } finally {
            WalletPlatformServer.get().uninstall(seid, CITY_CARD);
        }
    }

    /** The Cards tab's "add card" opens the card market; returns it once its cards are listed. */
    private static CardMarketActivity market(WalletHomeActivity home) throws Exception {
        home.getWalletCardView().findViewById(R.id.wallet_card_add_card).performClick();
        CardMarketActivity market = Robolectric.buildActivity(CardMarketActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ListView offers = (ListView) market.findViewById(R.id.card_market_list);
        for (int i = 0; i < 20 && offers.getAdapter().getCount() <= 2; i++) {
            StartFlowAccess.settle();
        }
        return market;
    }
}
