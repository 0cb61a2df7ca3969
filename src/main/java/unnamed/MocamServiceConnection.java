/*
 * Holds the wallet service binder that the platform hands to onServiceConnected and turns the
 * screens' requests into remote calls, most of which start a task and return its integer id, or -1
 * when nothing was started. The watcher passed with a request is filed in the watchers table under
 * that id while the watchers monitor is held, and getWatcher takes the same monitor, so a lookup
 * for a new id waits until its watcher is there. Message filters and standing listeners are kept
 * in a separate list. Actions handed to connect run at once when a binder is held and otherwise
 * queue until the next connection, while state reads such as isServiceReady, getSEID or
 * getPhoneNum fall back to 0 or null when none is. Many public methods are aliases that forward to
 * a do method or to the request helper.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.service.MocamService;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * The platform calls onServiceConnected and onServiceDisconnected on the main thread as the
 * binding comes and goes; the remaining methods are called by the app's screens and use whatever
 * binder is held at that moment.
 */
public final class MocamServiceConnection implements ServiceConnection {
	/**
	 * The bound service interface: null until onServiceConnected and set back to null by
	 * onServiceDisconnected. Most request methods test it first and return -1 while it is null;
	 * isConnected reports just this field.
	 */
	MocamServiceStub remoteService;
	/**
	 * The single connection callback set through setListener; onServiceConnected runs it on each
	 * connection, before the queued actions. A later setListener replaces it.
	 */
	ActionCallback3 listener;
	MessageListener[] filterSlots = new MessageListener[10];
	/**
	 * The dispatcher handed to the service through registerDispatcher; it is built once with this
	 * connection as its argument and registered again on every connection.
	 */
	private MessageDispatcher callback = new ServiceCallbackRelay(this);
	/**
	 * The context given to the constructor. Its application context must be a MocamApp, since
	 * checkServiceBusy and checkCardUnavailable cast it to find the top activity.
	 */
	Context context;
	/**
	 * Task id to TaskEventListener, filled by addWatcher and read by getWatcher. As a Hashtable it
	 * rejects null values; addWatcher skips a null watcher, so no put with a null value reaches
	 * it.
	 */
	Hashtable watchers;
	/**
	 * The MessageListener filters added through addMessageFilter, directly or by the standing
	 * listener methods. Every access in this class locks the list itself, so the contains-then-add
	 * in addMessageFilter happens as one step.
	 */
	List messageFilters;

	/**
	 * Only keeps the context and creates empty tables; no binder is held, and isConnected stays
	 * false, until the platform calls onServiceConnected.
	 */
	public MocamServiceConnection(Context context) {
		this.context = context;
		this.watchers = new Hashtable();
		this.messageFilters = new Vector();
	}

	/**
	 * Returns 0, the same value getServiceState and getCardState fall back to when no binder is
	 * held.
	 */
	public static int getDefaultStatus() {
		return 0;
	}

