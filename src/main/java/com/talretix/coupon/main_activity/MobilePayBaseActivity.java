/*
 * Provides the shared base for the coupon screens: it sends numbered requests through sendAction,
 * shows a progress dialog until refreshUI hides it, and routes error responses to close, re-login
 * or an error dialog. Each lifecycle hook is forwarded to the ElectronicCallback read from
 * ApplicationConfig in onCreate, and that callback plus the mobile number are carried through
 * saved instance state. ApplicationConfig.activityList is shared by all screens, so one screen can
 * finish all others or every one of them, stopping the ticket service as well.
 */
package com.talretix.coupon.main_activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.nornetro.androidapp.CyberActivity;
import com.nornetro.androidapp.action.CyberActionResponse;
import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.util.ElectronicCallback;
import com.talretix.coupon.util.Pair;

import java.util.Hashtable;

import unnamed.ConfirmDialog3;
import unnamed.DialogDismissAction2;
import unnamed.DialogExitAction;
import unnamed.ErrorDialogConfirmListener;
import unnamed.ErrorDialogDismissListener;
import unnamed.ErrorDialogKeyListener;
import unnamed.MessageToastHandler;
import unnamed.ProgressDialog;
import unnamed.ResourceUtil2;
import unnamed.SearchResultCallback;
import unnamed.SessionUpdater;

public abstract class MobilePayBaseActivity extends CyberActivity {
	public ConfirmDialog3 dialog;

	public Hashtable param;

	public String actionName;

	public Context context;

	ProgressDialog progressDialog = null;

	public ConfirmDialog3 showErrorDialog;

	private ElectronicCallback callback;

	private MessageToastHandler messageHandler = new MessageToastHandler(
			this, (byte) 0);
	public String processMsg;

