/*
 * Bound service that hands one binder to clients whose intent action is the remote pay interface's
 * class name. It holds a client callback list, a single card callback and an initialized flag.
 * Other classes read and change these through static accessors that take the service as an
 * argument. Bank card queries go through the application's Mocam service, which logs in first when
 * needed.
 */
package com.cmcc.wallet.mocam.remote;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;

import com.cmcc.wallet.mocam.MocamApp;

import unnamed.LogUtil;
import unnamed.PayRemoteCallback;
import unnamed.PayRemoteInterface;
import unnamed.PayRemoteStub;
import unnamed.PayRemoteStub2;
import unnamed.PayResultCallback2;
import unnamed.PayServiceActionListener;

public class PayRemoteService extends Service {

    /**
     * Client callbacks; onDestroy kills this list, so it stops delivering callbacks once the
     * service goes away.
     */
    private final RemoteCallbackList callbacks = new RemoteCallbackList<>();
    private PayRemoteCallback cardCallback;
    private boolean initialized = false;
    private Context context = null;
    /**
     * Created once per service instance, with this service passed in, and returned by onBind for
     * every matching action.
     */
    private final PayRemoteStub binder = new PayRemoteStub2(this);

    /**
     * Returns the stored callback so callers can use the assignment as an expression.
     */
    public static PayRemoteCallback setCardCallback(PayRemoteService service, PayRemoteCallback callback) {
        service.cardCallback = callback;
        return callback;
    }

    /**
     * Does nothing once the card list is loaded. If logged in, it requests the list with this
     * service passed as both arguments of the result callback. Otherwise it only starts a login
     * and does not request the list during this call.
     */
    public final void queryBankCards() {
        if (!MocamApp.getInstance().getMocamService().isBankCardListLoaded()) {
            if (MocamApp.getInstance().getMocamService().isLoggedIn()) {
                LogUtil.debug("PayRemoteService", "getBankCardList:");
                MocamApp.getInstance().getMocamService().getBankCardList(new PayResultCallback2(this, this));
                return;
            }
            MocamApp.getInstance().getMocamService().login(new PayServiceActionListener(this));
        }
    }

    public static RemoteCallbackList getCallbacks(PayRemoteService service) {
        return service.callbacks;
    }

    public static boolean isInitialized(PayRemoteService service) {
        return service.initialized;
    }

    public static PayRemoteCallback getCardCallback(PayRemoteService service) {
        return service.cardCallback;
    }

    /**
     * Always sets the flag to true and returns true; nothing in this class sets it back to false.
     */
    public static boolean markInitialized(PayRemoteService service) {
        service.initialized = true;
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Any other action, including a missing one, gets null, because equals on a null argument
        // is false.
        if (PayRemoteInterface.class.getName().equals(intent.getAction())) {
            return this.binder;
        }
        return null;
    }

    @Override
    public void onCreate() {
        this.context = this;
        super.onCreate();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        this.callbacks.kill();
        this.cardCallback = null;
        super.onDestroy();
    }

}
