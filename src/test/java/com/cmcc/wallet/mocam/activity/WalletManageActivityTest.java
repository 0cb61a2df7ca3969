package com.cmcc.wallet.mocam.activity;

import static com.cmcc.wallet.mocam.activity.WalletWithdrawActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class WalletManageActivityTest {

    @Test
    public void theManagePageShowsTheWalletsStorageAndEachKindOfCard() throws Exception {
        StartFlowAccess.signedIn();
        // the settings page's wallet entry
        WalletManageActivity page = open(WalletManageActivity.class, WalletManageActivity.newIntent(RuntimeEnvironment.getApplication()));
        TextView count = (TextView) page.findViewById(R.id.text_card_count);
        TextView empty = (TextView) page.findViewById(R.id.text_empty);
        ListView list = (ListView) page.findViewById(R.id.listView_wallet_manage);
        // 全部卡片 lists the two storage rows above the cards
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(String.format(page.getString(R.string.WalletManageAll), 0), count.getText().toString());
        assertEquals(page.getString(R.string.promptEmptyAll), empty.getText().toString());

        // the title opens the kinds; 金融卡 shows the finance cards
        page.findViewById(R.id.text_manage_title).performClick();
        ((ListView) WalletManageActivity.getTabController(page).getContentView()).performItemClick(null, 3, 3);
        assertEquals("金融卡", ((TextView) page.findViewById(R.id.text_manage_title)).getText().toString());
        assertEquals(String.format(page.getString(R.string.WalletManageFinance), 0), count.getText().toString());
        assertEquals(page.getString(R.string.promptEmptyFinance), empty.getText().toString());
        assertTrue(page.findViewById(R.id.layout_empty).isShown());
    }
}
