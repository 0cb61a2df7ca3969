/*
 * Base screen for the card module: it sends server requests, shows a loading dialog while one is
 * out, and sorts each reply into success, new session or error dialog. mobilePaySendAction stamps
 * each request with a running serial number and, when present, the session, stores it in fields
 * and hands it to submitNetwork, which calls the inherited sendAction. refreshUI hides the dialog,
 * and subclasses pass the reply data to generalIntefaceMethod. Each lifecycle step is first
 * forwarded to the CreditCardCallback from ApplicationConfig, and shared ApplicationConfig state
 * is copied into and out of the saved-instance bundle.
 */
package com.pelvotix.credit_card.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.pelvotix.credit_card.config.ApplicationConfig;
import com.pelvotix.credit_card.util.CallBackInterface;
import com.pelvotix.credit_card.util.CreditCardCallback;
import com.pelvotix.credit_card.util.MResource;
import com.pelvotix.credit_card.util.Pair;
import com.nornetro.androidapp.CyberActivity;
import com.nornetro.androidapp.action.CyberActionResponse;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import unnamed.AppExitDialogCallback;
import unnamed.ErrorDialogCancelCallback;
import unnamed.ErrorDialogKeyListener;
import unnamed.SessionUpdateCallback;
import unnamed.DialogDismissExitCallback;
import unnamed.DialogDismissCallback;
import unnamed.CreditCardInfo;
import unnamed.ConfirmDialog2;
import unnamed.LoadingDialog;

public abstract class MobilePayBaseActivity extends CyberActivity {

	/**
	 * Last request and the context it was sent from; submitNetwork and the null-reply branch of
	 * generalIntefaceMethod read these fields rather than their own arguments.
	 */
	public Context context;
	public String processMsg;
	public String actionName;
	public Hashtable param;
	
	/**
	 * Host hook taken from ApplicationConfig in onCreate or from the saved bundle in
	 * onRestoreInstanceState; getNewSession needs it to be set.
	 */
	private CreditCardCallback callback1;

	public ConfirmDialog2 dialog;

	/**
	 * Loading dialog, created once per screen and reused; refreshUI hides it without dismissing
	 * it, and only onDestroy dismisses it.
	 */
	LoadingDialog cDia = null;


	public void baseCheckNetWork(Context context) {
		// A getAPNType result of -1 picks the message asking the user to check network settings;
		// any other value picks the message pointing to the phone's system time or network.
		int flag = Pair.getAPNType(context, ApplicationConfig.cmwapFlag);
		if (flag == -1) {
			Toast.makeText(
					context,
					"无法连接网络，请检查您的网络设置", Toast.LENGTH_LONG).show();
		} else 
			Toast.makeText(context,
					"无法连接网络，请检查您的手机系统时间或网络", Toast.LENGTH_LONG).show();
	}

	public void mobilePaySendAction(Hashtable param, String actionName,
			Context context, String processMsg) {
		this.param = param;
		this.actionName = actionName;
		this.context = context;
		this.processMsg = processMsg;
		ApplicationConfig.issubmited = false;
		// Example: with serlNo at 7, this request carries "7" and the next one carries "8".
		param.put("BODY/SERLNO",
				new StringBuilder(String.valueOf(ApplicationConfig.serlNo))
						.toString());
		ApplicationConfig.serlNo++;
		// the wallet's session the module was started with: the server knows the payer by it
		if (ApplicationConfig.appGeneralReqParam != null && ApplicationConfig.appGeneralReqParam.getSession() != null) {
			param.put("HEAD/SESSIONID", ApplicationConfig.appGeneralReqParam.getSession());
		}
		submitNetwork();
	}

	public void submitNetwork() {
		// Without a loading text, the request goes out with no dialog. With one, the dialog is
		// shown after sending and cannot be cancelled, so it stays until refreshUI hides it.
		if (processMsg == null)
			sendAction(actionName, param); 
		else {
			sendAction(actionName, param);
			if (cDia == null)
				cDia = new LoadingDialog(context);
			cDia.setLoadingText(processMsg);
			cDia.setCanceledOnTouchOutside(false);
			cDia.setCancelable(false);
			cDia.show();
		}
	}

