/*
 * Implements the payment module's PayCallback by relaying each call to the ApduConfig singleton.
 * The calls cover password recovery, state refresh, event tracking, balances, bound cards,
 * identity and user data, logging, lifecycle hooks and bank card refresh. Its lifecycle methods
 * use the plain onCreate through onStop names rather than the numbered forms of the other
 * adapters, but they relay the same way. Static ApduConfig calls follow a getInstance() call whose
 * result is dropped.
 */
package unnamed;

import android.content.Context;

import com.brinofen.ipos2.interf.PayCallback;

import java.util.ArrayList;
import java.util.HashMap;

public final class PayCallbackAdapter implements PayCallback {

    private Boolean refreshing;

    public PayCallbackAdapter() {
        super();
        this.refreshing = false;
    }

    @Override
    public final void callForgetPayPswActivity(Context context) {
        ApduConfig.getInstance();
        ApduConfig.forgetPayPsw(context);
    }

    @Override
    public final void callMocamRefreshState() {
        ApduConfig.getInstance().callMocamRefreshState();
    }

    @Override
    public final void doTrack(String eventId, String label, String key, String value) {
        ApduConfig.getInstance();
        ApduConfig.doTrack(eventId, label, key, value);
    }

    @Override
    public final void doTrack(String eventId, String[] values) {
        ApduConfig.getInstance();
        ApduConfig.doTrack(eventId, values);
    }

    @Override
    public final String getACABLAMT() {
        return null;
    }

    @Override
    public final ArrayList getBindingCardList(int type) {
        ApduConfig.getInstance();
        return ApduConfig.getBindingCardList(type);
    }

    @Override
    public final HashMap getDeviceInfo() {
        return ApduConfig.getInstance().getDeviceInfo();
    }

    @Override
    public final String getFinancialBalance() {
        ApduConfig.getInstance();
        return ApduConfig.getFinancialBalance();
    }

    @Override
    public final String getIdentityID() {
        return ApduConfig.getInstance().getIdentityID();
    }

    @Override
    public final String getKTXBalance() {
        ApduConfig.getInstance();
        return ApduConfig.getKTXBalance();
    }

    @Override
    public final String getKYBalance() {
        ApduConfig.getInstance();
        return ApduConfig.getKYBalance();
    }

    @Override
    public final String getMobileNo() {
        return ApduConfig.getInstance().getMobileNo();
    }

    @Override
    public final String getMocamBalance() {
        ApduConfig.getInstance();
        return ApduConfig.getMocamBalance();
    }

    @Override
    public final String getSessionID() {
        return ApduConfig.getInstance().getSessionID();
    }

    @Override
    public final String getUserName() {
        return ApduConfig.getInstance().getRealName();
    }

    @Override
    public final String getUserSignatureInfo() {
        return ApduConfig.getInstance().getUserSignatureInfo();
    }

    @Override
    public final void mocamLog(String level, String tag, String message) {
        // Only the first character of level is passed, e.g. "error" gives 'e'; an empty level
        // gives char 0. Entries are tagged "pay2".
        int firstChar = 0;
        char[] chars = level.toCharArray();
        if(chars.length > 0) {
            firstChar = chars[0];
        }

        ApduConfig.getInstance();
        ApduConfig.logMocam("pay2", ((char)firstChar), tag, message);
    }

    @Override
    public final void onCreate(Context context) {
        ApduConfig.getInstance();
        ApduConfig.handleCreate(context);
    }

    @Override
    public final void onDestroy(Context context) {
        ApduConfig.getInstance().handleDestroy(context);
    }

    @Override
    public final void onPause() {
        ApduConfig.getInstance();
        ApduConfig.handlePause();
    }

    @Override
    public final void onRestart() {
        ApduConfig.getInstance();
        ApduConfig.handleRestart();
    }

    @Override
    public final void onResume(Context context) {
        ApduConfig.getInstance().handleResume(context);
    }

    @Override
    public final void onStart() {
        ApduConfig.getInstance();
        ApduConfig.handleStart();
    }

    @Override
    public final void onStop(Context context) {
        ApduConfig.getInstance().handleStop(context);
    }

    @Override
    public final void refreshBankCardList() {
        ApduConfig.getInstance().refreshBankCardList();
    }
}
