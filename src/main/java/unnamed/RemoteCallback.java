package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The callback an outside wallet client registers with its session: commands the wallet hands on
 * to it, and notifications of results.
 */
public interface RemoteCallback extends IInterface {
    String DESCRIPTOR = "com.cmcc.wallet.mocam.aidl.IRemoteCallback";
    int TRANSACTION_postCommand = IBinder.FIRST_CALL_TRANSACTION;
    int TRANSACTION_notifyCallback = IBinder.FIRST_CALL_TRANSACTION + 1;

    int postCommand(int command, int transactionId, String data) throws RemoteException;

    void notifyCallback(int command, int transactionId, int resultCode, String data) throws RemoteException;

    /** Calls a client's callback across the binder. */
    final class Proxy implements RemoteCallback {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        /** The client's own object when it lives in this process, else a proxy; null for null. */
        public static RemoteCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteCallback) {
                return (RemoteCallback) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this.remote;
        }

        @Override
        public int postCommand(int command, int transactionId, String data) throws RemoteException {
            Parcel in = Parcel.obtain();
            Parcel out = Parcel.obtain();
            try {
                in.writeInterfaceToken(DESCRIPTOR);
                in.writeInt(command);
                in.writeInt(transactionId);
                in.writeString(data);
                this.remote.transact(TRANSACTION_postCommand, in, out, 0);
                out.readException();
                return out.readInt();
            } finally {
                out.recycle();
                in.recycle();
            }
        }

        @Override
        public void notifyCallback(int command, int transactionId, int resultCode, String data) throws RemoteException {
            Parcel in = Parcel.obtain();
            Parcel out = Parcel.obtain();
            try {
                in.writeInterfaceToken(DESCRIPTOR);
                in.writeInt(command);
                in.writeInt(transactionId);
                in.writeInt(resultCode);
                in.writeString(data);
                this.remote.transact(TRANSACTION_notifyCallback, in, out, 0);
                out.readException();
            } finally {
                out.recycle();
                in.recycle();
            }
        }
    }
}
