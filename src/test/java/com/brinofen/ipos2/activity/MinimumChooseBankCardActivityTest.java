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

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class MinimumChooseBankCardActivityTest {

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

    @Test
    public void paysOrderWithBoundQuickPayCardAfterSmsCode() throws Exception {
        CashierTestSupport.walletUser("147258", 0);
        CashierServer.Account account = server.getAccount(StartFlowAccess.MOBILE);
        Map<String, String> card = server.bindCard(account, "0105", "6217000010001234567", "0");
        final MinimumPaymentActivity payment = CashierTestSupport.open(MinimumPaymentActivity.class, CashierTestSupport.shopOrderThroughWallet(server));
        ((EditText) payment.findViewById(Resource.getIdByName(payment, "payment_pwd"))).setText("147258");
        ((Button) payment.findViewById(Resource.getIdByName(payment, "payment_determin"))).performClick();
        final AtomicReference<Intent> next = new AtomicReference<Intent>();
        CashierTestSupport.waitFor(() -> next.compareAndSet(null, shadowOf(payment).getNextStartedActivity()) && next.get() != null);
        assertEquals(MinimumChooseBankCardActivity.class.getName(), next.get().getComponent().getClassName());

        final MinimumChooseBankCardActivity activity = CashierTestSupport.open(MinimumChooseBankCardActivity.class, next.get());
        CashierTestSupport.waitFor(() -> server.lastSmsCode(StartFlowAccess.MOBILE) != null);
        ((EditText) activity.findViewById(Resource.getIdByName(activity, "editTextPasswords"))).setText(server.lastSmsCode(StartFlowAccess.MOBILE));
        ((Button) activity.findViewById(Resource.getIdByName(activity, "buttonCommit"))).performClick();
        final AtomicReference<Intent> success = new AtomicReference<Intent>();
        CashierTestSupport.waitFor(() -> success.compareAndSet(null, shadowOf(activity).getNextStartedActivity()) && success.get() != null);

        assertEquals(MinimumPaymentSuccessActivity.class.getName(), success.get().getComponent().getClassName());
        assertEquals(card.get("BNKAGRCD"), server.getOrder(CashierTestSupport.ORDER_NO).paidWith);
        assertTrue(server.getRequests().contains("801580"));
    }
}
