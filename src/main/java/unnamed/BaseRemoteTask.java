/*
 * Base for tasks that hand work to a slave service and wait for a JSON reply. sendRequest maps the
 * task type to a protocol code, arms a ten-second timeout on the main looper, and posts the
 * parameters as JSON. Replies come through RemoteTaskCallback, which clears that timeout before
 * calling onStep, onProgress or onErrorMessage. reportStatus pushes status to the client without
 * waiting, and onStop drops both the master binder's callback for requestId and any pending
 * timeout.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cmcc.wallet.mocam.service.MocamService;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseRemoteTask extends AppManagerTask {
	String appVersion;
	ResultCallback3 callback= new RemoteTaskCallback (this);
	/**
	 * Serves as both the transaction id and the key that onStop uses to remove the callback.
	 * setRequestId replaces the starting value.
	 */
	int requestId= H;
	private Runnable timeoutRunnable= new TimeoutRunnable (this);
	Handler mainHandler;

	protected BaseRemoteTask (Context context, TaskScheduler scheduler, int taskType) {
		super (context, scheduler, taskType);
	}

	/**
	 * Does nothing until sendRequest has created mainHandler. An exception during removal is
	 * logged and not rethrown.
	 */
	void removeTimeout () {
		if (mainHandler != null) {
			Logger2.debug("BaseRemoteTask", "removeHanderCallback");
			try {
				mainHandler.removeCallbacks(timeoutRunnable);
			} catch (Exception e) {
				Logger2.error("BaseRemoteTask", e.toString());
			}
		}
	}

	final protected void reportStatus (int percent, int statusCode, String clientKey, String statusMessage) {
		SlaveServiceBinder slaveBinder= ((MocamService) context).getSlaveBinder ();
		int code= getProtocolCode ();
		int requestId= this.requestId;
		Hashtable <String, String> params= new Hashtable <String, String> ();
		if (aid != null) {
			params.put("appaid", aid);
		}
		if (appVersion != null) {
			params.put("appversion", appVersion);
		}
		// A negative statusCode leaves statuscode out, while 0 is still sent.
		if (statusCode >= 0) {
			params.put("statuscode", String.valueOf(statusCode));
		}
		if (statusMessage != null && statusMessage.length () > 0) {
			params.put ("statusmsg", statusMessage);
		}
		slaveBinder.notifyFromMaster (code, requestId, percent, clientKey, new JSONObject(params).toString());
	}

	final protected void reportDefault () {
		sendRequest(-1, null, null, null, null);
	}

	final protected void sendRequest(int protocolCode, String aid, String appVersion, String clientKey, String clientVersion) {
		// -1 means the protocol code is taken from the task type, as reportDefault and
		// sendAppRequest do.
		if (protocolCode == -1) {
			protocolCode= getProtocolCode ();
		}
		if (mainHandler == null) {
			mainHandler= new Handler (Looper.getMainLooper());
		}
		// Every call posts the same runnable. removeCallbacks in removeTimeout clears all of its
		// pending posts; if nothing clears them, TimeoutRunnable fires after 10000 ms.
		mainHandler.postDelayed(timeoutRunnable, 10000);
		SlaveServiceBinder slaveBinder= ((MocamService) context).getSlaveBinder ();
		int requestId= this.requestId;
		Hashtable <String, String> params= new Hashtable <String, String> ();
		if (aid != null && aid.length () > 0) {
			params.put("appaid", aid);
		}
		if (appVersion != null && appVersion.length () > 0) {
			params.put("appversion", appVersion);
		}
		if (clientKey != null && clientKey.length () > 0) {
			params.put ("clientid", clientKey);
		}
		if (clientVersion != null && clientVersion.length () > 0) {
			params.put ("clientversion", clientVersion);
		}
		int ret= slaveBinder.postSlaveTask(protocolCode, requestId, new JSONObject(params).toString());
		int error= 0;
		// Return values -2, -3 and -4 each map to their own error code and end the task. Any other
		// value counts as posted.
		if (-2 == ret) {
			error= 67108916;
		} else if (-3 == ret) {
			error= 67108917;
		} else if (-4 == ret) {
			error= 67108918;
		}
		if (error != 0) {
			showErrorCode (71000, error);
			finish ();
		}
		// -4 also reinitializes the service, except under protocol 19, which getProtocolCode gives
		// to task type 72.
		if (ret == -4) {
			if (protocolCode != 19) {
				((MocamService) context).initApplication();
			}
		}
	}

	final protected void sendAppRequest (String aid, String version, String clientInfoL, String clientInfoM) {
		sendRequest(-1, aid, version, clientInfoL, clientInfoM);
	}

	/**
	 * Types 64 and 65 share code 4. Any type not listed yields -1, which is passed to
	 * postSlaveTask unchanged.
	 */
	private int getProtocolCode () {
		int code= -1;
		int taskType= getTaskType ();
		if (taskType == 5) {
			code= 3;
		} else if (taskType == 6) {
			code= 6;
		} else if (taskType == 19) {
			code= 5;
		} else if (taskType == 64 || taskType == 65) {
			code= 4;
		} else if (taskType == 66) {
			code= 7;
		} else if (taskType == 67) {
			code= 8;
		} else if (taskType == 68) {
			code= 1;
		} else if (taskType == 69) {
			code= 2;
		} else if (taskType == 70) {
			code= 9;
		} else if (taskType == 71) {
			code= 17;
		} else if (taskType == 72) {
			code= 19;
		} else if (taskType == 73) {
			code= 20;
		} else if (taskType == 82) {
			code= 23;
		}
		return code;
	}

	/**
	 * Falls back to a localized retry message when the response is not JSON or lacks statusmsg.
	 * onFailure always runs before finish.
	 */
	protected final void onErrorMessage (String response) {
		String message= null;
		try {
			JSONObject jObject= new JSONObject(response);
			message= jObject.getString("statusmsg");
		} catch (JSONException e) {
			e.printStackTrace();
			message= getString(R.string.system_error_retry);
		}
		onFailure (71000, message);
		finish ();
	}

	protected void onProgress (int status, String extraInfo) {
	}

	/**
	 * Receives the first argument of the callback's onResult. By default, any reply with status 1
	 * ends the task.
	 */
	protected void onStep (int requestId) {
		finish ();
	}

	@Override
	public final void onStop () {
		((MocamService) context).getMasterBinder ().removeRemoteCallback (requestId);
		removeTimeout ();
		super.onStop ();
	}

	public final void setRequestId (int requestId) {
		this.requestId= requestId;
	}

	/**
	 * On a miss, card stays null and only the error is shown. Callers must check card and finish
	 * on their own.
	 */
	protected final void loadCard (String aid, int area) {
		card= MocamDao.getAppByAidAndArea (context, aid, area);
		if (card == null) {
			showErrorCode (1432, 67108914);
		}
	}

	public final ResultCallback3 getCallback () {
		return callback;
	}

	public final int getTransactionId () {
		return requestId;
	}

	public final int getRequestId () {
		return requestId;
	}
}
