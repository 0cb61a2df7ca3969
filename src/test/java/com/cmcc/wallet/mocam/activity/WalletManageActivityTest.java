package com.cmcc.wallet.mocam.activity;

import static com.cmcc.wallet.mocam.activity.WalletWithdrawActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class WalletManageActivityTest {

    @Test
    public void theManagePageShowsTheWalletsStorageAndEachListOfCards() throws Exception {
        WalletHomeActivity home = open(WalletHomeActivity.class, StartFlowAccess.registerAndStartWithNfc());
        // the settings page (the home page's last tab) and its wallet entry
        ((RadioButton) home.findViewById(R.id.tab4)).performClick();
        StartFlowAccess.settle();
        home.findViewById(R.id.wallet_manage).performClick();
        WalletManageActivity page = open(WalletManageActivity.class, shadowOf(home).getNextStartedActivity());
        TextView count = (TextView) page.findViewById(R.id.text_card_count);
        TextView empty = (TextView) page.findViewById(R.id.text_empty);
        ListView list = (ListView) page.findViewById(R.id.listView_wallet_manage);
        // the first tab lists the two storage rows above the ready cards
        assertEquals("空间与卡片", ((TextView) page.findViewById(R.id.text_manage_title)).getText().toString());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("已就绪的卡片：0张", count.getText().toString());
        assertEquals("钱包中还没有已就绪的卡片", empty.getText().toString());

        // the title's menu names each list; the last one holds the cards kept for later (getCompletedApps)
        assertEquals("|空间与卡片|下载安装中|可更新|收藏的卡片|", PayPhonemoneyActivityTest.tapMenuRow(
                page.findViewById(R.id.text_manage_title), WalletManageActivity.getTabController(page), 3));
        assertEquals("收藏的卡片", ((TextView) page.findViewById(R.id.text_manage_title)).getText().toString());
        assertEquals("收藏的卡片：0张", count.getText().toString());
        assertEquals("钱包中还没有收藏的卡片", empty.getText().toString());
        assertTrue(page.findViewById(R.id.layout_empty).isShown());
    }

    /**
     * The storage rows show the SE's total space and what a card on it leaves free, as the Cards tab's TSM login reports them;
     * once the card is deleted from the Cards tab, they show the space its delete script leaves free.
     */
    @Test
    public void theStorageRowsShowTheSpaceACardLeavesOnTheSe() throws Exception {
        WalletHomeActivity home = open(WalletHomeActivity.class, StartFlowAccess.registerAndStartWithNfc());
        com.cmcc.standin.WalletPlatformServer.get().install(unnamed.MocamSettings.getInstance(home).getSeid(), "A00000033301010101");
        ((RadioButton) home.findViewById(R.id.tab1)).performClick();
        StartFlowAccess.awaitTsmLogin(home.getMocamService());
        String rows = storageRows(home);
        assertTrue(rows, rows.contains("|总容量：4.00KB||剩余：3.75KB|") && rows.contains("|总容量：320.00KB||剩余：288.00KB|"));

        ((RadioButton) home.findViewById(R.id.tab1)).performClick();
        StartFlowAccess.settle();
        WalletHomeActivityTest.tapMenuItem((ListView) home.getWalletCardView().findViewById(R.id.list), "城市一卡通",
                home.getString(R.string.menu_card_delete));
        StartFlowAccess.confirmLatestDialog();
        for (int i = 0; i < 50 && unnamed.UninstallHandler.dialog != null; i++) {
            StartFlowAccess.settle();
        }
        rows = storageRows(home);
        assertTrue(rows, rows.contains("|总容量：4.00KB||剩余：4.00KB|") && rows.contains("|总容量：320.00KB||剩余：320.00KB|"));
    }

    /** More › 钱包管理: the texts of its two storage rows. */
    private static String storageRows(WalletHomeActivity home) throws Exception {
        ((RadioButton) home.findViewById(R.id.tab4)).performClick();
        StartFlowAccess.settle();
        home.findViewById(R.id.wallet_manage).performClick();
        WalletManageActivity page = open(WalletManageActivity.class, shadowOf(home).getNextStartedActivity());
        ListView list = (ListView) page.findViewById(R.id.listView_wallet_manage);
        return TradingRecordActivityTest.texts(list.getAdapter().getView(0, null, list))
                + TradingRecordActivityTest.texts(list.getAdapter().getView(1, null, list));
    }
}
