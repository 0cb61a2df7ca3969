package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class QueryGateKJBankActivityTest {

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


    /** A new credit card pays at the gateway; its CVV2 travels encrypted with the key the server gave. */
    @Test
    public void paysByGatewayWithNewCreditCard() throws Exception {
        CashierTestSupport.walletUser("147258", 0);
        CashierTestSupport.shopOrderThroughWallet(server);

        final QueryGateKJBankActivity banks = CashierTestSupport.open(QueryGateKJBankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QueryGateKJBankActivity.class));
        CashierTestSupport.waitFor(() -> server.getRequests().contains("801220"));
        ((RadioButton) banks.findViewById(Resource.getIdByName(banks, "bank_list_credit_confrim"))).setChecked(true);
        ListView list = (ListView) banks.findViewById(Resource.getIdByName(banks, "kjbank_list_listview"));
        CashierTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        shadowOf(list).performItemClick(0);
        Intent cardNoIntent = CashierTestSupport.nextStarted(banks);
        assertEquals("1", cardNoIntent.getStringExtra("cardType"));

        GWCardNoFillActivity cardNo = CashierTestSupport.open(GWCardNoFillActivity.class, cardNoIntent);
        ((EditText) cardNo.findViewById(Resource.getIdByName(cardNo, "gw_cardno_cardNo"))).setText("6225880112233445");
        ((EditText) cardNo.findViewById(Resource.getIdByName(cardNo, "gw_cardno_mobile"))).setText(StartFlowAccess.MOBILE);
        ((Button) cardNo.findViewById(Resource.getIdByName(cardNo, "gw_cardno_next"))).performClick();
        Intent creditIntent = CashierTestSupport.nextStarted(cardNo);
        assertEquals(GWCreditCardInfoFillActivity.class.getName(), creditIntent.getComponent().getClassName());

        final GWCreditCardInfoFillActivity credit = CashierTestSupport.open(GWCreditCardInfoFillActivity.class, creditIntent);
        ((EditText) credit.findViewById(Resource.getIdByName(credit, "signing_credit_realname"))).setText("\u5f20\u4e09");
        ((EditText) credit.findViewById(Resource.getIdByName(credit, "signing_credit_id"))).setText("110101199001011234");
        ((EditText) credit.findViewById(Resource.getIdByName(credit, "signing_credit_CVV2"))).setText("321");
        ((Button) credit.findViewById(Resource.getIdByName(credit, "signing_credit_confrim_getmessage"))).performClick();
        CashierTestSupport.waitFor(() -> server.lastSmsCode(StartFlowAccess.MOBILE) != null
                && credit.findViewById(Resource.getIdByName(credit, "signing_credit_confrim_pay")).isEnabled());
        ((EditText) credit.findViewById(Resource.getIdByName(credit, "signing_credit_sms_edit"))).setText(server.lastSmsCode(StartFlowAccess.MOBILE));
        ((CheckBox) credit.findViewById(Resource.getIdByName(credit, "signing_credit_checkProtal"))).setChecked(true);
        ((Button) credit.findViewById(Resource.getIdByName(credit, "signing_credit_confrim_pay"))).performClick();

        assertEquals(PaybackActivity.class.getName(), CashierTestSupport.nextStarted(credit).getComponent().getClassName());
        assertEquals(server.getAccount(StartFlowAccess.MOBILE).cards().get(0).get("BNKAGRCD"), server.getOrder(CashierTestSupport.ORDER_NO).paidWith);
    }
}
