package com.cmcc.wallet.mocam.activity.pelvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.MyTabTest;
import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivityTest;
import com.cmcc.wallet.mocam.activity.WalletBalanceActivity;
import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class AccountDetailActivityTest {

    @Test
    public void listsTheBalanceChangesAndOpensTheTradingRecords() throws Exception {
        StartFlowAccess.phone();
        WalletHomeActivity home = MyTabTest.myTab();
        WalletPlatformServer server = WalletPlatformServer.get();
        // A top-up the day before (today's top-ups count against the day's limit), a phone bill today.
        server.money().addTrade(2201370, 5000, "Top-up from card 0012", 1);
        server.money().addTrade(2201520, 3000, "Phone bill of 13900000001", 0);
        // the Me tab's balance row, then the balance page's account detail
        WalletBalanceActivity balance = MyTabTest.tap(home, R.id.my_account_table, 1, WalletBalanceActivity.class);
        balance.findViewById(R.id.layout_account_detail).performClick();
        ActivityController<AccountDetailActivity> controller = Robolectric.buildActivity(AccountDetailActivity.class,
                shadowOf(balance).getNextStartedActivity()).setup();
        AccountDetailActivity activity = controller.get();
        StartFlowAccess.settle();

        ListView list = (ListView) activity.findViewById(R.id.record_pulltorefresh);
        assertEquals("30.00" + activity.getString(R.string.rmb), amountOf(list, "Phone bill of 13900000001"));
        assertEquals(null, amountOf(list, "Top-up from card 0012"));

        // The second kind in the title's menu shows what came in: the top-up.
        assertEquals("|支出|收入|", PayPhonemoneyActivityTest.tapMenuRow(activity.findViewById(R.id.trade_title_text),
                AccountDetailActivity.getFilterPopup(activity), 1));
        assertEquals("收入", ((TextView) activity.findViewById(R.id.trade_title_text)).getText().toString());
        assertEquals("50.00" + activity.getString(R.string.rmb), amountOf(list, "Top-up from card 0012"));
        assertEquals(null, amountOf(list, "Phone bill of 13900000001"));

        activity.findViewById(R.id.myrecord_tv).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TradingRecordActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    /** The amount shown in the row with this description, or null when no row has it. */
    private static String amountOf(ListView list, String description) {
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            if (description.equals(((TextView) row.findViewById(R.id.transDescription)).getText().toString())) {
                return ((TextView) row.findViewById(R.id.transAmount)).getText().toString();
            }
        }
        return null;
    }
}
