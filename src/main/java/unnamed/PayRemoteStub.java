/*
 * Server-side Binder for the pay service: it unpacks each incoming transaction and calls the
 * matching abstract PayRemoteInterface method. Subclasses supply handleRequest and callback
 * registration.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PayRemoteStub extends Binder implements PayRemoteInterface {
	private static final String DESCRIPTOR = "com.cmcc.wallet.mocam.aidl.IPayRemoteService";
	/**
	 * Codes count up from FIRST_CALL_TRANSACTION in the order handleRequest, registerCallback,
	 * unregisterCallback. The calling proxy must use the same numbering and descriptor.
	 */
	static final int TRANSACTION_handleRequest 		   = (FIRST_CALL_TRANSACTION + 0);
	static final int TRANSACTION_registerCallback 	   = (FIRST_CALL_TRANSACTION + 1);
	static final int TRANSACTION_unregisterCallback    = (FIRST_CALL_TRANSACTION + 2);	

	public PayRemoteStub() {
		super();
		// Lets queryLocalInterface hand this object directly to callers in the same process.
		this.attachInterface(this, DESCRIPTOR);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel in, Parcel out, int flags) throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION:
			out.writeString(DESCRIPTOR);
			return true;
		case TRANSACTION_handleRequest: 	
			// enforceInterface throws SecurityException when the caller wrote a different
			// descriptor.
			in.enforceInterface(DESCRIPTOR);
			String request = in.readString();
			// The second string is read but not used
			in.readString();
			String ret = handleRequest(request);
			// Each reply writes the no-exception marker before any result, the layout a standard
			// AIDL proxy reads.
			out.writeNoException();
			out.writeString(ret);
			return true;
			
		case TRANSACTION_registerCallback: 	
			in.enforceInterface(DESCRIPTOR);
			PayRemoteCallback cb = PayRemoteCallbackProxy.asInterface(in.readStrongBinder());
			this.registerCallback(cb);
			out.writeNoException();
			return true;
		case TRANSACTION_unregisterCallback: 	
			in.enforceInterface(DESCRIPTOR);
			cb = PayRemoteCallbackProxy.asInterface(in.readStrongBinder());
			this.unregisterCallback(cb);
			out.writeNoException();
			return true;
		}
		
		// Codes not listed fall through to Binder's default handling.
		return super.onTransact(code, in, out, flags);
	}

}
