package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brinofen.ipos2.CashierTestSupport;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.standin.CashierServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.TestMocamApp;
import com.talretix.coupon.main_activity.CouponTestSupport;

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

/** Gateway pay with a card number (PaymentChoose's "bank card"): the card's bank is looked up, a signed card pays by SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class WGAddBankCardActivityTest {

    private static final String CARD = "6222020200112233445";
    private CashierServer server;

    @Before
    public void setUp() throws Exception {
        CouponTestSupport.setUp();
        server = CashierTestSupport.startServer();
    }

    @After
    public void tearDown() {
        CouponTestSupport.tearDown();
        if (server != null) {
            server.stop();
        }
    }

    /** PaymentChoose after paying at a coupon web page (LoginActivityTest's walk), the user's card bound: its bank card choice. */
    private WGAddBankCardActivity addBankCard() throws Exception {
        PaymentChoose choose = LoginActivityTest.paymentChooseAfterPayingAtACouponWebPage(server);
        server.bindCard(server.getAccount(StartFlowAccess.MOBILE), "0102", CARD, "0");
        choose.findViewById(Resource.getIdByName(choose, "paymentChoose_card")).performClick();
        return CashierTestSupport.open(WGAddBankCardActivity.class, shadowOf(choose).getNextStartedActivity());
    }

    /**
     * On the only way here the order was paid before (from the balance): the card's bank looked
     * up and its SMS code confirmed, the gateway refuses to pay the order again.
     */
    @Test
    public void signedCardAtTheGatewayIsRefusedForTheOrderPaidBefore() throws Exception {
        WGPaymentGetSmsActivity sms = confirmedWithSmsCode(addBankCard());
        CashierTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertEquals("\u8ba2\u5355\u4e0d\u5b58\u5728\u6216\u5df2\u652f\u4ed8", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(Resource.getIdByName(sms, "dialog_message_content"))).getText().toString());
        assertEquals(null, shadowOf(sms).getNextStartedActivity());
        assertEquals("account", server.getOrder(CashierTestSupport.ORDER_NO).paidWith);
    }

    /** Paying an unpaid order here (no way of the app leads here before paying): the card pays at the gateway. */
    @Test
    public void signedCardPaysAtTheGatewayWithSmsCode() throws Exception {
        CashierTestSupport.walletUser("147258", 0);
        server.bindCard(server.getAccount(StartFlowAccess.MOBILE), "0102", CARD, "0");
        CashierTestSupport.shopOrderThroughWallet(server);
        WGPaymentGetSmsActivity sms = confirmedWithSmsCode(CashierTestSupport.open(WGAddBankCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WGAddBankCardActivity.class)));

        assertEquals(PaybackActivity.class.getName(), CashierTestSupport.nextStarted(sms).getComponent().getClassName());
        assertEquals(server.getAccount(StartFlowAccess.MOBILE).cards().get(0).get("BNKAGRCD"), server.getOrder(CashierTestSupport.ORDER_NO).paidWith);
    }

    /** The card's bank looked up and the card entered: the gateway's SMS page, its code typed and confirmed. */
    private WGPaymentGetSmsActivity confirmedWithSmsCode(WGAddBankCardActivity add) throws Exception {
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
        return sms;
    }

    /** A card no bank of the list issued is refused before any payment. */
    @Test
    public void unknownCardIsRefused() throws Exception {
        final WGAddBankCardActivity add = addBankCard();
        ((EditText) add.findViewById(Resource.getIdByName(add, "addbankcard_mobile_edit"))).setText(StartFlowAccess.MOBILE);
        ((EditText) add.findViewById(Resource.getIdByName(add, "addbankcard_cardno_edit"))).setText("9999020200112233445");
        add.findViewById(Resource.getIdByName(add, "addbankcard_next")).performClick();
        CashierTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertTrue(!server.getRequests().contains("801222"));
        assertEquals(null, shadowOf(add).getNextStartedActivity());
    }
}
