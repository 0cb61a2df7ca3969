/*
 * Implements the top-speed-pay module's callback interface by relaying to the ApduConfig
 * singleton. The calls cover bank card entry, name certification, password recovery, payment,
 * re-login, device and user data, session, signature, logging and lifecycle hooks. Lottery
 * launches go to ExternalAppLauncher instead. Static ApduConfig calls follow a getInstance() call
 * whose result is dropped.
 */
package unnamed;

import android.content.Context;

import com.pelvotix.gtf.util.TopSpeedPayCallback;
import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.interf.PayResultCallback;

import java.util.HashMap;

public final class TopSpeedPayCallbackAdapter implements TopSpeedPayCallback {
    public TopSpeedPayCallbackAdapter() {
        super();
    }

    @Override
    public final void addBankCardActivity(Context context) {
        ApduConfig.getInstance();
        ApduConfig.addBankCard(context);
    }

    @Override
    public final void callCertifyNameActivity(Context context) {
        ApduConfig.getInstance();
        ApduConfig.callCertifyName(context);
    }

    @Override
    public final void callForgetPayPswActivity(Context context) {
        ApduConfig.getInstance();
        ApduConfig.forgetPayPsw(context);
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
    public final String getMobileLocation() {
        // Always returns an empty string; no location is kept here.
        return "";
    }

    @Override
    public final String getMobileNo() {
        return ApduConfig.getInstance().getMobileNo();
    }

    @Override
    public final String getRealName() {
        return ApduConfig.getInstance().getRealName();
    }

    @Override
    public final String getSessionID() {
        return ApduConfig.getInstance().getSessionID();
    }

    @Override
    public final void getTransfer() {

    }

    @Override
    public final String getUserSignatureInfo() {
        return ApduConfig.getInstance().getUserSignatureInfo();
    }

    @Override
    public final void mocamLog(String level, String tag, String message) {
        // Only the first character of level is passed, e.g. "debug" gives 'd'; an empty level
        // gives char 0, and a null level throws NullPointerException. Entries are tagged
        // "topspeedpay".
        int firstChar = 0;
        char[] chars = level.toCharArray();
        if(chars.length > 0) {
            firstChar = chars[0];
        }

        ApduConfig.getInstance();
        ApduConfig.logMocam("topspeedpay", ((char)firstChar), tag, message);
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

    @Override
    public final void startLotteryMainActivity(Context pContext) {
        // Opens the lottery screen through ExternalAppLauncher's static method.
        ExternalAppLauncher.getInstance();
        ExternalAppLauncher.openLotteryActivity(pContext);
    }
}
