package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The receiving side of the APDU service's watcher ("com.cmcc.swpplugin.aidl.APDUServiceWatcher"):
 * transaction 1 carries one result string to onResult. ApduServiceWatcherProxy is the sending side.
 */
abstract class RemoteCallbackStub extends Binder implements RemoteCallback3 {
	private static final String DESCRIPTOR = "com.cmcc.swpplugin.aidl.APDUServiceWatcher";

	RemoteCallbackStub() {
		attachInterface(this, DESCRIPTOR);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		if (code == INTERFACE_TRANSACTION) {
			reply.writeString(DESCRIPTOR);
			return true;
		}
		if (code == 1) {
			data.enforceInterface(DESCRIPTOR);
			onResult(data.readString());
			reply.writeNoException();
			return true;
		}
		return super.onTransact(code, data, reply, flags);
	}
}
