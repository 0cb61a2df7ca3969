/*
 * Dispatches incoming Binder transactions for the APDU service interface to the abstract transmit,
 * query and registerCallback methods that a subclass implements. asInterface returns the local
 * object when the binder lives in the same process, and otherwise wraps it in ApduServiceProxy.
 * For codes 1 to 3, onTransact checks the interface token before reading any argument and writes
 * the no-exception marker before any result, so the calling proxy must write and read its parcels
 * in that same order.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ApduServiceStub extends Binder
  implements ApduService
{
  public static ApduService asInterface(IBinder obj)
  {
    if (obj == null)
      return null;
    IInterface iin = obj.queryLocalInterface("com.cmcc.swpplugin.aidl.APDUServiceBinder");
    if ((iin != null) && ((iin instanceof ApduService)))
      return (ApduService)iin;
    return new ApduServiceProxy(obj);
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    switch (code)
    {
    // Binder's standard interface transaction (INTERFACE_TRANSACTION) answers with the descriptor
    // and checks no token.
    case 1598968902:
      reply.writeString("com.cmcc.swpplugin.aidl.APDUServiceBinder");
      return true;
    case 1:
    {
      data.enforceInterface("com.cmcc.swpplugin.aidl.APDUServiceBinder");

      String _result = transmit(data.readString());
      reply.writeNoException();
      reply.writeString(_result);
      return true;
    }
    case 2:
    {
      data.enforceInterface("com.cmcc.swpplugin.aidl.APDUServiceBinder");

      String _result = query(data.readString());
      reply.writeNoException();
      reply.writeString(_result);
      return true;
    }
    case 3:
    {
      data.enforceInterface("com.cmcc.swpplugin.aidl.APDUServiceBinder");

      // A null binder is passed on as a null callback; a watcher in the same process is used
      // directly, and any other is wrapped in a proxy.
      IBinder binder = data.readStrongBinder();
      RemoteCallback3 cb;
      if (binder == null)
      {
        cb = null;
      }
      else
      {
        IInterface iin = binder.queryLocalInterface("com.cmcc.swpplugin.aidl.APDUServiceWatcher");
        if ((iin != null) && ((iin instanceof RemoteCallback3)))
          cb = (RemoteCallback3)iin;
        else
          cb = new ApduServiceWatcherProxy(binder);
      }

      registerCallback(cb);
      reply.writeNoException();
      return true;
    }
    }
    // Unknown codes fall through to Binder's default handling.
    return super.onTransact(code, data, reply, flags);
  }
}
