package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppInfo;
import unnamed.AppUtils2;
import unnamed.MocamSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class WalletSpaceActivityTest {

    /**
     * The SIM holds the city and wallet cards; the market's member card needs more space than the SIM has left, so
     * its download asks to make room, which opens the screen of the cards in the card's space: the two.
     */
    @Test
    public void listsTheCardsSharingTheCardsSpace() throws Exception {
        WalletHomeActivity home = Robolectric.buildActivity(WalletHomeActivity.class,
                StartFlowAccess.registerAndStartWithNfc()).setup().get();
        StartFlowAccess.settle();
        String seid = MocamSettings.getInstance(home).getSeid();
        WalletPlatformServer.get().install(seid, "A00000033301010101");
        WalletPlatformServer.get().install(seid, "A00000033301010102");
        try {
            ((RadioButton) home.findViewById(R.id.tab1)).performClick();
            StartFlowAccess.awaitTsmLogin(home.getMocamService());
            home.getWalletCardView().findViewById(R.id.wallet_card_add_card).performClick();
            ActivityController<CardMarketActivity> market = Robolectric.buildActivity(CardMarketActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup();
            ListView offers = (ListView) market.get().findViewById(R.id.card_market_list);
            for (int i = 0; i < 20 && offers.getAdapter().getCount() <= 2; i++) {
                StartFlowAccess.settle();
            }
            View offer = offers.getAdapter().getView(offers.getHeaderViewsCount() + 2, null, offers);
            assertEquals("商户会员卡", ((TextView) offer.findViewById(R.id.card_name)).getText().toString());
            offer.findViewById(R.id.market_layout_title).performClick();
            ActivityController<CardDetailsActivity> details = Robolectric.buildActivity(CardDetailsActivity.class,
                    shadowOf(market.get()).getNextStartedActivity()).setup();
            for (int i = 0; i < 10 && details.get().findViewById(0) == null; i++) {
                StartFlowAccess.settle();
            }
            // the download asks to make room first; its confirm opens the space screen
            details.get().findViewById(0).performClick();
            assertTrue(TradingRecordActivityTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                    .contains("|SIM卡空间不足，卡片未下载，是否释放空间？|"));
            StartFlowAccess.confirmLatestDialog();
            ActivityController<WalletSpaceActivity> controller = Robolectric.buildActivity(WalletSpaceActivity.class,
                    shadowOf(details.get()).getNextStartedActivity()).setup();
            WalletSpaceActivity space = controller.get();
            StartFlowAccess.settle();

            assertEquals(String.format(space.getString(R.string.lbl_wallet_sd_card_apps), 2),
                    ((TextView) space.findViewById(R.id.tv_title)).getText().toString());
            ListView list = (ListView) space.findViewById(R.id.lv_app);
            assertEquals(2, list.getAdapter().getCount());
            View row = list.getAdapter().getView(0, null, list);
            String name = ((TextView) row.findViewById(R.id.app_list_adapter_text_1)).getText().toString();
            assertEquals(true, name.equals("城市一卡通") || name.equals("手机钱包卡"));
            // each row shows the card's RAM and NVM need
            AppInfo card = (AppInfo) list.getAdapter().getItem(0);
            assertEquals("所需内存：" + AppUtils2.formatSize(card.getRam()),
                    ((TextView) row.findViewById(R.id.app_list_adapter_text_3)).getText().toString());
            assertEquals("所需存储：" + AppUtils2.formatSize(card.getNvm()),
                    ((TextView) row.findViewById(R.id.app_list_adapter_text_4)).getText().toString());
            controller.pause().stop().destroy();
            details.pause().stop().destroy();
            market.pause().stop().destroy();
        } finally {
            WalletPlatformServer.get().uninstall(seid, "A00000033301010101");
            WalletPlatformServer.get().uninstall(seid, "A00000033301010102");
        }
    }
}