	/**
	 * Asks the service for its state; with no binder, or when the call throws RemoteException, the
	 * result is 0. Unbound therefore reads as state 0, so isServiceIdle returns true and
	 * isServiceBusy and isServiceReady return false.
	 */
	private int getServiceState() {
		if (remoteService != null) {
			try {
				return remoteService.getServiceStatus();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return 0;
	}

	/**
	 * Card state from the service, 0 when unbound or on RemoteException. isCardAbsent tests 0 and
	 * isCardInstalled tests 2, so an unbound connection reads as card absent.
	 */
	private int getCardState() {
		if (remoteService != null) {
			try {
				return remoteService.getCardStatus();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return 0;
	}

	/**
	 * Starts a fetch of one page of remote apps, 10 per page. There is no binder test: with no
	 * binder the call throws NullPointerException inside the try, and because the catch takes any
	 * Exception the result is the same -1 as a failed call.
	 */
	public final int doGetRemoteAppList(int page, TaskEventListener watcher) {
		int taskId;
		// Starting and filing happen under the watchers monitor. getWatcher takes the same
		// monitor, so a lookup for the new id cannot run between the start and the filing of its
		// watcher.
		synchronized (this.watchers) {
			try {
				taskId = this.remoteService.getRemoteAppList(page, 10);
				addWatcher(taskId, watcher);
			} catch (Exception e) {
				Logger2.error("MocamServiceConnection", "doGetRemoteAppList:" + e.toString());
				e.printStackTrace();
				// -1 is the not-started value used throughout this class, both by the do methods
				// and by request.
				taskId = -1;
			}
		}
		return taskId;
	}

	/**
	 * Same shape as the other guarded requests, but the catch takes only RemoteException; the
	 * binder test before the lock is what keeps an unbound call from throwing out of the method.
	 */
	public final int doQueryRemoteApp(int page, String field1, TaskEventListener watcher) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					// The int goes to the service as its first argument and the string as its
					// second; the id returned is both the method's result and the watcher's key.
					int taskId = this.remoteService.queryRemoteApp(page, field1);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Starts the secure element setup task. When no binder is held the method returns -1 at once
	 * without taking the watchers monitor.
	 */
	public final int doSetupSEService(TaskEventListener watcher) {
		int taskId;
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					taskId = this.remoteService.setupSEService();
					addWatcher(taskId, watcher);
				} catch (RemoteException e) {
					Logger2.error("MocamServiceConnection", "doSetupSEService:" + e.toString());
					e.printStackTrace();
					taskId = -1;
				}
			}
		} else {
			taskId = -1;
		}
		return taskId;
	}

	/**
	 * Paged record query with a fixed page size of 20; the service receives the size first and the
	 * caller's index second, the reverse of this method's parameter order.
	 */
	public final int doQueryPagedRecords(TaskEventListener watcher, int index) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.queryPagedRecords(20, index);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Forwards the type and amount ints and two strings unchanged; queryRecords further down
	 * routes its mode, limit and pay password fields through here.
	 */
	public final int doSubmitTypedRequest(TaskEventListener watcher, int type, int amount, String field1, String field2) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.submitTypedRequest(type, amount, field1, field2);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	public final int doSubmitRequest(TaskEventListener watcher, int type, String field1, String field2, String field3, String field4) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.submitRequest(type, field1, field2, field3, field4);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Looks a record up by its numeric id; the long is passed through unchanged.
	 */
	public final int doQueryRecordById(TaskEventListener watcher, long recordId) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.queryRecordById(recordId);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	public final int doSubmitRecord(TaskEventListener watcher, long recordId, String field1, String field2, String field3) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.submitRecord(recordId, field1, field2, field3);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Queries by string key only: the service's numeric first argument is fixed at 0L, so a caller
	 * cannot select by id here.
	 */
	public final int doQueryRecordByKey(TaskEventListener watcher, String field1) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.queryRecordByKey(0L, field1);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Lottery query of 10 rows per page. The debug line is written before the remote call, so it
	 * appears even when the call then fails.
	 */
	public final int doLotteryQuery(TaskEventListener watcher, String field1, int page) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doLotteryQuery");
					int taskId = this.remoteService.lotteryQuery(field1, page, 10);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	public final int doGetBankCardList(TaskEventListener watcher, String field1, String field2) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doGetBankCardList");
					int taskId = this.remoteService.getBankCardListFor(field1, field2);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	public final int doMobileDataRechargeQuery(TaskEventListener watcher, String field1, String field2, int page) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doMobileDataRechargeQuery");
					int taskId = this.remoteService.mobileDataRechargeQuery(field1, field2, page, 10);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Unlike the other record queries, the caller chooses pageSize here. The request is refused
	 * with -1 while checkServiceBusy reports state 1, which also shows the busy notice; with no
	 * binder the busy check reads state 0 and passes, and the NullPointerException from the call
	 * is caught as -1.
	 */
	public final int doQueryRecordList(TaskEventListener watcher, String field1, String field2, int page, int pageSize, String field3, String field4, String field5) {
		int taskId;
		if (checkServiceBusy()) {
			taskId = -1;
		} else {
			synchronized (this.watchers) {
				try {
					taskId = this.remoteService.queryRecordList(field1, field2, page, pageSize, field3, field4, field5);
					addWatcher(taskId, watcher);
				} catch (Exception e) {
					e.printStackTrace();
					taskId = -1;
				}
			}
		}
		return taskId;
	}

	/**
	 * Consumption query with 10 rows per page; field3 follows the page size, in the service's
	 * fifth position.
	 */
	public final int doConsumeQuery(TaskEventListener watcher, String field1, String field2, int page, String field3) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doConsumeQuery");
					int taskId = this.remoteService.consumeQuery(field1, field2, page, 10, field3);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Account detail list, 10 rows per page, with the three trailing strings after the page size
	 * in the order given.
	 */
	public final int doAccountDetailList(TaskEventListener watcher, String field1, String field2, int page, String field3, String field4, String field5) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doAccountDetailList");
					int taskId = this.remoteService.accountDetailList(field1, field2, page, 10, field3, field4, field5);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	public final int doLotteryDetailQuery(TaskEventListener watcher, String field1, String field2, String field3) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doLotteryDetailQuery");
					int taskId = this.remoteService.lotteryDetailQuery(field1, field2, field3);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Starts the bank card unbinding with four strings in the order given.
	 */
	public final int doBankCardUnSign(TaskEventListener watcher, String field1, String field2, String field3, String field4) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doBankCardUnSign");
					int taskId = this.remoteService.bankCardUnSign(field1, field2, field3, field4);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Forwards five strings to the service's risk limit selection; riskLimitSelect further down is
	 * a plain alias of it.
	 */
	public final int doRiskLimitSelect(TaskEventListener watcher, String field1, String field2, String field3, String field4, String field5) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doRiskLimitSelect");
					int taskId = this.remoteService.riskLimitSelect(field1, field2, field3, field4, field5);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Forwards all twelve strings in order; no field is checked here.
	 */
	public final int doSubmitPayment(TaskEventListener watcher, String field1, String field2, String field3, String field4, String field5, String field6, String field7, String field8,
			String field9, String field10, String field11, String field12) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.submitPayment(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Thirteen strings forwarded in order, the same argument list as doSubmitBankCardInfo, which
	 * makes a different remote call.
	 */
	public final int doBankCardSign(TaskEventListener watcher, String field1, String field2, String field3, String field4, String field5, String field6, String field7, String field8,
			String field9, String field10, String field11, String field12, String field13) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doBankCardSign");
					int taskId = this.remoteService.bankCardSign(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Starts the wallet login. result stays -1 when no binder is held, so nothing is started and
	 * the watcher is not filed. The second remote argument is read from the local settings at call
	 * time, so a change of device feature takes effect on the next call.
	 */
	public final int doAuth(TaskEventListener watcher, boolean flag) {
		int result = -1;
		synchronized (this.watchers) {
			try {
				if (this.remoteService != null) {
					int taskId = this.remoteService.auth(flag, MocamSettings.getInstance(context).isDeviceFeatureUnset());
					addWatcher(taskId, watcher);
					result = taskId;
				}
			} catch (RemoteException e) {
				Logger2.error("MocamServiceConnection", "doAuth:" + e.toString());
				e.printStackTrace();
				return result;
			}
		}
		return result;
	}

	/**
	 * Starts a card install for the card id and type byte. The catch takes any Exception, so an
	 * unbound call ends in a logged -1 instead of a thrown NullPointerException.
	 */
	public final int doInstallCard(String cardId, byte cardType, TaskEventListener watcher) {
		int taskId;
		synchronized (this.watchers) {
			try {
				taskId = this.remoteService.installCard(cardId, cardType);
				addWatcher(taskId, watcher);
			} catch (Exception e) {
				Logger2.error("MocamServiceConnection", "doInstallCard:" + e.toString());
				e.printStackTrace();
				taskId = -1;
			}
		}
		return taskId;
	}

	/**
	 * The int type is narrowed to a byte for the service: only its low 8 bits survive, so 255
	 * arrives as -1 and 300 as 44, while 0 to 127 arrive unchanged.
	 */
	public final int doUpdateCard(String cardId, int cardType, TaskEventListener watcher) {
		int taskId;
		synchronized (this.watchers) {
			try {
				taskId = this.remoteService.updateCard(cardId, (byte) cardType);
				addWatcher(taskId, watcher);
			} catch (Exception e) {
				Logger2.error("MocamServiceConnection", "doUpdateCard:" + e.toString());
				e.printStackTrace();
				taskId = -1;
			}
		}
		return taskId;
	}

	/**
	 * There is no binder test and the catch takes only RemoteException, so this needs isConnected
	 * to be true; an unbound call throws NullPointerException to the caller.
	 */
	public final int doCancelInstallCard(String cardId, TaskEventListener watcher) {
		int taskId;
		synchronized (this.watchers) {
			try {
				taskId = this.remoteService.cancelInstallCard(cardId);
				addWatcher(taskId, watcher);
			} catch (RemoteException e) {
				Logger2.error("MocamServiceConnection", "doCancelInstallCard:" + e.toString());
				e.printStackTrace();
				taskId = -1;
			}
		}
		return taskId;
	}

	/**
	 * Same precondition as doCancelInstallCard: a bound service, since only RemoteException is
	 * caught.
	 */
	public final int doSendAgreeOppose(String field1, String field2, TaskEventListener watcher) {
		int taskId;
		synchronized (this.watchers) {
			try {
				taskId = this.remoteService.sendAgreeOppose(field1, field2);
				addWatcher(taskId, watcher);
			} catch (RemoteException e) {
				Logger2.error("MocamServiceConnection", "doSendAgreeOppose:" + e.toString());
				e.printStackTrace();
				taskId = -1;
			}
		}
		return taskId;
	}

	/**
	 * Returns the service's answer directly; no watcher is filed and the value is not a task id.
	 * The watchers monitor is held only around the remote call, and a bound service is required,
	 * as only RemoteException is caught.
	 */
	public final int doSetActivateAID(String field1, String field2, String field3) {
		int result;
		synchronized (this.watchers) {
			try {
				result = this.remoteService.setActivateAID(field1, field2, field3);
			} catch (RemoteException e) {
				Logger2.error("MocamServiceConnection", "doSetActivateAID:" + e.toString());
				e.printStackTrace();
				result = -1;
			}
		}
		return result;
	}

	/**
	 * Refused with -1 while the service is busy. On RemoteException the method returns the initial
	 * -1 from inside the lock; on success the task id replaces it after filing.
	 */
	public final int doDownloadRemoteApk(String field1, boolean flag, TaskEventListener watcher) {
		int result = -1;
		if (!checkServiceBusy()) {
			synchronized (this.watchers) {
				int taskId;
				try {
					taskId = this.remoteService.downloadRemoteApk(field1, flag);
					addWatcher(taskId, watcher);
				} catch (RemoteException e) {
					Logger2.error("MocamServiceConnection", "doDownLoadRemoteApk:" + e.toString());
					e.printStackTrace();
					return result;
				}
				result = taskId;
			}
		}
		return result;
	}

	/**
	 * Sends a boolean choice with one string; sendAgreeOpposeWithFlag forwards to it unchanged.
	 * Needs a bound service.
	 */
	public final int doSendAgreeOpposeChoice(boolean flag, String field1, TaskEventListener watcher) {
		int taskId;
		synchronized (this.watchers) {
			try {
				taskId = this.remoteService.sendAgreeOpposeChoice(flag, field1);
				addWatcher(taskId, watcher);
			} catch (RemoteException e) {
				Logger2.error("MocamServiceConnection", "doSendAgreeOppose:" + e.toString());
				e.printStackTrace();
				taskId = -1;
			}
		}
		return taskId;
	}

	/**
	 * Reads an app id from the in-process service object rather than through a remote call: the
	 * binder is cast to MocamServiceBinderSub, which throws ClassCastException for any other
	 * binder type. Returns null when unbound, when the NFC binder or its map is null, or when no
	 * entry exists. The long key is boxed to a Long, so only entries stored under Long keys match.
	 */
	public final String getAppAid(long key) {
		if (this.remoteService != null) {
			MocamServiceBinderSub binderSub = (MocamServiceBinderSub) this.remoteService;
			if (binderSub != null) {
				MasterServiceBinder nfcBinder = binderSub.getService().getNfcBinder();
				if (nfcBinder != null && nfcBinder.appAids != null) {
					return (String) nfcBinder.appAids.get(key);
				}
			}
		}
		return null;
	}

	/**
	 * Empties the whole filter list, including the filters added by addListener, register,
	 * addIdleListener and setCallback. Their references in listenerFilters and standingCallback
	 * stay, so a later removeListener finds a filter that is no longer in the list and removes
	 * nothing.
	 */
	public final void clearMessageFilters() {
		synchronized (this.messageFilters) {
			this.messageFilters.clear();
		}
	}

	/**
	 * Adds the filter once: contains uses equals, so a second add of the same filter is ignored,
	 * and the check and the add happen under one lock so two threads cannot both add it.
	 */
	public final void addMessageFilter(MessageListener filter) {
		synchronized (this.messageFilters) {
			if (!this.messageFilters.contains(filter)) {
				Logger2.debug("MocamServiceConnection", "addMessageFilter " + filter);
				this.messageFilters.add(filter);
			}
		}
	}

	/**
	 * Only one listener is kept and a new call replaces the old one. It runs on connection only,
	 * so setting it while a binder is already held does not run it until the next
	 * onServiceConnected.
	 */
	public final void setListener(ActionCallback3 listener) {
		this.listener = listener;
	}

	/**
	 * Any failure, including the NullPointerException of an unbound call, is logged and dropped;
	 * the caller gets no sign that the number was not set.
	 */
	public final void setPhoneNum(String phoneNum) {
		try {
			this.remoteService.setPhoneNum(phoneNum);
		} catch (Exception e) {
			Logger2.error("MocamServiceConnection", "setPhoneNum: " + e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Returns the service's answer, or false when unbound or on RemoteException.
	 */
	public final boolean doCancelTask(int taskId) {
		boolean cancelled = false;
		if (this.remoteService != null) {
			try {
				cancelled = this.remoteService.cancelTask(taskId);
			} catch (RemoteException e) {
				Logger2.error("MocamServiceConnection", "doCancelTask:" + e.toString());
				e.printStackTrace();
			}
		}
		return cancelled;
	}

	/**
	 * Starts the preparation step of the secure element service, with the same guard and fallbacks
	 * as doSetupSEService.
	 */
	public final int doPrepareSEService(TaskEventListener watcher) {
		int taskId;
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					taskId = this.remoteService.prepareSEService();
					addWatcher(taskId, watcher);
				} catch (RemoteException e) {
					Logger2.error("MocamServiceConnection", "doSetupSEService:" + e.toString());
					e.printStackTrace();
					taskId = -1;
				}
			}
		} else {
			taskId = -1;
		}
		return taskId;
	}

	/**
	 * Queries records of one type; the int is passed unchanged.
	 */
	public final int doQueryRecordsByType(TaskEventListener watcher, int type) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.queryRecordsByType(type);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Starts processing of one record by its id.
	 */
	public final int doProcessRecord(TaskEventListener watcher, long recordId) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.processRecord(recordId);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Starts the main card change for the one string given, under the same guard and filing as the
	 * other bank card requests.
	 */
	public final int doSetMainBankCard(TaskEventListener watcher, String field1) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doSetMainBankCard");
					int taskId = this.remoteService.setMainBankCard(field1);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Submits two strings for verification; any exception ends in -1 with a stack trace but no log
	 * line.
	 */
	public final int doSubmitVerification(TaskEventListener watcher, String field1, String field2) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.submitVerification(field1, field2);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Top-up query, 10 rows per page; topUpQuery further down is an alias.
	 */
	public final int doTopUpQuery(TaskEventListener watcher, String field1, String field2, int page) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doTopUpQuery");
					int taskId = this.remoteService.topUpQuery(field1, field2, page, 10);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Life payment query, 10 rows per page, with field3 after the page size.
	 */
	public final int doLifePayQuery(TaskEventListener watcher, String field1, String field2, int page, String field3) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doLifePayQuery");
					int taskId = this.remoteService.lifePayQuery(field1, field2, page, 10, field3);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Three strings forwarded to the unbinding confirmation, with the same guard, lock and -1
	 * fallback as doBankCardUnSign.
	 */
	public final int doBankCardUnSignConfirm(TaskEventListener watcher, String field1, String field2, String field3) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doBankCardUnSign");
					int taskId = this.remoteService.bankCardUnSignConfirm(field1, field2, field3);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Submits four card detail strings in the order given.
	 */
	public final int doSubmitCardDetails(TaskEventListener watcher, String field1, String field2, String field3, String field4) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.submitCardDetails(field1, field2, field3, field4);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Refused with -1, and the busy notice shown, while the service is in state 1; otherwise any
	 * exception during the call yields -1.
	 */
	public final int doSubmitOrderInfo(TaskEventListener watcher, String field1, String field2, String field3, String field4, String field5) {
		int taskId;
		if (checkServiceBusy()) {
			taskId = -1;
		} else {
			synchronized (this.watchers) {
				try {
					taskId = this.remoteService.submitOrderInfo(field1, field2, field3, field4, field5);
					addWatcher(taskId, watcher);
				} catch (Exception e) {
					e.printStackTrace();
					taskId = -1;
				}
			}
		}
		return taskId;
	}

	/**
	 * Forwards the same thirteen strings as doBankCardSign, but to submitBankCardInfo.
	 */
	public final int doSubmitBankCardInfo(TaskEventListener watcher, String field1, String field2, String field3, String field4, String field5, String field6, String field7, String field8,
			String field9, String field10, String field11, String field12, String field13) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doGetBankCardList");
					int taskId = this.remoteService.submitBankCardInfo(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Starts a second login with the same arguments as doAuth but with no binder test, so a bound
	 * service is required: only RemoteException is caught.
	 */
	public final int doReAuth(TaskEventListener watcher, boolean flag) {
		int taskId;
		synchronized (this.watchers) {
			try {
				taskId = this.remoteService.reAuth(flag, MocamSettings.getInstance(context).isDeviceFeatureUnset());
				addWatcher(taskId, watcher);
			} catch (RemoteException e) {
				Logger2.error("MocamServiceConnection", "doAuth:" + e.toString());
				e.printStackTrace();
				taskId = -1;
			}
		}
		return taskId;
	}

	/**
	 * Uninstalls the card; the catch takes any Exception, so an unbound call returns a logged -1.
	 */
	public final int doUninstallCard(String cardId, byte cardType, TaskEventListener watcher) {
		int taskId;
		synchronized (this.watchers) {
			try {
				taskId = this.remoteService.uninstallCard(cardId, cardType);
				addWatcher(taskId, watcher);
			} catch (Exception e) {
				Logger2.error("MocamServiceConnection", "doUnInstallCard:" + e.toString());
				e.printStackTrace();
				taskId = -1;
			}
		}
		return taskId;
	}

	/**
	 * Card list query of 10 per page, refused while the service is busy.
	 */
	public final int doQueryCardList(String field1, int page, TaskEventListener watcher) {
		int result = -1;
		if (!checkServiceBusy()) {
			synchronized (this.watchers) {
				int taskId;
				try {
					taskId = this.remoteService.queryCardList(field1, page, 10);
					addWatcher(taskId, watcher);
				} catch (RemoteException e) {
					Logger2.error("MocamServiceConnection", "doQueryCardList:" + e.toString());
					e.printStackTrace();
					return result;
				}
				result = taskId;
			}
		}
		return result;
	}

	/**
	 * Starts a login with a code; requires a bound service, since only RemoteException is caught.
	 */
	public final int doAuthWithCode(String code, TaskEventListener watcher) {
		int taskId;
		synchronized (this.watchers) {
			try {
				taskId = this.remoteService.authWithCode(code);
				addWatcher(taskId, watcher);
			} catch (RemoteException e) {
				Logger2.error("MocamServiceConnection", "doAuth:" + e.toString());
				e.printStackTrace();
				taskId = -1;
			}
		}
		return taskId;
	}

	/**
	 * Returns the watcher filed for the id, or null when none was. The test and the read run under
	 * the watchers monitor, so a lookup made while a request is still starting waits for its
	 * filing.
	 */
	public final TaskEventListener getWatcher(int taskId) {
		TaskEventListener watcher;
		synchronized (this.watchers) {
			if (this.watchers.containsKey(taskId)) {
				watcher = (TaskEventListener) this.watchers.get(taskId);
			} else {
				watcher = null;
			}
		}
		return watcher;
	}

	/**
	 * Keeps the first watcher filed for an id: a second one under the same id is logged and
	 * dropped, never replacing the first. A null watcher files nothing. It takes no lock itself;
	 * most request methods call it while holding the watchers monitor, so the check and the put
	 * happen as one step together with the start.
	 */
	public final void addWatcher(int taskId, TaskEventListener watcher) {
		if (watcher != null) {
			Logger2.debug("MocamServiceConnection", " \u767e\u5ea6 add watcher: " + taskId);
			if (this.watchers.containsKey(taskId)) {
				Logger2.error("MocamServiceConnection", "\u767e\u5ea6 addWatcher task id exist");
			} else {
				this.watchers.put(taskId, watcher);
			}
		}
	}

	/**
	 * Removes by equals; a filter that is not in the list leaves it unchanged.
	 */
	public final void removeMessageFilter(MessageListener filter) {
		synchronized (this.messageFilters) {
			this.messageFilters.remove(filter);
		}
	}

	/**
	 * True while a binder is held. It says nothing of the service's own state, which
	 * isServiceIdle, isServiceBusy and isServiceReady read.
	 */
	public final boolean isConnected() {
		return this.remoteService != null;
	}

	/**
	 * Fetches one remote app by index, refused while busy. The service's first argument is fixed
	 * at 1 and the index goes second.
	 */
	public final int doGetRemoteApp(int appIndex, TaskEventListener watcher) {
		int result = -1;
		if (!checkServiceBusy()) {
			synchronized (this.watchers) {
				int taskId;
				try {
					taskId = this.remoteService.getRemoteApp(1, appIndex);
					addWatcher(taskId, watcher);
				} catch (RemoteException e) {
					Logger2.error("MocamServiceConnection", "doGetRemoteApp:" + e.toString());
					e.printStackTrace();
					return result;
				}
				result = taskId;
			}
		}
		return result;
	}

	/**
	 * Files the watcher only when the service returns an id other than -1, so a refused start
	 * leaves no watcher under -1.
	 */
	public final int doStartSEService(TaskEventListener watcher) {
		int taskId;
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					taskId = this.remoteService.startSEService();
					if (taskId != -1) {
						addWatcher(taskId, watcher);
					}
				} catch (RemoteException e) {
					Logger2.error("MocamServiceConnection", "doSetupSEService:" + e.toString());
					e.printStackTrace();
					taskId = -1;
				}
			}
		} else {
			taskId = -1;
		}
		return taskId;
	}

	/**
	 * Queries one record's detail by its numeric id.
	 */
	public final int doQueryRecordDetail(TaskEventListener watcher, long recordId) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.queryRecordDetail(recordId);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Detail of one collection-and-payment order; queryPayOrder further down makes the same remote
	 * call through request.
	 */
	public final int doCollAndPayDetailQuery(TaskEventListener watcher, String field1) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doCollAndPayDetailQuery");
					int taskId = this.remoteService.collAndPayDetailQuery(field1);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Only RemoteException is caught, but the binder test comes first, so an unbound call still
	 * returns -1.
	 */
	public final int doSubmitConfirmation(TaskEventListener watcher, String field1, String field2) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.submitConfirmation(field1, field2);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Passes a page size of 1000 where the other list queries pass 10.
	 */
	public final int doTransferToBankCard(TaskEventListener watcher, String field1, String field2, int page) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doTransferToBankCard");
					int taskId = this.remoteService.transferToBankCard(field1, field2, page, 1000);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Phone payment query, 10 rows per page.
	 */
	public final int doPhonePayQuery(TaskEventListener watcher, String field1, String field2, int page, String field3) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doPhonePayQuery");
					int taskId = this.remoteService.phonePayQuery(field1, field2, page, 10, field3);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Starts an order with three strings in the order given.
	 */
	public final int doSubmitOrder(TaskEventListener watcher, String field1, String field2, String field3) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.submitOrder(field1, field2, field3);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Confirms an order with four strings; requestCardList further down reaches a two-argument
	 * confirmOrder instead.
	 */
	public final int doConfirmOrder(TaskEventListener watcher, String field1, String field2, String field3, String field4) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.confirmOrder(field1, field2, field3, field4);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Sends the boolean to the service's setting toggle.
	 */
	public final int doToggleSetting(TaskEventListener watcher, boolean flag) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.toggleSetting(flag);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Card info query with a fixed second argument of 0; a bound service is required, as only
	 * RemoteException is caught.
	 */
	public final int doQueryCardInfo(String cardId, TaskEventListener watcher) {
		int taskId;
		synchronized (this.watchers) {
			try {
				taskId = this.remoteService.queryCardInfo(cardId, 0);
				addWatcher(taskId, watcher);
			} catch (RemoteException e) {
				Logger2.error("MocamServiceConnection", "doQueryCardInfo:" + e.toString());
				e.printStackTrace();
				taskId = -1;
			}
		}
		return taskId;
	}

	// Shows a notice and reports true while the service is in state 1, so callers skip the request.
	public final boolean checkServiceBusy() {
		boolean busy;
		if (isServiceBusy()) {
			// The top activity may be null when no screen is in front; then no notice is shown but
			// the method still reports busy. The cast requires the application object to be a
			// MocamApp.
			Context foreground = ((MocamApp) context.getApplicationContext()).getTopActivity();
			if (foreground != null) {
				ToastUtil.show(foreground, R.string.mocam_service_connection_string);
			}
			busy = true;
		} else {
			busy = false;
		}
		return busy;
	}

	/**
	 * Starts registration; requires a bound service.
	 */
	public final int doRegister(TaskEventListener watcher) {
		int taskId;
		synchronized (this.watchers) {
			try {
				taskId = this.remoteService.register();
				addWatcher(taskId, watcher);
			} catch (RemoteException e) {
				Logger2.error("MocamServiceConnection", "doRegister:" + e.toString());
				e.printStackTrace();
				taskId = -1;
			}
		}
		return taskId;
	}

	public final int doTransferBankDetailQuery(TaskEventListener watcher, String field1) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doTransferBankDetailQuery");
					int taskId = this.remoteService.transferBankDetailQuery(field1);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Mobile data order detail by two strings; queryFlowOrderDetail forwards here.
	 */
	public final int doMobileDataDetailQuery(TaskEventListener watcher, String field1, String field2) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "doMobileDataDetailQuery");
					int taskId = this.remoteService.mobileDataDetailQuery(field1, field2);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Withdrawal list, 10 rows per page.
	 */
	public final int doWithdrawalQuery(TaskEventListener watcher, String field1, String field2, int page) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doWithDrawalQuery");
					int taskId = this.remoteService.withdrawalQuery(field1, field2, page, 10);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * The HJB collection-and-payment list, 10 rows per page, with field3 after the page size.
	 */
	public final int doHJBCollAndPayQuery(TaskEventListener watcher, String field1, String field2, int page, String field3) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doHJBCollAndPayQuery");
					int taskId = this.remoteService.hjbCollAndPayQuery(field1, field2, page, 10, field3);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Cancels an order given by three strings.
	 */
	public final int doCancelOrder(TaskEventListener watcher, String field1, String field2, String field3) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.cancelOrder(field1, field2, field3);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Pays an order with four strings in the order given.
	 */
	public final int doPayOrder(TaskEventListener watcher, String field1, String field2, String field3, String field4) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.payOrder(field1, field2, field3, field4);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Sends one id string; requires a bound service.
	 */
	public final int doSendAgreeOpposeById(String field1, TaskEventListener watcher) {
		int taskId;
		synchronized (this.watchers) {
			try {
				taskId = this.remoteService.sendAgreeOpposeById(field1);
				addWatcher(taskId, watcher);
			} catch (RemoteException e) {
				Logger2.error("MocamServiceConnection", "doSendAgreeOppose:" + e.toString());
				e.printStackTrace();
				taskId = -1;
			}
		}
		return taskId;
	}

