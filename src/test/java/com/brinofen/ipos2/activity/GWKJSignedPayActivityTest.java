package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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


import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class GWKJSignedPayActivityTest {

    private static final String CARD = "6225880112233445";
    private CashierServer server;

    @Before
    public void setUp() throws Exception {
        server = CashierTestSupport.startServer();
        CashierTestSupport.walletUser("147258", 0);
        CashierServer.Account account = server.getAccount(StartFlowAccess.MOBILE);
        server.bindCard(account, "0102", CARD, "1");
        CashierTestSupport.shopOrderThroughWallet(server);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }


    /** A card with an agreement (801222) pays on the signed page with only the SMS code, no CVV2. */
    @Test
    public void signedCardPaysWithSmsCode() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GWCardNoFillActivity.class)
                .putExtra("signCVV", "2").putExtra("signExpdt", "2").putExtra("bankName", "\u5de5\u5546\u94f6\u884c")
                .putExtra("bankNo", "0102").putExtra("cardType", "1").putExtra("signFlag", "0");
        GWCardNoFillActivity cardNo = CashierTestSupport.open(GWCardNoFillActivity.class, intent);
        ((EditText) cardNo.findViewById(Resource.getIdByName(cardNo, "gw_cardno_cardNo"))).setText(CARD);
        ((EditText) cardNo.findViewById(Resource.getIdByName(cardNo, "gw_cardno_mobile"))).setText(StartFlowAccess.MOBILE);
        cardNo.findViewById(Resource.getIdByName(cardNo, "gw_cardno_next")).performClick();
        Intent signedIntent = CashierTestSupport.nextStarted(cardNo);
        assertEquals(GWKJSignedPayActivity.class.getName(), signedIntent.getComponent().getClassName());
        assertEquals(server.getAccount(StartFlowAccess.MOBILE).cards().get(0).get("BNKAGRCD"), signedIntent.getStringExtra("bnkAgrcd"));

        final GWKJSignedPayActivity signed = CashierTestSupport.open(GWKJSignedPayActivity.class, signedIntent);
        assertEquals("\u94f6\u884c\u5361\u53f7:" + CARD, ((TextView) signed.findViewById(Resource.getIdByName(signed, "signed_kj_bankNo"))).getText().toString());
        CashierTestSupport.waitFor(() -> signed.findViewById(Resource.getIdByName(signed, "signed_kj_confrim_pay")).isEnabled());
        ((EditText) signed.findViewById(Resource.getIdByName(signed, "signed_kj_sms_edit"))).setText(server.lastSmsCode(StartFlowAccess.MOBILE));
        signed.findViewById(Resource.getIdByName(signed, "signed_kj_confrim_pay")).performClick();

        assertEquals(PaybackActivity.class.getName(), CashierTestSupport.nextStarted(signed).getComponent().getClassName());
        assertEquals(server.getAccount(StartFlowAccess.MOBILE).cards().get(0).get("BNKAGRCD"), server.getOrder(CashierTestSupport.ORDER_NO).paidWith);
    }
}
