package com.pelvotix.gtf.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.pelvotix.gtf.config.ApplicationConfig;
import com.nornetro.androidapp.CyberActivity;

import java.util.Hashtable;

import unnamed.ActionCallback2;
import unnamed.CloseActivityAction;
import unnamed.CyberDialog;
import unnamed.DismissDialogAction;
import unnamed.ResourceLookup;
import unnamed.SessionSaveCallback;

/**
 * 柜台付页面的基类：发送请求(带等待提示)、统一处理应答(网络失败、会话失效重新登录、错误信息、成功回调)、
 * 提示对话框、退出柜台付，并把生命周期通知给宿主(ApplicationConfig.topSpeedPayCallback)。
 */
public abstract class MobilePayBaseActivity extends CyberActivity {

	public CyberDialog exitDialog;
	private CyberDialog messageDialog;
	private CyberDialog loadingDialog;
	private Hashtable requestParams;
	private String actionName;
	private Context appContext;
	private String loadingText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (ApplicationConfig.topSpeedPayCallback != null) {
			ApplicationConfig.topSpeedPayCallback.onCreate1(this);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		if (ApplicationConfig.topSpeedPayCallback != null) {
			ApplicationConfig.topSpeedPayCallback.onStart1();
		}
		super.onStart();
	}

	@Override
	protected void onRestart() {
		if (ApplicationConfig.topSpeedPayCallback != null) {
			ApplicationConfig.topSpeedPayCallback.onRestart1();
		}
		super.onRestart();
	}

	@Override
	protected void onResume() {
		if (ApplicationConfig.topSpeedPayCallback != null) {
			ApplicationConfig.topSpeedPayCallback.onResume1(this);
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		if (ApplicationConfig.topSpeedPayCallback != null) {
			ApplicationConfig.topSpeedPayCallback.onPause1();
		}
		super.onPause();
	}

	@Override
	protected void onStop() {
		if (ApplicationConfig.topSpeedPayCallback != null) {
			ApplicationConfig.topSpeedPayCallback.onStop1(this);
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		if (ApplicationConfig.topSpeedPayCallback != null) {
			ApplicationConfig.topSpeedPayCallback.onDestroy1(this);
		}
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		ApplicationConfig.activityList.remove(this);
		super.onDestroy();
	}

	/**
	 * 发送请求；loadingName不为空时显示等待提示，直到应答到达。请求参数会保留下来，会话失效重新登录后再发一次。
	 */
	public final void sendRequest(Hashtable params, String action, Context context, String loadingName) {
		this.requestParams = params;
		this.actionName = action;
		this.appContext = context;
		this.loadingText = loadingName;
		ApplicationConfig.issubmited = false;
		ApplicationConfig.serlNo = ApplicationConfig.serlNo + 1;
		params.put("BODY/SERLNO", String.valueOf(ApplicationConfig.serlNo));
		if (ApplicationConfig.appGeneralReqParam != null) {
			putHead(params, "HEAD/MBLNO", ApplicationConfig.appGeneralReqParam.getMobile());
			putHead(params, "HEAD/SESSIONID", ApplicationConfig.appGeneralReqParam.getSession());
			putHead(params, "HEAD/MCID", ApplicationConfig.appGeneralReqParam.getMcId());
			putHead(params, "HEAD/VERSION", ApplicationConfig.appGeneralReqParam.getVersion());
		}
		sendAction(action, params);
		if (loadingName != null && loadingName.trim().length() > 0) {
			if (loadingDialog == null) {
				loadingDialog = new CyberDialog(context, ResourceLookup.getResourceId(this, "style", "CyberDialog_cyber_gtf"), null, null);
				loadingDialog.showSingleButton();
				loadingDialog.setCancelable(false);
				loadingDialog.setCanceledOnTouchOutside(false);
			}
			loadingDialog.setTitleText("温馨提示");
			loadingDialog.setMessageText(loadingName);
			loadingDialog.show();
		}
	}

	private static void putHead(Hashtable params, String key, String value) {
		if (value != null && !params.containsKey(key)) {
			params.put(key, value);
		}
	}

	public final void request(Hashtable params, String action, Context context, String loadingName) {
		sendRequest(params, action, context, loadingName);
	}

	/**
	 * 应答处理：null为网络失败；会话失效时由宿主重新登录后重发请求；有错误信息时提示；否则执行callback。
	 */
	public final void handleResponse(ActionCallback2 callback, Hashtable response, Context context, boolean closeOnError) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.hide();
		}
		if (response == null) {
			if (Pair.getAPNType(this, ApplicationConfig.cmwapFlag) != -1) {
				showError(context, "网络忙，请稍后再试...", closeOnError);
			} else {
				launch(this);
			}
			return;
		}
		String errorInfo = (String) response.get("BODY/ERRORINFO");
		String rspCode = (String) response.get("HEAD/RSPCD");
		if ("CLI99996".equals(rspCode) || "CLI99993".equals(rspCode) || "CLI99997".equals(rspCode)
				|| "CLI99998".equals(rspCode)) {
			reLogin();
		} else if (errorInfo != null && !"".equals(errorInfo)) {
			if (errorInfo.indexOf("重新登") >= 0) {
				reLogin();
			} else {
				showError(context, errorInfo, closeOnError);
			}
		} else {
			callback.onCallback();
		}
	}

