package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.cmcc.wallet.mocam.service.MocamService;

/**
 * The wallet service's pay binder (ACT_PAY_SERVICE_NEW): a client registers a PayRemoteCallback
 * and hears each pay result the login task reports.
 */
public final class RemoteServiceBinder extends Binder {
    static final String DESCRIPTOR = "com.cmcc.wallet.mocam.aidl.IPayService";
    static final int TRANSACTION_registerCallback = FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_unregisterCallback = FIRST_CALL_TRANSACTION + 1;
    final MocamService service;
    final RemoteCallbackList<PayRemoteCallback> callbacks = new RemoteCallbackList<PayRemoteCallback>();

    public RemoteServiceBinder(MocamService service) {
        this.service = service;
    }

    public final void registerCallback(PayRemoteCallback callback) {
        if (callback != null) {
            this.callbacks.register(callback);
        }
    }

    public final void unregisterCallback(PayRemoteCallback callback) {
        if (callback != null) {
            this.callbacks.unregister(callback);
        }
    }

    /** Tells every registered client the result (status 1 success, 2 failure) of the pay task. */
    public final void onPayResult(int taskId, int status, String data, String info) {
        synchronized (this.callbacks) {
            int count = this.callbacks.beginBroadcast();
            for (int i = 0; i < count; i++) {
                Bundle bundle = new Bundle();
                bundle.putInt("taskId", taskId);
                try {
                    this.callbacks.getBroadcastItem(i).onResult(data, info, status, bundle);
                } catch (RemoteException e) {
                    Logger2.error("RemoteServiceBinder", "onPayResult: " + e.toString());
                }
            }
            this.callbacks.finishBroadcast();
        }
    }

    @Override
    protected boolean onTransact(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        switch (code) {
        case INTERFACE_TRANSACTION:
            out.writeString(DESCRIPTOR);
            return true;
        case TRANSACTION_registerCallback:
            in.enforceInterface(DESCRIPTOR);
            registerCallback(PayRemoteCallbackProxy.asInterface(in.readStrongBinder()));
            out.writeNoException();
            return true;
        case TRANSACTION_unregisterCallback:
            in.enforceInterface(DESCRIPTOR);
            unregisterCallback(PayRemoteCallbackProxy.asInterface(in.readStrongBinder()));
            out.writeNoException();
            return true;
        }
        return super.onTransact(code, in, out, flags);
    }
}
