package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Calls a pay client's PayRemoteCallback across the binder. */
public final class PayRemoteCallbackProxy implements PayRemoteCallback {
    static final String DESCRIPTOR = "com.cmcc.wallet.mocam.aidl.IPayRemoteCallback";
    static final int TRANSACTION_onStatusChanged = IBinder.FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION + 1;
    private final IBinder remote;

    PayRemoteCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    /** The client's own object when it lives in this process, else a proxy; null for null. */
    public static PayRemoteCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof PayRemoteCallback) {
            return (PayRemoteCallback) local;
        }
        return new PayRemoteCallbackProxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void onStatusChanged(int state) throws RemoteException {
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        try {
            in.writeInterfaceToken(DESCRIPTOR);
            in.writeInt(state);
            this.remote.transact(TRANSACTION_onStatusChanged, in, out, 0);
            out.readException();
        } finally {
            out.recycle();
            in.recycle();
        }
    }

    @Override
    public void onResult(String sessionId, String result, int code, Bundle data) throws RemoteException {
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        try {
            in.writeInterfaceToken(DESCRIPTOR);
            in.writeString(sessionId);
            in.writeString(result);
            in.writeInt(code);
            in.writeBundle(data);
            this.remote.transact(TRANSACTION_onResult, in, out, 0);
            out.readException();
        } finally {
            out.recycle();
            in.recycle();
        }
    }
}
