package com.pelvotix.transfer_accounts.activity.serviceapp;

import static com.nornetro.androidapp.CyberTestSupport.await;
import static com.nornetro.androidapp.CyberTestSupport.awaitDialogText;
import static com.nornetro.androidapp.CyberTestSupport.returnResult;
import static com.nornetro.androidapp.CyberTestSupport.row;
import static com.nornetro.androidapp.CyberTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.brinofen.ipos2.CashierTestSupport;
import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.activity.AppsTabTest;
import com.nornetro.androidapp.CyberTestSupport;
import com.nornetro.androidapp.network.CyberStandInServer;
import com.brinofen.standin.CashierServer;
import com.pelvotix.transfer_accounts.config.ApplicationConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Transfers from the transfer home screen, opened from the wallet's Apps tab (服务) with the wallet's
 * own callback: to a bank card and to a number without a wallet account, each paid from the balance
 * in the cashier the wallet opens, which tells the stand-in server (the transfer to another wallet
 * account: unnamed.ExternalAppLauncherTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class ChargeMadefkAcActivityTest {
    private static final String PASSWORD = "147258";

    private CyberStandInServer server;
    private CashierServer cashier;

    @Before
    public void setUp() throws Exception {
        CyberTestSupport.sign(RuntimeEnvironment.getApplication());
        CyberTestSupport.bindCyberService();
        cashier = CashierServer.start();
        server = new CyberStandInServer();
        server.start();
        server.account("13900000002").name = "李四";
        ApplicationConfig.activityList.clear();
        ApplicationConfig.isfirst = true;
    }

    @After
    public void tearDown() {
        server.stop();
        cashier.stop();
        // a paid transfer left on its result page clears isfirst; a next test's wallet starts as a new process
        ApplicationConfig.isfirst = true;
    }

    /**
     * A real-name user with a balance of 1000.00 and a pay password, held by the platform, starts the
     * wallet and taps the Apps tab's 服务 cell: the wallet opens the transfers with its own callback.
     */
    private Activity openHome() throws Exception {
        Intent start = StartFlowAccess.registerAndStart("张三");
        WalletPlatformServer.get().money().credit(100000);
        WalletPlatformServer.get().money().setPayPassword(PASSWORD);
        AppsTabTest.tap(start, com.cmcc.wallet.R.string.service);
        Activity home = await(ChargeMadefkAcActivity.class);
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().dismiss();
        }
        return home;
    }

    @Test
    public void transferToBankCardAndRefuseOverLimit() throws Exception {
        Activity home = openHome();
        view(home, "cyber_transfer_ll_transfer_to_yhk").performClick();
        Activity page = await(TransferToCardActivity.class);
        EditText cardNo = (EditText) view(page, "cyber_transfer_edit_cardNo");
        cardNo.setText("6225880000001234");
        cardNo.getOnFocusChangeListener().onFocusChange(cardNo, false);
        TextView bank = (TextView) view(page, "cyber_transfer_edit_bankName");
        CyberTestSupport.awaitText(bank);
        assertEquals("招商银行", bank.getText().toString());
        ((EditText) view(page, "cyber_transfer_edit_customerName")).setText("王五");
        EditText pay = (EditText) view(page, "cyber_transfer_edit_pay");
        // The day's limit arrives after the bank list; its hint shows once it is known.
        for (int i = 0; i < 300 && (pay.getHint() == null || pay.getHint().length() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("每日最高5000.00元", pay.getHint().toString());
        pay.setText("6000");
        view(page, "cyber_transfer_btn_transfertocard").performClick();
        assertEquals("转账金额超过今日可转额度5000.00元", awaitDialogText("cyber_transfer_dialogmsg"));
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) view(page, "cyber_transfer_edit_pay")).setText("100");
        view(page, "cyber_transfer_btn_transfertocard").performClick();
        Activity confirm = await(TransferToCardConfirmActivity.class);
        assertEquals("100.00 元", ((TextView) view(confirm, "cyber_transfer_txt_pay")).getText().toString());
        view(confirm, "cyber_transfer_btn_confirm").performClick();
        CashierTestSupport.payFromBalance(CashierTestSupport.nextStarted(confirm), PASSWORD);
        await(SuccessActivity.class);
        CyberStandInServer.Order order = server.orders.values().iterator().next();
        assertTrue(order.paid);
        assertEquals("6225880000001234", order.cardNo);
        assertEquals(90000, WalletPlatformServer.get().money().getBalanceFen());
    }

    @Test
    public void transferToNumberWithoutAccount() throws Exception {
        Activity home = openHome();
        view(home, "cyber_transfer_ll_transfer_to_hb").performClick();
        Activity page = await(TransferTohbAccountActivity.class);
        CyberTestSupport.awaitText((TextView) view(page, "cyber_transfer_shang"));
        ((EditText) view(page, "cyber_transfer_et_skr_phoneNum")).setText("13900000003");
        ((EditText) view(page, "cyber_transfer_et_zzje")).setText("20");
        view(page, "cyber_transfer_bt_next").performClick();
        // The payee has no wallet account: the tip dialog offers the not-opened transfer.
        for (int i = 0; i < 300 && !(ShadowDialog.getLatestDialog() instanceof unnamed.CyberDialog2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        view(ShadowDialog.getLatestDialog(), "cyber_transfer_dialog_button_ok").performClick();
        Activity notOpen = await(TransferToNotOpenhbAccountActivity.class);
        assertEquals("13900000003", ((TextView) view(notOpen, "cyber_transfer_tv_skr_phoneNum")).getText().toString());
        ((EditText) view(notOpen, "cyber_transfer_et_fkbz")).setText("王六");
        view(notOpen, "cyber_transfer_bt_next").performClick();
        Activity confirm = await(NotOpenAccountTohbActivity.class);
        assertEquals("20.00元", ((TextView) view(confirm, "cyber_transfer_tv_money")).getText().toString());
        assertEquals("王六的银行卡", ((TextView) view(confirm, "cyber_transfer_tv_whoose_yhk")).getText().toString());
        view(confirm, "cyber_transfer_rl_card_bt").performClick();
        Activity illustrate = await(TransferIllustrateActivity.class);
        assertTrue(((TextView) view(illustrate, "cyber_transfer_tv_one")).getText().toString().contains("[王六]"));
        view(illustrate, "cyber_transfer_ll_tel_phone").performClick();
        assertEquals("tel:13900000003", shadowOf(illustrate).getNextStartedActivity().getDataString());
        view(confirm, "cyber_transfer_bt_next").performClick();
        CashierTestSupport.payFromBalance(CashierTestSupport.nextStarted(confirm), PASSWORD);
        Activity success = await(TransferToHbSuccessActivity2.class);
        assertEquals(98000, WalletPlatformServer.get().money().getBalanceFen());
        view(success, "cyber_transfer_bt_ok").performClick();
        assertTrue(success.isFinishing());
        await(ChargeMadefkAcActivity.class);
    }

    @Test
    public void chooseBankToSignAsPaymentMode() throws Exception {
        ApplicationConfig.appBindBankList.clear();
        Activity home = openHome();
        view(home, "cyber_transfer_ll_transfer_to_hb").performClick();
        Activity page = await(TransferTohbAccountActivity.class);
        CyberTestSupport.awaitText((TextView) view(page, "cyber_transfer_shang"));
        view(page, "cyber_transfer_mode_of_payment").performClick();
        Activity modes = await(Bank_card_listActivity.class);
        // The last row asks the server for the banks the user may sign with.
        view(row(modes, "cyber_transfer_bank_list", -1), "cyber_transfer_bg").performClick();
        Activity banks = await(Reserve_Bank_card_listActivity.class);
        assertEquals("剩余可用额度5000.00元", ((TextView) view(row(banks, "cyber_transfer_bank_list", 0), "cyber_transfer_xia")).getText().toString());
        view(row(banks, "cyber_transfer_bank_list", 0), "cyber_transfer_bg").performClick();
        // The choice goes back through the payment-mode list to the transfer page.
        returnResult(modes, banks);
        assertTrue(modes.isFinishing());
        returnResult(page, modes);
        assertEquals("添加招商银行卡", ((TextView) view(page, "cyber_transfer_shang")).getText().toString());
    }

    @Test
    public void standaloneStartLogsInWithLoginPassword() throws Exception {
        StartActivity_1.launched = -1;
        // No route of the wallet opens the module's own start screen: it is opened here as its own app's launcher would.
        Robolectric.buildActivity(StartActivity_1.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity_1.class)).setup();
        Activity login = await(LoginActivityTempActivity.class);
        ((EditText) view(login, "cyber_transfer_phoneNumber")).setText("13900000004");
        ((EditText) view(login, "cyber_transfer_password")).setText("222222");
        view(login, "cyber_transfer_login_btn").performClick();
        assertEquals("手机号或登录密码错误", awaitDialogText("cyber_transfer_dialogmsg"));
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) view(login, "cyber_transfer_password")).setText("111111");
        view(login, "cyber_transfer_login_btn").performClick();
        await(ChargeMadefkAcActivity.class);
        assertEquals("13900000004", ApplicationConfig.appGeneralReqParam.getMobile());
    }

    /** The phone's contacts, as the contacts provider answers them. */
    public static class Contacts extends android.content.ContentProvider {
        public boolean onCreate() { return true; }
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            cursor.addRow(new Object[] { "Zoe", "139 0000 0005" });
            cursor.addRow(new Object[] { "Anna", "139 0000 0006" });
            return cursor;
        }
        public String getType(android.net.Uri uri) { return null; }
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void pickPhoneContact() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, android.provider.ContactsContract.AUTHORITY);
        // No screen of the module or the wallet opens this list (they pick with the phone's own contacts app).
        Activity contacts = Robolectric.buildActivity(MobileContactsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MobileContactsActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView list = (android.widget.ListView) view(contacts, "cyber_transfer_country_lvcountry");
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("A", ((TextView) view(contacts, "cyber_transfer_title_layout_catalog")).getText().toString());
        shadowOf(list).performItemClick(1);
        assertEquals("13900000005", shadowOf(contacts).getResultIntent().getStringExtra("phoneNumber"));
        assertTrue(contacts.isFinishing());
    }
}