	public void baseCheckNetWork(Context context) {
		// A type of -1 gets the network-settings message; any other value gets the message about
		// the phone's system time or network.
		int apnType = Pair.getAPNType(context,
				ApplicationConfig.cmwapFlag);
		if (apnType == -1) {
			Toast.makeText(context, "无法连接网络，请检查您的网络设置",
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(context, "无法连接网络，请检查您的手机系统时间或网络",
					Toast.LENGTH_LONG).show();
		}
	}

	public void exit(Context context) {
		this.context = context;
		// Confirming runs DialogExitAction and cancelling runs DialogDismissAction2, both bound to
		// this activity.
		dialog = new ConfirmDialog3(context,
				ResourceUtil2.getResourceId(context, "style", "CyberDialog"),
				new DialogExitAction(this),
				new DialogDismissAction2(this));
		dialog.setIcon(ResourceUtil2.getResourceId(context, "drawable",
				"cyber_electronic_tooltip_beep_on_error"));
		dialog.setTitleText("温馨提示");
		dialog.setMessageText("您确定要退出电子券吗？");
		dialog.setConfirmText("确定");
		dialog.setCancelText("取消");
		dialog.show();
	}

	public void finishAppActivity() {
		// Null entries are skipped; the list itself is not emptied here.
		for (int i = 0; i < ApplicationConfig.activityList
				.size(); i++) {

			Activity activity = (Activity) ApplicationConfig.activityList
					.get(i);
			if (activity != null) {
				activity.finish();
			}
		}
		if (ApplicationConfig.mBMapManager != null) {
			ApplicationConfig.mBMapManager.destroy();
			ApplicationConfig.mBMapManager = null;
		}

		// The service is stopped by action string only when isServiceRunning finds its class among
		// running services.
		if (isServiceRunning()) {
			Intent intent = new Intent();
			intent.setAction("com.talretix.coupon.service.ElectronicTicketService");
			stopService(intent);
		}
	}
	
	public void finishOtherActivity() {
		for (int i = 0; i < ApplicationConfig.activityList
				.size(); i++) {

			Activity activity = (Activity) ApplicationConfig.activityList
					.get(i);
			if (activity != null) {
				// Keeps the six screens held in static instance fields and finishes every other
				// registered activity.
				if(
				activity!=ElectronicPurchaseMainActivity.instance&&  
						activity!=MainActivity.activityInstance 
			&&activity!=MyElectronicMainActivity.instance
					&&activity!=ElectronicUseMainMerchantActivity.instance
					&&activity!=MoreActivity.moreActivityInstance
					&&activity!=ElectronicMainActivity.ins
					)
				{
					activity.finish();
				}
			}
		}
	}

	public void generalIntefaceMethod(SearchResultCallback callback,
			Hashtable paramter, Context context, boolean forceClose) {
		if (paramter != null) {
			String errorInfo = (String) paramter.get("BODY/ERRORINFO");
			String errcd = (String) paramter.get("HEAD/RSPCD");

			// Example: RSPCD "CLI99996" goes to getNewSession, while "URM20051" just calls
			// onComplete. Codes matched here win over any ERRORINFO text.
			if (("MKM43021".equals(errcd) || "MKM41274".equals(errcd))
					|| ("MKM41308".equals(errcd)) || "URM20051".equals(errcd)
					|| "CLI00045".equals(errcd) || "URM70739".equals(errcd)) {// 如果是关闭的错误码
				callback.onComplete();
			} else if ("CLI99993".equals(errcd) || "CLI99996".equals(errcd)
					|| "CLI99997".equals(errcd) || "CLI99998".equals(errcd)) {// 如果是重新登录的错误码
				getNewSession();
			} else if (errorInfo != null && !"".equals(errorInfo)) {
				// 重新登录
				if (errorInfo.indexOf("重新登") >= 0) {
					getNewSession();
				} else {
					showErrorDialog(context, errorInfo, forceClose);
				}
			} else {
				callback.onComplete();
			}
		} else {
			// A null response is read as a network failure, and the check uses the stored
			// this.context rather than the context argument.
			int apnType = Pair.getAPNType(this.context,
					ApplicationConfig.cmwapFlag);
			if (apnType != -1) {
				showErrorDialog(context, "网络忙，请稍后再试...", forceClose);
			} else {
				baseCheckNetWork(this.context);
			}
		}
	}

	/**
	 * 获取新的会话sessionId
	 */
	public void getNewSession() {
		// With no callback, no re-login is attempted.
		if (callback != null) {
			callback.callReLogin(new SessionUpdater(this));
		}
	}

	/**
	 * Empty hook that subclasses may override.
	 */
	public void handleOtherMessage(int msg) {
	};

	public boolean isServiceRunning() {
		ActivityManager manager = (ActivityManager) this
				.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager
				.getRunningServices(Integer.MAX_VALUE)) {
			if ("com.talretix.coupon.service.ElectronicTicketService".equals(service.service
					.getClassName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @param paramter
	 *            参数
	 * @param actionName
	 *            接口名称
	 */
	public void mobilePaySendAction(Hashtable paramter, String actionName,
			Context context, String processMsg) {
		this.param = paramter;
		this.actionName = actionName;
		this.context = context;
		this.processMsg = processMsg;
		ApplicationConfig.issubmited = false;
		// Both header and body carry the same serial as text, then the counter advances; with
		// serlNo 7 both fields get "7" and the next request gets "8". paramter must be non-null
		// since it is written into.
		this.param.put("HEAD/SERLNO", ApplicationConfig.serlNo + "");
		this.param.put("BODY/SERLNO", ApplicationConfig.serlNo + "");
		ApplicationConfig.serlNo++;
		submitNetwork();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 // Read before super.onCreate so the callback is in place when the base class runs.
		 callback = ApplicationConfig.electronicCallback;
		if(callback!=null)
		{
			System.out.println("＝＝＝＝＝调用和包onCreate1＝＝＝＝＝＝＝＝＝＝");
			callback.onCreate1(this);
		}
		super.onCreate(savedInstanceState);
	}
	
	 @Override
	public void onDestroy() {
		 if(callback!=null)
			{
			 callback.onDestroy1(this);
				System.out.println("＝＝＝＝＝调用和包onDestroy1＝＝＝＝＝＝＝＝＝＝");
			}
		 // 不可见时即销毁提示框 防止出现窗口泄漏
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
	
		 super.onDestroy();
	    }
	 
	 @Override
		protected void onPause() {
		 if(callback!=null)
			{
			 callback.onPause1();
				System.out.println("＝＝＝＝＝调用和包onPause1＝＝＝＝＝＝＝＝＝＝");
			}
			super.onPause();
		}
	 
	 @Override
		protected void onRestart() {
			if(callback!=null)
			{
			 callback.onRestart1();
				System.out.println("＝＝＝＝＝调用和包onRestart1＝＝＝＝＝＝＝＝＝＝");
			}
			super.onRestart();
		}
	 
	 @Override
	protected void onRestoreInstanceState(Bundle state) {
			super.onRestoreInstanceState(state);
			// Android calls this after onStart, so on recreation the earlier hooks saw whatever
			// ApplicationConfig held at onCreate; this puts the saved callback and mobile number
			// back into the shared config.
			callback= (ElectronicCallback) state.getSerializable("electronicCallback");
			String mobileNum=state.getString("mobile_num");
			ApplicationConfig.electronicCallback = callback;
			ApplicationConfig.appGeneralReqParam.setMobile(mobileNum);
		}
	 
	 @Override
	 protected void onResume() {
		 if(callback!=null)
			{
			 callback.onResume1(this);
				System.out.println("＝＝＝＝＝调用和包onResume1＝＝＝＝＝＝＝＝＝＝");
			}
		super.onResume();
	 }
	 
	 @Override
	 protected void onSaveInstanceState(Bundle outState) {
		 // The callback is saved as Serializable, so it must be serializable to survive
		 // recreation.
		 outState.putSerializable("electronicCallback", callback);
		 outState.putString("mobile_num", ApplicationConfig.appGeneralReqParam.getMobile());
		 super.onSaveInstanceState(outState);
	    	
	    	}
	 
	 @Override
	 protected void onStart() {
		 if(callback!=null)
			{
			 callback.onStart1();
				System.out.println("＝＝＝＝＝调用和包onStart1＝＝＝＝＝＝＝＝＝＝");
			}
		 super.onStart();
		 }
	 
	 @Override
	 protected void onStop() {
		 if(callback!=null)
			{
			 callback.onStop1(this);
				System.out.println("＝＝＝＝＝调用和包onStop1＝＝＝＝＝＝＝＝＝＝");
			}
		super.onStop();
	 }
	 
	

	@Override
	public void refreshUI(CyberActionResponse cyberActionResponse) {
		super.refreshUI(cyberActionResponse);
		// Hidden rather than dismissed, so submitNetwork can show the same instance again.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.hide();
		}
	}

	public void sendMessage(int what) {
		messageHandler.sendEmptyMessage(what);
	}

	public void sendMessageDely(int what, long time) {
		messageHandler.sendEmptyMessageDelayed(what, time);
	}

//错误提示框	
	public void showErrorDialog(Context context, String message,
			boolean forceClose) {
		// Any previous error dialog is dismissed first so only one is on screen.
		if (showErrorDialog != null) {
			showErrorDialog.dismiss();
		}
		showErrorDialog = new ConfirmDialog3(context,
				ResourceUtil2.getResourceId(context, "style", "CyberDialog"),
				new ErrorDialogConfirmListener(this, forceClose, context), new ErrorDialogDismissListener(this));
		showErrorDialog.setIcon(ResourceUtil2.getResourceId(context, "drawable",
				"cyber_electronic_tooltip_beep_on_error"));
		showErrorDialog.hideCancelButton();
		showErrorDialog.setTitleText("温馨提示");
		showErrorDialog.setMessageText(message);
		showErrorDialog.setConfirmText("确定");

		// A forced close makes the dialog non-cancelable, and the flag also goes to the confirm
		// and key listeners.
		if (forceClose) {
			showErrorDialog.setCancelable(false);
		}
		showErrorDialog.setOnKeyListener(new ErrorDialogKeyListener(this, forceClose, context));
		
		// context is cast to Activity, so callers must pass an Activity; nothing is shown while it
		// is finishing.
		if(!((Activity)context).isFinishing())
		{
			showErrorDialog.show();
		}
	}

	public void showToast(int code) {
		// What 1 tells the handler to use the stored code, while what 0 in showToast(String) uses
		// the stored text.
		MessageToastHandler.setCode(messageHandler, code);
		sendMessage(1);
	}

	public void showToast(String message) {
		MessageToastHandler.setMessage(messageHandler, message);
		sendMessage(0);
	}

	public void submitNetwork() {
		// The request is sent in both branches; a non-null processMsg also shows a modal progress
		// dialog that is created once and reused, and that back or outside taps cannot close.
		if (processMsg == null) {
			sendAction(actionName, param);
		} else {
			sendAction(actionName, param);
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(context);
			}
			progressDialog.setMessage(processMsg);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
	}
}
