package unnamed;

import static com.nornetro.androidapp.CyberTestSupport.await;
import static com.nornetro.androidapp.CyberTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brinofen.ipos2.CashierTestSupport;
import com.brinofen.standin.CashierServer;
import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.activity.MyTabTest;
import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivityTest;
import com.cmcc.wallet.mocam.activity.WalletHomeActivity;
import com.cmcc.wallet.mocam.activity.WalletWithdrawActivityTest;
import com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordActivityTest;
import com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordDetailActivity;
import com.nornetro.androidapp.CyberTestSupport;
import com.nornetro.androidapp.network.CyberStandInServer;
import com.pelvotix.credit_card.activity.BillingDetailsActivity;
import com.pelvotix.credit_card.activity.BoundActivity;
import com.pelvotix.credit_card.activity.ConfirmationRepayActivity;
import com.pelvotix.credit_card.activity.CreditManageActivity;
import com.pelvotix.credit_card.activity.RepayRecordActivity;
import com.pelvotix.credit_card.activity.RepaySuccessActivity;
import com.pelvotix.credit_card.activity.StartActivity;
import com.talretix.coupon.main_activity.CouponTestSupport;
import com.talretix.coupon.main_activity.ElectronicMainActivity;
import com.talretix.coupon.main_activity.ElectronicPaySuccessActivity;
import com.talretix.coupon.main_activity.ElectronicPurchaseConfirmActivity;
import com.talretix.coupon.main_activity.ElectronicPurchaseDetailsActivity;
import com.talretix.coupon.main_activity.ElectronicPurchaseMainActivity;
import com.talretix.coupon.main_activity.MyElectronicMainActivity;
import com.talretix.coupon.server.CouponStandInServer;
import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToHbSuccessActivity;
import com.pelvotix.transfer_accounts.activity.serviceapp.TransferTohbAccountActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

