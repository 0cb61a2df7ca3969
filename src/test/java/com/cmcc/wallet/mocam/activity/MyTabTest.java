package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cmcc.standin.WalletMoneyHandler;
import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.R;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.TestMocamApp;
import com.cmcc.wallet.mocam.activity.pelvotix.AccountDetailActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordActivityTest;
import com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class MyTabTest {

    /** The home screen the start opens (the phone is set up first), on its Me tab. */
    public static WalletHomeActivity myTab() throws Exception {
        return myTab(StartFlowAccess.start());
    }

    private static WalletHomeActivity myTab(Intent home) throws Exception {
        WalletHomeActivity activity = Robolectric.buildActivity(WalletHomeActivity.class, home).setup().get();
        StartFlowAccess.settle();
        ((RadioButton) activity.findViewById(R.id.tab3)).performClick();
        StartFlowAccess.settle();
        return activity;
    }

    /** Taps a row of one of the Me tab's tables; returns the screen of the given kind it opens. */
    public static <T extends Activity> T tap(WalletHomeActivity home, int table, int row, Class<T> type) throws Exception {
        ((ViewGroup) home.findViewById(table)).getChildAt(row).performClick();
        StartFlowAccess.settle();
        Intent next = shadowOf(home).getNextStartedActivity();
        while (next != null && !next.getComponent().getClassName().equals(type.getName())) {
            next = shadowOf(home).getNextStartedActivity();
        }
        T activity = Robolectric.buildActivity(type, next).setup().get();
        StartFlowAccess.settle();
        return activity;
    }

    @Test
    public void accountRowsShowTheBalancesAndTheBalanceRowOpensTheBalance() throws Exception {
        StartFlowAccess.phone();
        Intent start = StartFlowAccess.start();
        WalletPlatformServer.get().money().credit(1234);
        WalletHomeActivity home = myTab(start);

        // the wallet balance, the e-coupons and the fund (HJB), as the platform holds them
        String rows = TradingRecordActivityTest.texts(home.findViewById(R.id.my_account_table));
        String yuan = home.getString(R.string.payment_result2_money_string);
        assertTrue(rows, rows.contains("|" + String.format(yuan, "12.34") + "|"));
        assertEquals(rows, 3, rows.split("\\|" + String.format(yuan, "0.00") + "\\|", -1).length);

        WalletBalanceActivity balance = tap(home, R.id.my_account_table, 1, WalletBalanceActivity.class);
        String shown = ((TextView) balance.findViewById(R.id.text_account_balance)).getText().toString();
        assertTrue(shown, shown.contains("12.34"));
    }

    @Test
    public void aWithdrawalsDetailShowsEachRowOnceWithItsBankAndCard() throws Exception {
        StartFlowAccess.phone();
        WalletHomeActivity home = myTab();
        WalletMoneyHandler money = WalletPlatformServer.get().money();
        money.setPayPassword("123456");
        money.addCard("0102", "Test Bank", "6222020000005678", "0");
        money.credit(10000);
        StartFlowAccess.fetchPasswordKey();

        WalletBalanceActivity balance = tap(home, R.id.my_account_table, 1, WalletBalanceActivity.class);
        balance.findViewById(R.id.layout_withdraw).performClick();
        WithdrawBlankCardActivity cards = WalletWithdrawActivityTest.open(WithdrawBlankCardActivity.class,
                shadowOf(balance).getNextStartedActivity());
        ((ListView) cards.findViewById(R.id.manage_box_list)).performItemClick(null, 0, 0);
        WalletWithdrawActivity form = WalletWithdrawActivityTest.open(WalletWithdrawActivity.class,
                shadowOf(cards).getNextStartedActivity());
        WalletWithdrawActivityTest.submit(form, "20", "123456");
        assertEquals(8000, money.getBalanceFen());

        balance.findViewById(R.id.layout_account_detail).performClick();
        AccountDetailActivity detailList = WalletWithdrawActivityTest.open(AccountDetailActivity.class,
                shadowOf(balance).getNextStartedActivity());
        detailList.findViewById(R.id.myrecord_tv).performClick();
        TradingRecordActivity records = WalletWithdrawActivityTest.open(TradingRecordActivity.class,
                shadowOf(detailList).getNextStartedActivity());
        records.findViewById(R.id.tab_text).performClick();
        ((ListView) TradingRecordActivity.getTabSwitcher(records).getContentView()).performItemClick(null, 5, 5);
        StartFlowAccess.settle();
        ListView list = (ListView) records.findViewById(R.id.order_list);
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).performClick();
        TradingRecordDetailActivity detail = WalletWithdrawActivityTest.open(TradingRecordDetailActivity.class,
                shadowOf(records).getNextStartedActivity());

        String texts = TradingRecordActivityTest.texts(detail.getWindow().getDecorView());
        assertEquals(texts, 1, texts.split("\\|Test Bank\\|", -1).length - 1);
        assertEquals(texts, 1, texts.split("\\|5678\\|", -1).length - 1);
    }
}
