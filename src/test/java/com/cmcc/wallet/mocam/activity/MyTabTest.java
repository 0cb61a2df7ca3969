package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.cmcc.wallet.mocam.activity.pelvotix.PasswordModifyActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.PasswordSetResetActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.PasswordSetResetActivityTest;
import com.cmcc.wallet.mocam.activity.pelvotix.PatternSettingActivity;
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

    /** Me › 钱包余额 › 账户明细, from the home screen: the account's changes. */
    public static AccountDetailActivity accountChanges(WalletHomeActivity home) throws Exception {
        ((RadioButton) home.findViewById(R.id.tab3)).performClick();
        StartFlowAccess.settle();
        WalletBalanceActivity balance = tap(home, R.id.my_account_table, 1, WalletBalanceActivity.class);
        balance.findViewById(R.id.layout_account_detail).performClick();
        return WalletWithdrawActivityTest.open(AccountDetailActivity.class, shadowOf(balance).getNextStartedActivity());
    }

    /** Taps a row of one of the Me tab's tables; returns the screen of the given kind it opens. */
    public static <T extends Activity> T tap(WalletHomeActivity home, int table, int row, Class<T> type) throws Exception {
        ((ViewGroup) home.findViewById(table)).getChildAt(row).performClick();
        StartFlowAccess.settle();
        Intent next = shadowOf(home).getNextStartedActivity();
        while (next != null && !next.getComponent().getClassName().equals(type.getName())) {
            next = shadowOf(home).getNextStartedActivity();
        }
        assertTrue("the row opens " + type.getSimpleName(), next != null);
        T activity = Robolectric.buildActivity(type, next).setup().get();
        StartFlowAccess.settle();
        return activity;
    }

    @Test
    public void accountRowsShowTheBalancesAndTheBalanceRowOpensTheBalance() throws Exception {
        StartFlowAccess.phone();
        Intent start = StartFlowAccess.start();
        WalletPlatformServer.get().money().credit(1234);
        WalletPlatformServer.get().money().creditFund(5678);
        com.talretix.coupon.server.CouponStandInServer coupons = new com.talretix.coupon.server.CouponStandInServer();
        coupons.start();
        coupons.give(StartFlowAccess.MOBILE, "Coffee", "20");
        coupons.use(StartFlowAccess.MOBILE, coupons.give(StartFlowAccess.MOBILE, "Books", "30"), "Book shop", "30");
        WalletHomeActivity home = myTab(start);
        coupons.stop();

        // the wallet balance, the e-coupons (the usable ones at the coupon service) and the fund (HJB), as the platform holds them
        String rows = TradingRecordActivityTest.texts(home.findViewById(R.id.my_account_table));
        String yuan = home.getString(R.string.payment_result2_money_string);
        assertTrue(rows, rows.contains("|" + String.format(yuan, "12.34") + "|"));
        assertTrue(rows, rows.contains("|" + String.format(yuan, "56.78") + "|"));
        assertTrue(rows, rows.contains("|" + String.format(yuan, "20.00") + "|"));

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

    @Test
    public void gestureRowOpensTheGestureSetting() throws Exception {
        StartFlowAccess.phone();
        PatternSettingActivity gesture = tap(myTab(), R.id.my_setting_table, 1, PatternSettingActivity.class);
        assertEquals(6, gesture.getIntent().getIntExtra("state", 0));
        assertFalse(gesture.isFinishing());
    }

    @Test
    public void aUserWithAPayPasswordOpensTheSecuritySettingsDirectly() throws Exception {
        StartFlowAccess.phone();
        WalletHomeActivity home = myTab();
        ((ViewGroup) home.findViewById(R.id.my_setting_table)).getChildAt(2).performClick();
        StartFlowAccess.settle();
        assertEquals(PasswordModifyActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserWithoutAPayPasswordIsLedToSetItBeforeTheMeTab() throws Exception {
        StartFlowAccess.phone();
        WalletPlatformServer.get().money().setPayPassword(null);
        WalletHomeActivity home = Robolectric.buildActivity(WalletHomeActivity.class, StartFlowAccess.start()).setup().get();
        StartFlowAccess.settle();
        ((RadioButton) home.findViewById(R.id.tab3)).performClick();
        Intent set = shadowOf(home).getNextStartedActivity();
        assertEquals(PasswordSetResetActivity.class.getName(), set.getComponent().getClassName());
        assertFalse(home.findViewById(R.id.my_setting_table).isShown());

        PasswordSetResetActivity form = Robolectric.buildActivity(PasswordSetResetActivity.class, set).setup().get();
        StartFlowAccess.fetchPasswordKey();
        PasswordSetResetActivityTest.enterNewPassword(form, "258036", "258036");
        form.findViewById(R.id.password_submit_btn).performClick();
        StartFlowAccess.settle();
        assertTrue(WalletPlatformServer.get().money().hasPayPassword());
        shadowOf(home).receiveResult(set, Activity.RESULT_OK, null);
        StartFlowAccess.settle();
        assertTrue(home.findViewById(R.id.my_setting_table).isShown());
    }

    /** A client app installed on the phone at the given version. */
    static void install(String packageName, int versionCode) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void fundAndCouponRowsOpenTheirAppsFromThePlatformsCatalogue() throws Exception {
        StartFlowAccess.phone();
        com.cmcc.standin.WalletScreensHandler catalogue = WalletPlatformServer.get().screens();
        catalogue.clearClientApps();
        catalogue.addClientApp("A0000003330401", "Fund", "Fund Co", "Money fund", "com.pelvotix.hjb",
                "com.pelvotix.hjb.MainActivity", "1.0", 1, new byte[16]);
        catalogue.addClientApp("A0000003330402", "Coupons", "Coupon Co", "E-coupons", "com.talretix.coupon",
                "com.talretix.coupon.main_activity.MainActivity", "1.0", 1, new byte[16]);
        install("com.pelvotix.hjb", 1);
        WalletHomeActivity home = myTab();

        // the fund app, installed: its page first (which finds it installed), then the app itself
        RemoteAppDetailActivity fundPage = tap(home, R.id.my_account_table, 0, RemoteAppDetailActivity.class);
        assertEquals("Fund", ((TextView) fundPage.findViewById(R.id.detail_appname_view)).getText().toString());
        ((ViewGroup) home.findViewById(R.id.my_account_table)).getChildAt(0).performClick();
        StartFlowAccess.settle();
        Intent fund = shadowOf(home).getNextStartedActivity();
        assertEquals("com.pelvotix.hjb.MainActivity", fund.getComponent().getClassName());

        // the coupon app, not installed: its page, to download it
        RemoteAppDetailActivity couponPage = tap(home, R.id.my_account_table, 2, RemoteAppDetailActivity.class);
        assertEquals("Coupons", ((TextView) couponPage.findViewById(R.id.detail_appname_view)).getText().toString());
        assertEquals(couponPage.getString(R.string.mocam_app_status_download),
                ((TextView) couponPage.findViewById(R.id.detail_status_text)).getText().toString());
    }
}
