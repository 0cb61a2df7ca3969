/*
 * Relays the transfer module's payment, re-login, device info, mobile number, session, logging and
 * lifecycle calls to the ApduConfig singleton. Both identity getters write a 'd' level entry
 * tagged TransferObject before returning their value. Static ApduConfig calls follow a
 * getInstance() call whose result is dropped.
 */
package unnamed;

import android.content.Context;

import com.pelvotix.transfer_accounts.util.TransferCallback;
import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.interf.PayResultCallback;

import java.util.HashMap;

/**
 * Bridges the transfer module to ApduConfig. Its mobile number getter also writes its value to the
 * log.
 */
public final class TransferCallbackAdapter implements TransferCallback {
    public TransferCallbackAdapter() {
        super();
    }

    @Override
    public final void callPaymentActivity(Context context, PayResultCallback callback, OrderBean bean) {
        // This adapter always passes null as the fourth pay argument.
        ApduConfig.getInstance().pay(context, callback, bean, null);
    }

    @Override
    public final void callReLogin(SessionCallback callback) {
        // The session reaches the module through callback, not through a return value.
        ApduConfig.getInstance().reLogin(callback);
    }

    @Override
    public final HashMap getDeviceInfo() {
        return ApduConfig.getInstance().getDeviceInfo();
    }

    @Override
    public final String getMobileNo() {
        ApduConfig.getInstance();
        // getMobileNo is read twice, once for the log and once for the return, so the two can
        // differ if the value changes in between.
        ApduConfig.logMocam("TransferObject", 'd', "getMobileNo", ApduConfig.getInstance().getMobileNo());
        return ApduConfig.getInstance().getMobileNo();
    }

    @Override
    public final String getSessionID() {
        ApduConfig.getInstance();
        // Logs the call at level 'd' without the session value, then returns the value.
        ApduConfig.logMocam("TransferObject", 'd', "getSessionID", "called");
        return ApduConfig.getInstance().getSessionID();
    }

    @Override
    public final void getTransfer() {

    }

    @Override
    public final void mocamLog(String level, String tag, String message) {
        // Only the first character of level is passed, e.g. "info" gives 'i'; an empty level gives
        // char 0. Entries are tagged "transfer".
        int firstChar = 0;
        char[] chars = level.toCharArray();
        if(chars.length > 0) {
            firstChar = chars[0];
        }

        ApduConfig.getInstance();
        ApduConfig.logMocam("transfer", ((char)firstChar), tag, message);
    }

    @Override
    public final void onCreate1(Context context) {
        ApduConfig.getInstance();
        ApduConfig.handleCreate(context);
    }

    @Override
    public final void onDestroy1(Context context) {
        ApduConfig.getInstance().handleDestroy(context);
    }

    @Override
    public final void onPause1() {
        ApduConfig.getInstance();
        ApduConfig.handlePause();
    }

    @Override
    public final void onRestart1() {
        ApduConfig.getInstance();
        ApduConfig.handleRestart();
    }

    @Override
    public final void onResume1(Context context) {
        ApduConfig.getInstance().handleResume(context);
    }

    @Override
    public final void onStart1() {
        ApduConfig.getInstance();
        ApduConfig.handleStart();
    }

    @Override
    public final void onStop1(Context context) {
        ApduConfig.getInstance().handleStop(context);
    }
}
