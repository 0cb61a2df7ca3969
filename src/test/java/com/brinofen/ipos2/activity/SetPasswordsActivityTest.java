package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.brinofen.ipos2.CashierTestSupport;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class SetPasswordsActivityTest {

    private CashierServer server;
    private CashierServer.Account account;

    @Before
    public void setUp() throws Exception {
        server = CashierTestSupport.startServer();
        CashierTestSupport.walletUser(null, 0);
        CashierTestSupport.shopOrderThroughWallet(server);
        account = server.getAccount(StartFlowAccess.MOBILE);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private SetPasswordsActivity enter(String first, String second) {
        SetPasswordsActivity activity = CashierTestSupport.open(SetPasswordsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetPasswordsActivity.class)
                        .putExtra(Global.INTENT_GOTOCHANGEPWS_PHONENO, StartFlowAccess.MOBILE));
        ((EditText) activity.findViewById(Resource.getIdByName(activity, "reset_psw_newPSW"))).setText(first);
        ((EditText) activity.findViewById(Resource.getIdByName(activity, "reset_psw_confrimPSW"))).setText(second);
        ((Button) activity.findViewById(Resource.getIdByName(activity, "reset_psw_confrim_btn"))).performClick();
        return activity;
    }

    @Test
    public void setsTheFirstPaymentPassword() throws Exception {
        final SetPasswordsActivity activity = enter("582963", "582963");
        CashierTestSupport.waitFor(activity::isFinishing);

        assertEquals(SetPasswordsActivity.RESULT_SETPASSWORDS_SUCCESS, shadowOf(activity).getResultCode());
        assertTrue(account.money().isPayPassword("582963"));
    }

    @Test
    public void refusesASimpleRunAsPassword() throws Exception {
        enter("123456", "123456");
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(account.money().hasPayPassword());
        assertTrue(!server.getRequests().contains("801208"));
    }
}
