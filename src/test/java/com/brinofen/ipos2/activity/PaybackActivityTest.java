package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.brinofen.ipos2.CashierTestSupport;
import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.StartNoPasswordsPayReq;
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

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class PaybackActivityTest {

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

    /** Small password-free payment: opened with the password on the result page, then used for the next order. */
    @Test
    public void opensPasswordFreePaymentAndNextSmallOrderNeedsNoPassword() throws Exception {
        CashierTestSupport.walletUser("147258", 10000);
        CashierTestSupport.shopOrderThroughWallet(server);
        StartNoPasswordsPayReq open = new StartNoPasswordsPayReq();
        open.setOprFlag("1");
        open.setUserplmt("20000");
        open.setPayPsw("147258");
        IPOSApplication.STORE_BEAN.startNoPassrodsReqBean = open;

        final PaybackActivity payback = CashierTestSupport.open(PaybackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaybackActivity.class)
                        .putExtra("payMethod", "999").putExtra("payBackResult", "1"));
        final TextView note = (TextView) payback.findViewById(Resource.getIdByName(payback, "pay_back_accountAmout"));
        CashierTestSupport.waitFor(() -> note.getText().toString().contains("\u5df2\u7ecf\u5f00\u901a\u5c0f\u989d\u514d\u5bc6"));
        assertTrue(server.getAccount(StartFlowAccess.MOBILE).passwordFreeOn);

        server.addOrder("ORD0002", 2000, "goods");
        final MinimumPaymentActivity payment = CashierTestSupport.open(MinimumPaymentActivity.class,
                CashierTestSupport.routeBehindSignatureCheck(CashierTestSupport.shopOrder("ORD0002", 2000)));
        ((Button) payment.findViewById(Resource.getIdByName(payment, "payment_determin"))).performClick();
        final AtomicReference<Intent> next = new AtomicReference<Intent>();
        CashierTestSupport.waitFor(() -> next.compareAndSet(null, shadowOf(payment).getNextStartedActivity()) && next.get() != null);

        assertEquals(MinimumPaymentSuccessActivity.class.getName(), next.get().getComponent().getClassName());
        assertEquals("account", server.getOrder("ORD0002").paidWith);
        assertTrue(!server.getRequests().subList(server.getRequests().lastIndexOf("810000"), server.getRequests().size()).contains("801202"));
    }
}
