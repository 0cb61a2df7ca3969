package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.brinofen.ipos2.CashierTestSupport;
import com.brinofen.ipos2.adapter.vo.MinimumPayTypeVo;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.standin.CashierServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.TestMocamApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "more ways to pay" list, and the full payment page (account, new quick-pay card, the no-password agreement). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class PaymentActivityTest {

    private static final String CARD = "6222020200112233445";
    private CashierServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** A shop's order through the wallet, routed by FlashActivity; returns the screen it leads to. */
    private Intent enter(long balance) throws Exception {
        server = CashierTestSupport.startServer();
        CashierTestSupport.walletUser("147258", balance);
        return CashierTestSupport.shopOrderThroughWallet(server);
    }



    /** MinimumChangePaymentActivity.gotoPaymentActivity's intent, which nothing calls: opened here by hand. */
    private static PaymentActivity openPaymentPage() {
        return CashierTestSupport.open(PaymentActivity.class, new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra(Global.CONSTANTS_MINIMUM_PAYTYPE_STATE, Global.CONSTANTS_MINIMUM_PAYTYPE_MORE));
    }

    /** MinimumPaymentActivity's "other ways" list offers the account and a new card, and hands the chosen one back. */
    @Test
    public void moreWaysListHandsBackTheChosenWay() throws Exception {
        MinimumPaymentActivity page = CashierTestSupport.open(MinimumPaymentActivity.class, enter(10000));
        page.findViewById(Resource.getIdByName(page, "payment_type_re")).performClick();
        MinimumChangePaymentActivity change = CashierTestSupport.open(MinimumChangePaymentActivity.class, shadowOf(page).getNextStartedActivity());
        ListView list = (ListView) change.findViewById(Resource.getIdByName(change, "listViewPayType"));
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("\u548c\u5305\u4f59\u989d(100.00\u5143)",
                ((TextView) row.findViewById(Resource.getIdByName(change, "textViewPaymentType"))).getText().toString());
        row.findViewById(Resource.getIdByName(change, "relativieLayoutPaymentItem")).performClick();

        assertEquals(BaseActivity.ACTIVITYFORRESULT_RESULT_SUCCESS, shadowOf(change).getResultCode());
        MinimumPayTypeVo chosen = (MinimumPayTypeVo) shadowOf(change).getResultIntent().getSerializableExtra(Global.INTENT_GOTOBACKMINIPAYMENT_PAYVO);
        assertEquals(Global.CONSTANTS_MINIMUM_PAYTYPE_ACCOUNT, chosen.getPayType());
        assertTrue(change.isFinishing());
    }

    @Test
    public void paysFromAccountWithPaymentPassword() throws Exception {
        enter(10000);
        PaymentActivity payment = openPaymentPage();
        assertEquals("\u548c\u5305\u8d26\u6237: " + StartFlowAccess.MOBILE,
                ((TextView) payment.findViewById(Resource.getIdByName(payment, "paymethod_Account_mobile"))).getText().toString());
        CashierTestSupport.type(payment, "paymethod_passWord", "147258");
        payment.findViewById(Resource.getIdByName(payment, "btn_confrim_reg")).performClick();

        assertEquals(PaybackActivity.class.getName(), CashierTestSupport.nextStarted(payment).getComponent().getClassName());
        assertEquals("account", server.getOrder(CashierTestSupport.ORDER_NO).paidWith);
        assertEquals(7000, server.getAccount(StartFlowAccess.MOBILE).money().getBalanceFen());
    }

    /** With no balance a new card number leads through its BIN and key to the card page, then the SMS page pays and signs it. */
    @Test
    public void paysWithNewCardThroughCardInformationAndSmsPages() throws Exception {
        enter(0);
        PaymentActivity payment = openPaymentPage();
        CashierTestSupport.type(payment, "addbankcard_cardno_edit", CARD);
        CashierTestSupport.type(payment, "paymethod_passWord", "147258");
        payment.findViewById(Resource.getIdByName(payment, "btn_confrim_reg")).performClick();
        Intent cardIntent = CashierTestSupport.nextStarted(payment);
        assertEquals(KJInputCardInformationActivity.class.getName(), cardIntent.getComponent().getClassName());

        KJInputCardInformationActivity card = CashierTestSupport.open(KJInputCardInformationActivity.class, cardIntent);
        assertEquals("\u5de5\u5546\u94f6\u884c  \u50a8\u84c4\u5361",
                ((TextView) card.findViewById(Resource.getIdByName(card, "inputkjCardInfo_cardName"))).getText().toString());
        CashierTestSupport.type(card, "inputKjCardInfo_mobile", StartFlowAccess.MOBILE);
        CashierTestSupport.type(card, "inputKjCardInfo_idCard", "110101199001011234");
        // the agreement box starts ticked, as the page's isSelectAgreenProtol does
        assertTrue(((CheckBox) card.findViewById(Resource.getIdByName(card, "inputKjCardInfo_check"))).isChecked());
        card.findViewById(Resource.getIdByName(card, "inputKjCardInfo_nextBtn")).performClick();
        Intent smsIntent = CashierTestSupport.nextStarted(card);
        assertEquals("0", smsIntent.getStringExtra("payType"));

        final WGPaymentGetSmsActivity sms = CashierTestSupport.open(WGPaymentGetSmsActivity.class, smsIntent);
        CashierTestSupport.waitFor(() -> server.lastSmsCode(StartFlowAccess.MOBILE) != null
                && sms.findViewById(Resource.getIdByName(sms, "payment_getsms_edit")).isEnabled());
        CashierTestSupport.type(sms, "payment_getsms_edit", server.lastSmsCode(StartFlowAccess.MOBILE));
        sms.findViewById(Resource.getIdByName(sms, "payment_getsms_determin")).performClick();

        CashierTestSupport.nextStarted(sms);
        assertEquals(server.getAccount(StartFlowAccess.MOBILE).cards().get(0).get("BNKAGRCD"), server.getOrder(CashierTestSupport.ORDER_NO).paidWith);
    }

    /** The small no-password payment agreement opens from the payment page and its button closes it. */
    @Test
    public void noPasswordAgreementOpensAndCloses() throws Exception {
        enter(10000);
        PaymentActivity payment = openPaymentPage();
        payment.findViewById(Resource.getIdByName(payment, "buttonProtocol")).performClick();
        Intent agreement = shadowOf(payment).getNextStartedActivity();
        assertEquals(NoPasswordsProtocolActivity.class.getName(), agreement.getComponent().getClassName());

        NoPasswordsProtocolActivity protocol = CashierTestSupport.open(NoPasswordsProtocolActivity.class, agreement);
        protocol.findViewById(Resource.getIdByName(protocol, "agreement_buttonConfirm")).performClick();
        assertTrue(protocol.isFinishing());
    }
}
