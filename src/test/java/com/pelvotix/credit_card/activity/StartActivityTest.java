package com.pelvotix.credit_card.activity;

import static com.nornetro.androidapp.CyberTestSupport.await;
import static com.nornetro.androidapp.CyberTestSupport.returnResult;
import static com.nornetro.androidapp.CyberTestSupport.row;
import static com.nornetro.androidapp.CyberTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brinofen.ipos2.CashierTestSupport;
import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.TestMocamApp;
import com.cmcc.wallet.mocam.activity.AppsTabTest;
import com.nornetro.androidapp.CyberTestSupport;
import com.nornetro.androidapp.network.CyberStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Credit-card repayment, opened from the home screen's Apps tab with the wallet's own adapter: bind a
 * card to repay; unbind a card; the payment modes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class StartActivityTest {

    private CyberStandInServer server;
    private com.cmcc.standin.WalletMoneyHandler money;
    private Intent home;

    @Before
    public void setUp() throws Exception {
        // a real-name user of the wallet; the account the platform holds: a balance of 1000.00
        home = StartFlowAccess.registerAndStart("张三");
        money = WalletPlatformServer.get().money();
        money.credit(100000);
        server = new CyberStandInServer();
        server.start();
        CyberTestSupport.sign(RuntimeEnvironment.getApplication());
        CyberTestSupport.bindCyberService();
    }

    @After
    public void tearDown() throws Exception {
        CyberTestSupport.awaitAnswers();
        server.stop();
    }

    /** The user taps credit-card repayment on the Apps tab: the wallet opens the module. */
    private void start() throws Exception {
        AppsTabTest.tap(home, com.cmcc.wallet.R.string.card);
        await(StartActivity.class);
    }

    @Test
    public void bindACardToRepay() throws Exception {
        start();
        await(BoundActivity.class);
        Activity bind = await(NuboundActivity.class);
        for (int i = 0; i < 100 && NuboundActivity.getBankNames((NuboundActivity) bind) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Pick 招商银行 from the issuing-bank list.
        view(bind, "cyber_interface_edit_bankName").performClick();
        Activity banks = await(IssueBankListActivity.class);
        row(banks, "issuebank_list", 0).performClick();
        returnResult(bind, banks);
        assertEquals("招商银行", ((EditText) view(bind, "cyber_interface_edit_bankName")).getText().toString());
        ((EditText) view(bind, "cyber_interface_edit_cardNo")).setText("4392250000001111");
        ((EditText) view(bind, "cyber_interface_holder_name")).setText("张三");
        view(bind, "cyber_interface_determineRepay").performClick();

        Activity repay = await(ConfirmationRepayActivity.class);
        CashierTestSupport.waitFor(() -> ConfirmationRepayActivity.getPayType((ConfirmationRepayActivity) repay) != null);
        assertEquals("张三", server.account(StartFlowAccess.MOBILE).creditCards.get(0)[2]);
        // (repaying it from the balance: unnamed.ExternalAppLauncherTest)
    }

    @Test
    public void unbindCard() throws Exception {
        server.account(StartFlowAccess.MOBILE).creditCards.add(new String[] { "CMB", "4392250000002222", "张三", "", "" });
        start();
        Activity bound = await(BoundActivity.class);
        ListView cards = (ListView) view(bound, "cyber_interface_bankCardList");
        assertEquals(1, cards.getAdapter().getCount());
        cards.getOnItemLongClickListener().onItemLongClick(cards, null, 0, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(bound.getResources().getIdentifier("cyber_interface_dialog_button_ok", "id", bound.getPackageName())).performClick();
        Activity bind = await(NuboundActivity.class);
        CashierTestSupport.waitFor(() -> NuboundActivity.getBankNames((NuboundActivity) bind) != null);
        assertTrue(server.account(StartFlowAccess.MOBILE).creditCards.isEmpty());
    }

    /** Opens the repayment of a bound card and its payment-mode list. */
    private Activity openPaymentModes() throws Exception {
        server.account(StartFlowAccess.MOBILE).creditCards.add(new String[] { "CMB", "4392250000003333", "张三", "", "" });
        start();
        ListView cards = (ListView) view(await(BoundActivity.class), "cyber_interface_bankCardList");
        cards.performItemClick(null, 0, 0);
        Activity repay = await(ConfirmationRepayActivity.class);
        for (int i = 0; i < 200 && ConfirmationRepayActivity.getPayType((ConfirmationRepayActivity) repay) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ((EditText) view(repay, "cyber_interface_edit_money1")).setText("300");
        view(repay, "cyber_interface_mode_of_payment").performClick();
        return repay;
    }

    @Test
    public void choosePaymentMode() throws Exception {
        Activity repay = openPaymentModes();
        Activity modes = await(Bank_card_listActivity.class);
        assertEquals("选择付款方式", ((TextView) view(modes, "tv_title")).getText().toString());
        assertEquals("和包余额1000.00元", ((TextView) view(row(modes, "bank_list", 0), "shang")).getText().toString());
        view(row(modes, "bank_list", 0), "bg").performClick();
        returnResult(repay, modes);
        assertEquals("和包余额1000.00元", ((TextView) view(repay, "cyber_interface_payment_name")).getText().toString());
    }

    @Test
    public void signingBankListOfPaymentModes() throws Exception {
        money.addCard("0308", "\u62db\u5546\u94f6\u884c", "6225880000001234", "0");
        Activity repay = openPaymentModes();
        Activity modes = await(Bank_card_listActivity.class);
        // The last row binds a card: the server lists the banks to sign with.
        assertEquals("绑定银行卡", ((TextView) view(row(modes, "bank_list", -1), "shang")).getText().toString());
        view(row(modes, "bank_list", -1), "bg").performClick();
        Activity banks = await(Reserve_Bank_card_listActivity.class);
        assertEquals("选择签约银行", ((TextView) view(banks, "tv_title")).getText().toString());
        assertEquals("剩余可用额度5000.00元", ((TextView) view(row(banks, "bank_list", 0), "xia")).getText().toString());
        view(row(banks, "bank_list", 0), "bg").performClick();
        returnResult(modes, banks);
        assertTrue(modes.isFinishing());
        returnResult(repay, modes);
        assertEquals("添加招商银行卡", ((TextView) view(repay, "cyber_interface_payment_name")).getText().toString());
    }

    @Test
    public void backingOutOfTheSigningBanksKeepsTheChosenPaymentMode() throws Exception {
        money.addCard("0308", "\u62db\u5546\u94f6\u884c", "6225880000001234", "0");
        openPaymentModes();
        Activity modes = await(Bank_card_listActivity.class);
        // the mode chosen so far is checked
        int chosen = -1;
        for (int i = 0; i < ((ListView) view(modes, "bank_list")).getChildCount() - 1; i++) {
            if (((RadioButton) view(row(modes, "bank_list", i), "radio_btn")).isChecked()) {
                chosen = i;
            }
        }
        assertTrue(chosen >= 0);
        view(row(modes, "bank_list", -1), "bg").performClick();
        Activity banks = await(Reserve_Bank_card_listActivity.class);
        banks.onBackPressed();
        returnResult(modes, banks);
        assertTrue(((RadioButton) view(row(modes, "bank_list", chosen), "radio_btn")).isChecked());
        assertFalse(((RadioButton) view(row(modes, "bank_list", -1), "radio_btn")).isChecked());
    }
}
