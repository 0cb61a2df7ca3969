package com.cmcc.wallet.mocam.activity.pelvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class TradingRecordActivityTest {

    @Test
    public void listsTheTradesAndOpensOnesDetail() throws Exception {
        WalletPlatformServer server = StartFlowAccess.signedIn();
        String orderNo = server.money().addTrade(2202340, 1250, "Coffee shop", 0);
        TradingRecordActivity activity = Robolectric.buildActivity(TradingRecordActivity.class,
                TradingRecordActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        StartFlowAccess.settle();

        ListView list = (ListView) activity.findViewById(R.id.order_list);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("Coffee shop", ((TextView) row.findViewById(R.id.record_date)).getText().toString());
        assertEquals("12.50" + activity.getString(R.string.unit_yuan),
                ((TextView) row.findViewById(R.id.example_status)).getText().toString());

        // The phone bills kind lists the phone payments only.
        server.money().addTrade(2201520, 3000, "Phone bill", 0);
        activity.findViewById(R.id.tab_text).performClick();
        ((ListView) TradingRecordActivity.getTabSwitcher(activity).getContentView()).performItemClick(null, 1, 1);
        StartFlowAccess.settle();
        assertEquals(activity.getResources().getStringArray(R.array.RECORD_TAB_NAMES)[1],
                ((TextView) activity.findViewById(R.id.tab_text)).getText().toString());
        View phoneRow = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("30.00" + activity.getString(R.string.unit_yuan),
                ((TextView) phoneRow.findViewById(R.id.example_status)).getText().toString());

        row.performClick();
        TradingRecordDetailActivity detail = Robolectric.buildActivity(TradingRecordDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        String texts = texts(detail.getWindow().getDecorView());
        assertTrue(texts, texts.contains("|" + orderNo + "|") && texts.contains("|12.50|"));
    }

    @Test
    public void topUpWithdrawalAndCollectionOpenTheirOwnDetail() throws Exception {
        WalletPlatformServer server = StartFlowAccess.signedIn();
        // list code of each kind, by its place in the kinds list
        int[][] kinds = {{4, 2201370}, {5, 2201850}, {6, 2201420}};
        TradingRecordActivity activity = Robolectric.buildActivity(TradingRecordActivity.class,
                TradingRecordActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        StartFlowAccess.settle();
        ListView list = (ListView) activity.findViewById(R.id.order_list);
        for (int[] kind : kinds) {
            String orderNo = server.money().addTrade(kind[1], 1800, "Kind " + kind[0], 0);
            activity.findViewById(R.id.tab_text).performClick();
            ((ListView) TradingRecordActivity.getTabSwitcher(activity).getContentView()).performItemClick(null, kind[0], kind[0]);
            StartFlowAccess.settle();
            View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
            assertTrue(texts(row), texts(row).contains("|18.00" + activity.getString(R.string.unit_yuan) + "|"));
            row.performClick();
            TradingRecordDetailActivity detail = Robolectric.buildActivity(TradingRecordDetailActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            StartFlowAccess.settle();
            String texts = texts(detail.getWindow().getDecorView());
            assertTrue(texts, texts.contains("|" + orderNo + "|") || texts.contains("|18.00|"));
        }
    }

    /**
     * Me › 钱包余额 › 账户明细 › 交易记录: the kinds menu draws its rows, and the picked kind lists only its trades
     * (a water and an electricity bill each under its own kind); a bill's row opens its detail.
     */
    @Test
    public void theKindsMenuDrawsItsRowsAndListsThePickedKind() throws Exception {
        StartFlowAccess.phone();
        WalletHomeActivity home = MyTabTest.myTab();
        WalletPlatformServer.get().money().addTrade(2202340, 1250, "Coffee shop", 0);
        WalletPlatformServer.get().money().addTrade(2201520, 3000, "Phone bill", 0);
        WalletPlatformServer.get().money().addLifeBill("001", "0101234", 4100, "Water bill", 0);
        String bill = WalletPlatformServer.get().money().addLifeBill("002", "0205678", 5200, "Electricity bill", 0);
        WalletBalanceActivity balance = MyTabTest.tap(home, R.id.my_account_table, 1, WalletBalanceActivity.class);
        balance.findViewById(R.id.layout_account_detail).performClick();
        ActivityController<AccountDetailActivity> detail = Robolectric.buildActivity(AccountDetailActivity.class,
                shadowOf(balance).getNextStartedActivity()).setup();
        StartFlowAccess.settle();
        detail.get().findViewById(R.id.myrecord_tv).performClick();
        android.content.Intent next = shadowOf(detail.get()).getNextStartedActivity();
        detail.pause().stop().destroy();
        TradingRecordActivity activity = Robolectric.buildActivity(TradingRecordActivity.class, next).setup().get();
        StartFlowAccess.settle();

        String[] kinds = activity.getResources().getStringArray(R.array.RECORD_TAB_NAMES);
        String rows = PayPhonemoneyActivityTest.tapMenuRow(activity.findViewById(R.id.tab_text),
                TradingRecordActivity.getTabSwitcher(activity), 1);
        assertTrue(rows, rows.startsWith("|" + kinds[0] + "|" + kinds[1] + "|"));
        assertEquals(kinds[1], ((TextView) activity.findViewById(R.id.tab_text)).getText().toString());
        assertEquals("|30.00" + activity.getString(R.string.unit_yuan) + "|", listed(activity));
        PayPhonemoneyActivityTest.tapMenuRow(activity.findViewById(R.id.tab_text), TradingRecordActivity.getTabSwitcher(activity), 9);
        assertEquals(kinds[9] + "|41.00" + activity.getString(R.string.unit_yuan) + "|",
                ((TextView) activity.findViewById(R.id.tab_text)).getText() + listed(activity));
        PayPhonemoneyActivityTest.tapMenuRow(activity.findViewById(R.id.tab_text), TradingRecordActivity.getTabSwitcher(activity), 10);
        assertEquals(kinds[10] + "|52.00" + activity.getString(R.string.unit_yuan) + "|",
                ((TextView) activity.findViewById(R.id.tab_text)).getText() + listed(activity));

        ListView list = (ListView) activity.findViewById(R.id.order_list);
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).performClick();
        TradingRecordDetailActivity shown = Robolectric.buildActivity(TradingRecordDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        StartFlowAccess.settle();
        assertEquals("Electricity bill", ((TextView) shown.findViewById(R.id.order_title)).getText().toString());
        String texts = texts(shown.getWindow().getDecorView());
        // each row's name, then its value
        String[] detailRows = {shown.getString(R.string.order_detail_customer_id) + "||0205678",
                shown.getString(R.string.account_detail_string) + "||" + shown.getString(R.string.order_detail_s2_2),
                shown.getString(R.string.account_detail_get_order_no) + "||" + bill + "|||"
                        + shown.getString(R.string.account_detail_get_type_name) + "||Electricity bill",
                shown.getString(R.string.account_detail_get_status_text) + "||成功"};
        for (String row : detailRows) {
            assertTrue(texts, texts.contains("|" + row + "|"));
        }

        // the gas kind's refresh lists its first page
        WalletPlatformServer.get().money().addLifeBill("003", "0309012", 6300, "Gas bill", 0);
        PayPhonemoneyActivityTest.tapMenuRow(activity.findViewById(R.id.tab_text), TradingRecordActivity.getTabSwitcher(activity), 11);
        assertEquals(kinds[11] + "|63.00" + activity.getString(R.string.unit_yuan) + "|",
                ((TextView) activity.findViewById(R.id.tab_text)).getText() + listed(activity));
    }

    /** The amounts the list shows, "|" between. */
    private static String listed(TradingRecordActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.order_list);
        String listed = "|";
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            listed += ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.example_status)).getText() + "|";
        }
        return listed;
    }

    public static String texts(View view) {
        StringBuilder sb = new StringBuilder("|");
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }
}
