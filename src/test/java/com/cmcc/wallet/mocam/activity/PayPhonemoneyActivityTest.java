package com.cmcc.wallet.mocam.activity;

import static com.cmcc.wallet.mocam.activity.WalletWithdrawActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brinofen.ipos2.CashierTestSupport;
import com.brinofen.ipos2.activity.FlashActivity;
import com.brinofen.ipos2.activity.MinimumPaymentActivity;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.standin.CashierServer;
import com.cmcc.standin.WalletMoneyHandler;
import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.MocamSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class PayPhonemoneyActivityTest {
    private WalletMoneyHandler money;
    private WalletHomeActivity home;
    private ActivityController<PayPhonemoneyActivity> screenController;
    private PayPhonemoneyActivity screen;

    @Before
    public void startedOnThePhoneBillScreen() throws Exception {
        // a real-name user (after paying, the cashier has the wallet log an unnamed user in again)
        home = open(WalletHomeActivity.class, StartFlowAccess.registerAndStart("\u5f20\u4e09"));
        money = WalletPlatformServer.get().money();
        // a notice the platform shows on the phone bill page
        money.addPhoneNotice("到账时间", "充值后约10分钟到账", null);
        // the home page's Apps tab and its phone bill entry
        ((RadioButton) home.findViewById(R.id.tab2)).performClick();
        StartFlowAccess.settle();
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        home.findViewById(R.id.item_recharge_mobile).performClick();
        screenController = Robolectric.buildActivity(PayPhonemoneyActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        screen = screenController.get();
        StartFlowAccess.settle();
    }

    @Test
    public void thePageOpensWithThePlatformsNotices() throws Exception {
        assertNull(ShadowToast.getLatestToast());
        assertTrue(screen.findViewById(R.id.search_footer).isShown());
        View notice = ((android.view.ViewGroup) screen.findViewById(R.id.search_linear)).getChildAt(0);
        assertEquals("到账时间", ((TextView) notice.findViewById(R.id.ll_left)).getText().toString());
        assertEquals("充值后约10分钟到账", ((TextView) notice.findViewById(R.id.ll_right)).getText().toString());
    }

    @Test
    public void aTypedNumberShowsItsProvince() throws Exception {
        ((EditText) screen.findViewById(R.id.et_phone_number)).setText("13905710000");
        StartFlowAccess.settle();
        assertEquals("浙江", ((TextView) screen.findViewById(R.id.pay_header_text_view)).getText().toString());
    }

    @Test
    public void aDashAfterTenDigitsIsDroppedFromTheNumber() throws Exception {
        EditText phone = (EditText) screen.findViewById(R.id.et_phone_number);
        phone.setText("1390571000-");
        assertEquals("139 0571 000", phone.getText().toString());
    }

    private void pay(String number, String amount) throws Exception {
        ((EditText) screen.findViewById(R.id.et_phone_number)).setText(number);
        ((EditText) screen.findViewById(R.id.pay_remit_amount)).setText(amount);
        screen.findViewById(R.id.pay_more_button).performClick();
        StartFlowAccess.settle();
    }

    /** The cashier the bill's order opened (FlashActivity), past the screens the bill page opened before it. */
    private Intent cashier() {
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null && !FlashActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void twoBillsPaidFromTheBalanceLeaveTheRestOnTheMeTabAndCreditThePhone() throws Exception {
        // the user's one account at the platform, which the cashier pays from
        money.credit(10000);
        money.setPayPassword("147258");
        CashierServer cashier = CashierServer.start();
        try {
            pay(StartFlowAccess.MOBILE, "30");
            MinimumPaymentActivity page = CashierTestSupport.payFromBalance(cashier(), "147258");
            // the wallet's balance reached the cashier, in fen
            assertEquals("\u548c\u5305\u4f59\u989d(100.00\u5143)",
                    ((TextView) page.findViewById(Resource.getIdByName(page, "payment_payType"))).getText().toString());
            // the cashier's paid answer opens the paid page
            assertEquals(PayPhoneSuccessActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            pay(StartFlowAccess.MOBILE, "50");
            CashierTestSupport.payFromBalance(cashier(), "147258");
        } finally {
            cashier.stop();
        }
        assertEquals("80.00", ((TextView) openPhoneBalance().findViewById(R.id.phone_money)).getText().toString());
        ((RadioButton) home.findViewById(R.id.tab3)).performClick();
        StartFlowAccess.settle();
        String rows = com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordActivityTest.texts(home.findViewById(R.id.my_account_table));
        assertTrue(rows, rows.contains("|" + String.format(home.getString(R.string.payment_result2_money_string), "20.00") + "|"));
    }

    @Test
    public void aBillIsSettledAtItsPayersAccountWhenAnotherUserRegisteredSince() throws Exception {
        money.credit(10000);
        money.setPayPassword("147258");
        CashierServer cashier = CashierServer.start();
        try {
            pay(StartFlowAccess.MOBILE, "30");
            // another phone registers at the platform before the cashier tells it the bill was paid
            WalletPlatformServer.get().register("another-sim", "13900000009");
            CashierTestSupport.payFromBalance(cashier(), "147258");
        } finally {
            cashier.stop();
        }
        assertEquals(PayPhoneSuccessActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCardBoundPayingABillIsOfferedForAShopsOrder() throws Exception {
        money.setPayPassword("147258");
        CashierServer cashier = CashierServer.start();
        try {
            // no balance and no card: the cashier has the user add a card to pay the bill
            pay(StartFlowAccess.MOBILE, "30");
            com.brinofen.ipos2.activity.KJShowAddBankListActivity add = CashierTestSupport.open(com.brinofen.ipos2.activity.KJShowAddBankListActivity.class,
                    CashierTestSupport.routeBehindSignatureCheck(cashier()));
            ListView banks = (ListView) add.findViewById(Resource.getIdByName(add, "listViewPayType"));
            CashierTestSupport.waitFor(() -> banks.getAdapter() != null);
            banks.getAdapter().getView(0, null, banks).findViewById(Resource.getIdByName(add, "showbanknamme_ll")).performClick();
            com.brinofen.ipos2.activity.KJDebitCardInfoFillActivity debit = CashierTestSupport.newDebitCard(CashierTestSupport.nextStarted(add),
                    "6222020200112233445", cashier);
            CashierTestSupport.type(debit, "account_signing_debit_sms_edit", cashier.lastSmsCode(StartFlowAccess.MOBILE));
            debit.findViewById(Resource.getIdByName(debit, "account_signing_debit_confrim_pay")).performClick();
            CashierTestSupport.open(com.brinofen.ipos2.activity.PaybackActivity.class, CashierTestSupport.nextStarted(debit));
            String agreement = money.cards().get(0).get("BNKAGRCD");

            // a shop's order, through the wallet's entry for shop apps: the cashier offers the card
            cashier.addOrder("SHOP0001", 2000, "goods");
            MinimumPaymentActivity page = CashierTestSupport.open(MinimumPaymentActivity.class,
                    CashierTestSupport.routeBehindSignatureCheck(CashierTestSupport.shopOrder("SHOP0001", 2000)));
            assertEquals(money.cards().get(0).get("BANKNAME") + "(3445)",
                    ((TextView) page.findViewById(Resource.getIdByName(page, "payment_payType"))).getText().toString());
            CashierTestSupport.payByCard(page, "147258", cashier);
            assertEquals(agreement, cashier.getOrder("SHOP0001").paidWith);
        } finally {
            cashier.stop();
        }
    }

    @Test
    public void aBillOverTheBalanceIsRefusedWithTheCashiersMessage() throws Exception {
        money.credit(10000);
        money.setPayPassword("147258");
        CashierServer cashier = CashierServer.start();
        try {
            pay(StartFlowAccess.MOBILE, "30");
            MinimumPaymentActivity page = CashierTestSupport.open(MinimumPaymentActivity.class, CashierTestSupport.routeBehindSignatureCheck(cashier()));
            // the user has no card: the wallet hands the cashier none (its bank table's other rows are the banks it takes)
            assertTrue(com.brinofen.ipos2.IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems().isEmpty());
            // while the cashier shows 100.00, the account is spent elsewhere down to 20.00
            money.debit(8000);
            CashierTestSupport.type(page, "payment_pwd", "147258");
            page.findViewById(Resource.getIdByName(page, "payment_determin")).performClick();
            // the cashier's refusal, with its offer of another way to pay
            CashierTestSupport.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.brinofen.ipos2.dialog.ConfirmDialog);
            TextView message = (TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(Resource.getIdByName(page, "dialog_message_content"));
            assertEquals("\u8d26\u6237\u4f59\u989d\u4e0d\u8db3", message.getText().toString());
        } finally {
            cashier.stop();
        }
        assertEquals(2000, money.getBalanceFen());
        assertEquals("0.00", ((TextView) openPhoneBalance().findViewById(R.id.phone_money)).getText().toString());
    }

    /**
     * A bill left at the cashier unpaid is a 话费 trade still to be paid: Me › 钱包余额 › 账户明细 › 交易记录 › 话费
     * opens its detail with 立即支付, whose tap opens the cashier for the bill again; paid there, the phone is
     * credited and the balance spent.
     */
    @Test
    public void aBillLeftUnpaidIsPaidFromItsTradeDetail() throws Exception {
        money.credit(10000);
        money.setPayPassword("147258");
        CashierServer cashier = CashierServer.start();
        try {
            pay(StartFlowAccess.MOBILE, "30");
            assertTrue(cashier() != null);
            android.app.Activity changes = MyTabTest.accountChanges(home);
            changes.findViewById(R.id.myrecord_tv).performClick();
            com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordActivity records = open(
                    com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordActivity.class, shadowOf(changes).getNextStartedActivity());
            tapMenuRow(records.findViewById(R.id.tab_text),
                    com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordActivity.getTabSwitcher(records), 1);
            ListView list = (ListView) records.findViewById(R.id.order_list);
            list.getAdapter().getView(list.getHeaderViewsCount(), null, list).performClick();
            android.app.Activity detail = open(com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordDetailActivity.class,
                    shadowOf(records).getNextStartedActivity());
            StartFlowAccess.settle();
            payNow(detail, "147258");
        } finally {
            cashier.stop();
        }
        assertEquals(7000, money.getBalanceFen());
        assertEquals("30.00", ((TextView) openPhoneBalance().findViewById(R.id.phone_money)).getText().toString());
    }

    /** Taps the trade detail's 立即支付, which is shown, and pays the cashier it opens from the balance. */
    static void payNow(android.app.Activity detail, String password) throws Exception {
        View payNow = detail.findViewById(R.id.order_info_action);
        assertTrue(payNow.isShown());
        payNow.performClick();
        StartFlowAccess.settle();
        CashierTestSupport.payFromBalance(CashierTestSupport.startedBy(detail, FlashActivity.class), password);
    }

    @Test
    public void aNumberThatIsNotAMobileNumberOrdersNothing() throws Exception {
        int orders = money.phoneOrders().size();
        pay("2391234567", "30");
        assertEquals(orders, money.phoneOrders().size());
        assertEquals(screen.getString(R.string.pay_phone_click_string_2), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) screen.findViewById(R.id.et_phone_number)).getText().toString());
    }

    /**
     * Taps the anchor, which shows the popup, lays out the popup's list as the phone draws it (each
     * row through its adapter) and taps the drawn row at position (scrolled to when it lies below the
     * fold); returns the texts of the rows first drawn.
     */
    public static String tapMenuRow(View anchor, PopupWindow popup, int position) throws Exception {
        anchor.performClick();
        assertTrue(popup.isShowing());
        ListView list = (ListView) popup.getContentView();
        int width = popup.getWidth() > 0 ? popup.getWidth() : anchor.getRootView().getWidth();
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(anchor.getRootView().getHeight(), View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        StringBuilder rows = new StringBuilder("|");
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(((TextView) list.getChildAt(i)).getText()).append('|');
        }
        if (position >= list.getChildCount()) {
            // a row below the menu's fold: the list is scrolled to it, as a finger does, and drawn again
            list.setSelection(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        }
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertTrue("the menu draws row " + position, row != null);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        StartFlowAccess.settle();
        return rows.toString();
    }

    /** The phone balance, from the screen's menu. */
    private PhoneBalanceActivity openPhoneBalance() throws Exception {
        shadowOf(screen).clearNextStartedActivities();
        assertEquals("|自动充话费|话费余额查询|", tapMenuRow(
                screen.findViewById(R.id.clear_phonemoney_recharge), PayPhonemoneyActivity.getRegionPicker(screen), 1));
        return open(PhoneBalanceActivity.class, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theMenuShowsThePhoneBalance() throws Exception {
        PhoneBalanceActivity balance = openPhoneBalance();
        assertEquals(StartFlowAccess.MOBILE, ((TextView) balance.findViewById(R.id.phone_number)).getText().toString());
        assertEquals("0.00", ((TextView) balance.findViewById(R.id.phone_money)).getText().toString());
    }

    @Test
    public void thePaidOrdersPageOffersItsPrizeDrawAndClosesTheBillPages() throws Exception {
        money.credit(10000);
        money.setPayPassword("147258");
        CashierServer cashier = CashierServer.start();
        try {
            pay("13912345678", "50");
            CashierTestSupport.payFromBalance(cashier(), "147258");
        } finally {
            cashier.stop();
        }
        // the page the cashier's paid answer opens (PluginPayResultCallback), with the order this screen made
        ActivityController<PayPhoneSuccessActivity> paidController = Robolectric.buildActivity(PayPhoneSuccessActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup();
        PayPhoneSuccessActivity paid = paidController.get();
        StartFlowAccess.settle();
        assertEquals("13912345678", ((TextView) paid.findViewById(R.id.pay_tab_mopay_phone)).getText().toString());
        TextView draw = (TextView) paid.findViewById(R.id.pay_tab_mopay_order);
        assertTrue(draw.isShown());
        assertTrue(draw.getText().toString().contains(PayPhonemoneyActivity.getOrderId(screen)));
        draw.performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());

        paid.findViewById(R.id.pay_tab_mopay_confirm).performClick();
        assertTrue(paid.isFinishing());
        assertTrue(screen.isFinishing());
        paidController.pause().stop().destroy();
        screenController.pause().stop().destroy();
    }
}
