package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.brinofen.ipos2.CashierTestSupport;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.standin.CashierServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MinimumPaymentActivityTest {

    private CashierServer server;

    @Before
    public void setUp() throws Exception {
        server = CashierTestSupport.startServer();
        CashierTestSupport.account("147258", 10000);
        server.addOrder(CashierTestSupport.ORDER_NO, 3000, "goods");
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** The order the wallet hands the cashier, routed by FlashActivity to the payment page. */
    private MinimumPaymentActivity openPaymentPage() throws Exception {
        CashierTestSupport.WalletCallback wallet = new CashierTestSupport.WalletCallback();
        wallet.balance = "10000";
        return CashierTestSupport.open(MinimumPaymentActivity.class, CashierTestSupport.routeBehindSignatureCheck(CashierTestSupport.order(3000), wallet));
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
        CashierTestSupport.waitFor(() -> CashierTestSupport.RESULT.get() != null);

        assertTrue(CashierTestSupport.RESULT.get().contains("<RESULT_CODE>0000</RESULT_CODE><RESULT_MESSAGE>"));
        assertTrue(CashierTestSupport.RESULT.get().contains("<ORDAMT>3000</ORDAMT>"));
        assertEquals("account", server.getOrder(CashierTestSupport.ORDER_NO).paidWith);
        assertEquals(7000, server.getAccount(CashierTestSupport.MOBILE).money().getBalanceFen());
    }

    @Test
    public void wrongPasswordIsRefusedAndNothingIsPaid() throws Exception {
        final MinimumPaymentActivity activity = openPaymentPage();
        pay(activity, "111111");

        CashierTestSupport.waitFor(() -> server.getRequests().contains("801202") && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        assertNull(server.getOrder(CashierTestSupport.ORDER_NO).paidWith);
        assertEquals(10000, server.getAccount(CashierTestSupport.MOBILE).money().getBalanceFen());
        assertTrue(!server.getRequests().contains("801500"));
    }
}
