/*
 * Client side of a Binder interface that forwards string commands to a remote service and
 * registers a callback with it. Each method obtains a request and a reply Parcel, writes the same
 * interface token and its argument, and calls transact on the wrapped binder with its own code.
 * readException then rethrows any exception the remote side reported, and both parcels are
 * recycled in a finally block. The codes are FIRST_CALL_TRANSACTION plus 0 for transmit, plus 1
 * for query and plus 2 for registerCallback, so the remote stub must dispatch on the same numbers.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class ApduServiceProxy 
implements ApduService
{
    private IBinder binder;

    ApduServiceProxy(IBinder binder) {
            
    	this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
    	return binder;
    }

    @Override
    public final String transmit(String commandStr)
    throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            request.writeInterfaceToken("com.cmcc.swpplugin.aidl.APDUServiceBinder");
            request.writeString(commandStr);
            // Flags 0 make the call synchronous, so the reply parcel is already filled when
            // transact returns.
            binder.transact(IBinder.FIRST_CALL_TRANSACTION, request, reply, 0);
            reply.readException();
            return reply.readString();
        }
        finally {
            reply.recycle();
            request.recycle();
        }
    }

    @Override
    public final String query(String commandStr)
	throws RemoteException
	{
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            request.writeInterfaceToken("com.cmcc.swpplugin.aidl.APDUServiceBinder");
            request.writeString(commandStr);
            binder.transact(1 + IBinder.FIRST_CALL_TRANSACTION, request, reply, 0);
            reply.readException();

            return reply.readString();
        }
        finally {
            reply.recycle();
            request.recycle();
        }
    }

    @Override
    public final void registerCallback(RemoteCallback3 cb)
    throws RemoteException
    {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            request.writeInterfaceToken("com.cmcc.swpplugin.aidl.APDUServiceBinder");
            request.writeStrongBinder(cb != null ? cb.asBinder() : null);
            binder.transact(2 + IBinder.FIRST_CALL_TRANSACTION, request, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            request.recycle();
        }
    }
}
