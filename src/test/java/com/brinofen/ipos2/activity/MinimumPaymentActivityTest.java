package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.brinofen.ipos2.CashierTestSupport;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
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
        CashierTestSupport.walletUser("147258", 10000);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** A shop's order through the wallet, routed by FlashActivity to the payment page. */
    private MinimumPaymentActivity openPaymentPage() throws Exception {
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
}
