/*
 * Android bound service that exposes the IRemoteService binder to client apps. Clients register
 * callbacks and pass an order string to IPay, which parses and validates it and copies fields into
 * the shared order in IPOSApplication.STORE_BEAN. IPay then either wakes this app's FlashActivity
 * through the active callback or first sends a create-order request through ProcessManager.
 * Network replies arrive in onDone, which completes the stored order or records an error in the
 * ResultManager singleton and kills the process. Both binder entry points begin by collecting
 * device identifiers into STORE_BEAN.
 */
package com.brinofen.ipos2.util;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.brinofen.b2c.api.IRemoteService;
import com.brinofen.b2c.api.IRemoteServiceCallback;
import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.beans.req.CreateOrderReqBean;
import com.brinofen.ipos2.beans.req.QueryOrderReqBean;
import com.brinofen.ipos2.beans.resp.CreateOrderRespbean;
import com.brinofen.ipos2.sys.ProcessListener;
import com.brinofen.ipos2.sys.ProcessManager;
import com.brinofen.ipos2.sys.ResponseBean;

public class RemoteService extends Service implements ProcessListener {

	/**
	 * Holds every registered client callback, keyed by binder. iRemote, not this list, is what
	 * wakeActivityByInvoked uses.
	 */
	final RemoteCallbackList<IRemoteServiceCallback> mCallbacks = new RemoteCallbackList<IRemoteServiceCallback>();
	IPOSApplication iposApplication = (IPOSApplication) getApplication();
	private String macAddress = null;
	OrderBean orderBean;
	/**
	 * The active callback: replaced on each register and reselected on unregister.
	 */
	IRemoteServiceCallback iRemote;

