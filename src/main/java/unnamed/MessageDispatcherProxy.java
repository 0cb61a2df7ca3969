package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** A ServiceCallback in another process, called across its binder ("com.cmcc.wallet.mocam.aidl.MessageDispatcher"). */
final class MessageDispatcherProxy extends ServiceCallback implements IInterface {
    private static final String DESCRIPTOR = "com.cmcc.wallet.mocam.aidl.MessageDispatcher";

    private final IBinder remote;

    MessageDispatcherProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public int handleQuery(int command, int ret, String message) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(command);
            data.writeInt(ret);
            data.writeString(message);
            remote.transact(1, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } catch (RemoteException e) {
            return -1;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void onDisconnect(int command, int ret, int subCmd, String message) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(command);
            data.writeInt(ret);
            data.writeInt(subCmd);
            data.writeString(message);
            remote.transact(2, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            // the other process is gone: nothing to tell
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
