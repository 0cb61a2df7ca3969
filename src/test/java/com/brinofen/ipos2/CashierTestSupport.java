package com.brinofen.ipos2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.interf.PayCallback;
import com.brinofen.ipos2.interf.PayResultCallback;
import com.brinofen.standin.CashierServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the cashier: the stand-in server, a wallet user and an order, the callbacks the
 * wallet passes to EnterIposs, and FlashActivity's routing past its signature check.
 */
public final class CashierTestSupport {

    public static final String MOBILE = "13800138000";
    public static final String SESSION = "SESSION-1";
    public static final String ORDER_NO = "ORD0001";

    /** The last result text the cashier handed back through PayResultCallback. */
    public static final AtomicReference<String> RESULT = new AtomicReference<String>();

    private CashierTestSupport() {
    }

    /** The wallet's side: phone, session and bound cards as PayCallback gives them. */
    public static class WalletCallback implements PayCallback {
        public ArrayList cards = new ArrayList();
        public String balance = "0";
        public HashMap device = new HashMap();

        public String getIdentityID() { return "110101199001011234"; }
        public void doTrack(String page, String subPage, String action, String data) { }
        public String getUserSignatureInfo() { return "1"; }
        public String getACABLAMT() { return null; }
        public void doTrack(String page, String[] data) { }
        public ArrayList getBindingCardList(int paytype) { return cards; }
        public String getMobileNo() { return MOBILE; }
        public String getFinancialBalance() { return null; }
        public String getKYBalance() { return balance; }
        public String getKTXBalance() { return balance; }
        public String getSessionID() { return SESSION; }
        public HashMap getDeviceInfo() { return device; }
        public String getMocamBalance() { return null; }
        public void callMocamRefreshState() { }
        public String getUserName() { return "\u5f20\u4e09"; }
        public void callForgetPayPswActivity(Context context) { }
        public void mocamLog(String station, String errmsg, String msg) { }
        public void refreshBankCardList() { }
        public void onCreate(Context context) { }
        public void onStart() { }
        public void onResume(Context context) { }
        public void onPause() { }
        public void onStop(Context context) { }
        public void onRestart() { }
        public void onDestroy(Context context) { }
    }

    public static class ResultCallback implements PayResultCallback {
        public void payResult(String result) {
            RESULT.set(result);
        }
    }

    /** A card bound at the cashier as the wallet hands it on (getBindingCardList): signed, a code sent for each payment. */
    public static com.brinofen.ipos2.beans.resp.KJRecItem walletCard(java.util.Map<String, String> card) {
        com.brinofen.ipos2.beans.resp.KJRecItem item = new com.brinofen.ipos2.beans.resp.KJRecItem();
        item.setBNKNO(card.get("BNKNO"));
        item.setBANKNAME(card.get("BANKNAME"));
        item.setCRDNO(card.get("CRDNO"));
        item.setCRDTYPE("0");
        item.setBNKAGRCD(card.get("BNKAGRCD"));
        item.setBNKMBLNO(card.get("BNKMBLNO"));
        item.setSMSTYP("2");
        item.setSIGNFLG("1");
        item.setBINDFLAG(card.get("BINDFLAG"));
        item.setBINDTYPE("1");
        item.setDKAMTLMT("5000000");
        return item;
    }

    public static OrderBean order(long amount) {
        OrderBean order = new OrderBean();
        order.setPelvotixOrderId(ORDER_NO);
        order.setTxnAmt(String.valueOf(amount));
        order.setOrderType("0");
        order.setOrderSessionId(SESSION);
        return order;
    }

    /** The cashier the wallet opens for this order (EnterIposs), routed by FlashActivity as below. */
    public static Intent routeBehindSignatureCheck(OrderBean order, WalletCallback wallet) throws Exception {
        RESULT.set(null);
        return routeBehindSignatureCheck(EnterIposs.getPayIntent(RuntimeEnvironment.getApplication(), order, new ResultCallback(), wallet));
    }

