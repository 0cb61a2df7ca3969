package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.brinofen.ipos2.CashierTestSupport;
import com.brinofen.ipos2.sys.BaseActivity;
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

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class ResetPasswordsActivityTest {

    private CashierServer server;
    private Intent payment;

    @Before
    public void setUp() throws Exception {
        server = CashierTestSupport.startServer();
        CashierTestSupport.walletUser("147258", 10000);
        payment = CashierTestSupport.shopOrderThroughWallet(server);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Forgot password on the pay page of a user with no security question and no card (801204
     * answers SETFLG Y): new password twice, then the SMS code page for it.
     */
    private ResetPasswordsInputSmsActivity smsPage() throws Exception {
        MinimumPaymentActivity page = CashierTestSupport.open(MinimumPaymentActivity.class, payment);
        final ResetPasswordsActivity reset = CashierTestSupport.open(ResetPasswordsActivity.class, CashierTestSupport.forgotPassword(page));
        ((EditText) reset.findViewById(Resource.getIdByName(reset, "reset_psw_newPSW"))).setText("369258");
        ((EditText) reset.findViewById(Resource.getIdByName(reset, "reset_psw_confrimPSW"))).setText("369258");
        ((Button) reset.findViewById(Resource.getIdByName(reset, "reset_psw_confrim_btn"))).performClick();
        return CashierTestSupport.open(ResetPasswordsInputSmsActivity.class, shadowOf(reset).getNextStartedActivity());
    }

    @Test
    public void resetsPaymentPasswordWithSmsCode() throws Exception {
        final ResetPasswordsInputSmsActivity sms = smsPage();
        CashierTestSupport.waitFor(() -> server.lastSmsCode(StartFlowAccess.MOBILE) != null
                && sms.findViewById(Resource.getIdByName(sms, "payment_getsms_edit")).isEnabled());
        ((EditText) sms.findViewById(Resource.getIdByName(sms, "payment_getsms_edit"))).setText(server.lastSmsCode(StartFlowAccess.MOBILE));
        ((Button) sms.findViewById(Resource.getIdByName(sms, "payment_getsms_determin"))).performClick();
        CashierTestSupport.waitFor(sms::isFinishing);

        assertEquals(BaseActivity.RESET_SUCCESS, shadowOf(sms).getResultCode());
        assertTrue(server.getAccount(StartFlowAccess.MOBILE).money().isPayPassword("369258"));
    }

    /** A wrong SMS code leaves the old password. */
    @Test
    public void wrongSmsCodeKeepsTheOldPassword() throws Exception {
        final ResetPasswordsInputSmsActivity sms = smsPage();
        CashierTestSupport.waitFor(() -> server.lastSmsCode(StartFlowAccess.MOBILE) != null);
        String wrong = server.lastSmsCode(StartFlowAccess.MOBILE).equals("000000") ? "000001" : "000000";
        ((EditText) sms.findViewById(Resource.getIdByName(sms, "payment_getsms_edit"))).setText(wrong);
        ((Button) sms.findViewById(Resource.getIdByName(sms, "payment_getsms_determin"))).performClick();
        CashierTestSupport.waitFor(() -> server.getRequests().contains("801208")
                && org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.brinofen.ipos2.dialog.MessageDialog);

        assertTrue(server.getAccount(StartFlowAccess.MOBILE).money().isPayPassword("147258"));
    }
}
