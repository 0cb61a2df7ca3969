/*
 * Client-side Binder proxy that forwards onResult to a remote APDU service watcher. The string is
 * written into a parcel after the interface token and sent as transaction 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class ApduServiceWatcherProxy implements RemoteCallback3 {

	private IBinder binder;

	ApduServiceWatcherProxy(IBinder binder) {
		this.binder = binder;
	}
	
	@Override
	public final void onResult(String result) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.cmcc.swpplugin.aidl.APDUServiceWatcher");
			data.writeString(result);
			binder.transact(1, data, reply, 0);
			// Rethrows any exception that the remote side wrote into the reply.
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final IBinder asBinder() {
		return binder;
	}
}