	private final IRemoteService.Stub mBinder = new IRemoteService.Stub() {

		@Override
		public void registerCallback(IRemoteServiceCallback callback) {
			if (callback != null) {
				mCallbacks.register(callback);
			}
			// Assigned even when the argument is null, so registering null clears the active
			// callback.
			iRemote = callback;
		}

		@Override
		public void unregisterCallback(IRemoteServiceCallback callback) {
			if (callback != null) {
				mCallbacks.unregister(callback);
				// A new active callback is picked only when the removed one was active. It is the
				// last item of a broadcast snapshot of the remaining list, or null if none remain.
				// beginBroadcast must be closed by finishBroadcast before the next broadcast.
				if (iRemote != null && iRemote.asBinder() == callback.asBinder()) {
					iRemote = null;
					int n = mCallbacks.beginBroadcast();
					if (n > 0) {
						iRemote = mCallbacks.getBroadcastItem(n - 1);
					}
					mCallbacks.finishBroadcast();
				}
			} else {
				iRemote = null;
			}
		}

		// Returns the ResultManager's current result text. When validation does not answer "ok",
		// it first sets code 6001 with the error message.
		@Override
		public String IPay(String orderValue, String token) {
			getWifiMacAddress();
			String XML;
			OrderDataFromClientUtils utils = new OrderDataFromClientUtils();
			orderBean = utils.parserOrderBean(orderValue);
			// The parsed bean itself becomes the stored order, so the setters below modify this
			// same object.
			IPOSApplication.STORE_BEAN.orderBean = orderBean;
			String errInfo = ValidateUtil.checkOrderBean(orderBean);
			if (!"ok".equals(errInfo)) {
				ResultManager.getInstance().setResult(
						new ResultBean("6001", errInfo));
				XML = ResultManager.getInstance().getResult();
				return XML;
			}

			if (orderBean != null) {
				// Three paths. With an order id, the type is normalised to a known constant, with
				// unknown types falling back to MERC, and the activity is woken. With only a
				// session id, the type becomes SWT or MERC and the activity is woken. With
				// neither, a create-order request is queued, and onDone finishes the work.
				if (orderBean.getPelvotixOrderId() != null) {
					if (Global.CONSTANTS_ORDERTYPE_MERC.equals(orderBean
							.getOrderType())) {
						IPOSApplication.STORE_BEAN.orderBean
								.setOrderType(Global.CONSTANTS_ORDERTYPE_MERC);
					} else if (Global.CONSTANTS_ORDERTYPE_PELVOTIX
							.equals(orderBean.getOrderType())) {
						IPOSApplication.STORE_BEAN.orderBean
								.setOrderType(Global.CONSTANTS_ORDERTYPE_PELVOTIX);
					} else if (Global.CONSTANTS_ORDERTYPE_BILL
							.equals(orderBean.getOrderType())) {
						IPOSApplication.STORE_BEAN.orderBean
								.setOrderType(Global.CONSTANTS_ORDERTYPE_BILL);
					} else if (Global.CONSTANTS_ORDERTYPE_PAY.equals(orderBean
							.getOrderType())) {
						IPOSApplication.STORE_BEAN.orderBean
								.setOrderType(Global.CONSTANTS_ORDERTYPE_PAY);
					} else if (Global.CONSTANTS_ORDERTYPE_HEJUBAO
							.equals(orderBean.getOrderType())) {
						IPOSApplication.STORE_BEAN.orderBean
								.setOrderType(Global.CONSTANTS_ORDERTYPE_HEJUBAO);
					} else if (Global.CONSTANTS_ORDERTYPE_TICKETS
							.equals(orderBean.getOrderType())) {
						IPOSApplication.STORE_BEAN.orderBean
								.setOrderType(Global.CONSTANTS_ORDERTYPE_TICKETS);
					} else if (Global.CONSTANTS_ORDERTYPE_PAYBANK
							.equals(orderBean.getOrderType())) {
						IPOSApplication.STORE_BEAN.orderBean
								.setOrderType(Global.CONSTANTS_ORDERTYPE_PAYBANK);
					} else {
						IPOSApplication.STORE_BEAN.orderBean
								.setOrderType(Global.CONSTANTS_ORDERTYPE_MERC);
					}

					IPOSApplication.STORE_BEAN.orderBean
							.setPelvotixOrderId(orderBean.getPelvotixOrderId());
					IPOSApplication.STORE_BEAN.orderBean.setOrderDate(orderBean
							.getOrderDate());
					IPOSApplication.STORE_BEAN.orderBean.setTxnAmt(orderBean
							.getTxnAmt());

					wakeActivityByInvoked();
				}
				else if (orderBean.getOrderSessionId() != null) {
					if (Global.CONSTANTS_ORDERTYPE_SWT.equals(orderBean
							.getOrderType())) {
						IPOSApplication.STORE_BEAN.orderBean
								.setOrderType(Global.CONSTANTS_ORDERTYPE_SWT);
					} else {
						IPOSApplication.STORE_BEAN.orderBean
								.setOrderType(Global.CONSTANTS_ORDERTYPE_MERC);
					}
					IPOSApplication.STORE_BEAN.orderBean
							.setOrderSessionId(orderBean.getOrderSessionId());
					wakeActivityByInvoked();
				} else {
					IPOSApplication.STORE_BEAN.orderBean.setOrderType(orderBean.getOrderType());
					ProcessManager.getInstance().addProcess(
							RemoteService.this,
							new CreateOrderReqBean(orderBean),
							RemoteService.this);
				}
				XML = ResultManager.getInstance().getResult();
			} else {
				ResultManager.getInstance().setResult(
						new ResultBean("6001"));
				XML = ResultManager.getInstance().getResult();
			}
			return XML;
		}

		@Override
		public String ssoLogin(String name, String passowrd, String appId)
				throws RemoteException {
			getWifiMacAddress();

			// Needs an earlier IPay to have set orderBean. The query is keyed by its session id,
			// and this call itself always returns null.
			if (orderBean == null) {
				return null;
			}
			QueryOrderReqBean queryOrderRequestBean = new QueryOrderReqBean(
					orderBean.getOrderSessionId());
			ProcessManager.getInstance().addProcess(RemoteService.this,
					queryOrderRequestBean, RemoteService.this);

			return null;
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		// Binds only when the intent's action equals the interface class name. Any other intent
		// gets null, so the bind yields no binder.
		return IRemoteService.class.getName().equals(intent.getAction()) ? mBinder
				: null;
	}

	@Override
	public void onCreate() {
		// Stores the app's version name in STORE_BEAN once, when the service is created.
		PackageManager pm = getPackageManager();
		PackageInfo info;
		try {
			info = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
			IPOSApplication.STORE_BEAN.VERSION = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		// kill unregisters every callback, so no client can be called after destruction.
		mCallbacks.kill();
		iRemote = null;
		Log.d(RemoteService.class.getName(), "onDestroy");
	}

	/**
	 * 获取MAC地址
	 */
	final void getWifiMacAddress() {
		// Besides the MAC address, this also records a hashed IMSI and the IMEI. The telephony
		// part runs only when a WifiManager is available.
		WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		if (wifi != null) {
			// MacId
			macAddress = wifi.getConnectionInfo().getMacAddress();
			// If no MAC is reported and Wi-Fi is off, Wi-Fi is switched on temporarily and polled
			// up to 20 times at 500 ms, about 10 s at most. Wi-Fi is then switched back off.
			if (macAddress == null && !wifi.isWifiEnabled()) {
				wifi.setWifiEnabled(true);
				for (int i = 0; i < 20; i++) {
					macAddress = wifi.getConnectionInfo().getMacAddress();
					if (macAddress == null) {
						try {
							Thread.sleep(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					} else {
						Global.debug("bpascal MAC:" + macAddress);
						try {
							IPOSApplication.STORE_BEAN.MAC = macAddress;
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					}
				}
				wifi.setWifiEnabled(false);
			} else {
				if (macAddress != null) {
					Global.debug("bpascal MAC:" + macAddress);
					try {
						IPOSApplication.STORE_BEAN.MAC = macAddress;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			TelephonyManager phone = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			if (phone != null) {
				// IMSI
				String imsi = phone.getSubscriberId();
				if (imsi != null) {
					try {
						// The IMSI is stored only as its 40-character SHA-1 hex from RSAUtil.sha1,
						// while the IMEI is stored as read.
						IPOSApplication.STORE_BEAN.IMSI = RSAUtil.sha1(imsi);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// IMEI
				String imei = phone.getDeviceId();
				if (imei != null) {
					try {
						IPOSApplication.STORE_BEAN.IMEI = imei;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

	}

	/**
	 * Asks the active client callback to start this package's FlashActivity, passing this process
	 * id. Does nothing when no callback is registered.
	 */
	final void wakeActivityByInvoked() {
		int myPid = android.os.Process.myPid();
		try {
			if (iRemote != null) {
				iRemote.startActivity(
						"com.brinofen.ipos2",
						"com.brinofen.ipos2.activity.FlashActivity", myPid, null);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	/**
	 * Receives ProcessManager replies. A network error records code 1002 and kills the process.
	 * For key 801400, success fills merchant name, creation date and order number into the stored
	 * order as MERC and wakes the activity. Failure records 1001, with the reply message if any,
	 * and kills the process. Returns false for other keys.
	 */
	@Override
	public boolean onDone(ResponseBean responseBean) {
		if (responseBean.isNetError()) {
			ResultManager.getInstance().setResult(
					new ResultBean("1002"));
			// 退出流程
			android.os.Process.killProcess(android.os.Process.myPid());
			return true;
		}
		String key = responseBean.getRequestKey();
		if ("801400".equals(key)) {
			if (responseBean.isOk()) {
				// The cast relies on replies with key 801400 being CreateOrderRespbean instances.
				CreateOrderRespbean ix = (CreateOrderRespbean) responseBean;
				Global.debug("下订单:" + ix);
				IPOSApplication.STORE_BEAN.orderBean
						.setOrderType(Global.CONSTANTS_ORDERTYPE_MERC);
				IPOSApplication.STORE_BEAN.orderBean.setMerName(ix
						.getMerName());
				IPOSApplication.STORE_BEAN.orderBean.setOrderDate(ix
						.getOrderCreatedDate());
				IPOSApplication.STORE_BEAN.orderBean.setPelvotixOrderId(ix
						.getOrderNo());
				Global.debug("=================="
						+ IPOSApplication.STORE_BEAN.orderBean);
				wakeActivityByInvoked();
			} else {
				ResultBean result = null;
				if (responseBean.getResponseMsg() != null) {
					result = new ResultBean("1001",
							responseBean.getResponseMsg());
				} else {
					result = new ResultBean("1001");
				}
				ResultManager.getInstance().setResult(result);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
			return true;
		}

		return false;
	}
}
