/*
 * Base class for the transfer screens. It passes each lifecycle callback to a shared
 * TransferCallback taken from ApplicationConfig, sends requests through sendRequest and routes the
 * replies through handleResponse. sendRequest stamps each request with the next serial number and
 * the session id, keeps the request details in fields and can show a loading dialog.
 * handleResponse then hides that dialog and takes one of four paths: a re-login, an error dialog,
 * a network notice, or the caller's ContactsCallback. Activities registered in
 * ApplicationConfig.activityList are closed by finishAllActivities and exitApp.
 */
package com.pelvotix.transfer_accounts.activity.serviceapp;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.widget.Toast;

import com.pelvotix.transfer_accounts.config.ApplicationConfig;
import com.pelvotix.transfer_accounts.util.Pair;
import com.pelvotix.transfer_accounts.util.TransferCallback;
import com.nornetro.androidapp.CyberActivity;

import java.util.Hashtable;

import unnamed.ContactsCallback;
import unnamed.CyberDialog2;
import unnamed.DismissDialogBackCallback;
import unnamed.DismissDialogCallback;
import unnamed.DismissDialogCloseCallback;
import unnamed.DismissDialogFinishCallback;
import unnamed.DismissDialogOnlyCallback;
import unnamed.DialogKeyListener;
import unnamed.LoadingDialog;
import unnamed.NoOpDialogCallback;
import unnamed.ResourceUtil;
import unnamed.SessionUpdateCallback2;

public abstract class MobilePayBaseActivity extends CyberActivity{
	