    /**
     * A shop app's order (number, amount in fen) handed to the wallet's entry for shop apps
     * (PayEntryActivity) of the signed-in wallet: the cashier the wallet opens for it.
     */
    public static Intent shopOrder(String orderNo, long amount) throws Exception {
        OrderBean order = new OrderBean();
        order.setPelvotixOrderId(orderNo);
        order.setTxnAmt(String.valueOf(amount));
        Activity entry = open(com.cmcc.wallet.mocam.activity.PayEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                com.cmcc.wallet.mocam.activity.PayEntryActivity.class).setPackage("com.example.shop").putExtra("request", order));
        com.cmcc.wallet.StartFlowAccess.settle();
        return shadowOf(entry).getNextStartedActivity();
    }

    /**
     * The home screen's Apps tab › 话费充值: a bill of this amount (yuan) for the user's own number
     * ordered there. Returns the bill page.
     */
    public static com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity phoneBill(com.cmcc.wallet.mocam.activity.WalletHomeActivity home,
            String amount) throws Exception {
        home.findViewById(com.cmcc.wallet.mocam.R.id.tab2).performClick();
        com.cmcc.wallet.StartFlowAccess.settle();
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(com.cmcc.wallet.mocam.R.id.item_recharge_mobile).performClick();
        com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity bill = open(com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity.class,
                shadowOf(home).getNextStartedActivity());
        com.cmcc.wallet.StartFlowAccess.settle();
        ((android.widget.EditText) bill.findViewById(com.cmcc.wallet.mocam.R.id.et_phone_number)).setText(com.cmcc.wallet.StartFlowAccess.MOBILE);
        ((android.widget.EditText) bill.findViewById(com.cmcc.wallet.mocam.R.id.pay_remit_amount)).setText(amount);
        bill.findViewById(com.cmcc.wallet.mocam.R.id.pay_more_button).performClick();
        com.cmcc.wallet.StartFlowAccess.settle();
        return bill;
    }

    /** The screen of this kind that the screen opened (the cashier: FlashActivity), past the screens opened before it. */
    public static Intent startedBy(Activity screen, Class<? extends Activity> type) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }

    /** Waits for the answer the wallet hands back to the shop app (its ClientEntryActivity's "response"). */
    public static String shopAnswer() throws Exception {
        AtomicReference<Intent> answer = new AtomicReference<Intent>();
        waitFor(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if ("com.example.shop".equals(next.getComponent().getPackageName())) {
                    answer.set(next);
                }
            }
            return answer.get() != null;
        });
        return answer.get().getStringExtra("response");
    }

    /** The wallet's user signed in (StartFlowAccess.signedIn), with this pay password and balance (fen) on the platform's account. */
    public static com.cmcc.standin.WalletMoneyHandler walletUser(String payPassword, long balance) throws Exception {
        com.cmcc.wallet.StartFlowAccess.signedIn();
        com.cmcc.standin.WalletMoneyHandler money = com.cmcc.standin.WalletPlatformServer.get().money();
        money.setPayPassword(payPassword);
        money.credit(balance);
        return money;
    }

    /** A shop's 3000 fen order (ORDER_NO, held by the cashier stand-in) through the wallet: the screen FlashActivity routes to. */
    public static Intent shopOrderThroughWallet(CashierServer server) throws Exception {
        server.addOrder(ORDER_NO, 3000, "goods");
        return routeBehindSignatureCheck(shopOrder(ORDER_NO, 3000));
    }

    /**
     * The cashier the app opened (its intent) as FlashActivity routes it: the test's build is not
     * signed with the cashier's key, so past the signature check only, FlashActivity sends its own
     * init request and its answer leads where FlashActivity sends the order. Returns that screen.
     */
    public static Intent routeBehindSignatureCheck(Intent cashier) throws Exception {
        com.brinofen.ipos2.activity.FlashActivity flash = open(com.brinofen.ipos2.activity.FlashActivity.class, cashier);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        // what the check does when it passes, before the init request
        IPOSApplication.STORE_BEAN.ICCIDMobilePhone = IPOSApplication.STORE_BEAN.payCall.getMobileNo();
        IPOSApplication.STORE_BEAN.MobilePhone = IPOSApplication.STORE_BEAN.payCall.getMobileNo();
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(flash, "sendIntegrateInitRequest");
        return nextStarted(flash);
    }

    /**
     * A module's host opening the cashier for its order as the wallet does (EnterIposs), for a user
     * whose balance (fen) the host hands on.
     */
    public static void openCashier(Context context, PayResultCallback callback, OrderBean order, String balance) {
        WalletCallback wallet = new WalletCallback();
        wallet.balance = balance;
        context.startActivity(EnterIposs.getPayIntent(context, order, callback, wallet).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * The cashier the app opened (its intent), routed by FlashActivity to the payment page, paid
     * from the balance with the payment password; the success page leads a first-time payer to
     * the device authentication, which the user leaves for later, and the paid result goes to
     * the app's callback. Returns the payment page.
     */
    public static com.brinofen.ipos2.activity.MinimumPaymentActivity payFromBalance(Intent cashier, String password) throws Exception {
        com.brinofen.ipos2.activity.MinimumPaymentActivity page = open(com.brinofen.ipos2.activity.MinimumPaymentActivity.class,
                routeBehindSignatureCheck(cashier));
        authenticateLater(paid(page, password));
        return page;
    }

    /** The payment page paid with the payment password: the success page it opens. */
    public static Activity paid(com.brinofen.ipos2.activity.MinimumPaymentActivity page, String password) throws Exception {
        type(page, "payment_pwd", password);
        page.findViewById(com.brinofen.ipos2.util.Resource.getIdByName(page, "payment_determin")).performClick();
        return open(com.brinofen.ipos2.activity.MinimumPaymentSuccessActivity.class, nextStarted(page));
    }

    /**
     * The cashier the app opened for an order naming a bound card, routed by FlashActivity to the
     * payment page: paid with the payment password and the bank's SMS code, as below.
     */
    public static void payByCard(Intent cashier, String password, CashierServer server) throws Exception {
        payByCard(open(com.brinofen.ipos2.activity.MinimumPaymentActivity.class, routeBehindSignatureCheck(cashier)), password, server);
    }

    /** As above, from the payment page that offers the card. */
    public static void payByCard(com.brinofen.ipos2.activity.MinimumPaymentActivity page, String password, CashierServer server) throws Exception {
        type(page, "payment_pwd", password);
        page.findViewById(com.brinofen.ipos2.util.Resource.getIdByName(page, "payment_determin")).performClick();
        com.brinofen.ipos2.activity.MinimumChooseBankCardActivity sms = open(com.brinofen.ipos2.activity.MinimumChooseBankCardActivity.class,
                nextStarted(page));
        waitFor(() -> server.lastSmsCode(IPOSApplication.STORE_BEAN.MobilePhone) != null);
        type(sms, "editTextPasswords", server.lastSmsCode(IPOSApplication.STORE_BEAN.MobilePhone));
        sms.findViewById(com.brinofen.ipos2.util.Resource.getIdByName(sms, "buttonCommit")).performClick();
        authenticateLater(open(com.brinofen.ipos2.activity.MinimumPaymentSuccessActivity.class, nextStarted(sms)));
    }

    /** A wrong payment password on the payment page, then 忘记密码 in the dialog: the screen the page opens for it. */
    public static Intent forgotPassword(com.brinofen.ipos2.activity.MinimumPaymentActivity page) throws Exception {
        type(page, "payment_pwd", "111111");
        page.findViewById(com.brinofen.ipos2.util.Resource.getIdByName(page, "payment_determin")).performClick();
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.brinofen.ipos2.dialog.ConfirmDialog);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(
                com.brinofen.ipos2.util.Resource.getIdByName(page, "dialog_message_ok_button")).performClick();
        return nextStarted(page);
    }

    /** The success page's countdown opens the device authentication, which the user leaves for later. */
    public static com.brinofen.ipos2.activity.AuthenticationActivity authenticateLater(Activity success) throws Exception {
        com.brinofen.ipos2.activity.AuthenticationActivity authentication = open(com.brinofen.ipos2.activity.AuthenticationActivity.class,
                nextStarted(success));
        waitFor(() -> com.brinofen.ipos2.util.Global.CMCC != null);
        authentication.findViewById(com.brinofen.ipos2.util.Resource.getIdByName(authentication, "authentication_canel_btn")).performClick();
        return authentication;
    }

    /**
     * The quick-pay bank list the cashier opened (its intent): the first debit bank, and its card
     * form filled in for the test user with this card number, the bank's code sent to the phone and
     * the agreement ticked. Returns the form.
     */
    public static com.brinofen.ipos2.activity.KJDebitCardInfoFillActivity newDebitCard(Intent quickIntent, String cardNo, CashierServer server) throws Exception {
        com.brinofen.ipos2.activity.QueryKJBankListActivity quick = open(com.brinofen.ipos2.activity.KJAddBankCardActivity.class, quickIntent);
        android.widget.ListView quickList = (android.widget.ListView) quick.findViewById(com.brinofen.ipos2.util.Resource.getIdByName(quick, "kjbank_list_listview"));
        waitFor(() -> quickList.getAdapter().getCount() > 0);
        ((android.widget.RadioButton) quick.findViewById(com.brinofen.ipos2.util.Resource.getIdByName(quick, "bank_list_debit_confrim"))).setChecked(true);
        shadowOf(quickList).performItemClick(0);
        com.brinofen.ipos2.activity.KJDebitCardInfoFillActivity debit = open(com.brinofen.ipos2.activity.KJDebitCardInfoFillActivity.class,
                nextStarted(quick));
        type(debit, "account_signing_debit_realname", "\u5f20\u4e09");
        type(debit, "account_signing_debit_id", "110101199001011234");
        type(debit, "account_signing_debit_cardNo", cardNo);
        debit.findViewById(com.brinofen.ipos2.util.Resource.getIdByName(debit, "account_signing_debit_confrim_getmessage")).performClick();
        waitFor(() -> server.lastSmsCode(IPOSApplication.STORE_BEAN.MobilePhone) != null
                && org.robolectric.util.ReflectionHelpers.getField(debit, "smsJrnNo") != null);
        ((android.widget.CheckBox) debit.findViewById(com.brinofen.ipos2.util.Resource.getIdByName(debit, "account_signing_debit_checkProtal"))).setChecked(true);
        return debit;
    }

    /** Runs the main looper until the condition holds (requests run on ProcessManager's threads). */
    public static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
            com.cmcc.wallet.StartFlowAccess.awaitBackground();
        }
        throw new AssertionError("condition not met in time");
    }

    /** Opens the screen the intent names (a route that leads elsewhere fails here). */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        if (intent.getComponent() != null && !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("route leads to " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static CashierServer startServer() throws Exception {
        return CashierServer.start();
    }

    /** The stand-in, the test user's wallet account (payment password 147258, balance in fen) and the 3000 fen order. */
    public static CashierServer startServer(long balance) throws Exception {
        CashierServer server = CashierServer.start();
        account("147258", balance);
        server.addOrder(ORDER_NO, 3000, "goods");
        return server;
    }

    /**
     * The test user's one account, held by the wallet platform stand-in as for a user who
     * registered and logged in with SESSION: a new account with this pay password (null: none yet)
     * and balance (fen), which the cashier reads and changes.
     */
    public static com.cmcc.standin.WalletMoneyHandler account(String payPassword, long balance) {
        com.cmcc.standin.WalletPlatformServer platform = com.cmcc.standin.WalletPlatformServer.get();
        String imsi = "cashier-" + System.nanoTime();
        platform.register(imsi, MOBILE);
        platform.account(imsi).sessionId = SESSION;
        com.cmcc.standin.WalletMoneyHandler money = platform.money(MOBILE);
        money.setPayPassword(payPassword);
        money.credit(balance);
        return money;
    }

    /** Waits for the next activity the given one starts (after a request was answered). */
    public static Intent nextStarted(final Activity activity) throws Exception {
        final AtomicReference<Intent> next = new AtomicReference<Intent>();
        waitFor(() -> next.compareAndSet(null, shadowOf(activity).getNextStartedActivity()) && next.get() != null);
        return next.get();
    }

    public static void type(Activity activity, String id, String text) {
        ((android.widget.EditText) activity.findViewById(com.brinofen.ipos2.util.Resource.getIdByName(activity, id))).setText(text);
    }
}