	// Shows a notice and reports true when the card cannot be used in the current device mode.
	public final boolean checkCardUnavailable() {
		// Both settings are read on every call, so their current values decide; together with the
		// card state from the service they choose the outcome below.
		boolean featureUnset = MocamSettings.getInstance(context).isDeviceFeatureUnset();
		MocamApp app = (MocamApp) context.getApplicationContext();
		boolean cardCheckSkipped = MocamSettings.getInstance(context).isCardCheckSkipped();
		Context foreground = app.getTopActivity();
		boolean unavailable;
		// && binds tighter than ||: with the device feature unset, card state 1 always blocks and
		// state 0 blocks unless the card check is skipped; with the feature set nothing blocks.
		// Example: unset, state 0, not skipped gives true; unset, state 0, skipped gives false;
		// unset, state 2 gives false. An unbound connection reads state 0.
		if (featureUnset && getCardState() == 1 || featureUnset && isCardAbsent() && !cardCheckSkipped) {
			if (foreground != null) {
				ToastUtil.show(foreground, R.string.mocam_service_connection_string_2);
			}
			unavailable = true;
		} else {
			unavailable = false;
		}
		return unavailable;
	}

	/**
	 * Starts the face update task; requires a bound service.
	 */
	public final int doUpdateFacePse(TaskEventListener watcher) {
		int taskId;
		synchronized (this.watchers) {
			try {
				taskId = this.remoteService.updateFacePse();
				addWatcher(taskId, watcher);
			} catch (RemoteException e) {
				Logger2.error("MocamServiceConnection", "doUpdateFacePse:" + e.toString());
				e.printStackTrace();
				taskId = -1;
			}
		}
		return taskId;
	}

