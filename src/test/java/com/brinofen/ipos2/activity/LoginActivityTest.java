package com.brinofen.ipos2.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brinofen.ipos2.CashierTestSupport;
import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.dialog.MessageDialog;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.standin.CashierServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.TestMocamApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import com.cmcc.standin.WalletMoneyHandler;
import com.cmcc.standin.WalletPlatformServer;
import com.nornetro.androidapp.CyberTestSupport;
import com.talretix.coupon.main_activity.CouponTestSupport;
import com.talretix.coupon.main_activity.NetBankWapShopingActiviy;
import android.webkit.WebView;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing to pay with the account (PaymentChoose, PaymentChooseActivity) and logging in with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class LoginActivityTest {

    private CashierServer server;
    private Intent payment;

    @Before
    public void setUp() throws Exception {
        CouponTestSupport.setUp();
        server = CashierTestSupport.startServer();
        CashierTestSupport.walletUser("147258", 10000);
        payment = CashierTestSupport.shopOrderThroughWallet(server);
        IPOSApplication.STORE_BEAN.isAuthentication = false;
    }

    @After
    public void tearDown() {
        CouponTestSupport.tearDown();
        if (server != null) {
            server.stop();
        }
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The choice page after paying at a coupon web page: the order amount, then account (to login) or bank card (gateway). */
    @Test
    public void paymentChooseLeadsToLoginOrToTheGatewayCardPage() throws Exception {
        PaymentChoose choose = paymentChooseAfterPayingAtACouponWebPage(server);
        assertEquals("\u8ba2\u5355\u91d1\u989d\uff1a30.00\u5143",
                ((TextView) choose.findViewById(Resource.getIdByName(choose, "paymentchoose_payAmout"))).getText().toString());
        choose.findViewById(Resource.getIdByName(choose, "paymentChoose_other_accout")).performClick();
        assertEquals(LoginActivity.class.getName(), started(choose));
        choose.findViewById(Resource.getIdByName(choose, "paymentChoose_card")).performClick();
        assertEquals(WGAddBankCardActivity.class.getName(), started(choose));
    }

    /**
     * The wallet's user (pay password 147258, 100 yuan) opens the coupons from the home screen's Apps
     * tab and their 用券攻略 page, which leads to a shop whose 3000 fen order ORDER_NO was made in the
     * page's session: the page reaching a "sessionid=" address hands the cashier a type "0" order.
     * Paid from the balance, the authentication page's 以后再说 (its back button) opens PaymentChoose.
     */
    public static PaymentChoose paymentChooseAfterPayingAtACouponWebPage(CashierServer server) throws Exception {
        Activity main = CouponTestSupport.openFromWallet();
        WalletMoneyHandler money = WalletPlatformServer.get().money();
        money.setPayPassword("147258");
        money.credit(10000);
        server.addOrder(CashierTestSupport.ORDER_NO, 3000, "goods").session = "web1";
        CouponTestSupport.click(main, "cyber_electronic_electronicStrategy");
        Activity page = CyberTestSupport.await(NetBankWapShopingActiviy.class);
        WebView web = (WebView) CyberTestSupport.view(page, "cyber_electronic_webView");
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, CouponTestSupport.server.url() + "/shop/pay?sessionid=web1");
        StartFlowAccess.settle();
        Intent paid = CashierTestSupport.nextStarted(CashierTestSupport.paid(CashierTestSupport.open(MinimumPaymentActivity.class,
                CashierTestSupport.routeBehindSignatureCheck(CashierTestSupport.startedBy(page, FlashActivity.class))), "147258"));
        assertEquals(AuthenticationActivity.class.getName(), paid.getComponent().getClassName());
        ActivityController<AuthenticationActivity> authentication = Robolectric.buildActivity(AuthenticationActivity.class, paid).setup();
        authentication.get().findViewById(Resource.getIdByName(authentication.get(), "authentication_return")).performClick();
        Intent choose = shadowOf(authentication.get()).getNextStartedActivity();
        authentication.pause().stop().destroy();
        return CashierTestSupport.open(PaymentChoose.class, choose);
    }

    /** PaymentActivity's "other account" page shows the order and leads to login. */
    @Test
    public void paymentChooseActivityShowsTheOrderAndLeadsToLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentChooseActivity.class)
                .putExtra(Global.INTENT_GOTOPAYCHOOSE_FROMFLAG, Global.INTENT_GOTOPAYCHOOSE_FROMFLAG_PAYMENT);
        PaymentChooseActivity choose = CashierTestSupport.open(PaymentChooseActivity.class, intent);
        assertEquals("\u8ba2\u5355\u7f16\u53f7\uff1a" + CashierTestSupport.ORDER_NO,
                ((TextView) choose.findViewById(Resource.getIdByName(choose, "payment_choose_orderNo"))).getText().toString());
        choose.findViewById(Resource.getIdByName(choose, "payment_Choose_other_accout")).performClick();
        assertEquals(LoginActivity.class.getName(), started(choose));
    }

    /** Its return button closes the page opened from the payment page. */
    @Test
    public void paymentChooseActivityReturnButtonClosesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentChooseActivity.class)
                .putExtra(Global.INTENT_GOTOPAYCHOOSE_FROMFLAG, Global.INTENT_GOTOPAYCHOOSE_FROMFLAG_PAYMENT);
        PaymentChooseActivity choose = CashierTestSupport.open(PaymentChooseActivity.class, intent);
        android.view.View back = choose.findViewById(Resource.getIdByName(choose, "register_return"));
        assertTrue(back.isShown() && back.isEnabled());
        back.performClick();
        assertTrue(choose.isFinishing());
    }

    /** After paying, the authentication page's 使用其他账户: the login. */
    private LoginActivity loginAfterPaying() throws Exception {
        AuthenticationActivity authentication = CashierTestSupport.open(AuthenticationActivity.class, CashierTestSupport.nextStarted(
                CashierTestSupport.paid(CashierTestSupport.open(MinimumPaymentActivity.class, payment), "147258")));
        authentication.findViewById(Resource.getIdByName(authentication, "authentication_use_other_btn")).performClick();
        return CashierTestSupport.open(LoginActivity.class, shadowOf(authentication).getNextStartedActivity());
    }

    private static LoginActivity login(LoginActivity login, String password) {
        ((EditText) login.findViewById(Resource.getIdByName(login, "login_mobile_edit"))).setText(StartFlowAccess.MOBILE);
        ((EditText) login.findViewById(Resource.getIdByName(login, "login_payPSW_edit"))).setText(password);
        login.findViewById(Resource.getIdByName(login, "login_confrim_btn")).performClick();
        return login;
    }

    /** The payment password is checked and the order initialised again: paid already, the server says so. */
    @Test
    public void loginAfterPayingChecksThePasswordAndTheOrderAgain() throws Exception {
        LoginActivity login = login(loginAfterPaying(), "147258");
        CashierTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertEquals("\u8ba2\u5355\u5df2\u652f\u4ed8", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(Resource.getIdByName(login, "dialog_message_content"))).getText().toString());
        assertEquals("810000", server.getRequests().get(server.getRequests().size() - 1));
    }

    /**
     * FlashActivity's login (for a wallet number it cannot use, behind the signature check that a
     * test build cannot pass): the password checked, the order initialised, the pay page opens.
     */
    @Test
    public void loginFromTheStartWithPaymentPasswordOpensThePayPage() throws Exception {
        final LoginActivity login = login(CashierTestSupport.open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra(Global.INTENT_GOTOLOGIN_FROMFLAG, Global.INTENT_GOTOLOGIN_FROMFLASH)), "147258");
        final AtomicReference<Intent> next = new AtomicReference<Intent>();
        CashierTestSupport.waitFor(() -> next.compareAndSet(null, shadowOf(login).getNextStartedActivity()) && next.get() != null);
        assertEquals(MinimumPaymentActivity.class.getName(), next.get().getComponent().getClassName());
        assertEquals("147258", IPOSApplication.STORE_BEAN.usePayPsw);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        login(loginAfterPaying(), "111111");
        CashierTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertEquals(0, server.getAccount(StartFlowAccess.MOBILE).wrongPasswords - 1);
        assertFalse(server.getRequests().subList(1, server.getRequests().size()).contains("810000"));
    }
}
