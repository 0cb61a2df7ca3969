/*
 * Implements the lottery module's callback by relaying to the ApduConfig singleton: payment,
 * password recovery, mobile number, session ID, logging and lifecycle hooks. It has no re-login,
 * device info or location methods, unlike the other module adapters. Static ApduConfig calls
 * follow a getInstance() call whose result is dropped.
 */
package unnamed;

import android.content.Context;

import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.interf.PayResultCallback;
import com.youngleader.cmcc.utils.CmccLotteryCallback;

public final class LotteryCallbackAdapter implements CmccLotteryCallback {
    public LotteryCallbackAdapter() {
        super();
    }

    @Override
    public final void callPaymentActivity(Context context, PayResultCallback callback, OrderBean bean) {
        // This adapter always passes null as the fourth pay argument.
        ApduConfig.getInstance().pay(context, callback, bean, null);
    }

    @Override
    public final void forgetPayPsw(Context context) {
        ApduConfig.getInstance();
        ApduConfig.forgetPayPsw(context);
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
    public final void mocamLog(String level, String tag, String message) {
        // Only the first character of level is passed, e.g. "warn" gives 'w'; an empty level gives
        // char 0. Entries are tagged "CmccLotteryObject".
        int firstChar = 0;
        char[] chars = level.toCharArray();
        if(chars.length > 0) {
            firstChar = chars[0];
        }

        ApduConfig.getInstance();
        ApduConfig.logMocam("CmccLotteryObject", ((char)firstChar), tag, message);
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
