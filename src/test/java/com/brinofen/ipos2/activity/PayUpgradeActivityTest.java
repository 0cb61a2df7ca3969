package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brinofen.ipos2.CashierTestSupport;
import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.standin.CashierServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A large quick payment with a bound card: the agreement page asks the bank for a code, the SMS page pays with it. */
@RunWith(RobolectricTestRunner.class)
public class PayUpgradeActivityTest {

    private CashierServer server;

    @Before
    public void setUp() throws Exception {
        server = CashierTestSupport.startServer(0);
        server.bindCard(server.getAccount(CashierTestSupport.MOBILE), "0105", "6227001122334455", "0");
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * A 合聚宝 order whose app chose the card the wallet hands on (versionType 1, pay type 1, its agreement), over
     * the card's single limit (DKAMTLMT) and not yet upgraded: the payment page sends the user to
     * upgrade the card (gotoUpgrade).
     */
    private PayUpgradeActivity upgrade(long amount, String orderNo) throws Exception {
        KJRecItem card = CashierTestSupport.walletCard(server.getAccount(CashierTestSupport.MOBILE).cards().get(0));
        card.setDKAMTLMT("1000");
        card.setDKSUPFLG("1");
        CashierTestSupport.WalletCallback wallet = new CashierTestSupport.WalletCallback();
        wallet.cards.add(card);
        com.brinofen.ipos2.beans.OrderBean order = CashierTestSupport.order(amount);
        order.setPelvotixOrderId(orderNo);
        order.setOrderType(Global.CONSTANTS_ORDERTYPE_HEJUBAO);
        order.setVersionType("1");
        order.setPayType("1");
        order.setAgrno(card.getBNKAGRCD());
        MinimumPaymentActivity page = CashierTestSupport.open(MinimumPaymentActivity.class, CashierTestSupport.routeBehindSignatureCheck(order, wallet));
        CashierTestSupport.type(page, "payment_pwd", "147258");
        page.findViewById(Resource.getIdByName(page, "payment_determin")).performClick();
        PayUpgradeActivity upgrade = CashierTestSupport.open(PayUpgradeActivity.class, CashierTestSupport.nextStarted(page));
        // the card's province not yet picked, payment cannot be confirmed; it is picked in the page's dialog
        assertFalse(upgrade.findViewById(Resource.getIdByName(upgrade, "inputCardInfo_payBtn")).isEnabled());
        upgrade.findViewById(Resource.getIdByName(upgrade, "upgrade_province_rl")).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(Resource.getIdByName(upgrade, "dialogExpdt_ok_button")).performClick();
        return upgrade;
    }

    @Test
    public void largePaymentWithBoundCardPaysWithTheBanksCode() throws Exception {
        PayUpgradeActivity upgrade = upgrade(3000, CashierTestSupport.ORDER_NO);
        ((CheckBox) upgrade.findViewById(Resource.getIdByName(upgrade, "inputCardInfo_upgrade_check"))).setChecked(true);
        upgrade.findViewById(Resource.getIdByName(upgrade, "inputCardInfo_payBtn")).performClick();
        Intent smsIntent = CashierTestSupport.nextStarted(upgrade);
        assertEquals(WGPaymentGetSmsActivity.class.getName(), smsIntent.getComponent().getClassName());
        assertEquals(Global.INTENT_GOTOSMS_FROMPAYUPGRADE, smsIntent.getStringExtra(Global.INTENT_GOTOSMS_FROMPAYUPGRADE));

        WGPaymentGetSmsActivity sms = CashierTestSupport.open(WGPaymentGetSmsActivity.class, smsIntent);
        ((EditText) sms.findViewById(Resource.getIdByName(sms, "payment_getsms_edit"))).setText(server.lastSmsCode(CashierTestSupport.MOBILE));
        sms.findViewById(Resource.getIdByName(sms, "payment_getsms_determin")).performClick();

        CashierTestSupport.nextStarted(sms);
        assertEquals(server.getAccount(CashierTestSupport.MOBILE).cards().get(0).get("BNKAGRCD"), server.getOrder(CashierTestSupport.ORDER_NO).paidWith);
    }

    /**
     * From the uplink amount up the bank asks for an answer texted from the card's phone: the upload page
     * shows the port, waits for the bank's check (801583) and then pays.
     */
    @Test
    public void largerPaymentIsConfirmedByTheAnswerTextedFromTheBankPhone() throws Exception {
        server.addOrder("ORD0002", CashierServer.UPLINK_AMOUNT, "goods");
        CashierServer.Account account = server.getAccount(CashierTestSupport.MOBILE);
        account.money().setCardMobile(account.cards().get(0).get("BNKAGRCD"), "13900139000");
        PayUpgradeActivity upgrade = upgrade(CashierServer.UPLINK_AMOUNT, "ORD0002");
        ((CheckBox) upgrade.findViewById(Resource.getIdByName(upgrade, "inputCardInfo_upgrade_check"))).setChecked(true);
        upgrade.findViewById(Resource.getIdByName(upgrade, "inputCardInfo_payBtn")).performClick();
        Intent uploadIntent = CashierTestSupport.nextStarted(upgrade);
        assertEquals(KJUploadSMSActivity.class.getName(), uploadIntent.getComponent().getClassName());

        final KJUploadSMSActivity upload = CashierTestSupport.open(KJUploadSMSActivity.class, uploadIntent);
        assertEquals(CashierServer.UPLINK_PORT, ((android.widget.TextView) upload.findViewById(Resource.getIdByName(upload, "toSmsPort"))).getText().toString());
        server.receiveUplinkSms("13900139000", CashierServer.UPLINK_PORT, server.uplinkAnswer(uploadIntent.getStringExtra("smsSerlno")));
        upload.findViewById(Resource.getIdByName(upload, "conform_btn")).performClick();

        assertEquals(MinimumPaymentSuccessActivity.class.getName(), CashierTestSupport.nextStarted(upload).getComponent().getClassName());
        assertEquals(server.getAccount(CashierTestSupport.MOBILE).cards().get(0).get("BNKAGRCD"), server.getOrder("ORD0002").paidWith);
    }
}
