package com.brinofen.ipos2.activity;

import android.app.Dialog;
import android.widget.Button;

import com.brinofen.ipos2.CashierTestSupport;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.standin.CashierServer;
import com.cmcc.wallet.mocam.TestMocamApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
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
        CashierTestSupport.walletUser("147258", 10000);
        server.addOrder(CashierTestSupport.ORDER_NO, 3000, "goods");
        FlashActivity activity = CashierTestSupport.open(FlashActivity.class, CashierTestSupport.shopOrder(CashierTestSupport.ORDER_NO, 3000));

        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Button) dialog.findViewById(Resource.getIdByName(activity, "dialog_order_ok_button"))).performClick();

        assertTrue(CashierTestSupport.shopAnswer().contains("<RESULT_CODE>0001</RESULT_CODE>"));
        assertTrue(activity.isFinishing());
        assertTrue(server.getRequests().isEmpty());
    }
}