	public void exit(Context context) {
		this.context = context;
		// Asks whether to leave credit card repayment; both buttons go to callbacks that receive
		// this screen.
		dialog = new ConfirmDialog2(context, MResource.getIdByName(context,
				"style", "CyberDialog"),
				new DialogDismissExitCallback(this),
				new DialogDismissCallback(this));

		dialog.setTitle("提示");
		dialog.setMessage("您确定要退出信用卡还款吗？");
		dialog.setPositiveText("确定");
		dialog.setNegativeText("取消");
		dialog.show();
	}

	public ConfirmDialog2 showErrorDialog;

	public void showErrorDialog(Context context, String message, boolean isExit) {
		// Only one error dialog is kept at a time: the earlier one is dismissed before the new one
		// takes the field.
		if (showErrorDialog != null)
			showErrorDialog.dismiss();
		showErrorDialog = new ConfirmDialog2(context,
				MResource.getIdByName(context, "style", "CyberDialog"),
				new AppExitDialogCallback(this, isExit, context),
				new ErrorDialogCancelCallback(this));
		showErrorDialog.init();

		showErrorDialog.setTitle("提示");
		showErrorDialog.setMessage(message);
		showErrorDialog.setPositiveText("确定");
		// The dialog cannot be cancelled, so key presses are left to ErrorDialogKeyListener, which
		// gets isExit just as the confirm callback does.
		showErrorDialog.setCancelable(false);
		showErrorDialog.setOnKeyListener(new ErrorDialogKeyListener(this,isExit,context));
		// context must be an Activity for this cast, and when it is finishing the dialog is built
		// but not shown.
		if (!((Activity) context).isFinishing()) {
			showErrorDialog.show();
		}
	}

	public void generalIntefaceMethod(CallBackInterface callBackInterface,
			Hashtable param, Context context, boolean isExit) {
		if (param != null) {
			String rspInfo = (String) param.get("BODY/ERRORINFO"); // 错误消息
			String rspcd = (String) param.get("HEAD/RSPCD"); // 错误码
			
			// These five codes count as handled and go to the callback even when error text is
			// present. The four codes in the next branch ask for a new session whatever the text
			// says; for example, "CLI99996" goes to getNewSession.
			if ("MKM43021".equals(rspcd) || "MKM41274".equals(rspcd) || "MKM41308".equals(rspcd)|| "URM20051".equals(rspcd) || "CLI00045".equals(rspcd))
				callBackInterface.generalIntefaceMethod();
			else if ("CLI99993".equals(rspcd) ||"CLI99996".equals(rspcd) ||"CLI99997".equals(rspcd) ||"CLI99998".equals(rspcd))
				getNewSession();
			else {
				// For any other code, missing or empty error text means success. Text containing
				// "重新登" (log in again) asks for a new session, and any other text is shown in the
				// error dialog.
				if (rspInfo == null || "".equals(rspInfo))
					callBackInterface.generalIntefaceMethod();
				else{
					if (rspInfo.indexOf("重新登") >= 0)
						getNewSession();
					else
						showErrorDialog(context, rspInfo, isExit);	
				}		
			}
		} else {
			// A null reply counts as a network failure and is checked against the context stored
			// by the last mobilePaySendAction, not the argument. A -1 result gets the toast from
			// baseCheckNetWork, and anything else gets a "network busy, try again later" dialog.
			int flag = Pair.getAPNType(this.context, ApplicationConfig.cmwapFlag);
			if (flag != -1) {
				showErrorDialog(context, "网络忙，请稍后再试...", isExit);
			} else {
				baseCheckNetWork(this.context);
			}
		}
	}

	public void getNewSession() {
		// Throws a NullPointerException when no CreditCardCallback was set in onCreate or restored
		// from the bundle.
		this.callback1.callReLogin(new SessionUpdateCallback(this));
	}

	public void finishOtherActivity() {
		// Closes every registered screen except BoundActivity.instance, and leaves the list itself
		// unchanged.
		for (int i = 0; i < ApplicationConfig.activityList.size(); i++) {
			Activity activity = (Activity) ApplicationConfig.activityList.get(i);
			if (activity != null && activity != BoundActivity.instance) {
				activity.finish();
			}
		}
	}

