package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.brinofen.ipos2.CashierTestSupport;
import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.standin.CashierServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.TestMocamApp;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.standin.WalletMoneyHandler;
import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;
import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class MinimumPaymentActivityTest {

    private CashierServer server;

    @Before
    public void setUp() throws Exception {
        server = CashierTestSupport.startServer();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** A shop's order through the wallet, routed by FlashActivity to the payment page. */
    private MinimumPaymentActivity openPaymentPage() throws Exception {
        CashierTestSupport.walletUser("147258", 10000);
        return CashierTestSupport.open(MinimumPaymentActivity.class, CashierTestSupport.shopOrderThroughWallet(server));
    }

    private static void pay(MinimumPaymentActivity activity, String password) {
        ((EditText) activity.findViewById(Resource.getIdByName(activity, "payment_pwd"))).setText(password);
        ((Button) activity.findViewById(Resource.getIdByName(activity, "payment_determin"))).performClick();
    }

    @Test
    public void paysOrderFromAccountWithPaymentPassword() throws Exception {
        final MinimumPaymentActivity activity = openPaymentPage();
        pay(activity, "147258");

        final AtomicReference<Intent> next = new AtomicReference<Intent>();
        CashierTestSupport.waitFor(() -> next.compareAndSet(null, shadowOf(activity).getNextStartedActivity()) && next.get() != null);
        assertEquals(MinimumPaymentSuccessActivity.class.getName(), next.get().getComponent().getClassName());
        CashierTestSupport.authenticateLater(CashierTestSupport.open(MinimumPaymentSuccessActivity.class, next.get()));
        String answer = CashierTestSupport.shopAnswer();

        assertTrue(answer.contains("<RESULT_CODE>0000</RESULT_CODE><RESULT_MESSAGE>"));
        assertTrue(answer.contains("<ORDAMT>3000</ORDAMT>"));
        assertEquals("account", server.getOrder(CashierTestSupport.ORDER_NO).paidWith);
        assertEquals(7000, server.getAccount(StartFlowAccess.MOBILE).money().getBalanceFen());
    }

    @Test
    public void wrongPasswordIsRefusedAndNothingIsPaid() throws Exception {
        final MinimumPaymentActivity activity = openPaymentPage();
        pay(activity, "111111");

        CashierTestSupport.waitFor(() -> server.getRequests().contains("801202") && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        assertNull(server.getOrder(CashierTestSupport.ORDER_NO).paidWith);
        assertEquals(10000, server.getAccount(StartFlowAccess.MOBILE).money().getBalanceFen());
        assertTrue(!server.getRequests().contains("801500"));
    }

    @Test
    public void theSecondCardBoundInTheWalletPaysAPhoneBillChosenUnderOtherWays() throws Exception {
        WalletHomeActivity home = CashierTestSupport.open(WalletHomeActivity.class, StartFlowAccess.registerAndStart("\u5f20\u4e09"));
        WalletMoneyHandler money = WalletPlatformServer.get().money();
        money.setPayPassword("147258");
        money.addCard("0102", "\u5de5\u5546\u94f6\u884c", "6222020000001111", "0");
        String second = money.addCard("0103", "\u519c\u4e1a\u94f6\u884c", "6228480000002222", "0");
        // the Me tab fetches the bound cards into the wallet
        home.findViewById(R.id.tab3).performClick();
        StartFlowAccess.settle();
        PayPhonemoneyActivity bill = CashierTestSupport.phoneBill(home, "30");
        MinimumPaymentActivity page = CashierTestSupport.open(MinimumPaymentActivity.class,
                CashierTestSupport.routeBehindSignatureCheck(CashierTestSupport.startedBy(bill, FlashActivity.class)));

        // 其他方式: the list of ways to pay, its rows drawn, the second card picked
        page.findViewById(Resource.getIdByName(page, "payment_type_re")).performClick();
        Intent request = shadowOf(page).getNextStartedActivity();
        ActivityController<MinimumChangePaymentActivity> ways = Robolectric.buildActivity(MinimumChangePaymentActivity.class, request).setup();
        ListView list = (ListView) ways.get().findViewById(Resource.getIdByName(ways.get(), "listViewPayType"));
        View picked = null;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView last = (TextView) row.findViewById(Resource.getIdByName(page, "showbankNoLast"));
            if (last.getText().toString().contains("2222")) {
                picked = row;
            }
        }
        assertNotNull("the second card is offered", picked);
        picked.findViewById(Resource.getIdByName(page, "relativieLayoutPaymentItem")).performClick();
        assertTrue(ways.get().isFinishing());
        shadowOf(page).receiveResult(request, shadowOf(ways.get()).getResultCode(), shadowOf(ways.get()).getResultIntent());
        ways.pause().stop().destroy();

        CashierTestSupport.payByCard(page, "147258", server);
        assertEquals(second, server.getOrder(PayPhonemoneyActivity.getOrderId(bill)).paidWith);
    }

    /**
     * A 和聚宝 order of a host that hands on the user's bound debit card, the order within the
     * card's limit (DKAMTLMT): 其他方式 lists the card.
     */
    @Test
    public void otherWaysListADebitCardWithinItsLimitForAHejubaoOrder() throws Exception {
        CashierTestSupport.account("147258", 0);
        server.addOrder(CashierTestSupport.ORDER_NO, 3000, "goods");
        KJRecItem card = CashierTestSupport.walletCard(server.bindCard(server.getAccount(CashierTestSupport.MOBILE), "0105", "6227001122334455", "0"));
        card.setMCAKTFLAG(Global.CONSTANTS_BANKCARD_YKT);
        CashierTestSupport.WalletCallback wallet = new CashierTestSupport.WalletCallback();
        wallet.cards.add(card);
        OrderBean order = CashierTestSupport.order(3000);
        order.setOrderType(Global.CONSTANTS_ORDERTYPE_HEJUBAO);
        MinimumPaymentActivity page = CashierTestSupport.open(MinimumPaymentActivity.class, CashierTestSupport.routeBehindSignatureCheck(order, wallet));

        java.util.List<String> offered = offeredWays(page);
        assertTrue(offered.toString(), offered.contains(card.getBANKNAME()));
    }

    /** 其他方式 on the payment page: the ways to pay its list offers, its rows drawn. */
    private static java.util.List<String> offeredWays(MinimumPaymentActivity page) {
        page.findViewById(Resource.getIdByName(page, "payment_type_re")).performClick();
        MinimumChangePaymentActivity ways = CashierTestSupport.open(MinimumChangePaymentActivity.class, shadowOf(page).getNextStartedActivity());
        ListView list = (ListView) ways.findViewById(Resource.getIdByName(ways, "listViewPayType"));
        java.util.List<String> offered = new java.util.ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            offered.add(((TextView) row.findViewById(Resource.getIdByName(ways, "textViewPaymentType"))).getText().toString());
        }
        return offered;
    }

    /**
     * A shop's 和聚宝 order through the wallet, which hands on the user's bound debit card without
     * a limit (DKAMTLMT): 其他方式 lists the card the payment page offers.
     */
    @Test
    public void otherWaysListAWalletDebitCardWithoutALimitForAHejubaoOrder() throws Exception {
        CashierTestSupport.walletUser("147258", 0).addCard("0102", "\u5de5\u5546\u94f6\u884c", "6222020000001111", "0");
        server.addOrder(CashierTestSupport.ORDER_NO, 3000, "goods");
        OrderBean order = new OrderBean();
        order.setPelvotixOrderId(CashierTestSupport.ORDER_NO);
        order.setTxnAmt("3000");
        order.setOrderType(Global.CONSTANTS_ORDERTYPE_HEJUBAO);
        android.app.Activity entry = CashierTestSupport.open(com.cmcc.wallet.mocam.activity.PayEntryActivity.class, new Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), com.cmcc.wallet.mocam.activity.PayEntryActivity.class)
                .setPackage("com.example.shop").putExtra("request", order));
        StartFlowAccess.settle();
        MinimumPaymentActivity page = CashierTestSupport.open(MinimumPaymentActivity.class,
                CashierTestSupport.routeBehindSignatureCheck(shadowOf(entry).getNextStartedActivity()));

        java.util.List<String> offered = offeredWays(page);
        assertTrue(offered.toString(), offered.contains("\u5de5\u5546\u94f6\u884c"));
    }
}
