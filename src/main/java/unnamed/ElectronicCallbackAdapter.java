/*
 * Implements the ElectronicCallback interface by relaying to the ApduConfig singleton: name
 * certification, password recovery, payment, re-login, device info, mobile number, session,
 * signature, logging, lifecycle hooks, and a lottery launch through ExternalAppLauncher. Unlike
 * the sibling adapters, it holds a mobile location. ExternalAppCallback sets that location just
 * before the module is started, and getMobileLocation returns it unchanged. Static ApduConfig
 * methods follow a getInstance() call whose result is dropped.
 */
package unnamed;

import android.content.Context;

import com.talretix.coupon.util.ElectronicCallback;
import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.interf.PayResultCallback;

import java.util.HashMap;

public final class ElectronicCallbackAdapter implements ElectronicCallback {

    /**
     * Null until setMobileLocation is called; ExternalAppCallback sets it to the lookup result, or
     * to an empty string if that result was null.
     */
    private String mobileLocation;

    public ElectronicCallbackAdapter() {
        super();
    }

    public final void setMobileLocation(String pMobileLocation) {
        this.mobileLocation = pMobileLocation;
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
        return this.mobileLocation;
    }

    @Override
    public final String getMobileNo() {
        return ApduConfig.getInstance().getMobileNo();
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
        // Passes only the first character of level, e.g. "info" gives 'i'; an empty level gives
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

    @Override
    public final void startLotteryMainActivity(Context pContext) {
        // Opens the lottery screen through ExternalAppLauncher's static method.
        ExternalAppLauncher.getInstance();
        ExternalAppLauncher.openLotteryActivity(pContext);
    }
}