	public final void runTask(ActionCallback2 callback, Hashtable response, Context context, boolean closeOnError) {
		handleResponse(callback, response, context, closeOnError);
	}

	private void reLogin() {
		if (ApplicationConfig.topSpeedPayCallback != null) {
			ApplicationConfig.topSpeedPayCallback.callReLogin(new SessionSaveCallback(this));
		} else {
			showError(appContext == null ? this : appContext, "会话已失效，请重新登录", true);
		}
	}

	/**
	 * 错误提示：确定后关闭提示，closeOnError为true时同时关闭页面(起始页则退出柜台付)
	 */
	public final void showError(Context context, String errorInfo, boolean closeOnError) {
		this.appContext = context;
		messageDialog = new CyberDialog(context, ResourceLookup.getResourceId(this, "style", "CyberDialog_cyber_gtf"),
				new CloseActivityAction(this, closeOnError), new DismissDialogAction(this));
		messageDialog.setCanceledOnTouchOutside(false);
		messageDialog.setIconResource(ResourceLookup.getResourceId(this, "drawable", "tooltip_beep_on_error_cyber_gtf"));
		messageDialog.setTitleText("温馨提示");
		messageDialog.setMessageText(errorInfo);
		messageDialog.showSingleButton();
		if (!((Activity) context).isFinishing()) {
			messageDialog.show();
		}
	}

	public final void showMessage(Context context, String message, boolean closeOnConfirm) {
		showError(context, message, closeOnConfirm);
	}

	public static CyberDialog getMessageDialog(MobilePayBaseActivity activity) {
		return activity.messageDialog;
	}

	public static Context getAppContext(MobilePayBaseActivity activity) {
		return activity.appContext;
	}

	public static Hashtable getRequestParams(MobilePayBaseActivity activity) {
		return activity.requestParams;
	}

	public static String getActionName(MobilePayBaseActivity activity) {
		return activity.actionName;
	}

	public static String getLoadingText(MobilePayBaseActivity activity) {
		return activity.loadingText;
	}

	/**
	 * 关闭柜台付的全部页面
	 */
	public static void finishAllActivities() {
		Object[] activities = ApplicationConfig.activityList.toArray();
		for (int i = 0; i < activities.length; i++) {
			if (activities[i] != null) {
				((Activity) activities[i]).finish();
			}
		}
		ApplicationConfig.activityList.clear();
	}

	public static void goBack() {
		finishAllActivities();
	}

	public static void exitPayment() {
		finishAllActivities();
	}

	public static void exit() {
		finishAllActivities();
	}

	public static void onRecordsCleared() {
		finishAllActivities();
	}

	/**
	 * 没有可用网络
	 */
	public static void launch(Context context) {
		Toast.makeText(context, "无法连接网络，请检查您的网络设置", Toast.LENGTH_LONG).show();
	}
}
