package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.interf.PayResultCallback;
import com.brinofen.ipos2.util.Global;
import com.calnenix.mobile.analytics.WTDataCollector;
import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardNumberActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.IdentityVerificationActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.PasswordResetMethodSelectActivity;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * What the wallet lends the modules it opens (cashier, transfer, top-speed pay, credit card,
 * lottery, coupons): the user's session and account data, the bound bank cards, the balances, the
 * wallet's own screens (forgotten pay password, real-name check, adding a card), payment through
 * the cashier, logging and usage tracking.
 */
public final class ApduConfig {
    private static ApduConfig instance;

    /** Set once the wallet's handler thread has answered (WalletHandler). */
    volatile boolean initialized;
    private final Handler handler;

    private ApduConfig() {
        handler = new WalletHandler(this, Looper.getMainLooper());
        handler.sendEmptyMessage(0);
    }

    public static synchronized ApduConfig getInstance() {
        if (instance == null) {
            instance = new ApduConfig();
        }
        return instance;
    }

    private static Context context() {
        return MocamApp.getInstance().getApplicationContext();
    }

    private static MocamSettings settings() {
        return MocamSettings.getInstance(context());
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---- the user ----

    public String getSessionID() {
        return settings().getPelvotixSessionId();
    }

    public String getMobileNo() {
        return settings().getMobileNo();
    }

    public String getRealName() {
        return settings().getUserName();
    }

    public String getIdentityID() {
        return settings().getUserIdNumber();
    }

    /** The real-name state the login reported (RELFLG: "1" named, "2" pending, "3" none). */
    public String getUserSignatureInfo() {
        String info = settings().getPelvotixUserInfo();
        return info == null ? "3" : info;
    }

    /** Session and mobile number, for the pay binder's result. */
    public String getCurrentInfo() {
        return "{\"SESSIONID\":\"" + (getSessionID() == null ? "" : getSessionID()) + "\",\"MBLNO\":\""
                + (getMobileNo() == null ? "" : getMobileNo()) + "\"}";
    }

    public HashMap getDeviceInfo() {
        Context context = context();
        HashMap<String, String> info = new HashMap<String, String>();
        info.put("IMEI", DeviceInfo2.getImei(context));
        info.put("IMSI", DeviceInfo2.getImsi(context));
        info.put("MAC", DeviceInfo2.getWifiMacAddress(context));
        info.put("MODEL", android.os.Build.MODEL);
        info.put("SEID", settings().getSeid());
        return info;
    }

    // ---- money ----

    /**
     * A balance of the last balance query (BalanceCallback keeps them in MocamApp, in yuan) as the
     * cashier reads it: whole fen; null before the wallet has queried.
     */
    private static String balance(String name) {
        java.util.Map balances = MocamApp.getInstance().getBalances();
        Object value = balances == null ? null : balances.get(name);
        if (value == null || TextUtils.isEmpty(value.toString())) {
            return null;
        }
        return new java.math.BigDecimal(value.toString().trim()).movePointRight(2).setScale(0, java.math.RoundingMode.DOWN).toPlainString();
    }

    public static String getMocamBalance() {
        return balance("hb_money");
    }

    public static String getKYBalance() {
        return balance("ky_money");
    }

    public static String getKTXBalance() {
        return balance("ktx_money");
    }

    public static String getFinancialBalance() {
        return balance("hjb_moeny");
    }

    /** The bound cards stored from the last bank-card list (the rec table), as the cashier reads them. */
    public static ArrayList getBindingCardList(int type) {
        ArrayList<KJRecItem> cards = new ArrayList<KJRecItem>();
        Cursor cursor = context().getContentResolver().query(RecUris.uri, null, null, null, null);
        if (cursor == null) {
            return cards;
        }
        while (cursor.moveToNext()) {
            // the table also holds the banks the wallet takes (no agreement): only bound cards are handed on
            if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("bankAgreementCode")))) {
                continue;
            }
            KJRecItem item = new KJRecItem();
            item.setBNKAGRCD(cursor.getString(cursor.getColumnIndex("bankAgreementCode")));
            item.setBANKNAME(cursor.getString(cursor.getColumnIndex("bankName")));
            item.setBNKNO(cursor.getString(cursor.getColumnIndex("bankNo")));
            // a card with an agreement is signed: the cashier reads that as its own "banded" flag
            item.setBINDFLAG(Global.CONSTANTS_BANKBANDFLAG_BANDED);
            item.setBINDTYPE(cursor.getString(cursor.getColumnIndex("bindType")));
            item.setCRDNO(cursor.getString(cursor.getColumnIndex("cardNo")));
            item.setBNKNOLAST(item.getCRDNO().substring(item.getCRDNO().length() - 4));
            item.setCRDTYPE(cursor.getString(cursor.getColumnIndex("cardType")));
            item.setCNLSTS(cursor.getString(cursor.getColumnIndex("channelStatus")));
            item.setDFTCRD(cursor.getString(cursor.getColumnIndex("defaultCard")));
            item.setSIGNFLG(cursor.getString(cursor.getColumnIndex("signFlag")));
            item.setBNKMBLNO(cursor.getString(cursor.getColumnIndex("bankMobileNo")));
            item.setMCAKTFLAG(cursor.getString(cursor.getColumnIndex("mcaktflag")));
            cards.add(item);
        }
        cursor.close();
        return cards;
    }

    /** Asks the service for the bound cards again; the answer refreshes the rec table. */
    public void refreshBankCardList() {
        MocamServiceConnection connection = MocamApp.getInstance().getMocamService();
        if (connection.isConnected()) {
            connection.queryBankCardList(new BankCardListCallback2(this));
        } else {
            connection.connect(new RefreshTask(this));
        }
    }

    /** Logs in again with the token (the wallet login of the start); the modules are told through a LoginEvent. */
    public void callMocamRefreshState() {
        MocamApp.getInstance().getMocamService().authorize(new MocamRefreshCallback(this, context()), false);
    }

    /** The modules' re-login: the token login too, as callMocamRefreshState. */
    public void reLogin(SessionCallback callback) {
        MocamApp.getInstance().getMocamService().authorize(new ReLoginCallback(this, context(), callback), false);
    }

    // ---- the wallet's screens ----

    public static void forgetPayPsw(Context context) {
        start(context, PasswordResetMethodSelectActivity.createIntent(context));
    }

    public static void callCertifyName(Context context) {
        start(context, IdentityVerificationActivity.createIntent(context));
    }

    public static void addBankCard(Context context) {
        start(context, AddBankCardNumberActivity.newIntent(context, 0));
    }

    /** Opens the cashier for the order; the result comes back through callback. */
    public void pay(Context context, PayResultCallback callback, OrderBean order, Handler started) {
        if (TextUtils.isEmpty(order.getOrderSessionId())) {
            order.setOrderSessionId(getSessionID());
        }
        // The wallet's launcher asks for the balance and the bound cards first, then opens the
        // cashier; the cashier answers through callback, the handler hears a failed query.
        ExternalAppLauncher.getInstance().pay(context, callback, order, started);
    }

    public void startPay(Context context, PayResultCallback callback, OrderBean order, Handler started) {
        pay(context, callback, order, started);
    }

    // ---- logging and tracking ----

    public static void logMocam(String module, char level, String tag, String message) {
        String text = "[" + module + "] " + message;
        if (level == 'e') {
            Logger2.error(tag, text);
        } else if (level == 'i') {
            Logger2.info(tag, text);
        } else {
            Logger2.debug(tag, text);
        }
    }

    public static void doTrack(String eventId, String label, String key, String value) {
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("label", label);
        data.put(key, value);
        WTDataCollector.getInstance().onCustomEvent(eventId, label, data);
    }

    public static void doTrack(String eventId, String[] values) {
        HashMap<String, String> data = new HashMap<String, String>();
        for (int i = 0; i < values.length; i++) {
            data.put("value" + i, values[i]);
        }
        WTDataCollector.getInstance().onCustomEvent(eventId, eventId, data);
    }

    public static void handleCreate(Context context) {
        WTDataCollector.getInstance().onCustomEvent("module/create", context.getClass().getName(), null);
    }

    public static void handleStart() {
    }

    public static void handleRestart() {
    }

    public static void handlePause() {
    }

    public void handleResume(Context context) {
        WTDataCollector.getInstance().onCustomEvent("module/resume", context.getClass().getName(), null);
    }

    public void handleStop(Context context) {
    }

    public void handleDestroy(Context context) {
        WTDataCollector.getInstance().onCustomEvent("module/destroy", context.getClass().getName(), null);
    }
}
