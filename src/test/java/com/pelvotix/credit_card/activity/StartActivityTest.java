package com.pelvotix.credit_card.activity;

import static com.nornetro.androidapp.CyberTestSupport.await;
import static com.nornetro.androidapp.CyberTestSupport.returnResult;
import static com.nornetro.androidapp.CyberTestSupport.row;
import static com.nornetro.androidapp.CyberTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brinofen.ipos2.CashierTestSupport;
import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.interf.PayResultCallback;
import com.nornetro.androidapp.CyberTestSupport;
import com.nornetro.androidapp.network.CyberStandInServer;
import com.pelvotix.credit_card.config.ApplicationConfig;
import com.pelvotix.credit_card.util.CreditCardCallback;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.SessionCallback;

/**
 * Credit-card repayment from its StartActivity: bind a card to repay; unbind a card; the payment
 * modes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartActivityTest.SignedApplication.class)
public class StartActivityTest {

    public static class SignedApplication extends ApplicationConfig {
        @Override
        public void onCreate() {
            CyberTestSupport.sign(this);
            super.onCreate();
        }
    }

    /** The hosting wallet: a real-name user; it opens the cashier for an order. */
    public static class Host implements CreditCardCallback {
        public void addBankCardActivity(Context context) {}
        public void callCertifyNameActivity(Context context) {}
        public void callForgetPayPswActivity(Context context) {}
        public void callPaymentActivity(Context context, PayResultCallback callback, OrderBean bean) {
            CashierTestSupport.openCashier(context, callback, bean, "100000");
        }
        public void callReLogin(SessionCallback callback) { callback.onSessionReady("S2"); }
        public HashMap getDeviceInfo() {
            HashMap<String, String> info = new HashMap<String, String>();
            info.put("IMEI", "860000000000001");
            return info;
        }
        public String getMobileLocation() { return ""; }
        public String getMobileNo() { return CashierTestSupport.MOBILE; }
        public String getRealName() { return "张三"; }
        public String getSessionID() { return CashierTestSupport.SESSION; }
        public void getTransfer() {}
        public String getUserSignatureInfo() { return "1"; }
        public void mocamLog(String level, String tag, String message) {}
        public void onCreate1(Context context) {}
        public void onDestroy1(Context context) {}
        public void onPause1() {}
        public void onRestart1() {}
        public void onResume1(Context context) {}
        public void onStart1() {}
        public void onStop1(Context context) {}
        public void startLotteryMainActivity(Context context) {}
    }

    private CyberStandInServer server;
    private com.cmcc.standin.WalletMoneyHandler money;

    @Before
    public void setUp() throws Exception {
        // the user's wallet account, held by the platform stand-in: a balance of 1000.00
        money = CashierTestSupport.account("147258", 100000);
        server = new CyberStandInServer();
        server.start();
        CyberTestSupport.bindCyberService();
        ApplicationConfig.activityList.clear();
        ApplicationConfig.staticCredit = null;
        ApplicationConfig.staticCreditList.clear();
        ApplicationConfig.appBindBankList.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class);
        intent.putExtra("creditCardCallback", new Host());
        Robolectric.buildActivity(StartActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bindACardToRepay() throws Exception {
        start();
        await(BoundActivity.class);
        Activity bind = await(NuboundActivity.class);
        for (int i = 0; i < 100 && NuboundActivity.getBankNames((NuboundActivity) bind) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Pick 招商银行 from the issuing-bank list.
        view(bind, "cyber_interface_edit_bankName").performClick();
        Activity banks = await(IssueBankListActivity.class);
        row(banks, "issuebank_list", 0).performClick();
        returnResult(bind, banks);
        assertEquals("招商银行", ((EditText) view(bind, "cyber_interface_edit_bankName")).getText().toString());
        ((EditText) view(bind, "cyber_interface_edit_cardNo")).setText("4392250000001111");
        ((EditText) view(bind, "cyber_interface_holder_name")).setText("张三");
        view(bind, "cyber_interface_determineRepay").performClick();

        Activity repay = await(ConfirmationRepayActivity.class);
        CashierTestSupport.waitFor(() -> ConfirmationRepayActivity.getPayType((ConfirmationRepayActivity) repay) != null);
        assertEquals("张三", server.account(CashierTestSupport.MOBILE).creditCards.get(0)[2]);
        // (repaying it from the balance: unnamed.ExternalAppLauncherTest)
    }

    @Test
    public void unbindCard() throws Exception {
        server.account(CashierTestSupport.MOBILE).creditCards.add(new String[] { "CMB", "4392250000002222", "张三", "", "" });
        start();
        Activity bound = await(BoundActivity.class);
        ListView cards = (ListView) view(bound, "cyber_interface_bankCardList");
        assertEquals(1, cards.getAdapter().getCount());
        cards.getOnItemLongClickListener().onItemLongClick(cards, null, 0, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(bound.getResources().getIdentifier("cyber_interface_dialog_button_ok", "id", bound.getPackageName())).performClick();
        Activity bind = await(NuboundActivity.class);
        CashierTestSupport.waitFor(() -> NuboundActivity.getBankNames((NuboundActivity) bind) != null);
        assertTrue(server.account(CashierTestSupport.MOBILE).creditCards.isEmpty());
    }

    /** Opens the repayment of a bound card and its payment-mode list. */
    private Activity openPaymentModes() throws Exception {
        server.account(CashierTestSupport.MOBILE).creditCards.add(new String[] { "CMB", "4392250000003333", "张三", "", "" });
        start();
        ListView cards = (ListView) view(await(BoundActivity.class), "cyber_interface_bankCardList");
        cards.performItemClick(null, 0, 0);
        Activity repay = await(ConfirmationRepayActivity.class);
        for (int i = 0; i < 200 && ConfirmationRepayActivity.getPayType((ConfirmationRepayActivity) repay) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ((EditText) view(repay, "cyber_interface_edit_money1")).setText("300");
        view(repay, "cyber_interface_mode_of_payment").performClick();
        return repay;
    }

    @Test
    public void choosePaymentMode() throws Exception {
        Activity repay = openPaymentModes();
        Activity modes = await(Bank_card_listActivity.class);
        assertEquals("选择付款方式", ((TextView) view(modes, "tv_title")).getText().toString());
        assertEquals("和包余额1000.00元", ((TextView) view(row(modes, "bank_list", 0), "shang")).getText().toString());
        view(row(modes, "bank_list", 0), "bg").performClick();
        returnResult(repay, modes);
        assertEquals("和包余额1000.00元", ((TextView) view(repay, "cyber_interface_payment_name")).getText().toString());
    }

    @Test
    public void signingBankListOfPaymentModes() throws Exception {
        money.addCard("0308", "\u62db\u5546\u94f6\u884c", "6225880000001234", "0");
        Activity repay = openPaymentModes();
        Activity modes = await(Bank_card_listActivity.class);
        // The last row binds a card: the server lists the banks to sign with.
        assertEquals("绑定银行卡", ((TextView) view(row(modes, "bank_list", -1), "shang")).getText().toString());
        view(row(modes, "bank_list", -1), "bg").performClick();
        Activity banks = await(Reserve_Bank_card_listActivity.class);
        assertEquals("选择签约银行", ((TextView) view(banks, "tv_title")).getText().toString());
        assertEquals("剩余可用额度5000.00元", ((TextView) view(row(banks, "bank_list", 0), "xia")).getText().toString());
        view(row(banks, "bank_list", 0), "bg").performClick();
        returnResult(modes, banks);
        assertTrue(modes.isFinishing());
        returnResult(repay, modes);
        assertEquals("添加招商银行卡", ((TextView) view(repay, "cyber_interface_payment_name")).getText().toString());
    }
}