	public void finishAppActivity() {
		for (int i = 0; i < ApplicationConfig.activityList.size(); i++) {
			Activity activity = (Activity) ApplicationConfig.activityList.get(i);
			if (activity != null) {
				activity.finish();
			}
		}
		// After closing the screens, stops TAService if it appears among the running services.
		if (isServiceRunning()){
			Intent it = new Intent();
			it.setAction("com.pelvotix.credit_card.TAService");
			it.setClassName(this, "com.pelvotix.credit_card.TAService");
			stopService(it);
		}
	}

	public boolean isServiceRunning() {
		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List service_list = activityManager
				.getRunningServices(Integer.MAX_VALUE);
		// Compares each running service's class name and returns true at the first match.
		for (RunningServiceInfo info : (List<RunningServiceInfo>)service_list) {
			if ("com.pelvotix.credit_card.TAService".equals(info.service.getClassName())) {
				return true;
			}
		}
		return false;
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		// The hook is read and called before super.onCreate. If this static field is null,
		// onCreate and onStart skip the hook until onRestoreInstanceState, which Android calls
		// after onStart, copies the callback back.
		this.callback1 = ApplicationConfig.creditCardCallback;
		if (this.callback1 != null) {
			this.callback1.onCreate1(this);
		}
		super.onCreate(savedInstanceState);
	}

	protected void onStart() {
		if (this.callback1 != null) {
			this.callback1.onStart1();
		}
		super.onStart();
	}

	protected void onResume() {
		if (this.callback1 != null) {
			this.callback1.onResume1(this); 
		}
		super.onResume();
	}

	protected void onPause() {
		if (this.callback1 != null) {
			this.callback1.onPause1();
		}
		super.onPause();
	}

	protected void onRestart() {
		if (this.callback1 != null) {
			this.callback1.onRestart1();
		}
		super.onRestart();
	}

	protected void onStop() {
		if (this.callback1 != null) {
			this.callback1.onStop1(this);
		}
		super.onStop();
	}

	protected void onDestroy() {
		// Dismisses the loading dialog so that it does not outlive this screen's window.
		if (this.cDia != null) {
			this.cDia.dismiss();
			this.cDia = null;
		}
		if (this.callback1 != null) {
			this.callback1.onDestroy1(this);
		}
		super.onDestroy();
	}

	protected void onSaveInstanceState(Bundle outState) {
		// Saves the callback, the mobile number, the current card, the card list and two flags so
		// that onRestoreInstanceState can put them back into ApplicationConfig; appGeneralReqParam
		// must be non-null here.
		outState.putSerializable("creditCardCallback", this.callback1);
		outState.putString("mobile_num", ApplicationConfig.appGeneralReqParam.getMobile());
		outState.putSerializable("Credit", ApplicationConfig.staticCredit);
		outState.putSerializable("CreditList", ApplicationConfig.staticCreditList);
		outState.putBoolean("isGoToAuthentication", ApplicationConfig.isGoToAuthentication);
		outState.putBoolean("isOneself", ApplicationConfig.isOneself);
		super.onSaveInstanceState(outState);
	}

	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		this.callback1 = ((CreditCardCallback) savedInstanceState.getSerializable("creditCardCallback"));
		String mobile = savedInstanceState.getString("mobile_num");

		ApplicationConfig.creditCardCallback = this.callback1;
		// appGeneralReqParam must already exist here; only its mobile number is restored, not its
		// session.
		ApplicationConfig.appGeneralReqParam.setMobile(mobile);
		ApplicationConfig.staticCredit = ((CreditCardInfo) savedInstanceState.getSerializable("Credit"));
		ApplicationConfig.staticCreditList = ((ArrayList) savedInstanceState.getSerializable("CreditList"));
		ApplicationConfig.isGoToAuthentication = savedInstanceState.getBoolean("isGoToAuthentication");
		ApplicationConfig.isOneself = savedInstanceState.getBoolean("isOneself");
	}

	public void refreshUI(CyberActionResponse acresp) {
		super.refreshUI(acresp);
		// hide() keeps cDia for reuse by the next submitNetwork call.
		if (this.cDia != null && this.cDia.isShowing())
			this.cDia.hide();
	}
	
}
