package com.brinofen.ipos2.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brinofen.ipos2.CashierTestSupport;
import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.TextUtils;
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

/** The quick-pay card flow: bank list, a bound card's SMS page, and the new debit and credit card forms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class QueryKJBankListActivityTest {

    private CashierServer server;
    private CashierServer.Account account;

    @Before
    public void setUp() throws Exception {
        server = CashierTestSupport.startServer();
        CashierTestSupport.walletUser("147258", 0);
        account = server.getAccount(StartFlowAccess.MOBILE);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }



    private static void click(Activity activity, String id) {
        ((Button) activity.findViewById(Resource.getIdByName(activity, id))).performClick();
    }

    /**
     * A shop's order through the wallet for a user without balance: without a card FlashActivity has
     * the user add one, listing the banks; with a bound card the payment page's other ways offer a new card.
     */
    private KJShowAddBankListActivity addBankList() throws Exception {
        Intent route = CashierTestSupport.shopOrderThroughWallet(server);
        if (!account.cards().isEmpty()) {
            MinimumPaymentActivity page = CashierTestSupport.open(MinimumPaymentActivity.class, route);
            page.findViewById(Resource.getIdByName(page, "payment_type_re")).performClick();
            Intent ways = shadowOf(page).getNextStartedActivity();
            MinimumChangePaymentActivity change = CashierTestSupport.open(MinimumChangePaymentActivity.class, ways);
            ListView rows = (ListView) change.findViewById(Resource.getIdByName(change, "listViewPayType"));
            rows.getAdapter().getView(rows.getAdapter().getCount() - 1, null, rows)
                    .findViewById(Resource.getIdByName(change, "relativieLayoutPaymentItem")).performClick();
            shadowOf(page).receiveResult(ways, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
            route = CashierTestSupport.nextStarted(page);
        }
        KJShowAddBankListActivity show = CashierTestSupport.open(KJShowAddBankListActivity.class, route);
        ListView list = (ListView) show.findViewById(Resource.getIdByName(show, "listViewPayType"));
        CashierTestSupport.waitFor(() -> list.getAdapter() != null);
        return show;
    }

    /** A bank of that list chosen: the quick-pay bank list, nothing from the account, all by card. */
    private QueryKJBankListActivity openBankList() throws Exception {
        KJShowAddBankListActivity show = addBankList();
        ListView rows = (ListView) show.findViewById(Resource.getIdByName(show, "listViewPayType"));
        rows.getAdapter().getView(0, null, rows).findViewById(Resource.getIdByName(show, "showbanknamme_ll")).performClick();
        QueryKJBankListActivity banks = CashierTestSupport.open(KJAddBankCardActivity.class, shadowOf(show).getNextStartedActivity());
        ListView list = (ListView) banks.findViewById(Resource.getIdByName(banks, "kjbank_list_listview"));
        CashierTestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        return banks;
    }

    private static KJRecItem pick(QueryKJBankListActivity banks, int position) {
        ListView list = (ListView) banks.findViewById(Resource.getIdByName(banks, "kjbank_list_listview"));
        KJRecItem item = (KJRecItem) banks.kjBankListAdapter.getRecItems().get(position);
        shadowOf(list).performItemClick(position);
        return item;
    }

    @Test
    public void paysWithBoundQuickPayCard() throws Exception {
        server.bindCard(account, "0105", "6227001122334455", "1");
        QueryKJBankListActivity banks = openBankList();
        assertEquals("6227001122334455", pick(banks, 0).CRDNO);
        Intent smsIntent = CashierTestSupport.nextStarted(banks);
        assertEquals(KJInputMsgCodeActivity.class.getName(), smsIntent.getComponent().getClassName());

        KJInputMsgCodeActivity sms = CashierTestSupport.open(KJInputMsgCodeActivity.class, smsIntent);
        assertEquals("\u5efa\u8bbe\u94f6\u884c", ((TextView) sms.findViewById(Resource.getIdByName(sms, "account_signed_pay_bankName"))).getText().toString());
        CashierTestSupport.waitFor(() -> server.lastSmsCode(StartFlowAccess.MOBILE) != null
                && sms.findViewById(Resource.getIdByName(sms, "account_signed_pay_confrim_pay")).isEnabled());
        CashierTestSupport.type(sms, "account_signed_pay_sms_edit", server.lastSmsCode(StartFlowAccess.MOBILE));
        click(sms, "account_signed_pay_confrim_pay");

        assertEquals(PaybackActivity.class.getName(), CashierTestSupport.nextStarted(sms).getComponent().getClassName());
        assertEquals(server.getAccount(StartFlowAccess.MOBILE).cards().get(0).get("BNKAGRCD"), server.getOrder(CashierTestSupport.ORDER_NO).paidWith);
    }

    /** A wrong SMS code on the bound card's page is refused and the order stays unpaid. */
    @Test
    public void wrongSmsCodeForBoundCardPaysNothing() throws Exception {
        server.bindCard(account, "0105", "6227001122334455", "1");
        QueryKJBankListActivity banks = openBankList();
        pick(banks, 0);
        KJInputMsgCodeActivity sms = CashierTestSupport.open(KJInputMsgCodeActivity.class, CashierTestSupport.nextStarted(banks));
        CashierTestSupport.waitFor(() -> server.lastSmsCode(StartFlowAccess.MOBILE) != null
                && sms.findViewById(Resource.getIdByName(sms, "account_signed_pay_confrim_pay")).isEnabled());
        CashierTestSupport.type(sms, "account_signed_pay_sms_edit", "000000".equals(server.lastSmsCode(StartFlowAccess.MOBILE)) ? "000001" : "000000");
        click(sms, "account_signed_pay_confrim_pay");

        CashierTestSupport.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && !(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        org.junit.Assert.assertNull(server.getOrder(CashierTestSupport.ORDER_NO).paidWith);
        org.junit.Assert.assertNull(shadowOf(sms).getNextStartedActivity());
    }

    @Test
    public void signsAndPaysWithNewDebitCard() throws Exception {
        QueryKJBankListActivity banks = openBankList();
        ((RadioButton) banks.findViewById(Resource.getIdByName(banks, "bank_list_debit_confrim"))).setChecked(true);
        assertEquals("0102", pick(banks, 0).BNKNO);
        Intent debitIntent = CashierTestSupport.nextStarted(banks);
        assertEquals(KJDebitCardInfoFillActivity.class.getName(), debitIntent.getComponent().getClassName());

        KJDebitCardInfoFillActivity debit = CashierTestSupport.open(KJDebitCardInfoFillActivity.class, debitIntent);
        CashierTestSupport.type(debit, "account_signing_debit_realname", "\u5f20\u4e09");
        CashierTestSupport.type(debit, "account_signing_debit_id", "110101199001011234");
        CashierTestSupport.type(debit, "account_signing_debit_cardNo", "6222020200112233445");
        click(debit, "account_signing_debit_confrim_getmessage");
        CashierTestSupport.waitFor(() -> server.lastSmsCode(StartFlowAccess.MOBILE) != null && debit.smsJrnNo != null);
        CashierTestSupport.type(debit, "account_signing_debit_sms_edit", server.lastSmsCode(StartFlowAccess.MOBILE));
        ((CheckBox) debit.findViewById(Resource.getIdByName(debit, "account_signing_debit_checkProtal"))).setChecked(true);
        click(debit, "account_signing_debit_confrim_pay");

        assertEquals(PaybackActivity.class.getName(), CashierTestSupport.nextStarted(debit).getComponent().getClassName());
        assertEquals(server.getAccount(StartFlowAccess.MOBILE).cards().get(0).get("BNKAGRCD"), server.getOrder(CashierTestSupport.ORDER_NO).paidWith);
        assertEquals("6222020200112233445", account.cards().get(0).get("CRDNO"));
    }

    @Test
    public void signsAndPaysWithNewCreditCard() throws Exception {
        QueryKJBankListActivity banks = openBankList();
        pick(banks, 0);
        Intent creditIntent = CashierTestSupport.nextStarted(banks);
        assertEquals(KJCreditCardInfoFillActivity.class.getName(), creditIntent.getComponent().getClassName());

        KJCreditCardInfoFillActivity credit = CashierTestSupport.open(KJCreditCardInfoFillActivity.class, creditIntent);
        CashierTestSupport.type(credit, "account_signing_credit_realname", "\u5f20\u4e09");
        CashierTestSupport.type(credit, "account_signing_credit_id", "110101199001011234");
        CashierTestSupport.type(credit, "account_signing_credit_cardNo", "6225880112233445");
        CashierTestSupport.type(credit, "account_signing_credit_CVV2", "321");
        click(credit, "account_signing_credit_confrim_getmessage");
        CashierTestSupport.waitFor(() -> server.lastSmsCode(StartFlowAccess.MOBILE) != null && credit.smsJrnNo != null);
        CashierTestSupport.type(credit, "account_signing_credit_sms_edit", server.lastSmsCode(StartFlowAccess.MOBILE));
        ((CheckBox) credit.findViewById(Resource.getIdByName(credit, "account_signing_credit_checkProtal"))).setChecked(true);
        click(credit, "account_signing_credit_confrim_pay");

        assertEquals(PaybackActivity.class.getName(), CashierTestSupport.nextStarted(credit).getComponent().getClassName());
        assertEquals("6225880112233445", account.cards().get(0).get("CRDNO"));
    }

    /** The add-card list (a bound card's user reaches it from the payment page's other ways) shows only the banks still to sign. */
    @Test
    public void addBankListShowsUnsignedBanksAndLeadsToTheQuickPayList() throws Exception {
        server.bindCard(account, "0105", "6227001122334455", "0");
        KJShowAddBankListActivity show = addBankList();
        ListView list = (ListView) show.findViewById(Resource.getIdByName(show, "listViewPayType"));
        assertEquals(3, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("\u5de5\u5546\u94f6\u884c", ((TextView) row.findViewById(Resource.getIdByName(show, "textViewshowbanknamme"))).getText().toString());
    }
}
