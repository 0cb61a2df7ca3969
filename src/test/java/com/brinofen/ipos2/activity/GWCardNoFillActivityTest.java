package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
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
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class GWCardNoFillActivityTest {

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

    private static Intent next(final android.app.Activity activity) throws Exception {
        final AtomicReference<Intent> next = new AtomicReference<Intent>();
        CashierTestSupport.waitFor(() -> next.compareAndSet(null, shadowOf(activity).getNextStartedActivity()) && next.get() != null);
        return next.get();
    }

    /** A new debit card pays at the bank's gateway: card number, holder, SMS code, then the result page. */
    @Test
    public void paysByGatewayWithNewDebitCard() throws Exception {
        CashierTestSupport.walletUser("147258", 0);
        CashierTestSupport.shopOrderThroughWallet(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GWCardNoFillActivity.class)
                .putExtra("bankName", "\u5de5\u5546\u94f6\u884c").putExtra("bankNo", "0102").putExtra("cardType", "0")
                .putExtra("signCVV", "0").putExtra("signExpdt", "0");
        GWCardNoFillActivity cardNo = CashierTestSupport.open(GWCardNoFillActivity.class, intent);
        ((EditText) cardNo.findViewById(Resource.getIdByName(cardNo, "gw_cardno_cardNo"))).setText("6222020200112233445");
        ((EditText) cardNo.findViewById(Resource.getIdByName(cardNo, "gw_cardno_mobile"))).setText(StartFlowAccess.MOBILE);
        ((Button) cardNo.findViewById(Resource.getIdByName(cardNo, "gw_cardno_next"))).performClick();
        Intent debitIntent = next(cardNo);
        assertEquals(GWDebitCardInfoFillActivity.class.getName(), debitIntent.getComponent().getClassName());

        GWDebitCardInfoFillActivity debit = CashierTestSupport.open(GWDebitCardInfoFillActivity.class, debitIntent);
        ((EditText) debit.findViewById(Resource.getIdByName(debit, "signing_debit_realname"))).setText("\u5f20\u4e09");
        ((EditText) debit.findViewById(Resource.getIdByName(debit, "signing_debit_id"))).setText("110101199001011234");
        ((Button) debit.findViewById(Resource.getIdByName(debit, "signing_debit_confrim_getsms"))).performClick();
        CashierTestSupport.waitFor(() -> server.lastSmsCode(StartFlowAccess.MOBILE) != null
                && debit.findViewById(Resource.getIdByName(debit, "signing_debit_confrim_pay")).isEnabled());
        ((EditText) debit.findViewById(Resource.getIdByName(debit, "signing_debit_sms_edit"))).setText(server.lastSmsCode(StartFlowAccess.MOBILE));
        ((CheckBox) debit.findViewById(Resource.getIdByName(debit, "signing_debit_checkProtal"))).setChecked(true);
        ((Button) debit.findViewById(Resource.getIdByName(debit, "signing_debit_confrim_pay"))).performClick();
        Intent resultIntent = next(debit);
        assertEquals(PaybackActivity.class.getName(), resultIntent.getComponent().getClassName());

        PaybackActivity payback = CashierTestSupport.open(PaybackActivity.class, resultIntent);
        ((Button) payback.findViewById(Resource.getIdByName(payback, "pay_back_confrim_btn"))).performClick();
        assertTrue(CashierTestSupport.shopAnswer().contains("<RESULT_CODE>0000</RESULT_CODE>"));
        assertEquals(server.getAccount(StartFlowAccess.MOBILE).cards().get(0).get("BNKAGRCD"), server.getOrder(CashierTestSupport.ORDER_NO).paidWith);
    }
}
