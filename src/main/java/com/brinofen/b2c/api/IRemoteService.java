package com.brinofen.b2c.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The remote cashier another app binds to (action = this interface's name): it registers its
 * callback, then hands over an order (IPay) and gets the result text back. Written like an AIDL
 * interface so it also crosses processes.
 */
public interface IRemoteService extends IInterface {

	void registerCallback(IRemoteServiceCallback callback) throws RemoteException;

	void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException;

	String IPay(String orderValue, String token) throws RemoteException;

	String ssoLogin(String name, String password, String appId) throws RemoteException;

	abstract class Stub extends Binder implements IRemoteService {
		private static final String DESCRIPTOR = "com.brinofen.b2c.api.IRemoteService";
		static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION;
		static final int TRANSACTION_unregisterCallback = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_IPay = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_ssoLogin = IBinder.FIRST_CALL_TRANSACTION + 3;

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IRemoteService asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			if (local instanceof IRemoteService) {
				return (IRemoteService) local;
			}
			return new Proxy(binder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			if (code == TRANSACTION_registerCallback || code == TRANSACTION_unregisterCallback) {
				data.enforceInterface(DESCRIPTOR);
				IRemoteServiceCallback callback = IRemoteServiceCallback.Stub.asInterface(data.readStrongBinder());
				if (code == TRANSACTION_registerCallback) {
					registerCallback(callback);
				} else {
					unregisterCallback(callback);
				}
				reply.writeNoException();
				return true;
			} else if (code == TRANSACTION_IPay) {
				data.enforceInterface(DESCRIPTOR);
				String result = IPay(data.readString(), data.readString());
				reply.writeNoException();
				reply.writeString(result);
				return true;
			} else if (code == TRANSACTION_ssoLogin) {
				data.enforceInterface(DESCRIPTOR);
				String result = ssoLogin(data.readString(), data.readString(), data.readString());
				reply.writeNoException();
				reply.writeString(result);
				return true;
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IRemoteService {
			private final IBinder remote;

			Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}

			private Parcel call(int code, Parcel data) throws RemoteException {
				Parcel reply = Parcel.obtain();
				try {
					remote.transact(code, data, reply, 0);
					reply.readException();
				} catch (RemoteException e) {
					reply.recycle();
					throw e;
				} finally {
					data.recycle();
				}
				return reply;
			}

			private void callback(int code, IRemoteServiceCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeStrongBinder(callback != null ? callback.asBinder() : null);
				call(code, data).recycle();
			}

			@Override
			public void registerCallback(IRemoteServiceCallback callback) throws RemoteException {
				callback(TRANSACTION_registerCallback, callback);
			}

			@Override
			public void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException {
				callback(TRANSACTION_unregisterCallback, callback);
			}

			@Override
			public String IPay(String orderValue, String token) throws RemoteException {
				Parcel data = Parcel.obtain();
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeString(orderValue);
				data.writeString(token);
				Parcel reply = call(TRANSACTION_IPay, data);
				String result = reply.readString();
				reply.recycle();
				return result;
			}

			@Override
			public String ssoLogin(String name, String password, String appId) throws RemoteException {
				Parcel data = Parcel.obtain();
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeString(name);
				data.writeString(password);
				data.writeString(appId);
				Parcel reply = call(TRANSACTION_ssoLogin, data);
				String result = reply.readString();
				reply.recycle();
				return result;
			}
		}
	}
}
