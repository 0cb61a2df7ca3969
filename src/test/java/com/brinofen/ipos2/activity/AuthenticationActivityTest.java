package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.widget.TextView;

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
import com.brinofen.ipos2.dialog.MessageDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Device authentication by SMS (opened by the success page for a first-time payer) and its result page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class AuthenticationActivityTest {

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

    /** A first-time payer's order paid from the balance: the success page leads to the authentication. */
    private AuthenticationActivity afterPaying() throws Exception {
        return CashierTestSupport.open(AuthenticationActivity.class, CashierTestSupport.nextStarted(CashierTestSupport.paid(CashierTestSupport.open(
                MinimumPaymentActivity.class, CashierTestSupport.shopOrderThroughWallet(server)), "147258")));
    }

    /**
     * The page learns the operators' authentication numbers from the server (701001). With the
     * device's MAC the wallet handed on, the report goes by SMS: Robolectric's SmsManager cannot
     * send one, so the page says sending failed (the sent branch itself stays untested).
     */
    @Test
    public void learnsAuthenticationNumbersAndTellsWhenTheReportIsNotSent() throws Exception {
        final AuthenticationActivity activity = afterPaying();
        CashierTestSupport.waitFor(() -> CashierServer.AUTH_NUMBERS[0].equals(Global.CMCC));
        assertEquals(CashierServer.AUTH_NUMBERS[1], Global.getAuthNumber("46001"));
        assertEquals(CashierServer.AUTH_NUMBERS[2], Global.getAuthNumber("46003"));

        activity.findViewById(Resource.getIdByName(activity, "authentication_btn")).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** "Use another account" leads to the login page. */
    @Test
    public void otherAccountOpensLogin() throws Exception {
        AuthenticationActivity activity = afterPaying();
        activity.findViewById(Resource.getIdByName(activity, "authentication_use_other_btn")).performClick();

        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** 以后再说 (the back button) after paying a phone bill (a type "2" order): asked to give up the authentication, the paid result goes back: the bill's success page. */
    @Test
    public void laterForAPhoneBillAsksToGiveUpTheAuthentication() throws Exception {
        com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity bill = CashierTestSupport.phoneBill(CashierTestSupport.open(
                com.cmcc.wallet.mocam.activity.WalletHomeActivity.class, StartFlowAccess.start()), "30");
        AuthenticationActivity activity = CashierTestSupport.open(AuthenticationActivity.class, CashierTestSupport.nextStarted(CashierTestSupport.paid(
                CashierTestSupport.open(MinimumPaymentActivity.class, CashierTestSupport.routeBehindSignatureCheck(
                        CashierTestSupport.startedBy(bill, FlashActivity.class))), "147258")));
        activity.findViewById(Resource.getIdByName(activity, "authentication_return")).performClick();
        CashierTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.brinofen.ipos2.dialog.ConfirmDialog);
        assertEquals("\u786e\u8ba4\u653e\u5f03\u5b89\u5168\u8ba4\u8bc1\uff1f", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(Resource.getIdByName(activity, "dialog_message_content"))).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(Resource.getIdByName(activity, "dialog_message_ok_button")).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(com.cmcc.wallet.mocam.activity.PayPhoneSuccessActivity.class.getName(),
                CashierTestSupport.nextStarted(bill).getComponent().getClassName());
    }

    /** The result page tells the outcome and after its countdown hands "0000" back to the wallet. */
    @Test
    public void resultPageHandsBackSuccessAfterCountdown() throws Exception {
        CashierTestSupport.shopOrderThroughWallet(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationResultActivity.class)
                .putExtra("payDate", "20261217").putExtra("payTime", "101010").putExtra("orderAmt", "3000")
                .putExtra("auFlag", true);
        AuthenticationResultActivity activity = CashierTestSupport.open(AuthenticationResultActivity.class, intent);
        assertEquals("\u5b89\u5168\u8ba4\u8bc1\u6210\u529f",
                ((TextView) activity.findViewById(Resource.getIdByName(activity, "paySuccess_message"))).getText().toString());

        String answer = CashierTestSupport.shopAnswer();
        assertTrue(answer.contains("<RESULT_CODE>0000</RESULT_CODE>"));
        assertTrue(answer.contains("<ORDAMT>3000</ORDAMT>"));
    }
}
