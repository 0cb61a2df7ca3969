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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Gateway pay with a card number (PaymentChoose's "bank card"): the card's bank is looked up, a signed card pays by SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class WGAddBankCardActivityTest {

    private static final String CARD = "6222020200112233445";
    private CashierServer server;

    @Before
    public void setUp() throws Exception {
        server = CashierTestSupport.startServer();
        CashierTestSupport.walletUser("147258", 0);
        CashierServer.Account account = server.getAccount(StartFlowAccess.MOBILE);
        server.bindCard(account, "0102", CARD, "0");
        CashierTestSupport.shopOrderThroughWallet(server);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }


    @Test
    public void signedCardPaysAtTheGatewayWithSmsCode() throws Exception {
        final WGAddBankCardActivity add = CashierTestSupport.open(WGAddBankCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WGAddBankCardActivity.class));
        final TextView debitBanks = (TextView) add.findViewById(Resource.getIdByName(add, "addbankcard_depositCard"));
        CashierTestSupport.waitFor(() -> debitBanks.getText().toString().contains("\u62db\u5546\u94f6\u884c"));
        ((EditText) add.findViewById(Resource.getIdByName(add, "addbankcard_mobile_edit"))).setText(StartFlowAccess.MOBILE);
        ((EditText) add.findViewById(Resource.getIdByName(add, "addbankcard_cardno_edit"))).setText(CARD);
        add.findViewById(Resource.getIdByName(add, "addbankcard_next")).performClick();
        Intent smsIntent = CashierTestSupport.nextStarted(add);
        assertEquals(WGPaymentGetSmsActivity.class.getName(), smsIntent.getComponent().getClassName());
        assertEquals("1", smsIntent.getStringExtra("payType"));

        final WGPaymentGetSmsActivity sms = CashierTestSupport.open(WGPaymentGetSmsActivity.class, smsIntent);
        CashierTestSupport.waitFor(() -> server.getRequests().contains("801224")
                && sms.findViewById(Resource.getIdByName(sms, "payment_getsms_edit")).isEnabled());
        ((EditText) sms.findViewById(Resource.getIdByName(sms, "payment_getsms_edit"))).setText(server.lastSmsCode(StartFlowAccess.MOBILE));
        sms.findViewById(Resource.getIdByName(sms, "payment_getsms_determin")).performClick();

        assertEquals(PaybackActivity.class.getName(), CashierTestSupport.nextStarted(sms).getComponent().getClassName());
        assertEquals(server.getAccount(StartFlowAccess.MOBILE).cards().get(0).get("BNKAGRCD"), server.getOrder(CashierTestSupport.ORDER_NO).paidWith);
    }

    /** A card no bank of the list issued is refused before any payment. */
    @Test
    public void unknownCardIsRefused() throws Exception {
        final WGAddBankCardActivity add = CashierTestSupport.open(WGAddBankCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WGAddBankCardActivity.class));
        ((EditText) add.findViewById(Resource.getIdByName(add, "addbankcard_mobile_edit"))).setText(StartFlowAccess.MOBILE);
        ((EditText) add.findViewById(Resource.getIdByName(add, "addbankcard_cardno_edit"))).setText("9999020200112233445");
        add.findViewById(Resource.getIdByName(add, "addbankcard_next")).performClick();
        CashierTestSupport.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.brinofen.ipos2.dialog.MessageDialog);
        assertTrue(!server.getRequests().contains("801222"));
        assertEquals(null, shadowOf(add).getNextStartedActivity());
    }
}
