package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class ApduServiceWatcherProxy implements RemoteCallback3 {

	private IBinder binder;

	ApduServiceWatcherProxy(IBinder iBinder) {
		binder = iBinder;
	}
	
	@Override
	public final void onResult(String str) throws RemoteException {
		Parcel obtain = Parcel.obtain();
		Parcel obtain2 = Parcel.obtain();
		try {
			obtain.writeInterfaceToken("com.cmcc.swpplugin.aidl.APDUServiceWatcher");
			obtain.writeString(str);
			binder.transact(1, obtain, obtain2, 0);
			obtain2.readException();
		} finally {
			obtain2.recycle();
			obtain.recycle();
		}
	}

	@Override
	public final IBinder asBinder() {
		return binder;
	}
}
