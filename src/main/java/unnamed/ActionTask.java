/*
 * Runs one CyberActionRequest off the UI thread through its listener's handleAction and reports
 * the outcome to a Handler. runAction stores the request and turns a null result or a thrown
 * exception into a response marked -1, while resultCode carries the outcome across to
 * onPostExecute. onPostExecute restamps that code on the response and sends it as message 30005.
 * notifyProgress sends interim responses as message 30003 with code 0. cancelAction reads the
 * request that runAction stored, so it expects the task to have started, and onCancelled then
 * hands the request to the cancel listener if one was set.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.nornetro.androidapp.action.CyberActionCancel;
import com.nornetro.androidapp.action.CyberActionListener;
import com.nornetro.androidapp.action.CyberActionRequest;
import com.nornetro.androidapp.action.CyberActionResponse;

/**
 * 动作任务类
 * 
 */
public final class ActionTask extends AsyncTask {
	
	private CyberActionCancel cancelListener = null;
	private Context context = null;
	private Handler handler = null;
	private CyberActionRequest request = null;
	/**
	 * 1 after handleAction returns a response, -1 after an exception or a null response, 0 if no action has run yet.
	 */
	private int resultCode = 0;
	
	/**
	 * 创建一个动作的异步执行任务
	 * @param context Context
	 * @param handler Handler
	 */
	public ActionTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}
	
	/**
	 * @function 取消动作
	 * @void
	 */
	public final void cancelAction() {
		// Passing false lets a running handleAction finish instead of interrupting its thread;
		// AsyncTask then calls onCancelled in place of onPostExecute.
		super.cancel(false);
		
		CyberActionListener listener = request.getActionListener();
		if (listener != null) {
			listener.cancelAction(request, context);
		}
	}
	
	/**
	 * @function 设置取消操作的回调
	 * @param cancelListener
	 * @void
	 */
	public final void setCancelListener(CyberActionCancel cancelListener) {
		this.cancelListener = cancelListener;
	}
	
	/**
	 * @function 通知进度
	 * @param response
	 * @void
	 */
	public final void notifyProgress(CyberActionResponse response) {
		if(response != null) {
			// Code 0 marks the response as interim, so a receiver can tell it apart from the final
			// 30005 message, which carries 1 or -1.
			response.setResultCode(0);
			Message msg = Message.obtain();
			msg.what = 30003;
			msg.obj = (Object)response;
			this.handler.sendMessage(msg);
		} else {
			Log.w("CyberApp", "通知进度的响应数据为空！");
		}
	}

	/**
	 * @param params
	 * @return
	 * 
	 * @see android.os.AsyncTask#doInBackground(Object[])
	 */
	@Override
	protected final Object doInBackground(Object... params) {
		// The cast succeeds only when the array given to execute was created as a
		// CyberActionRequest array.
		return runAction((CyberActionRequest[])params);
	}
	
	/**
	 * 运行动作
	 */
	private CyberActionResponse runAction(CyberActionRequest... params) {
		CyberActionResponse resp = null;
		
		// Only the first request is used, and an empty array throws here.
		this.request = params[0];
		if(this.request != null) {
			CyberActionListener listener = this.request.getActionListener();
			try {
				resp = listener.handleAction(this.request, context);
				if(resp != null) {
					resp.setResultCode(1);
				} else {
					Log.d("CyberApp", "## 任务执行结果返回为空！");
					// A null result is replaced by a response built from the request with code -1
					// and progress 0, so onPostExecute still gets a response to send.
					resp = new CyberActionResponse(this.request);
					resp.setProgress(0);
					resp.setResultCode(-1);
					resp.setProgressDesc("任务执行结果返回为空！");
				}
				// Kept in a field because onPostExecute overwrites the response's code with this
				// value.
				this.resultCode = resp.getResultCode();
			} catch(Exception exp) {
				exp.printStackTrace();
				this.resultCode = -1;
				resp = new CyberActionResponse(this.request);
				resp.setProgress(0);
				// The response is new, so these checks only fill in defaults: a code of 0 or 1
				// becomes -1, and a missing exception or description is taken from exp.
				if(resp.getResultCode() == 1 || resp.getResultCode() == 0) {
					resp.setResultCode(-1);
				}
				if(resp.getExcp() == null) {
					resp.setExcp(exp);
				}
				if(resp.getProgressDesc() == null) {
					resp.setProgressDesc(exp.toString());
				}
				Log.e("CyberApp", "执行动作" + this.request.getActionName() + "处理时发生异常！");
			}
		} else {
			Log.w("CyberApp", "这是一个空请求！");
		}
		
		// Null only when the request itself was null.
		return resp;
	}
	
	/**
	 * @param object
	 * 
	 * @see android.os.AsyncTask#onCancelled(java.lang.Object)
	 */
	@Override
	protected final void onCancelled(Object object) {
		Log.d("CyberApp-onCanceled", "AsyncTask.onCancelled has been invoked !");
        // Runs on the main thread after cancellation; listener exceptions are caught so they do
        // not reach the message loop.
        if(this.cancelListener != null) {
        	try {
            	this.cancelListener.onCancel(this.request, this.context);	
			} catch(Exception exp) {
				exp.printStackTrace();
			}
        }
	}
	
	/**
	 * @param object
	 * 
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected final void onPostExecute(Object object) {
		CyberActionResponse response = (CyberActionResponse) object;
		if (response != null) {
			response.setResultCode(this.resultCode);
			if (this.resultCode == 1) {
				// Only a successful run (code 1) is forced to full progress; failures keep the 0
				// set in runAction.
				response.setProgress(100);
			}
		}
		// A message is sent even when the response is null, so whatever handles 30005 must accept
		// a null obj.
		Message msg = Message.obtain();
		msg.what = 30005;
		msg.obj = (Object) response;
		this.handler.sendMessage(msg);
	}

}