/**
 * The modules the wallet opens (transfers, credit-card repayment, coupons), opened from the home
 * screen's Apps tab with the wallet's own adapters: a
 * real-name user with a balance pays their order from the balance in the cashier, which tells the
 * module's server; the module then shows the order paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class ExternalAppLauncherTest {
    private static final String PASSWORD = "147258";

    private CyberStandInServer cyber;
    private CashierServer cashier;
    private Activity home;

    @Before
    public void aUserWithABalance() throws Exception {
        home = Robolectric.buildActivity(WalletHomeActivity.class, StartFlowAccess.registerAndStart("\u5f20\u4e09")).setup().get();
        StartFlowAccess.settle();
        // the user's one account, held by the platform: a balance of 1000.00 and a pay password
        WalletPlatformServer.get().money().credit(100000);
        WalletPlatformServer.get().money().setPayPassword(PASSWORD);
        CyberTestSupport.sign(RuntimeEnvironment.getApplication());
        CyberTestSupport.bindCyberService();
        cashier = CashierServer.start();
        cyber = new CyberStandInServer();
        cyber.start();
        cyber.account("13900000002").name = "\u674e\u56db";
    }

    @After
    public void tearDown() {
        cyber.stop();
        cashier.stop();
        if (CouponTestSupport.server != null) {
            CouponTestSupport.tearDown();
            CouponTestSupport.server = null;
        }
    }

    /** Waits until the list shows rows. */
    private static ListView rows(Activity activity, String id) throws Exception {
        ListView list = (ListView) view(activity, id);
        CouponTestSupport.awaitRows(list);
        return list;
    }

    /** The user taps the Apps tab's cell of this label. */
    private void tap(int label) throws Exception {
        com.cmcc.wallet.mocam.activity.AppsTabTest.cell(home.findViewById(com.cmcc.wallet.R.id.remote_app_grid), home.getString(label)).performClick();
    }

    /** The next screen an activity started, once the wallet's queries before it have answered. */
    private static Intent started(Activity activity) throws Exception {
        Intent next = null;
        for (int i = 0; i < 10 && next == null; i++) {
            StartFlowAccess.settle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** The transfers, opened from the Apps tab's service cell with the wallet's callback (its welcome dialog closed). */
    private Activity openTransfers() throws Exception {
        tap(com.cmcc.wallet.R.string.service);
        Activity transfers = Robolectric.buildActivity(com.pelvotix.transfer_accounts.activity.serviceapp.ChargeMadefkAcActivity.class,
                started(home)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().dismiss();
        }
        return transfers;
    }

    /** From the transfers' home, 转账到和包账户 filled with the payee's number (its name shown) and the amount. */
    private static Activity transferToWalletAccount(Activity transfers, String payee, String amount) throws Exception {
        view(transfers, "cyber_transfer_ll_transfer_to_hb").performClick();
        Activity page = await(TransferTohbAccountActivity.class);
        CyberTestSupport.awaitText((TextView) view(page, "cyber_transfer_shang"));
        ((EditText) view(page, "cyber_transfer_et_skr_phoneNum")).setText(payee);
        CyberTestSupport.awaitText((TextView) view(page, "cyber_transfer_tv_skr_phoneNum"));
        ((EditText) view(page, "cyber_transfer_et_zzje")).setText(amount);
        return page;
    }

    @Test
    public void transferToAnotherWalletAccountPaidByTheBoundCard() throws Exception {
        // the user's card, bound at the platform with its one agreement number
        String agreement = WalletPlatformServer.get().money().addCard("0308", "\u62db\u5546\u94f6\u884c", "6225880000001234", "0");
        long payeeBefore = WalletPlatformServer.get().money("13900000002").getBalanceFen();
        Activity page = transferToWalletAccount(openTransfers(), "13900000002", "50");
        // the payment modes: the balance, then the bound card
        view(page, "cyber_transfer_mode_of_payment").performClick();
        Activity modes = await(com.pelvotix.transfer_accounts.activity.serviceapp.Bank_card_listActivity.class);
        rows(modes, "cyber_transfer_bank_list");
        view(CyberTestSupport.row(modes, "cyber_transfer_bank_list", 1), "cyber_transfer_bg").performClick();
        CyberTestSupport.returnResult(page, modes);
        view(page, "cyber_transfer_bt_next").performClick();

        CashierTestSupport.payByCard(started(page), PASSWORD, cashier);
        Activity success = await(TransferToHbSuccessActivity.class);
        assertEquals(agreement, cashier.getOrder(cyber.orders.keySet().iterator().next()).paidWith);
        assertTrue(cyber.orders.values().iterator().next().paid);
        assertEquals(payeeBefore + 5000, WalletPlatformServer.get().money("13900000002").getBalanceFen());
        assertEquals(100000, WalletPlatformServer.get().money().getBalanceFen());
        // 确定 hands the user back to the transfer home, not to its 获取和包用户信息失败 dialog
        view(success, "cyber_transfer_bt_ok").performClick();
        Activity back = await(com.pelvotix.transfer_accounts.activity.serviceapp.ChargeMadefkAcActivity.class);
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("\u8f6c\u8d26", ((TextView) view(back, "cyber_transfer_tv_title")).getText().toString());
        // a new transfer from home: the card's payment modes row holds its limit less the 50.00 it paid today
        view(openTransfers(), "cyber_transfer_ll_transfer_to_hb").performClick();
        Activity again = await(TransferTohbAccountActivity.class);
        CyberTestSupport.awaitText((TextView) view(again, "cyber_transfer_shang"));
        view(again, "cyber_transfer_mode_of_payment").performClick();
        Activity modesAgain = await(com.pelvotix.transfer_accounts.activity.serviceapp.Bank_card_listActivity.class);
        rows(modesAgain, "cyber_transfer_bank_list");
        assertEquals("\u5269\u4f59\u53ef\u7528\u989d\u5ea64950.00\u5143",
                ((TextView) view(CyberTestSupport.row(modesAgain, "cyber_transfer_bank_list", 1), "cyber_transfer_xia")).getText().toString());
    }

    /**
     * A transfer of 50.00 to the wallet account 13900000002 and one of 120.50 to 王五's card, each paid
     * from the balance: 交易记录's 收付款 lists them (付款, 转账), and each detail names its own party.
     */
    @Test
    public void transfersToAWalletAccountAndToACardOpenTheirOwnDetailInTheRecords() throws Exception {
        Activity page = transferToWalletAccount(openTransfers(), "13900000002", "50");
        view(page, "cyber_transfer_bt_next").performClick();
        CashierTestSupport.payFromBalance(started(page), PASSWORD);
        view(await(TransferToHbSuccessActivity.class), "cyber_transfer_bt_ok").performClick();
        view(await(com.pelvotix.transfer_accounts.activity.serviceapp.ChargeMadefkAcActivity.class), "cyber_transfer_ll_transfer_to_yhk").performClick();
        Activity card = await(com.pelvotix.transfer_accounts.activity.serviceapp.TransferToCardActivity.class);
        EditText cardNo = (EditText) view(card, "cyber_transfer_edit_cardNo");
        cardNo.setText("6225880000001234");
        cardNo.getOnFocusChangeListener().onFocusChange(cardNo, false);
        CyberTestSupport.awaitText((TextView) view(card, "cyber_transfer_edit_bankName"));
        ((EditText) view(card, "cyber_transfer_edit_customerName")).setText("\u738b\u4e94");
        EditText pay = (EditText) view(card, "cyber_transfer_edit_pay");
        for (int i = 0; i < 300 && (pay.getHint() == null || pay.getHint().length() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        pay.setText("120.50");
        view(card, "cyber_transfer_btn_transfertocard").performClick();
        Activity confirm = await(com.pelvotix.transfer_accounts.activity.serviceapp.TransferToCardConfirmActivity.class);
        view(confirm, "cyber_transfer_btn_confirm").performClick();
        CashierTestSupport.payFromBalance(CashierTestSupport.nextStarted(confirm), PASSWORD);
        await(com.pelvotix.transfer_accounts.activity.serviceapp.SuccessActivity.class);

        // Me › 钱包余额 › 账户明细 › 交易记录 › 收付款: the card transfer, then the one to the wallet account
        Activity changes = MyTabTest.accountChanges((WalletHomeActivity) home);
        changes.findViewById(com.cmcc.wallet.R.id.myrecord_tv).performClick();
        TradingRecordActivity records = WalletWithdrawActivityTest.open(TradingRecordActivity.class, shadowOf(changes).getNextStartedActivity());
        PayPhonemoneyActivityTest.tapMenuRow(records.findViewById(com.cmcc.wallet.R.id.tab_text), TradingRecordActivity.getTabSwitcher(records), 6);
        ListView list = (ListView) records.findViewById(com.cmcc.wallet.R.id.order_list);
        String[] details = new String[2];
        for (int i = 0; i < 2; i++) {
            View row = list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
            details[i] = TradingRecordActivityTest.texts(row);
            row.performClick();
            Activity detail = WalletWithdrawActivityTest.open(TradingRecordDetailActivity.class, shadowOf(records).getNextStartedActivity());
            details[i] += TradingRecordActivityTest.texts(detail.getWindow().getDecorView());
        }
        assertTrue(details[0], details[0].startsWith("||\u8f6c\u8d26||") && details[0].contains("|120.50\u5143|")
                && details[0].contains("|\u4ed8\u6b3e\u65b9\u624b\u673a\u53f7||" + StartFlowAccess.MOBILE + "|")
                && details[0].contains("|\u738b\u4e94\n120.50\n6225880000001234|"));
        assertTrue(details[1], details[1].startsWith("||\u4ed8\u6b3e||") && details[1].contains("|50.00\u5143|")
                && details[1].contains("|\u4ed8\u6b3e\u65b9\u624b\u673a\u53f7||" + StartFlowAccess.MOBILE + "|")
                && details[1].contains("|\u6536\u6b3e\u65b9\u624b\u673a\u53f7||13900000002|"));
    }

    /** From the Apps tab's 信用卡还款, the bound card of this row repaid by this amount from the balance; its repayment page. */
    private ConfirmationRepayActivity repayFromTheBalance(int card, String amount) throws Exception {
        tap(com.cmcc.wallet.R.string.card);
        Robolectric.buildActivity(StartActivity.class, started(home)).setup();
        rows(await(BoundActivity.class), "cyber_interface_bankCardList").performItemClick(null, card, card);
        ConfirmationRepayActivity repay = (ConfirmationRepayActivity) await(ConfirmationRepayActivity.class);
        for (int i = 0; i < 200 && ConfirmationRepayActivity.getPayType(repay) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ((EditText) view(repay, "cyber_interface_edit_money1")).setText(amount);
        view(repay, "cyber_interface_determine").performClick();

        CashierTestSupport.payFromBalance(started(repay), PASSWORD);
        await(RepaySuccessActivity.class);
        return repay;
    }

    /**
     * Two cards repaid: the module's 还款记录 shows the first paid; the wallet's 交易记录 › 信用卡还款 lists each
     * with its bank, card tail and amount, and a row's detail opens on its repayment.
     */
    @Test
    public void creditCardRepaymentPaidFromTheBalanceShowsInTheRecords() throws Exception {
        cyber.account(StartFlowAccess.MOBILE).creditCards.add(new String[] { "CMB", "4392250000003333", "\u5f20\u4e09", "", "" });
        cyber.account(StartFlowAccess.MOBILE).creditCards.add(new String[] { "CCB", "4367420000004444", "\u5f20\u4e09", "", "" });
        ConfirmationRepayActivity repay = repayFromTheBalance(0, "345.67");
        view(repay, "cyber_interface_administration").performClick();
        view(await(CreditManageActivity.class), "cyber_interface_repayRecord").performClick();
        rows(await(RepayRecordActivity.class), "cyber_interface_repayRecord").performItemClick(null, 0, 0);
        TextView state = (TextView) view(await(BillingDetailsActivity.class), "cyber_interface_establishState");
        CyberTestSupport.awaitText(state);
        assertEquals("\u8fd8\u6b3e\u6210\u529f", state.getText().toString());
        repayFromTheBalance(1, "20.05");

        Activity changes = MyTabTest.accountChanges((WalletHomeActivity) home);
        changes.findViewById(com.cmcc.wallet.R.id.myrecord_tv).performClick();
        TradingRecordActivity records = WalletWithdrawActivityTest.open(TradingRecordActivity.class, shadowOf(changes).getNextStartedActivity());
        PayPhonemoneyActivityTest.tapMenuRow(records.findViewById(com.cmcc.wallet.R.id.tab_text), TradingRecordActivity.getTabSwitcher(records), 8);
        ListView list = (ListView) records.findViewById(com.cmcc.wallet.R.id.order_list);
        String yuan = home.getString(com.cmcc.wallet.R.string.unit_yuan);
        String newest = TradingRecordActivityTest.texts(list.getAdapter().getView(list.getHeaderViewsCount(), null, list));
        assertTrue(newest, newest.contains("|\u4e2d\u56fd\u5efa\u8bbe\u94f6\u884c(\u5c3e\u53f74444)|") && newest.contains("|20.05" + yuan + "|"));
        View first = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
        String listed = TradingRecordActivityTest.texts(first);
        assertTrue(listed, listed.contains("|\u62db\u5546\u94f6\u884c(\u5c3e\u53f73333)|") && listed.contains("|345.67" + yuan + "|"));
        org.robolectric.shadows.ShadowToast.reset();
        first.performClick();
        Activity detail = WalletWithdrawActivityTest.open(TradingRecordDetailActivity.class, shadowOf(records).getNextStartedActivity());
        // the platform answered its detail (no toast of a refusal)
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        String texts = TradingRecordActivityTest.texts(detail.getWindow().getDecorView());
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(texts, texts.contains("|345.67|") && texts.contains("|\u4ea4\u6613\u6210\u529f|") && texts.contains("|" + today + " "));
    }

    /**
     * A repayment of 300.00 to be paid by a new card of the first signing bank: the cashier's
     * add-card pages (pay type 2), up to the debit card form with the bank's code sent to the phone.
     */
    private com.brinofen.ipos2.activity.KJDebitCardInfoFillActivity repayByNewCard(ConfirmationRepayActivity[] repayPage) throws Exception {
        cyber.account(StartFlowAccess.MOBILE).creditCards.add(new String[] { "CMB", "4392250000003333", "\u5f20\u4e09", "", "" });
        tap(com.cmcc.wallet.R.string.card);
        Robolectric.buildActivity(StartActivity.class, started(home)).setup();
        rows(await(BoundActivity.class), "cyber_interface_bankCardList").performItemClick(null, 0, 0);
        ConfirmationRepayActivity repay = (ConfirmationRepayActivity) await(ConfirmationRepayActivity.class);
        repayPage[0] = repay;
        for (int i = 0; i < 200 && ConfirmationRepayActivity.getPayType(repay) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ((EditText) view(repay, "cyber_interface_edit_money1")).setText("300");
        // the payment modes' last row: the banks to sign a new card with
        view(repay, "cyber_interface_mode_of_payment").performClick();
        Activity modes = await(com.pelvotix.credit_card.activity.Bank_card_listActivity.class);
        rows(modes, "bank_list");
        view(CyberTestSupport.row(modes, "bank_list", -1), "bg").performClick();
        Activity banks = await(com.pelvotix.credit_card.activity.Reserve_Bank_card_listActivity.class);
        rows(banks, "bank_list");
        view(CyberTestSupport.row(banks, "bank_list", 0), "bg").performClick();
        CyberTestSupport.returnResult(modes, banks);
        CyberTestSupport.returnResult(repay, modes);
        view(repay, "cyber_interface_determine").performClick();

        // FlashActivity routes a repayment by a new card of a named bank (versionType 1, pay type 2) to the quick-pay bank list
        Intent quickIntent = CashierTestSupport.routeBehindSignatureCheck(started(repay));
        return CashierTestSupport.newDebitCard(quickIntent, "6222020200112233445", cashier);
    }

    @Test
    public void creditCardRepaymentPaidByANewBankCardIsPaidAtTheModulesServer() throws Exception {
        ConfirmationRepayActivity[] repay = new ConfirmationRepayActivity[1];
        com.brinofen.ipos2.activity.KJDebitCardInfoFillActivity debit = repayByNewCard(repay);
        CashierTestSupport.type(debit, "account_signing_debit_sms_edit", cashier.lastSmsCode(StartFlowAccess.MOBILE));
        debit.findViewById(com.brinofen.ipos2.util.Resource.getIdByName(debit, "account_signing_debit_confrim_pay")).performClick();
        com.brinofen.ipos2.activity.PaybackActivity paid = CashierTestSupport.open(com.brinofen.ipos2.activity.PaybackActivity.class,
                CashierTestSupport.nextStarted(debit));
        paid.findViewById(com.brinofen.ipos2.util.Resource.getIdByName(paid, "pay_back_confrim_btn")).performClick();

        await(RepaySuccessActivity.class);
        view(repay[0], "cyber_interface_administration").performClick();
        view(await(CreditManageActivity.class), "cyber_interface_repayRecord").performClick();
        rows(await(RepayRecordActivity.class), "cyber_interface_repayRecord").performItemClick(null, 0, 0);
        TextView state = (TextView) view(await(BillingDetailsActivity.class), "cyber_interface_establishState");
        CyberTestSupport.awaitText(state);
        assertEquals("\u8fd8\u6b3e\u6210\u529f", state.getText().toString());
    }

    @Test
    public void aWrongSmsCodeForANewCardGetsTheCashiersWrongCodeMessage() throws Exception {
        com.brinofen.ipos2.activity.KJDebitCardInfoFillActivity debit = repayByNewCard(new ConfirmationRepayActivity[1]);
        CashierTestSupport.type(debit, "account_signing_debit_sms_edit", "000000".equals(cashier.lastSmsCode(StartFlowAccess.MOBILE)) ? "000001" : "000000");
        debit.findViewById(com.brinofen.ipos2.util.Resource.getIdByName(debit, "account_signing_debit_confrim_pay")).performClick();
        CashierTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.brinofen.ipos2.dialog.MessageDialog);
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(
                com.brinofen.ipos2.util.Resource.getIdByName(debit, "dialog_message_content"));
        assertEquals("\u77ed\u4fe1\u9a8c\u8bc1\u7801\u9519\u8bef", message.getText().toString());
    }

    @Test
    public void couponBoughtAndPaidFromTheBalanceIsAmongMyCoupons() throws Exception {
        CouponTestSupport.setUp();
        CouponStandInServer.User user = CouponTestSupport.server.user(StartFlowAccess.MOBILE);
        tap(com.cmcc.wallet.R.string.cash);
        ActivityController<ElectronicMainActivity> module = Robolectric.buildActivity(ElectronicMainActivity.class, started(home)).setup();
        ElectronicMainActivity main = module.get();
        TextView money = (TextView) view(main, "cyber_electronic_myElectionicMoney");
        CyberTestSupport.awaitText(money);
        String before = money.getText().toString();
        view(main, "cyber_electronic_discountLayout").performClick();
        ListView offers = rows(await(ElectronicPurchaseMainActivity.class), "cyber_electronic_electronicPurchaseList");
        // an offer reads the validity the coupon server answered (90 days on)
        java.util.Calendar expiry = java.util.Calendar.getInstance();
        expiry.add(java.util.Calendar.DAY_OF_MONTH, 90);
        View offer = offers.getAdapter().getView(0, null, offers);
        assertEquals("\u6709\u6548\u671f\uff1a" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(expiry.getTime()),
                ((TextView) offer.findViewById(ResourceUtil2.getIdentifier(offers.getContext(), "id", "cyber_electronic_itemPurchaseElectronicValidity"))).getText().toString());
        offers.performItemClick(null, 0, 0);
        Activity details = await(ElectronicPurchaseDetailsActivity.class);
        view(details, "cyber_electronic_getSMS").performClick();
        for (int i = 0; i < 300 && user.lastSmsCode == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ((EditText) view(details, "cyber_electronic_inputcode")).setText(user.lastSmsCode);
        view(details, "cyber_electronic_gm").performClick();
        Activity confirm = await(ElectronicPurchaseConfirmActivity.class);
        view(confirm, "cyber_electronic_gm").performClick();

        CashierTestSupport.payFromBalance(started(confirm), PASSWORD);
        await(ElectronicPaySuccessActivity.class);
        // back on the module's main screen, its coupon balance is asked again; my coupons list it
        module.pause().resume();
        for (int i = 0; i < 300 && money.getText().toString().equals(before); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        money.performClick();
        ListView mine = rows(await(MyElectronicMainActivity.class), "cyber_electronic_myElectronicMainListView");
        assertEquals(1, mine.getAdapter().getCount());

        // the wallet's Me tab: 钱包余额 › 账户明细 lists the payment, 交易记录's 消费 lists it and opens its detail,
        // which, the trade being paid, offers no 立即支付
        String name = CouponTestSupport.server.orders.values().iterator().next().offer.name;
        String paid = BigDecimal.valueOf(100000 - WalletPlatformServer.get().money().getBalanceFen(), 2).toPlainString();
        Activity changes = MyTabTest.accountChanges((WalletHomeActivity) home);
        String change = TradingRecordActivityTest.texts(firstRow(changes, com.cmcc.wallet.R.id.record_pulltorefresh));
        assertTrue(change, change.contains("|" + name + "|") && change.contains("|" + paid + home.getString(com.cmcc.wallet.R.string.rmb) + "|"));
        changes.findViewById(com.cmcc.wallet.R.id.myrecord_tv).performClick();
        Activity records = WalletWithdrawActivityTest.open(TradingRecordActivity.class, shadowOf(changes).getNextStartedActivity());
        View trade = firstRow(records, com.cmcc.wallet.R.id.order_list);
        String listed = TradingRecordActivityTest.texts(trade);
        assertTrue(listed, listed.contains("|" + name + "|") && listed.contains("|" + paid + home.getString(com.cmcc.wallet.R.string.unit_yuan) + "|"));
        trade.performClick();
        Activity detail = WalletWithdrawActivityTest.open(TradingRecordDetailActivity.class, shadowOf(records).getNextStartedActivity());
        String texts = TradingRecordActivityTest.texts(detail.getWindow().getDecorView());
        assertTrue(texts, texts.contains("|" + paid + "|"));
        assertFalse(detail.findViewById(com.cmcc.wallet.R.id.order_info_action).isShown());
    }

    /** The first row a screen's list shows. */
    private static View firstRow(Activity activity, int id) {
        ListView list = (ListView) activity.findViewById(id);
        return list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
    }
}