	public final int doTopupDetailQuery(TaskEventListener watcher, String field1) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doTopupDetailQuery");
					int taskId = this.remoteService.topupDetailQuery(field1);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	public final int doHJBTransactionDetailQuery(TaskEventListener watcher, String field1, String field2) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "doHJBTransactionDetailQuery");
					int taskId = this.remoteService.hjbTransactionDetailQuery(field1, field2);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	public final int doCollAndPayQuery(TaskEventListener watcher, String field1, String field2, int page, String field3) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doCollAndPayQuery");
					int taskId = this.remoteService.collAndPayQuery(field1, field2, page, 10, field3);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Starts activation of one AID; requires a bound service. setDefaultCard and getActivateStatus
	 * use a different remote call, activateAid, through request.
	 */
	public final int doActivateAID(String aid, TaskEventListener watcher) {
		int taskId;
		synchronized (this.watchers) {
			try {
				taskId = this.remoteService.activateAID(aid);
				addWatcher(taskId, watcher);
			} catch (RemoteException e) {
				Logger2.error("MocamServiceConnection", "doSetActivateAID:" + e.toString());
				e.printStackTrace();
				taskId = -1;
			}
		}
		return taskId;
	}

	/**
	 * Returns null when unbound or on RemoteException, so isSeAvailable reads both as no secure
	 * element.
	 */
	public final String getSEID() {
		String seid = null;
		if (this.remoteService != null) {
			try {
				seid = this.remoteService.getSEID();
			} catch (RemoteException e) {
				Logger2.error("MocamServiceConnection", "getSEID:" + e.toString());
				e.printStackTrace();
			}
		}
		return seid;
	}

	/**
	 * Device authorization, refused while busy; on RemoteException the initial -1 is returned.
	 */
	public final int doAuthDevice(TaskEventListener watcher) {
		int result = -1;
		if (!checkServiceBusy()) {
			synchronized (this.watchers) {
				int taskId;
				try {
					taskId = this.remoteService.authDevice();
					addWatcher(taskId, watcher);
				} catch (RemoteException e) {
					Logger2.error("MocamServiceConnection", "doAuth:" + e.toString());
					e.printStackTrace();
					return result;
				}
				result = taskId;
			}
		}
		return result;
	}

	public final int doWithdrawDetailQuery(TaskEventListener watcher, String field1) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doWithdrawDetailQuery");
					int taskId = this.remoteService.withdrawDetailQuery(field1);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	public final int doPayPhoneDetailQuery(TaskEventListener watcher, String field1, String field2) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doPayPhoneDetailQuery");
					int taskId = this.remoteService.payPhoneDetailQuery(field1, field2);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Credit card payment list, 10 rows per page.
	 */
	public final int doCreditCardPayQuery(TaskEventListener watcher, String field1, String field2, int page, String field3) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doCreditCardPayQuery");
					int taskId = this.remoteService.creditCardPayQuery(field1, field2, page, 10, field3);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Starts the AID deactivation; requires a bound service.
	 */
	public final int doUnActivateAID(String aid, TaskEventListener watcher) {
		int taskId;
		synchronized (this.watchers) {
			try {
				taskId = this.remoteService.unActivateAID(aid);
				addWatcher(taskId, watcher);
			} catch (RemoteException e) {
				Logger2.error("MocamServiceConnection", "doUnActivateAID:" + e.toString());
				e.printStackTrace();
				taskId = -1;
			}
		}
		return taskId;
	}

	/**
	 * The service's phone number, null when unbound or on RemoteException; getPhoneNumber,
	 * getMobileNumber and getLoginPhone all return this.
	 */
	public final String getPhoneNum() {
		String phoneNum = null;
		if (this.remoteService != null) {
			try {
				phoneNum = this.remoteService.getPhoneNum();
			} catch (RemoteException e) {
				Logger2.error("MocamServiceConnection", "getPhoneNum: " + e.toString());
				e.printStackTrace();
			}
		}
		return phoneNum;
	}

	/**
	 * Runs the busy check first, so the notice can show; with no binder the state reads 0, the
	 * check passes and the binder test then returns -1 without a notice.
	 */
	public final int doStartSyncTask(TaskEventListener watcher) {
		int result = -1;
		if (!checkServiceBusy() && this.remoteService != null) {
			try {
				int taskId = this.remoteService.startSyncTask();
				addWatcher(taskId, watcher);
				result = taskId;
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public final int doLifeDetailQuery(TaskEventListener watcher, String field1) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doLifeDetailQuery");
					int taskId = this.remoteService.lifeDetailQuery(field1);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	public final int doSubmitPayRequest(TaskEventListener watcher, String field1, String field2) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.submitPayRequest(field1, field2);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Starts a query by code; the binder test returns -1 at once when unbound.
	 */
	public final int doQueryByCode(String code, TaskEventListener watcher) {
		int taskId;
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					taskId = this.remoteService.queryByCode(code);
					addWatcher(taskId, watcher);
				} catch (RemoteException e) {
					e.printStackTrace();
					taskId = -1;
				}
			}
		} else {
			taskId = -1;
		}
		return taskId;
	}

	public final int doStartQueryTask(TaskEventListener watcher) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.startQueryTask();
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	public final int doQueryDetail(TaskEventListener watcher, String field1) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.queryDetail(field1);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	public final int doSubmitBinding(TaskEventListener watcher, String field1, String field2) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.submitBinding(field1, field2);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Card detail query, refused while busy; any exception during the call yields -1.
	 */
	public final int doQueryCardDetail(String cardId, TaskEventListener watcher) {
		int result = -1;
		if (!checkServiceBusy()) {
			synchronized (this.watchers) {
				int taskId;
				try {
					taskId = this.remoteService.queryCardDetail(cardId);
					addWatcher(taskId, watcher);
				} catch (Exception e) {
					Logger2.error("MocamServiceConnection", "doQueryCardInfo:" + e.toString());
					e.printStackTrace();
					return result;
				}
				result = taskId;
			}
		}
		return result;
	}

	/**
	 * True for state 0, which is also what an unbound connection or a failed call reports.
	 */
	public final boolean isServiceIdle() {
		return getServiceState() == 0;
	}

	/**
	 * Recent records with fixed arguments 100 and 0.
	 */
	public final int doQueryRecentRecords(TaskEventListener watcher) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.queryRecentRecords(100, 0);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	public final int doQueryOrderStatus(TaskEventListener watcher, String field1) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.queryOrderStatus(field1);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	public final int doCreditCardPayDetailQuery(TaskEventListener watcher, String field1, String field2) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doCreditCardPayDetailQuery");
					int taskId = this.remoteService.creditCardPayDetailQuery(field1, field2);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * True only for state 1; checkServiceBusy builds on it and adds the notice.
	 */
	public final boolean isServiceBusy() {
		return getServiceState() == 1;
	}

	public final int doGetAllBankCards(TaskEventListener watcher) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doGetBankCardList");
					int taskId = this.remoteService.getAllBankCards();
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	public final int doQueryOrderDetail(TaskEventListener watcher, String field1) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.queryOrderDetail(field1);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	public final int doSubmitTransfer(TaskEventListener watcher, String field1, String field2) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.submitTransfer(field1, field2);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * True only for state 2, so false whenever unbound. login runs its action directly only in
	 * this state, and the isLoggedIn group of aliases all return this.
	 */
	public final boolean isServiceReady() {
		return getServiceState() == 2;
	}

	public final int doStartRefreshTask(TaskEventListener watcher) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.startRefreshTask();
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	public final int doPickUpLifePayOrder(TaskEventListener watcher, String field1) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					Logger2.debug("PelvoTixProtocol", "serviceconnection:doPickUpLifePayOrder");
					int taskId = this.remoteService.pickUpLifePayOrder(field1);
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Reads the local settings only, no binder needed: true when the device feature is 0.
	 */
	public final boolean isDefaultDeviceFeature() {
		return MocamSettings.getInstance(context).getDeviceFeature() == 0;
	}

	public final int doStartCheckTask(TaskEventListener watcher) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.startCheckTask();
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Card state 2; false when unbound.
	 */
	public final boolean isCardInstalled() {
		return getCardState() == 2;
	}

	public final int doStartLoadTask(TaskEventListener watcher) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.startLoadTask();
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Card state 0, which an unbound connection or a failed call also gives.
	 */
	public final boolean isCardAbsent() {
		return getCardState() == 0;
	}

	/**
	 * 0 when unbound or on RemoteException.
	 */
	public final int getSecondaryStatus() {
		int status = 0;
		if (this.remoteService != null) {
			try {
				status = this.remoteService.getSecondaryStatus();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return status;
	}

	public final int doStartUpdateTask(TaskEventListener watcher) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.startUpdateTask();
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	public final int doStartFetchTask(TaskEventListener watcher) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.startFetchTask();
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Null when unbound or on RemoteException; isPhoneCached and getCachedPhone read this.
	 */
	public final String getBoundPhoneNum() {
		String phoneNum = null;
		if (this.remoteService != null) {
			try {
				phoneNum = this.remoteService.getBoundPhoneNum();
			} catch (RemoteException e) {
				Logger2.error("MocamServiceConnection", "getPhoneNum: " + e.toString());
				e.printStackTrace();
			}
		}
		return phoneNum;
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		Logger2.debug("MocamServiceConnection", "Mocam Service onServiceConnected");
		this.remoteService = MocamServiceNative.asInterface(service);
		try {
			this.remoteService.registerDispatcher(this.callback);
			if (this.listener != null) {
				this.listener.onConnected();
			}
			Object[] actions;
			// The queue is copied and emptied under its lock and the actions run after the lock is
			// released. An action that calls connect during this loop runs at once, since the
			// binder is now set and connecting is false, and the array being iterated is not
			// touched by it.
			synchronized (this.pendingActions) {
				actions = this.pendingActions.toArray();
				this.pendingActions.clear();
			}
			for (Object action : actions) {
				((ActionCallback3) action).onConnected();
			}
		} catch (RemoteException e) {
			Logger2.error("MocamServiceConnection", "registerDispatcher:" + e.toString());
			e.printStackTrace();
		}
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		// Only the binder is dropped. Filed watchers, filters and standing listeners stay, and
		// connect queues actions again until the next onServiceConnected.
		this.remoteService = null;
		if (Logger2.enabled) {
			Logger2.debug("MocamServiceConnection", "Mocam Service onServiceDisconnected");
		}
	}

	public final int doStartStatusTask(TaskEventListener watcher) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.startStatusTask();
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Returns the in-process service object behind the binder, or null when unbound; the cast
	 * requires the binder to be a MocamServiceBinderSub.
	 */
	public final MocamService getMocamService() {
		if (this.remoteService != null) {
			MocamServiceBinderSub binderSub = (MocamServiceBinderSub) this.remoteService;
			if (binderSub != null) {
				return binderSub.getService();
			}
		}
		return null;
	}

	/**
	 * Refused while busy; any exception yields the initial -1.
	 */
	public final int doStartConfigTask(TaskEventListener watcher) {
		int result = -1;
		if (!checkServiceBusy()) {
			synchronized (this.watchers) {
				int taskId;
				try {
					taskId = this.remoteService.startConfigTask();
					addWatcher(taskId, watcher);
				} catch (Exception e) {
					e.printStackTrace();
					return result;
				}
				result = taskId;
			}
		}
		return result;
	}

	/**
	 * Guards only on the binder, not on the busy state.
	 */
	public final int doStartReportTask(TaskEventListener watcher) {
		if (this.remoteService != null) {
			try {
				int taskId = this.remoteService.startReportTask();
				addWatcher(taskId, watcher);
				return taskId;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return -1;
	}

	/**
	 * Only RemoteException is caught, after the binder test.
	 */
	public final int doStartNoticeTask(TaskEventListener watcher) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.startNoticeTask();
					addWatcher(taskId, watcher);
					return taskId;
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	public final int doStartInfoTask(TaskEventListener watcher) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.startInfoTask();
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	public final int doStartListTask(TaskEventListener watcher) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.startListTask();
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	public final int doStartVerifyTask(TaskEventListener watcher) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.startVerifyTask();
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Refused while busy; any exception yields the initial -1.
	 */
	public final int doStartCardTask(TaskEventListener watcher) {
		int result = -1;
		if (!checkServiceBusy()) {
			synchronized (this.watchers) {
				int taskId;
				try {
					taskId = this.remoteService.startCardTask();
					addWatcher(taskId, watcher);
				} catch (Exception e) {
					e.printStackTrace();
					return result;
				}
				result = taskId;
			}
		}
		return result;
	}

	public final int doStartAccountTask(TaskEventListener watcher) {
		if (this.remoteService != null) {
			synchronized (this.watchers) {
				try {
					int taskId = this.remoteService.startAccountTask();
					addWatcher(taskId, watcher);
					return taskId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Device registration; requires a bound service.
	 */
	public final int doRegisterDevice(TaskEventListener watcher) {
		int taskId;
		synchronized (this.watchers) {
			try {
				taskId = this.remoteService.registerDevice();
				addWatcher(taskId, watcher);
			} catch (RemoteException e) {
				Logger2.error("MocamServiceConnection", "doRegister:" + e.toString());
				e.printStackTrace();
				taskId = -1;
			}
		}
		return taskId;
	}

	// ---- The requests under the names the screens call. Each starts one service task and files
	// the watcher under the id it returns; -1 means nothing was started. ----

	private interface Request {
		/**
		 * One remote start, returning the new task's id or -1; the lambdas below capture their
		 * arguments and are run only by request.
		 */
		int start() throws RemoteException;
	}

	/**
	 * Returns -1 without calling start when unbound. The start and the filing run under the
	 * watchers monitor, and a -1 from the service files nothing. RemoteException is logged and
	 * becomes -1; any other exception from start, such as a failed cast to MocamServiceBinderSub,
	 * leaves the method.
	 */
	private int request(TaskEventListener watcher, Request request) {
		if (this.remoteService == null) {
			return -1;
		}
		synchronized (this.watchers) {
			try {
				int taskId = request.start();
				if (taskId != -1) {
					addWatcher(taskId, watcher);
				}
				return taskId;
			} catch (RemoteException e) {
				Logger2.error("MocamServiceConnection", "request: " + e.toString());
				return -1;
			}
		}
	}

	/** Runs the action now when the service is bound, else as soon as it is. */
	/** Set while an action runs from connect: a connect it makes (its service still not ready) waits. */
	private boolean connecting;

	/** Actions waiting for the service to be bound, each run once on connection. */
	private final List<ActionCallback3> pendingActions = new Vector<ActionCallback3>();

	public final void connect(ActionCallback3 action) {
		// finally clears the flag even when the action throws, so a failed action does not leave
		// later connects queued. Actions queued from inside a running action wait for the next
		// onServiceConnected, the only place the queue is drained; for example, action A calling
		// connect(B) runs now while B waits.
		if (isConnected() && !connecting) {
			connecting = true;
			try {
				action.onConnected();
			} finally {
				connecting = false;
			}
		} else {
			// Queued when unbound; a queued action runs once, at the next connection.
			this.pendingActions.add(action);
		}
	}

	/**
	 * Unlike load, waitUntilReady and the other connect aliases, this goes through login, so it
	 * also needs service state 2 or a successful login.
	 */
	public final void whenReady(ActionCallback3 action) {
		login(action);
	}

	public final void load(ActionCallback3 action) {
		connect(action);
	}

	public final void waitUntilReady(ActionCallback3 action) {
		connect(action);
	}

	public final void registerCallback(ActionCallback3 action) {
		connect(action);
	}

	public final void refreshCards(ActionCallback3 action) {
		connect(action);
	}

	/** Runs the action once the wallet account is logged in, logging in first when needed. */
	public final void login(final ActionCallback3 action) {
		// State 2 runs the action at once. Otherwise refreshSession starts a login; when no binder
		// is held doAuth returns -1 without a call, so the action never runs.
		if (isServiceReady()) {
			action.onConnected();
		} else {
			refreshSession(action);
		}
	}

	/** Logs in again with the token (the wallet login of the start, authorize) and then runs the action. */
	public final void refreshSession(final ActionCallback3 action) {
		authorize(new TaskHandler() {
			@Override
			public void onSuccess(int what, int arg, Object data) {
				// Only answers 256 and 12800 run the action; any other code, or no answer, leaves
				// it unrun, and the action is kept nowhere for a later try. authorize is called
				// with needsRegister false.
				if (what == 256 || what == 12800) {
					action.onConnected();
				}
			}
		}, false);
	}

	public final void setupSeService(ActionCallback3 action) {
		connect(action);
	}

	public final int setupSeService(TaskEventListener watcher) {
		// This and setupSeServiceWithStatus start the same checkDevice task.
		return request(watcher, () -> this.remoteService.checkDevice());
	}

	public final int setupSeServiceWithStatus(TaskEventListener watcher) {
		return request(watcher, () -> this.remoteService.checkDevice());
	}

	public final void addFilter(MessageListener filter) {
		addMessageFilter(filter);
	}

	/**
	 * cancelTask and cancelRequest are plain aliases of doCancelTask.
	 */
	public final boolean cancelTask(int taskId) {
		return doCancelTask(taskId);
	}

	public final boolean cancelRequest(int taskId) {
		return doCancelTask(taskId);
	}

	public final int getServiceStateCode() {
		return getServiceState();
	}

	/**
	 * isLoggedIn, isSessionValid, isSessionCreated, isReady and isCouponReady all test service
	 * state 2.
	 */
	public final boolean isLoggedIn() {
		return isServiceReady();
	}

	public final boolean isSessionValid() {
		return isServiceReady();
	}

	public final boolean isSessionCreated() {
		return isServiceReady();
	}

	public final boolean isReady() {
		return isServiceReady();
	}

	public final boolean isCouponReady() {
		return isServiceReady();
	}

	/**
	 * True while a binder is held, not a service state.
	 */
	public final boolean isLoaded() {
		return isConnected();
	}

	public final boolean isBusy() {
		return isServiceBusy();
	}

	/** The phone has no SIM (no IMSI): the start can only end (OK exits, Settings opens the condition pages); otherwise the start screen runs its login step again, without a dialog. */
	public final boolean canCancel() {
		return TextUtils.isEmpty(DeviceInfo2.getImsi(context));
	}

	public final boolean isBlockedAndNotify() {
		return checkServiceBusy();
	}

	public final boolean needsAuthNotice() {
		return checkCardUnavailable();
	}

	/**
	 * The wallet account is not logged in (service state 0): the start screen and the card launch
	 * then log in first (authorize, answered 256) and check again.
	 */
	public final boolean isSeReady() {
		// True also when unbound, since the state falls back to 0.
		return isServiceIdle();
	}

	/** The secure element answered with its id. */
	public final boolean isSeAvailable() {
		// False when unbound or on RemoteException, since getSEID then gives null; an empty id is
		// also false.
		return !TextUtils.isEmpty(getSEID());
	}

	public final boolean isCardStateNone() {
		return isCardAbsent();
	}

	public final boolean isTsmLogined() {
		return isCardInstalled();
	}

	public final boolean needsLogin() {
		// Inverse of isTsmLogined: true for every card state but 2, including the 0 an unbound
		// connection reads.
		return !isCardInstalled();
	}

	public final boolean isDeviceSupport() {
		return isDefaultDeviceFeature();
	}

	public final boolean isSettingDisabled() {
		return isDefaultDeviceFeature();
	}

	/**
	 * getSeid, getSeId and getServiceInfo all return getSEID's value.
	 */
	public final String getSeid() {
		return getSEID();
	}

	public final String getSeId() {
		return getSEID();
	}

	public final String getServiceInfo() {
		return getSEID();
	}

	public final String getPhoneNumber() {
		return getPhoneNum();
	}

	public final String getMobileNumber() {
		return getPhoneNum();
	}

	public final String getLoginPhone() {
		return getPhoneNum();
	}

	public final String getCachedPhone() {
		return getBoundPhoneNum();
	}

	public final boolean isPhoneCached() {
		// One remote call; null and empty both count as not cached.
		return !TextUtils.isEmpty(getBoundPhoneNum());
	}

	/** The key pay passwords are sealed with ("psw_key"). */
	public final String getSessionToken() {
		// Null when unbound or on RemoteException, which is logged.
		if (this.remoteService != null) {
			try {
				return this.remoteService.getPasswordKey();
			} catch (RemoteException e) {
				Logger2.error("MocamServiceConnection", "getSessionToken: " + e.toString());
			}
		}
		return null;
	}

	// start: device, login, registration
	public final int queryByFlag(TaskEventListener watcher, boolean needsRegister) {
		// queryByFlag, confirm, requestCheck and the two-argument requestActivation all start the
		// same login, with the flag as its first argument and true as its second.
		return request(watcher, () -> this.remoteService.login(needsRegister, true));
	}

	public final int confirm(TaskEventListener watcher, boolean needsRegister) {
		return request(watcher, () -> this.remoteService.login(needsRegister, true));
	}

	public final int enable(TaskEventListener watcher, boolean retry) {
		// The flag is inverted: retry true starts login(false, true), retry false starts
		// login(true, true).
		return request(watcher, () -> this.remoteService.login(!retry, true));
	}

	public final int requestCheck(TaskEventListener watcher, boolean needsRegister) {
		return request(watcher, () -> this.remoteService.login(needsRegister, true));
	}

	/** The wallet login (answered 256), as doAuth: its task as the device check left the phone (with or without a secure element); the TSM login is loginTsm (answered 273). */
	public final int authorize(TaskEventListener watcher, boolean needsRegister) {
		// Goes through doAuth, not request: its second argument comes from the settings and an
		// unbound call returns -1.
		return doAuth(watcher, needsRegister);
	}

	public final int loginTsm(TaskEventListener watcher, boolean smsRegister) {
		// The second argument is fixed at false here, where the login methods above pass true.
		return request(watcher, () -> this.remoteService.loginTsm(smsRegister, false));
	}

	public final int queryLAll(TaskEventListener watcher) {
		return request(watcher, () -> this.remoteService.activatePhone());
	}

	/** The activation is the wallet login, as authorize: answered 256, or 19 when needsRegister stops it before the SMS registration. */
	public final int requestActivation(TaskEventListener watcher) {
		// Same call as requestActivation(watcher, false).
		return request(watcher, () -> this.remoteService.login(false, true));
	}

	public final int requestActivation(TaskEventListener watcher, boolean needsRegister) {
		return request(watcher, () -> this.remoteService.login(needsRegister, true));
	}

	public final int requestVersionCheck(TaskEventListener watcher) {
		// requestVersionCheck and checkPluginUpdate start the same checkUpdate task.
		return request(watcher, () -> this.remoteService.checkUpdate());
	}

	public final int checkPluginUpdate(TaskEventListener watcher) {
		return request(watcher, () -> this.remoteService.checkUpdate());
	}

	/** Logs the user out (the local session cleared), answered 5376 as LogoutCallback reads. */
	public final int logout(TaskEventListener watcher) {
		return request(watcher, () -> this.remoteService.logout());
	}

	public final int requestStop(TaskEventListener watcher) {
		return request(watcher, () -> this.remoteService.closeChannel());
	}

	public final int queryMAll(TaskEventListener watcher) {
		return request(watcher, () -> this.remoteService.syncData());
	}

	// cards in the secure element and the TSM
	public final int installCard(String aid, byte option, TaskEventListener watcher) {
		// installCard, uninstallCard and cancelInstallCard forward to the do methods, which keep
		// their own error handling; cancelInstallCard therefore needs a bound service.
		return doInstallCard(aid, option, watcher);
	}

	public final int updateCard(String aid, byte option, TaskEventListener watcher) {
		// The byte widens to int and doUpdateCard narrows it back, so the value arrives unchanged.
		return doUpdateCard(aid, option, watcher);
	}

	public final int uninstallCard(String aid, byte option, TaskEventListener watcher) {
		return doUninstallCard(aid, option, watcher);
	}

	public final int cancelInstallCard(String aid, TaskEventListener watcher) {
		return doCancelInstallCard(aid, watcher);
	}

	public final int queryCardDetail(String aid, TaskEventListener watcher) {
		return doQueryCardDetail(aid, watcher);
	}

	public final int queryApp(String aid, TaskEventListener watcher) {
		// Starts syncAppInfo for the AID through request.
		return request(watcher, () -> this.remoteService.syncAppInfo(aid));
	}

	/** Makes the card its family's default on the secure element (ActivateAidTask, answered 12544). */
	public final int getActivateStatus(String aid, TaskEventListener watcher) {
		return request(watcher, () -> this.remoteService.activateAid(aid));
	}

	public final int unActivateAid(String aid, TaskEventListener watcher) {
		// Calls activateApp with option byte 0 for the AID.
		return request(watcher, () -> this.remoteService.activateApp(aid, (byte) 0));
	}

	public final int setActivateAid(String oldPin, String newPin, TaskEventListener watcher) {
		// Passes the two strings to changePin, old first, then new.
		return request(watcher, () -> this.remoteService.changePin(oldPin, newPin));
	}

	/** Sets the PIN after registration: PinTask 37 turns the default PIN into pin (8704, or 9492). */
	public final int getStatusByName(String pin, TaskEventListener watcher) {
		return request(watcher, () -> this.remoteService.disablePin(pin));
	}

	public final int sendAgreeOpposeWithFlag(boolean check, String pin, TaskEventListener watcher) {
		return doSendAgreeOpposeChoice(check, pin, watcher);
	}

	public final int sendCommand(int command, String data, TaskEventListener watcher) {
		return request(watcher, () -> this.remoteService.executeTsmCommand(command, data));
	}

	public final int queryRemoteApp(int command, String data, TaskEventListener watcher) {
		return doQueryRemoteApp(command, data, watcher);
	}

	public final int getRemoteApp(int index, TaskEventListener watcher) {
		return doGetRemoteApp(index, watcher);
	}

	public final int sendRequest(int appType, TaskEventListener watcher) {
		// The int is sent as its decimal string: 5 becomes "5" and -1 becomes "-1".
		return request(watcher, () -> this.remoteService.queryClientApp(String.valueOf(appType)));
	}

	public final int loadWithTimeout(TaskEventListener watcher, int pageSize) {
		// The caller's size goes first; the second argument is fixed at 1.
		return request(watcher, () -> this.remoteService.getConfig(pageSize, 1));
	}

	public final int queryCardByName(String url, TaskEventListener watcher) {
		// queryCardByName and queryIByName both call downloadApk with the URL; only the flag
		// differs, true here and false in queryIByName.
		return request(watcher, () -> this.remoteService.downloadApk(url, true));
	}

	public final int queryIByName(String url, TaskEventListener watcher) {
		return request(watcher, () -> this.remoteService.downloadApk(url, false));
	}

	// public services, activities and external apps
	public final int requestPubServiceList(TaskEventListener watcher, int page) {
		// 10 rows per page, with the page number passed second.
		return request(watcher, () -> this.remoteService.getAllServices(10, page));
	}

	public final int getFollowedServices(TaskEventListener watcher) {
		// The first page of 10 followed services, page argument fixed at 1.
		return request(watcher, () -> this.remoteService.getFollowedServices(10, 1));
	}

	public final int getServiceInfo(TaskEventListener watcher, long serviceId) {
		return request(watcher, () -> this.remoteService.getServiceDetail(serviceId));
	}

	public final int queryByString(TaskEventListener watcher, long serviceId) {
		// Bill for one service with an empty second string; queryBills passes service id 0 and a
		// user id instead.
		return request(watcher, () -> this.remoteService.getServiceBill(serviceId, ""));
	}

	public final int followService(TaskEventListener watcher, long serviceId) {
		// followService and followPubService start the same task.
		return request(watcher, () -> this.remoteService.followService(serviceId));
	}

	public final int followPubService(TaskEventListener watcher, long serviceId) {
		return request(watcher, () -> this.remoteService.followService(serviceId));
	}

	public final int unfollowService(TaskEventListener watcher, long serviceId) {
		return request(watcher, () -> this.remoteService.unfollowService(serviceId));
	}

	public final int requestModule(TaskEventListener watcher, int module) {
		return request(watcher, () -> this.remoteService.getActivityList(module));
	}

	public final int requestExternalApps(TaskEventListener watcher) {
		return request(watcher, () -> this.remoteService.getExternalAppList());
	}

	public final int requestCityList(TaskEventListener watcher) {
		return request(watcher, () -> this.remoteService.getCityList());
	}

	public final int submitFeedback(TaskEventListener watcher, String text) {
		return request(watcher, () -> this.remoteService.submitFeedback(text));
	}

	// account, balance and bank cards
	public final int queryBalance(TaskEventListener watcher) {
		// Same remote call, getConfig(0, 0), as queryAccountInfo at the end of the class.
		return request(watcher, () -> this.remoteService.getConfig(0, 0));
	}

	public final int requestAccountBalance(TaskEventListener watcher) {
		// requestAccountBalance and queryAutoPayInfo both start the no-argument queryCardList.
		return request(watcher, () -> this.remoteService.queryCardList());
	}

	public final int requestPhoneBalance(TaskEventListener watcher) {
		return request(watcher, () -> this.remoteService.queryMobile());
	}

	/** The card market's keyword search: one page of the app list under the given filter. */
	public final int searchCards(String filter, int page, TaskEventListener watcher) {
		// The cast requires the binder to be a MocamServiceBinderSub; any other type throws
		// ClassCastException, which request does not catch. 10 results per page.
		return request(watcher, () -> ((MocamServiceBinderSub) this.remoteService).searchAppList(filter, page, 10));
	}

	public final int requestNumberInfo(TaskEventListener watcher) {
		return request(watcher, () -> this.remoteService.queryBalance());
	}

	public final int queryIdentityInfo(TaskEventListener watcher) {
		return request(watcher, () -> this.remoteService.getUserInfo());
	}

	public final int requestAccountInfo(TaskEventListener watcher, String accountId, String sessionId) {
		// Starts the service's two-argument cancelOrder with the two ids; doCancelOrder reaches a
		// three-argument call instead.
		return request(watcher, () -> this.remoteService.cancelOrder(accountId, sessionId));
	}

	public final int queryAutoPayInfo(TaskEventListener watcher) {
		return request(watcher, () -> this.remoteService.queryCardList());
	}

	public final int requestAutoPay(TaskEventListener watcher, String type, String userType, int lowAmount,
			int singleAmount, String payDay, String signCode, String signMessage) {
		// The two amounts travel as ints; the other fields are passed in the order given.
		return request(watcher, () -> this.remoteService.transfer(type, userType, lowAmount, singleAmount, payDay,
				signCode, signMessage));
	}

	public final int queryBankCardList(TaskEventListener watcher) {
		// queryBankCardList, queryBankCardsAll and getBankCardList start the same getBankList
		// task; only getBankCardList marks the list loaded.
		return request(watcher, () -> this.remoteService.getBankList());
	}

	/** Set once a bank card list query has answered. */
	boolean bankCardListLoaded;

	/**
	 * Only getBankCardList's success sets the flag; errors leave it as it was, and nothing in this
	 * class sets it back to false.
	 */
	public final boolean isBankCardListLoaded() {
		return this.bankCardListLoaded;
	}

	/** Queries the bank card list and marks it loaded when it answers. */
	public final int getBankCardList(final TaskEventListener watcher) {
		// The watcher is wrapped, so the wrapper, never null, is what gets filed; the caller's
		// watcher must then be non-null, as each callback forwards to it without a test.
		return request(new TaskEventListener() {
			@Override
			public void onSuccess(int what, int percent, int notify, Object response) {
				// The flag is set before forwarding, so the watcher already sees
				// isBankCardListLoaded true inside its onSuccess.
				bankCardListLoaded = true;
				watcher.onSuccess(what, percent, notify, response);
			}

			@Override
			public void onError(int what, int percent, int status, Object response) {
				watcher.onError(what, percent, status, response);
			}

			@Override
			public void onStatus(int statusCode) {
				watcher.onStatus(statusCode);
			}
		}, () -> this.remoteService.getBankList());
	}

	public final int queryBankCardsAll(TaskEventListener watcher) {
		return request(watcher, () -> this.remoteService.getBankList());
	}

	public final int queryCardInfo(TaskEventListener watcher) {
		return request(watcher, () -> this.remoteService.queryAccountInfo());
	}

	public final int requestCardList(TaskEventListener watcher, String page, String pageSize) {
		// Starts the service's two-argument confirmOrder with the two strings.
		return request(watcher, () -> this.remoteService.confirmOrder(page, pageSize));
	}

	public final int queryCardBin(TaskEventListener watcher, String cardNo, String bankDomain) {
		// Passes the card number and bank domain to quickCheckCard.
		return request(watcher, () -> this.remoteService.quickCheckCard(cardNo, bankDomain));
	}

	public final int setMainBankCard(TaskEventListener watcher, String agreementCode) {
		// Starts getBankStatus with the agreement code.
		return request(watcher, () -> this.remoteService.getBankStatus(agreementCode));
	}

	public final int verifyBankCardPassword(TaskEventListener watcher, String agreementCode, String sessionKey,
			String encryptedKey, String remark) {
		// unbindCard with the four strings in the order given.
		return request(watcher, () -> this.remoteService.unbindCard(agreementCode, sessionKey, encryptedKey, remark));
	}

	public final int submitAutoPayBankCard(TaskEventListener watcher, String accountAndProv, String cardDomain,
			String cardNo, String secno, String bankDomain) {
		// resendSms with the five strings in the order given.
		return request(watcher, () -> this.remoteService.resendSms(accountAndProv, cardDomain, cardNo, secno, bankDomain));
	}

	public final int bindBankCard(TaskEventListener watcher, String accountAndProv, String cardDomain, String cardNo,
			String secno, String bankDomain, String phoneNo, String smsKey, String smsCode, String name,
			String identify, String smsCertId, String industry, String mobileNo) {
		return request(watcher, () -> this.remoteService.updateBankCard(accountAndProv, cardDomain, cardNo, secno,
				bankDomain, phoneNo, smsKey, smsCode, name, identify, smsCertId, industry, mobileNo));
	}

	public final int requestBindCardSmsCode(TaskEventListener watcher, String accountAndProv, String cardDomain,
			String cardNo, String secno, String bankDomain, String phoneNo, String smsKey, String smsCode,
			String name, String identify, String smsCertId, String industry, String mobileNo) {
		// requestBindCardSmsCode and getSmsVerifyCode make the same bindBankCard call with the
		// same thirteen fields.
		return request(watcher, () -> this.remoteService.bindBankCard(accountAndProv, cardDomain, cardNo, secno,
				bankDomain, phoneNo, smsKey, smsCode, name, identify, smsCertId, industry, mobileNo));
	}

	public final int getSmsVerifyCode(TaskEventListener watcher, String accountAndProv, String cardDomain,
			String cardNo, String secno, String bankDomain, String phoneNo, String smsKey, String smsCode,
			String name, String identify, String smsCertId, String industry, String mobileNo) {
		return request(watcher, () -> this.remoteService.bindBankCard(accountAndProv, cardDomain, cardNo, secno,
				bankDomain, phoneNo, smsKey, smsCode, name, identify, smsCertId, industry, mobileNo));
	}

	public final int recharge(TaskEventListener watcher, String accountAndProv, String cardDomain, String cardNo,
			String secno, String bankDomain, String phoneNo, String smsKey, String smsCode, String name,
			String identify, String newPinKey, String newPinCode) {
		// Twelve strings to resetPinByCard, the last two being the new PIN key and code.
		return request(watcher, () -> this.remoteService.resetPinByCard(accountAndProv, cardDomain, cardNo, secno,
				bankDomain, phoneNo, smsKey, smsCode, name, identify, newPinKey, newPinCode));
	}

	public final int withdraw(TaskEventListener watcher, String accountId, String bankCode, String amount, String fee) {
		// Four strings to updateAddress in the order given.
		return request(watcher, () -> this.remoteService.updateAddress(accountId, bankCode, amount, fee));
	}

	public final int queryWithdrawStatus(TaskEventListener watcher) {
		return request(watcher, () -> this.remoteService.queryLimit());
	}

	public final int riskLimitSelect(TaskEventListener watcher, String field1, String field2, String field3,
			String field4, String field5) {
		return doRiskLimitSelect(watcher, field1, field2, field3, field4, field5);
	}

	// pay password
	public final int requestSessionKey(TaskEventListener watcher) {
		// requestSessionKey, requestPasswordKey and queryCardInfo all start queryAccountInfo;
		// queryVAll reaches it through requestPasswordKey.
		return request(watcher, () -> this.remoteService.queryAccountInfo());
	}

	public final int requestPasswordKey(TaskEventListener watcher) {
		return request(watcher, () -> this.remoteService.queryAccountInfo());
	}

	public final int requestSmsCode(TaskEventListener watcher) {
		return request(watcher, () -> this.remoteService.checkSms());
	}

	public final int changePassword(TaskEventListener watcher, String oldPayPassword, String oldPayKey,
			String newPayPassword, String newPayKey) {
		// Old password and key, then new password and key, in that order.
		return request(watcher, () -> this.remoteService.changePayPassword(oldPayPassword, oldPayKey, newPayPassword, newPayKey));
	}

	public final int resetPayPassword(TaskEventListener watcher, int mode, String verifyValue, String verifyAnswer,
			String newPayPassword, String newPayKey) {
		// The int mode goes first, then the verification value and answer, then the new password
		// and key.
		return request(watcher, () -> this.remoteService.resetPayPassword(mode, verifyValue, verifyAnswer,
				newPayPassword, newPayKey));
	}

	public final int uploadFaceRecog(TaskEventListener watcher, String path, String type, String remark) {
		// Same cast requirement as searchCards: the binder must be a MocamServiceBinderSub.
		return request(watcher, () -> ((MocamServiceBinderSub) this.remoteService).uploadFaceAndPattern(path, type, remark));
	}

	// orders and trade records
	public final int startPayQuery(TaskEventListener watcher, String orderId, String sessionId) {
		// startPayQuery and queryOrderStatus both call queryOrder with the order and session ids.
		return request(watcher, () -> this.remoteService.queryOrder(orderId, sessionId));
	}

	public final int queryOrderStatus(TaskEventListener watcher, String orderId, String sessionId, String field3,
			String field4) {
		return request(watcher, () -> this.remoteService.queryOrder(orderId, sessionId));
	}

	public final int cardQuery(TaskEventListener watcher, String type, String date, String day, String filter) {
		// cardQuery and queryBillList start the same queryLifePayList call, with the page argument
		// fixed at 0 and 10 rows.
		return request(watcher, () -> this.remoteService.queryLifePayList(type, date, 0, 10, filter));
	}

	public final int queryBillList(TaskEventListener watcher, String type, String date, String day, String filter) {
		return request(watcher, () -> this.remoteService.queryLifePayList(type, date, 0, 10, filter));
	}

	public final int queryBills(TaskEventListener watcher, String userId) {
		// Service id 0 names no one service: the bills of every followed service.
		return request(watcher, () -> this.remoteService.getServiceBill(0, userId));
	}

	public final int queryTradeRecords(TaskEventListener watcher, String cardDomain, String serial, String start,
			String filter) {
		// Page argument fixed at 0 with 10 rows.
		return request(watcher, () -> this.remoteService.queryCollectAndPaymentList(cardDomain, serial, 0, 10));
	}

	public final int requestTransList(TaskEventListener watcher, String start, String end, int page, String filter) {
		// The caller's page with 10 rows, filter last.
		return request(watcher, () -> this.remoteService.queryHjbCollectAndPaymentList(start, end, page, 10, filter));
	}

	public final int tradeRecordQuery(TaskEventListener watcher, String cardDomain, String serial, int page) {
		// Consumption list for the card domain and serial, 10 rows per page.
		return request(watcher, () -> this.remoteService.queryConsumeList(cardDomain, serial, page, 10));
	}

	public final int queryAccountDetail(TaskEventListener watcher, String orderNo, String date) {
		return request(watcher, () -> this.remoteService.getHjbTransactionDetail(orderNo, date));
	}

	public final int queryAddOrderDetail(TaskEventListener watcher, String orderId, String time) {
		return request(watcher, () -> this.remoteService.getTopUpDetail(orderId, time));
	}

	public final int queryCardOrderDetail(TaskEventListener watcher, String orderId, String amount) {
		// Starts queryDetail with the order id.
		return request(watcher, () -> this.remoteService.queryDetail(orderId));
	}

	public final int consumeQuery(TaskEventListener watcher, String field1, String field2, int page, String field3) {
		// These list queries forward to the do methods above, which keep 10 rows per page.
		return doConsumeQuery(watcher, field1, field2, page, field3);
	}

	public final int phonePayQuery(TaskEventListener watcher, String field1, String field2, int page, String field3) {
		return doPhonePayQuery(watcher, field1, field2, page, field3);
	}

	public final int lifePayQuery(TaskEventListener watcher, String field1, String field2, int page, String field3) {
		return doLifePayQuery(watcher, field1, field2, page, field3);
	}

	public final int collAndPayQuery(TaskEventListener watcher, String field1, String field2, int page, String field3) {
		return doCollAndPayQuery(watcher, field1, field2, page, field3);
	}

	public final int hjbCollAndPayQuery(TaskEventListener watcher, String field1, String field2, int page,
			String field3) {
		return doHJBCollAndPayQuery(watcher, field1, field2, page, field3);
	}

	public final int creditCardPayQuery(TaskEventListener watcher, String field1, String field2, int page,
			String field3) {
		return doCreditCardPayQuery(watcher, field1, field2, page, field3);
	}

	public final int topUpQuery(TaskEventListener watcher, String field1, String field2, int page) {
		return doTopUpQuery(watcher, field1, field2, page);
	}

	public final int withdrawalQuery(TaskEventListener watcher, String field1, String field2, int page) {
		return doWithdrawalQuery(watcher, field1, field2, page);
	}

	public final int mobileDataRechargeQuery(TaskEventListener watcher, String field1, String field2, int page) {
		return doMobileDataRechargeQuery(watcher, field1, field2, page);
	}

	public final int lotteryQuery(TaskEventListener watcher, String field1, int page) {
		return doLotteryQuery(watcher, field1, page);
	}

	// order details, the pay password set and the password-free switch (wallet money screens)
	public final int withdrawDetailQuery(TaskEventListener watcher, String orderNo) {
		return doWithdrawDetailQuery(watcher, orderNo);
	}

	public final int lifeDetailQuery(TaskEventListener watcher, String orderNo) {
		return doLifeDetailQuery(watcher, orderNo);
	}

	public final int queryFlowOrderDetail(TaskEventListener watcher, String orderNo, String orderDate) {
		// Forwards to doMobileDataDetailQuery with order number, then date.
		return doMobileDataDetailQuery(watcher, orderNo, orderDate);
	}

	public final int queryOrderDetail(TaskEventListener watcher, String orderId) {
		return doQueryOrderDetail(watcher, orderId);
	}

	public final int lotteryDetailQuery(TaskEventListener watcher, String orderNo, String lotteryId, String lotteryType) {
		return doLotteryDetailQuery(watcher, orderNo, lotteryId, lotteryType);
	}

	public final int queryByThreeStrings(TaskEventListener watcher, String merchantId, String orderDate, String orderId) {
		// Same call as lotteryDetailQuery, with the three strings in the order given.
		return doLotteryDetailQuery(watcher, merchantId, orderDate, orderId);
	}

	public final int pickUpLifePayOrder(TaskEventListener watcher, String orderId) {
		return doPickUpLifePayOrder(watcher, orderId);
	}

	public final int queryPayOrder(TaskEventListener watcher, String sessionId, String orderNo) {
		// Sends the order number to collAndPayDetailQuery.
		return request(watcher, () -> this.remoteService.collAndPayDetailQuery(orderNo));
	}

	public final int queryTransOrder(TaskEventListener watcher, String sessionId, String orderNo) {
		return request(watcher, () -> this.remoteService.getTransferBankDetail(orderNo));
	}

	public final int queryTransDetail(TaskEventListener watcher, String sessionId, String orderNo, String payType) {
		return request(watcher, () -> this.remoteService.queryDetail(orderNo));
	}

	public final int accountDetailList(TaskEventListener watcher, String beginDate, String endDate, int page,
			String sortFlag, String dcFlag, String txType) {
		return doAccountDetailList(watcher, beginDate, endDate, page, sortFlag, dcFlag, txType);
	}

	public final int setPayPassword(TaskEventListener watcher, String mobileNo, String payPassword, String payKey) {
		// verifyPay with mobile number, password and key.
		return request(watcher, () -> this.remoteService.verifyPay(mobileNo, payPassword, payKey));
	}

	/** Fetches the pay password key ("psw_key") before a password-free change. */
	public final int queryVAll(TaskEventListener watcher) {
		return requestPasswordKey(watcher);
	}

	/** Switches password-free payment: mode, limit, and the pay password under its session key. */
	public final int queryRecords(TaskEventListener watcher, int mode, int limit, String payPassword, String payKey) {
		// mode and limit become the type and amount ints of doSubmitTypedRequest.
		return doSubmitTypedRequest(watcher, mode, limit, payPassword, payKey);
	}

	/** Asks whether a pay password is set and how it can be reset. */
	public final int queryXAll(TaskEventListener watcher) {
		return request(watcher, () -> this.remoteService.queryPayStatus());
	}

	/** The standing watchers' filters, by the listener or the key they were added under. */
	private final HashMap<Object, MessageListener> listenerFilters = new HashMap<Object, MessageListener>();

	/** A standing watcher: hears every result and error of the service's tasks. */
	public final void addListener(final TaskEventListener listener) {
		// The listener is its own key, so adding the same listener twice replaces its filter
		// instead of adding a second one, and removeListener finds it.
		addListener(listener, listener);
	}

	/** Files the listener under the key; a listener added before under the same key stops hearing. */
	private void addListener(Object key, final TaskEventListener listener) {
		MessageListener filter = new MessageListener() {
			@Override
			public boolean onEvent(int taskId, int what, int arg, Object data) {
				// Every event the filter receives goes to onSuccess with task id, what, arg and
				// data; the filter itself returns false for each.
				listener.onSuccess(taskId, what, arg, data);
				return false;
			}
		};
		MessageListener old;
		synchronized (this.listenerFilters) {
			// put returns the filter previously under this key; the map is locked only for the
			// swap, and the old filter leaves the list before the new one joins.
			old = this.listenerFilters.put(key, filter);
		}
		if (old != null) {
			removeMessageFilter(old);
		}
		addMessageFilter(filter);
	}

	/**
	 * Finds only listeners added by addListener(listener), which are keyed by the listener itself;
	 * those added by register or addIdleListener sit under string keys and stay.
	 */
	public final void removeListener(TaskEventListener listener) {
		MessageListener filter;
		synchronized (this.listenerFilters) {
			filter = this.listenerFilters.remove(listener);
		}
		if (filter != null) {
			removeMessageFilter(filter);
		}
	}

	/** The listener registered under the key replaces the one registered before under it. */
	public final void register(TaskEventListener listener, String key) {
		// The "register:" prefix keeps these keys apart from "idle" and from listener keys:
		// register(l, "idle") is filed under "register:idle" and does not replace the idle
		// listener.
		addListener("register:" + key, listener);
	}

	/** One idle listener: a new one replaces the last. */
	public final void addIdleListener(TaskEventListener listener) {
		addListener("idle", listener);
	}

	/**
	 * The filter made by the last setCallback, or null before the first; kept apart from
	 * listenerFilters, so removeListener does not reach it.
	 */
	private MessageListener standingCallback;

	/** The one standing callback of the home screen; a new one replaces the last. */
	public final void setCallback(final TaskEventListener callback) {
		// The previous filter is removed before the new one is made and added, so setCallback
		// keeps at most one standing callback in the list.
		if (standingCallback != null) {
			removeMessageFilter(standingCallback);
		}
		standingCallback = new MessageListener() {
			@Override
			public boolean onEvent(int taskId, int what, int arg, Object data) {
				callback.onSuccess(taskId, what, arg, data);
				return false;
			}
		};
		addMessageFilter(standingCallback);
	}

	/** Syncs the wallet data after delay milliseconds; the watcher hears the result. */
	public final void schedule(int delay, final TaskEventListener watcher) {
		// The task starts on the main thread after the delay, with whatever binder is held then:
		// when unbound at that moment request returns -1 and the watcher is never filed. The
		// returned id is discarded.
		new Handler(Looper.getMainLooper()).postDelayed(() -> request(watcher, () -> this.remoteService.syncData()), delay);
	}

	/** Registers the push user id and channel id with the wallet platform. */
	public final int bindPush(TaskEventListener watcher, String pushUserId, String channelId) {
		// Sends the push user id and channel id; bindPushChannel is an alias.
		return request(watcher, () -> this.remoteService.bindPushChannel(pushUserId, channelId));
	}

	public final int bindPushChannel(TaskEventListener watcher, String pushUserId, String channelId) {
		return bindPush(watcher, pushUserId, channelId);
	}

	/** Makes the card the default one for contactless payment. */
	public final int setDefaultCard(String aid, TaskEventListener watcher) {
		// the default card is the one activated on the SE (ActivateAidTask answers 12544)
		return request(watcher, () -> this.remoteService.activateAid(aid));
	}

	public final boolean isBlocked() {
		// isBlocked, isBound and bind are aliases of isServiceBusy, isConnected and connect.
		return isServiceBusy();
	}

	public final boolean isBound() {
		return isConnected();
	}

	public final void bind(ActionCallback3 action) {
		connect(action);
	}

	/** The no-password (free pass) limits of the wallet account (61504, as WalletInfoCallback waits for). */
	public final int queryWalletInfo(TaskEventListener watcher) {
		return request(watcher, () -> this.remoteService.queryNpLimit());
	}

	/** The card apps of one type, as AppFragment asks for them. */
	public final int queryAppStatus(String appType, TaskEventListener watcher) {
		// The string is parsed as a decimal int and sent back as a string, so "007" arrives as
		// "7"; null or non-numeric text throws NumberFormatException to the caller before any
		// request.
		return sendRequest(Integer.parseInt(appType), watcher);
	}

	public final int refreshUserInfo(TaskEventListener watcher) {
		return request(watcher, () -> this.remoteService.getUserInfo());
	}

	/** A newly installed card of no default family is activated on the SE (ActivateAidTask, answered 12544). */
	public final int queryCardByAid(String aid, TaskEventListener watcher) {
		// Same task as getActivateStatus and setDefaultCard.
		return getActivateStatus(aid, watcher);
	}

	/** The account's balances (GetConfigTask's status answer), which MyFragment's account table shows. */
	public final int queryAccountInfo(TaskEventListener watcher) {
		// Same getConfig(0, 0) task as queryBalance.
		return request(watcher, () -> this.remoteService.getConfig(0, 0));
	}

	/** Asks the user service for the user's information (adding a card in pinned mode). */
	public final int request(TaskEventListener watcher) {
		// The one-argument public request overload; it makes the same getUserInfo call as
		// queryIdentityInfo and refreshUserInfo.
		return request(watcher, () -> this.remoteService.getUserInfo());
	}
}
