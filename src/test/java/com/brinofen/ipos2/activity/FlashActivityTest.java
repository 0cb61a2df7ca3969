package com.brinofen.ipos2.activity;

import android.app.Dialog;
import android.widget.Button;

import com.brinofen.ipos2.CashierTestSupport;
import com.brinofen.ipos2.EnterIposs;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.standin.CashierServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FlashActivityTest {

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

    /** An app not signed with the cashier's key gets "0001" and no request reaches the server. */
    @Test
    public void refusesToPayWhenTheApkSignatureDoesNotMatch() throws Exception {
        CashierTestSupport.account("147258", 10000);
        server.addOrder(CashierTestSupport.ORDER_NO, 3000, "goods");
        CashierTestSupport.RESULT.set(null);
        FlashActivity activity = CashierTestSupport.open(FlashActivity.class, EnterIposs.getPayIntent(
                RuntimeEnvironment.getApplication(), CashierTestSupport.order(3000),
                new CashierTestSupport.ResultCallback(), new CashierTestSupport.WalletCallback()));

        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Button) dialog.findViewById(Resource.getIdByName(activity, "dialog_order_ok_button"))).performClick();

        assertTrue(CashierTestSupport.RESULT.get().contains("<RESULT_CODE>0001</RESULT_CODE>"));
        assertTrue(activity.isFinishing());
        assertTrue(server.getRequests().isEmpty());
    }
}
