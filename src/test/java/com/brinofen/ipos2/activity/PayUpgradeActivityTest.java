package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brinofen.ipos2.CashierTestSupport;
import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.beans.req.QueryKJBankListReq;
import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.beans.resp.QueryKJBankListResp;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.standin.CashierServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A large quick payment with a bound card: the agreement page asks the bank for a code, the SMS page pays with it. */
@RunWith(RobolectricTestRunner.class)
public class PayUpgradeActivityTest {

    private CashierServer server;

    @Before
    public void setUp() throws Exception {
        server = CashierTestSupport.startServer(0);
        CashierServer.Account account = server.getAccount(CashierTestSupport.MOBILE);
        server.bindCard(account, "0105", "6227001122334455", "0");
        CashierTestSupport.routeBehindSignatureCheck(CashierTestSupport.order(3000), new CashierTestSupport.WalletCallback());
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }


    /** MinimumPaymentActivity.gotoUpgrade's intent for the card the server lists as bound. */
    private Intent upgradeIntent() {
        KJRecItem card = (KJRecItem) ((QueryKJBankListResp) CashierTestSupport.send(new QueryKJBankListReq())).getKtRecItems().get(0);
        PayOrderReqBean bean = new PayOrderReqBean();
        bean.setMoneyUseAccount(0);
        bean.setACCNYAMT("0");
        bean.setMoneyUseTickets(0);
        bean.setFUNDAMT("0");
        bean.setPayPwd("147258");
        IPOSApplication.STORE_BEAN.moneyNeedToAdd = 3000;
        return new Intent(RuntimeEnvironment.getApplication(), PayUpgradeActivity.class)
                .putExtra("recItem", card).putExtra("moneyNeedtoAdd", 3000L).putExtra("payOrderReqBean", bean);
    }

    @Test
    public void largePaymentWithBoundCardPaysWithTheBanksCode() throws Exception {
        PayUpgradeActivity upgrade = CashierTestSupport.open(PayUpgradeActivity.class, upgradeIntent());
        // the agreement not yet ticked, payment cannot be confirmed
        assertFalse(upgrade.findViewById(Resource.getIdByName(upgrade, "inputCardInfo_payBtn")).isEnabled());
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
        com.brinofen.ipos2.beans.OrderBean order = CashierTestSupport.order(CashierServer.UPLINK_AMOUNT);
        order.setPelvotixOrderId("ORD0002");
        CashierTestSupport.routeBehindSignatureCheck(order, new CashierTestSupport.WalletCallback());
        Intent intent = upgradeIntent();
        IPOSApplication.STORE_BEAN.moneyNeedToAdd = CashierServer.UPLINK_AMOUNT;
        PayUpgradeActivity upgrade = CashierTestSupport.open(PayUpgradeActivity.class, intent);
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