	/**
	 * Holds the last request passed to sendRequest. It is set together with actionName, appContext
	 * and loadingText, and all four are read back through the static getters below.
	 */
	private	Hashtable requestParams ;
	private String actionName;
	private Context appContext;
	private String loadingText ;
	/**
	 * Holds whichever of showMessageDialog or showErrorDialog ran last, since each call replaces
	 * it.
	 */
	private CyberDialog2 messageDialog;
	public CyberDialog2 exitDialog;
	protected void onCreate(Bundle savedInstanceState){
		// The callback is fetched before super.onCreate, so onCreate1 runs ahead of the
		// framework's own setup. It may be null, and every lifecycle hook below checks for that.
		this.tc = ApplicationConfig.getTc();
		if (this.tc != null) {
			this.tc.onCreate1(this);
		}
		super.onCreate(savedInstanceState);
	}
	
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restores the callback and mobile number saved by onSaveInstanceState and also writes
		// them back into the static ApplicationConfig fields that other code reads.
		this.tc = (TransferCallback) savedInstanceState.getSerializable("TransferCall");
		String mobileNum = savedInstanceState.getString("mobile_num");
		ApplicationConfig.tc = this.tc;
		ApplicationConfig.appGeneralReqParam.setMobile(mobileNum);
	}
	
	protected void onSaveInstanceState(Bundle outState) {
		// The key strings must match those read in onRestoreInstanceState.
		outState.putSerializable("TransferCall", this.tc);
		outState.putString("mobile_num", ApplicationConfig.appGeneralReqParam.getMobile());
		super.onSaveInstanceState(outState);
	}
	
	protected void onDestroy() {
		if (this.tc != null) {
			this.tc.onDestroy1(this);
		}
		// The loading dialog was built for this activity, so it is dismissed and dropped before
		// the activity is destroyed.
		if(loadingDialog != null){
		    loadingDialog.dismiss();
		    loadingDialog = null;
		}
		super.onDestroy();
	}
	
	protected void onPause() {
		if (this.tc != null) {
			this.tc.onPause1();
		}
		super.onPause();
	}

	protected void onRestart() {
		if (this.tc != null) {
			this.tc.onRestart1();
		}
		super.onRestart();
	}
	protected void onResume() {
		if (this.tc != null) {
			this.tc.onResume1(this);
		}
		super.onResume();
	}

	protected void onStart() {
		if (this.tc != null) {
			this.tc.onStart1();
		}
		super.onStart();
	}

	protected void onStop() {
		if (this.tc != null) {
			this.tc.onStop1(this);
		}
		super.onStop();
	}
	
	public final void showExitDialog(Context context){
		// Both callbacks receive this activity, and the dialog cannot be closed by touching
		// outside it.
		this.exitDialog = new CyberDialog2(context,ResourceUtil.getResourceId(this, "style", "cyber_transfer_CyberDialog"),
    	new DismissDialogBackCallback(this), new DismissDialogOnlyCallback(this));
		exitDialog.setTitleIcon(ResourceUtil.getResourceId(this, "drawable", "cyber_transfer_tooltip_beep_on_error"));
		exitDialog.setCanceledOnTouchOutside(false);
		exitDialog.setMessage("您确定要退出转账吗？");
		exitDialog.setTitle("温馨提示");
		exitDialog.show();
	}
	
	/**
	 * needCloseActivity and context go to both the dismiss callback and the key listener, so the
	 * choice applies whether the dialog is closed by its button or by a key. The cancel button is
	 * hidden. The dialog is not shown if the context activity is already finishing, and context
	 * must be an Activity or the cast fails.
	 */
	public final void showMessageDialog(Context context,String msg, boolean needCloseActivity){
		this.messageDialog = new CyberDialog2(context, ResourceUtil.getResourceId(this, "style", "cyber_transfer_CyberDialog"), new DismissDialogFinishCallback(this, needCloseActivity, context),
                new NoOpDialogCallback(this));
		this.messageDialog.setTitleIcon(ResourceUtil.getResourceId(this, "drawable", "cyber_transfer_tooltip_beep_on_error"));
		this.messageDialog.setTitle("温馨提示");
		this.messageDialog.setMessage(msg);
		this.messageDialog.setCanceledOnTouchOutside(false);
		this.messageDialog.hideCancelButton();
		this.messageDialog.setOnKeyListener(new DialogKeyListener(this, needCloseActivity, context));
		if(!((Activity)context).isFinishing()){
		    this.messageDialog.show();
		}
	}
	
	/**
	 * Two-button error dialog used by handleResponse. isCallBack is passed to the close callback.
	 */
	private void showErrorDialog(Context context,String errorInfo,boolean isCallBack){
		this.messageDialog = new CyberDialog2(context, ResourceUtil.getResourceId(this, "style", "cyber_transfer_CyberDialog"), new DismissDialogCloseCallback(this, isCallBack),
                new DismissDialogCallback(this));
		this.messageDialog.setCanceledOnTouchOutside(false);
		this.messageDialog.setTitleIcon(ResourceUtil.getResourceId(this, "drawable", "cyber_transfer_tooltip_beep_on_error"));
		this.messageDialog.setTitle("温馨提示");
		this.messageDialog.setMessage(errorInfo);
		this.messageDialog.setOkText("确   定");
		this.messageDialog.setCancelText("取   消");
		this.messageDialog.show();
	}
	
	/**
	 * Finishes each registered activity except ChargeMadefkAcActivity.instance, which stays open,
	 * and skips null entries. The list itself is not cleared here.
	 */
	public static void finishAllActivities(){
		for (int i = 0; i < ApplicationConfig.activityList.size(); i++) {
			Activity activity = (Activity) ApplicationConfig.activityList.get(i);
			if (activity != null  && activity != ChargeMadefkAcActivity.instance) {
				activity.finish();
			}
		}
	}
	
	public final void handleResponse(ContactsCallback callback,
			Hashtable response, Context context, boolean isCallBack) {	
		// The loading dialog is hidden rather than dismissed, so a later sendRequest can reuse the
		// same object.
		if(loadingDialog != null){
		    if(loadingDialog.isShowing()){
		        loadingDialog.hide();
		    }
		}
		// A null table is treated as a network failure. A non-null table is checked for a re-login
		// response code first, then for error text. Only a response with no error text reaches
		// execute.
		if (response != null) {
			String errorInfo = (String) response.get("BODY/ERRORINFO");
			String responseCode = (String) response.get("HEAD/RSPCD");
			// Any of these four HEAD/RSPCD codes forces a re-login, whatever error text is
			// present.
			if (("CLI99996".equals(responseCode)) || ("CLI99993".equals(responseCode))|| ("CLI99997".equals(responseCode)) || ("CLI99998".equals(responseCode))) {
				reLogin();
			} else {
				if ((errorInfo != null) && (!"".equals(errorInfo))) {
					// Error text containing this phrase also leads to re-login instead of a
					// dialog.
					if (errorInfo.indexOf("重新登") >= 0) {
						reLogin();
					}else {
						 showErrorDialog(context,errorInfo,isCallBack);
					}
				}else{
				    callback.execute();
				}

			}
		} else {
			// When the table is null, getAPNType decides the message. Any result other than -1
			// shows the busy-network dialog, while -1 shows a toast. Toasts use the appContext
			// stored by the last sendRequest.
			if (Pair.getAPNType(this.appContext, ApplicationConfig.getCmwapFlag()) != -1) {
                showErrorDialog(context,"网络忙，请稍后再试...",isCallBack);
            } else {
                if (Pair.getAPNType(this.appContext, ApplicationConfig.getCmwapFlag()) == -1) {
                    Toast.makeText(this.appContext, "无法连接网络，请检查您的网络设置", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this.appContext, "无法连接网络，请检查您的手机系统时间或网络", Toast.LENGTH_LONG).show();
                }
            }
		}
	}
	
	/**
	 * Finishes every registered activity and stops TAService if it is among the running services.
	 * It then kills the whole process, so no code after this call runs.
	 */
	public final void exitApp() {
		for (int i = 0; i < ApplicationConfig.activityList.size(); i++) {
			Activity activity = (Activity) ApplicationConfig.activityList.get(i);
			if (activity != null) {
				activity.finish();
			}
		}
		ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
		boolean isExit = false;
		// Integer.MAX_VALUE asks for all running services, and the search stops at the first one
		// with a matching class name.
		for (RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (("com.pelvotix.transfer_accounts.TAService").equals(service.service.getClassName())) {
				isExit = true;
				break;
			}
		}
		if (isExit) {
			Intent intent = new Intent();
			intent.setAction("com.pelvotix.transfer_accounts.TAService");
			intent.setClassName(this, "com.pelvotix.transfer_accounts.TAService");
			this.stopService(intent);
		}
		Process.killProcess(Process.myPid());
	}
	
	private void reLogin() {
		// Requires tc to be non-null, since it is called without a check. The session callback
		// receives this activity.
		tc.callReLogin(new SessionUpdateCallback2(MobilePayBaseActivity.this));
	}
	
	public static String getLoadingText(MobilePayBaseActivity mobilePayBaseActivity) {
		return mobilePayBaseActivity.loadingText;
	}

	public static Context getAppContext(MobilePayBaseActivity mobilePayBaseActivity) {
		return mobilePayBaseActivity.appContext;
	}
	
	public static String getActionName(MobilePayBaseActivity mobilePayBaseActivity) {
		return mobilePayBaseActivity.actionName;
	}

	public static Hashtable getRequestParams(MobilePayBaseActivity mobilePayBaseActivity) {
		return mobilePayBaseActivity.requestParams;
	}
	

	public static CyberDialog2 getMessageDialog(MobilePayBaseActivity mobilePayBaseActivity) {
		return mobilePayBaseActivity.messageDialog;
	}
	private LoadingDialog loadingDialog;
	
	/**
	 * Each call increments ApplicationConfig's serial number and writes it into the request. For
	 * example, a current value of 41 sends BODY/SERLNO "42". params is modified in place and kept
	 * as requestParams.
	 */
	public final void sendRequest(Hashtable params, String action, Context context,String loadingName) {
		this.requestParams = params;
		this.actionName = action;
		this.appContext = context;
		this.loadingText = loadingName; 
		ApplicationConfig.issubmited = false;
		ApplicationConfig.serlNo = ApplicationConfig.getSerlNo() + 1;
		params.put("BODY/SERLNO", new StringBuilder(String.valueOf(ApplicationConfig.getSerlNo())).toString());
		// the wallet's session the module was started with: the server knows the payer by it
		if (ApplicationConfig.appGeneralReqParam != null && ApplicationConfig.appGeneralReqParam.getSession() != null) {
			params.put("HEAD/SESSIONID", ApplicationConfig.appGeneralReqParam.getSession());
		}
		// sendAction runs in both branches. A non-null loadingName also shows a non-cancelable
		// loading dialog with that text.
		if(this.loadingText == null){
		  this.sendAction(this.actionName, this.requestParams);    
		}else{
		    this.sendAction(this.actionName, this.requestParams);
            // One LoadingDialog is created per activity, using the context of the first request
            // that has loading text. It is reused until onDestroy clears it.
            if(loadingDialog == null){
                loadingDialog = new LoadingDialog(appContext);
            }
            loadingDialog.setLoadingText(loadingText);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
		}
		
	}
	/**
	 * Lifecycle and session callback shared through ApplicationConfig. It may be null.
	 */
	private TransferCallback tc;
}
