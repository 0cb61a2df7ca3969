package com.pelvotix.gtf.activity;

import static com.nornetro.androidapp.CyberTestSupport.await;
import static com.nornetro.androidapp.CyberTestSupport.awaitDialogText;
import static com.nornetro.androidapp.CyberTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.TestMocamApp;
import com.cmcc.wallet.mocam.activity.AppsTabTest;
import com.cmcc.wallet.mocam.activity.MyTabTest;
import com.cmcc.wallet.mocam.activity.WalletBalanceActivity;
import com.cmcc.wallet.mocam.activity.WalletHomeActivity;
import com.cmcc.wallet.mocam.activity.WalletWithdrawActivityTest;
import com.cmcc.wallet.mocam.activity.pelvotix.AccountDetailActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordActivityTest;
import com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordDetailActivity;
import com.nornetro.androidapp.CyberTestSupport;
import com.nornetro.androidapp.network.CyberStandInServer;
import com.pelvotix.gtf.config.ApplicationConfig;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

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
 * Top-speed payment opened from the wallet's Apps tab: open the service with the payment password, show the
 * barcode, let a merchant's till charge it and see the result; change the monthly limit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class StartActivityTest {

    public static class SignedApplication extends ApplicationConfig {
        @Override
        public void onCreate() {
            CyberTestSupport.sign(this);
            super.onCreate();
        }
    }

    private CyberStandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new CyberStandInServer();
        server.start();
        CyberTestSupport.bindCyberService();
        ApplicationConfig.activityList.clear();
        ApplicationConfig.appGeneralReqParam = new com.pelvotix.gtf.pojo.GeneralReqParam();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void openPayAndChangeLimit() throws Exception {
        startWallet();
        // the user's balance of 1000.00, held by the platform
        com.cmcc.standin.WalletPlatformServer.get().money().credit(100000);
        server.account(StartFlowAccess.MOBILE).gtfOpen = false;
        openModule();

        // Not yet opened: the password page comes up; a wrong password is refused by the server.
        Activity top = await(TopSpeedPasswordActivity.class);
        ((EditText) view(top, "topSpeedPasswordEdit_cyber_gtf")).setText("654321");
        view(top, "topSpeedCheckBox_cyber_gtf").performClick();
        view(top, "topSpeedPasswordButton_cyber_gtf").performClick();
        assertEquals("支付密码错误，请重新输入", awaitDialogText("dialogmsg_cyber_gtf"));
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) view(top, "topSpeedPasswordEdit_cyber_gtf")).setText("123456");
        view(top, "topSpeedPasswordButton_cyber_gtf").performClick();
        top = await(TopSpeedResultActivity.class);
        assertTrue(server.account(StartFlowAccess.MOBILE).gtfOpen);

        // The barcode page shows the barcode image and the balance.
        view(top, "topSpeedResultLaterBind_cyber_gtf").performClick();
        top = await(TopSpeedPaymentActivity.class);
        TextView barcodeText = (TextView) view(top, "txt_gtf_barcode_cyber_gtf");
        CyberTestSupport.awaitText(barcodeText);
        String barcode = server.account(StartFlowAccess.MOBILE).barcode;
        assertEquals(barcode, barcodeText.getText().toString().replace(" ", ""));
        ImageView image = (ImageView) view(top, "topSpeedQrCodeImage_cyber_gtf");
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
        assertEquals("1000.00", ((TextView) view(top, "topSpeedUsableMoney_cyber_gtf")).getText().toString());

        // A merchant's till charges the barcode; the page's next refresh shows the result and balance.
        assertEquals("付款成功", merchantPay(barcode, "20"));
        assertEquals("付款成功，金额20.00元", awaitDialogText("dialogmsg_cyber_gtf"));
        assertEquals("980.00", ((TextView) view(top, "topSpeedUsableMoney_cyber_gtf")).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // Help settings -> change the monthly limit with the payment password.
        view(top, "img_helpsetting_cyber_gtf").performClick();
        top = await(TopSpeedHelpSettingActivity.class);
        view(top, "modifyMoneyLayout_cyber_gtf").performClick();
        top = await(TopSpeedPaymentModifyMoneyActivity.class);
        view(top, "rb_money3_cyber_gtf").performClick();
        ((EditText) view(top, "topSpeedPasswordEdit_cyber_gtf")).setText("123456");
        view(top, "topSpeedModifyMoneyButton_cyber_gtf").performClick();
        assertEquals("月限额已成功修改为 1000 元！", awaitDialogText("dialogmsg_cyber_gtf"));
        assertEquals("1000", server.account(StartFlowAccess.MOBILE).userLimit);

        // The wallet's Me tab: 钱包余额 › 账户明细 › 交易记录 lists the till's charge under 消费 and opens its detail.
        ((android.widget.RadioButton) wallet.findViewById(com.cmcc.wallet.R.id.tab3)).performClick();
        StartFlowAccess.settle();
        Activity balance = MyTabTest.tap((WalletHomeActivity) wallet, com.cmcc.wallet.R.id.my_account_table, 1, WalletBalanceActivity.class);
        balance.findViewById(com.cmcc.wallet.R.id.layout_account_detail).performClick();
        Activity changes = WalletWithdrawActivityTest.open(AccountDetailActivity.class, shadowOf(balance).getNextStartedActivity());
        changes.findViewById(com.cmcc.wallet.R.id.myrecord_tv).performClick();
        Activity records = WalletWithdrawActivityTest.open(TradingRecordActivity.class, shadowOf(changes).getNextStartedActivity());
        ListView list = (ListView) records.findViewById(com.cmcc.wallet.R.id.order_list);
        View trade = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        String listed = TradingRecordActivityTest.texts(trade);
        assertTrue(listed, listed.contains("|柜台付|") && listed.contains("|20.00" + wallet.getString(com.cmcc.wallet.R.string.unit_yuan) + "|"));
        trade.performClick();
        Activity detail = WalletWithdrawActivityTest.open(TradingRecordDetailActivity.class, shadowOf(records).getNextStartedActivity());
        assertTrue(TradingRecordActivityTest.texts(detail.getWindow().getDecorView()).contains("|20.00|"));
    }

    @Test
    public void agreementIsReadAndAgreedBeforeOpening() throws Exception {
        startWallet();
        server.account(StartFlowAccess.MOBILE).gtfOpen = false;
        openModule();
        Activity top = await(TopSpeedPasswordActivity.class);
        view(top, "txt_gtf_agreement_cyber_gtf").performClick();
        assertEquals(View.VISIBLE, view(top, "gtf_agreement_layout_cyber_gtf").getVisibility());
        assertEquals(View.GONE, view(top, "open_gtf_layout_cyber_gtf").getVisibility());
        view(top, "btn_agreement_confirm_cyber_gtf").performClick();
        assertEquals(View.GONE, view(top, "gtf_agreement_layout_cyber_gtf").getVisibility());
        assertTrue(((android.widget.CheckBox) view(top, "topSpeedCheckBox_cyber_gtf")).isChecked());
        ((EditText) view(top, "topSpeedPasswordEdit_cyber_gtf")).setText("123456");
        view(top, "topSpeedPasswordButton_cyber_gtf").performClick();
        await(TopSpeedResultActivity.class);
        assertTrue(server.account(StartFlowAccess.MOBILE).gtfOpen);
    }

    private Activity wallet;

    /** The wallet started to its home screen; the server holds an opened top-speed account for its user. */
    private void startWallet() throws Exception {
        wallet = Robolectric.buildActivity(WalletHomeActivity.class, StartFlowAccess.registerAndStart()).setup().get();
        StartFlowAccess.settle();
        com.cmcc.standin.WalletPlatformServer.get().money().setPayPassword("123456");
        CyberTestSupport.sign(wallet.getApplication());
        server.account(StartFlowAccess.MOBILE).sysLimit = "3000";
        server.account(StartFlowAccess.MOBILE).userLimit = "800";
        server.account(StartFlowAccess.MOBILE).gtfOpen = true;
    }

    /** Opens the module from the Apps tab's prepaid cell. */
    private void openModule() throws Exception {
        AppsTabTest.cell(wallet.findViewById(com.cmcc.wallet.R.id.remote_app_grid), wallet.getString(com.cmcc.wallet.R.string.prepaid)).performClick();
        await(StartActivity.class);
    }

    private void networkOff() {
        shadowOf((ConnectivityManager) wallet.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The payment screen after its barcode answer, from the wallet's entry. */
    private Activity paymentScreen() throws Exception {
        startWallet();
        openModule();
        Activity top = await(TopSpeedPaymentActivity.class);
        CyberTestSupport.awaitText((TextView) view(top, "txt_gtf_barcode_cyber_gtf"));
        return top;
    }

    private Activity monthlyLimitScreen(Activity payment) throws Exception {
        view(payment, "img_helpsetting_cyber_gtf").performClick();
        view(await(TopSpeedHelpSettingActivity.class), "modifyMoneyLayout_cyber_gtf").performClick();
        return await(TopSpeedPaymentModifyMoneyActivity.class);
    }

    @Test
    public void walletEntryShowsTheServersLimit() throws Exception {
        Activity top = paymentScreen();
        assertEquals("800", ((TextView) view(top, "topSpeedLimitMoney_cyber_gtf")).getText().toString());
    }

    @Test
    public void monthlyLimitScreenNamesTheLargestAmount() throws Exception {
        Activity top = monthlyLimitScreen(paymentScreen());
        assertEquals("温馨提示：最大设置金额为3000元", ((TextView) view(top, "topSpeedModifyMoneyPrompt_cyber_gtf")).getText().toString());
    }

    @Test
    public void changedLimitIsKept() throws Exception {
        Activity top = monthlyLimitScreen(paymentScreen());
        view(top, "rb_money3_cyber_gtf").performClick();
        ((EditText) view(top, "topSpeedPasswordEdit_cyber_gtf")).setText("123456");
        view(top, "topSpeedModifyMoneyButton_cyber_gtf").performClick();
        awaitDialogText("dialogmsg_cyber_gtf");
        // confirming the success opens the payment screen again, which shows the stored limit
        view(ShadowDialog.getLatestDialog(), "dialog_button_ok_cyber_gtf").performClick();
        top = await(TopSpeedPaymentActivity.class);
        // its barcode answer, and the earlier payment screen's refresh
        CyberTestSupport.awaitAnswers();
        assertEquals("1000", ((TextView) view(top, "topSpeedLimitMoney_cyber_gtf")).getText().toString());
    }

    @Test
    public void secondStartWithoutNetworkOpensTheStoredAccount() throws Exception {
        paymentScreen();
        networkOff();
        openModule();
        Activity top = await(TopSpeedPaymentActivity.class);
        assertEquals(server.account(StartFlowAccess.MOBILE).barcode,
                ((TextView) view(top, "txt_gtf_barcode_cyber_gtf")).getText().toString().replace(" ", ""));
        assertEquals("800", ((TextView) view(top, "topSpeedLimitMoney_cyber_gtf")).getText().toString());
    }

    /** A stored account without a barcode yet (the service not opened) cannot pay offline. */
    @Test
    public void startWithoutNetworkOrBarcodeAsksForTheNetwork() throws Exception {
        startWallet();
        server.account(StartFlowAccess.MOBILE).gtfOpen = false;
        openModule();
        await(TopSpeedPasswordActivity.class);
        networkOff();
        openModule();
        assertEquals("获取和包用户信息失败，系统检测您的手机没有柜台付条码，或您还没有开通柜台付业务，请打开网络后再试！",
                awaitDialogText("dialogmsg_cyber_gtf"));
    }

    @Test
    public void unreachableServerShowsBusyNetwork() throws Exception {
        startWallet();
        server.stop();
        openModule();
        assertEquals("网络忙，请稍后再试...", awaitDialogText("dialogmsg_cyber_gtf"));
    }

    private String merchantPay(String barcode, String amount) throws Exception {
        String address = com.nornetro.androidapp.action.CyberHttpActionListener.serverAddress;
        HttpURLConnection conn = (HttpURLConnection) new URL(address + "/merchant/pay").openConnection();
        conn.setDoOutput(true);
        OutputStream out = conn.getOutputStream();
        out.write(("barcode=" + barcode + "&amount=" + amount).getBytes("ISO-8859-1"));
        out.close();
        return new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void helpCentreOpensEachAnswer() throws Exception {
        Activity top = paymentScreen();
        view(top, "img_helpsetting_cyber_gtf").performClick();
        top = await(TopSpeedHelpSettingActivity.class);
        view(top, "helplayout_cyber_gtf").performClick();
        Activity help = await(TopSpeedHelpActivity.class);
        assertEquals("帮助中心", ((TextView) view(help, "titleName_cyber_gtf")).getText().toString());
        for (int question = 1; question <= 7; question++) {
            view(help, "qus" + question + "_cyber_gtf").performClick();
            for (int answer = 1; answer <= 7; answer++) {
                assertEquals("question " + question + " answer " + answer, answer == question ? View.VISIBLE : View.GONE,
                        view(help, "ans" + answer + "_cyber_gtf").getVisibility());
            }
            view(help, "qus" + question + "_cyber_gtf").performClick();
            assertEquals(View.GONE, view(help, "ans" + question + "_cyber_gtf").getVisibility());
        }
    }

    /** No screen of the wallet or the module opens this login screen: it is opened by intent. */
    @Test
    @Config(application = SignedApplication.class)
    public void loginScreenFetchesKeyAndOpensPasswordPage() throws Exception {
        // The device fields the start screen leaves in the request parameters.
        ApplicationConfig.appGeneralReqParam.setMac("00:11:22:33:44:55");
        ApplicationConfig.appGeneralReqParam.setImsi("460000000000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivityTempActivity.class);
        intent.putExtra("pkValue", "");
        Activity login = Robolectric.buildActivity(LoginActivityTempActivity.class, intent).setup().get();
        ((EditText) view(login, "phoneNumber_cyber_gtf")).setText("13800000009");
        view(login, "login_btn_cyber_gtf").performClick();
        // Not yet opened: the service asks for the payment password.
        await(TopSpeedPasswordActivity.class);
        assertEquals(ApplicationConfig.appGeneralReqParam.getPkValue(), ((LoginActivityTempActivity) login).pkValue);
        assertTrue(login.isFinishing());
    }
}
