package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder side of the interface that outside wallet clients (the TSM and NFC SDKs) bind to: each
 * numbered transaction is unpacked from the Parcel and handed to the matching method.
 */
public abstract class AbstractRemoteBinder extends Binder implements IInterface {
    static final String DESCRIPTOR = "com.cmcc.wallet.mocam.aidl.IRemoteService";
    static final int TRANSACTION_openSession = FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_cancelSession = FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_registerCallback = FIRST_CALL_TRANSACTION + 2;
    static final int TRANSACTION_postMocamRequest = FIRST_CALL_TRANSACTION + 3;
    static final int TRANSACTION_notifyFromSlave = FIRST_CALL_TRANSACTION + 4;
    static final int TRANSACTION_queryProfile = FIRST_CALL_TRANSACTION + 5;

    public AbstractRemoteBinder() {
        attachInterface(this, DESCRIPTOR);
    }

    public abstract long openSession(String packageName);

    public abstract void cancelSession(long sessionId);

    public abstract void registerCallback(long sessionId, RemoteCallback callback);

    public abstract int postMocamRequest(long sessionId, int command, int transactionId, String data);

    public abstract void notifyFromSlave(long sessionId, int command, int transactionId, int resultCode, String data);

    public abstract String queryProfile(long sessionId, int profileType);

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        switch (code) {
        case INTERFACE_TRANSACTION:
            out.writeString(DESCRIPTOR);
            return true;
        case TRANSACTION_openSession:
            in.enforceInterface(DESCRIPTOR);
            long session = openSession(in.readString());
            out.writeNoException();
            out.writeLong(session);
            return true;
        case TRANSACTION_cancelSession:
            in.enforceInterface(DESCRIPTOR);
            cancelSession(in.readLong());
            out.writeNoException();
            return true;
        case TRANSACTION_registerCallback:
            in.enforceInterface(DESCRIPTOR);
            long sessionId = in.readLong();
            registerCallback(sessionId, RemoteCallback.Proxy.asInterface(in.readStrongBinder()));
            out.writeNoException();
            return true;
        case TRANSACTION_postMocamRequest:
            in.enforceInterface(DESCRIPTOR);
            int result = postMocamRequest(in.readLong(), in.readInt(), in.readInt(), in.readString());
            out.writeNoException();
            out.writeInt(result);
            return true;
        case TRANSACTION_notifyFromSlave:
            in.enforceInterface(DESCRIPTOR);
            notifyFromSlave(in.readLong(), in.readInt(), in.readInt(), in.readInt(), in.readString());
            out.writeNoException();
            return true;
        case TRANSACTION_queryProfile:
            in.enforceInterface(DESCRIPTOR);
            String profile = queryProfile(in.readLong(), in.readInt());
            out.writeNoException();
            out.writeString(profile);
            return true;
        }
        return super.onTransact(code, in, out, flags);
    }
}
