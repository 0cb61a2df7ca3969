/*
 * Runs the help and settings screen for the counter-payment feature. onCreate loads the layout by
 * resource name, hands three rows to listener objects that hold this activity, and reads the first
 * stored account from the local database. showTipDialog shows a warning dialog, and
 * requestCloseTopSpeedPayment posts a close request under the action name closeTopSpeedPayment.
 * Responses come back through refreshUI, which picks a handler by action name. Static accessors
 * and the static instance field expose the activity's private state to code outside the class.
 */
package com.pelvotix.gtf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvotix.gtf.config.ApplicationConfig;
import com.pelvotix.gtf.db.MobileTopSpeedPaymentDbHelper;
import com.pelvotix.gtf.util.MobilePayBaseActivity;
import com.nornetro.androidapp.action.CyberActionResponse;

import java.util.Hashtable;

import unnamed.AccountInfo;
import unnamed.ClearRecordsTask;
import unnamed.CyberDialog;
import unnamed.DialogDismissTask;
import unnamed.DialogRefreshTask;
import unnamed.BackOrSearchKeyListener;
import unnamed.GeneralReqParamSaveTask;
import unnamed.ResourceLookup;
import unnamed.SettingOpenHelpListener;
import unnamed.SettingPrimaryClickListener;
import unnamed.SettingSecondaryClickListener;

/**
 * 功能：柜台付帮助设置
 * 
 */
public class TopSpeedHelpSettingActivity extends MobilePayBaseActivity {
	/** 当前页面的上下文 **/
	public static TopSpeedHelpSettingActivity instance; 
	/** 温馨提示 **/
	public CyberDialog dialog;
	/** 更改金额 **/
	private LinearLayout modifyMoneyLayout;
	/** 帮助建议 **/
	private LinearLayout helpLayout;
	/** 关闭柜台付功能 **/
	private LinearLayout closeGtfLayout;
	
	/**
	 * Starts as false and is only changed through setSubmitting from outside code; nothing in this
	 * class reads it except isSubmitting.
	 */
	private boolean submitting = false;
	private AccountInfo firstAccount;
	private MobileTopSpeedPaymentDbHelper dbHelper;
	
	/**
	 * 供外部类调用基类的 launch
	 */
	public static void start(Context context) {
		launch(context);
	}

	/**
	 * 供外部类以本页面发送请求
	 */
	public static void doSendRequest(TopSpeedHelpSettingActivity activity, Hashtable hashtable, String actionName,
			Context context, String message) {
		// Sends on the given activity instance rather than on the static instance, so the request
		// is tied to that object.
		activity.sendRequest(hashtable, actionName, context, message);
	}

	public static void setSubmitting(TopSpeedHelpSettingActivity activity, boolean submitting) {
		activity.submitting = submitting;
	}

	public static boolean isSubmitting(TopSpeedHelpSettingActivity activity) {
		return activity.submitting;
	}

	public static MobileTopSpeedPaymentDbHelper getDbHelper(TopSpeedHelpSettingActivity activity) {
		return activity.dbHelper;
	}
	
	public final void showTipDialog() {
         // Relies on the static instance set in onCreate, so this must not run before onCreate;
         // the dialog is kept in the public field where other code can reach it.
         dialog = new CyberDialog(instance, ResourceLookup.getResourceId(instance, "style", "CyberDialog_cyber_gtf") ,new DialogRefreshTask(this), new DialogDismissTask(this));
		dialog.setOnKeyListener(new BackOrSearchKeyListener(this));
		dialog.setTitleText("温馨提示");
		dialog.setIconResource(ResourceLookup.getResourceId(instance, "drawable", "tooltip_beep_on_error_cyber_gtf"));
		dialog.setMessageText("为了您的账户安全，柜台付功能关闭后生成的条码立即失效，并不能用于商家付款，点击“确定”关闭该功能");
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
	/**
	 * 请求后台关闭柜台付功能
	 */
	public final void requestCloseTopSpeedPayment() {
		Hashtable<String, Object> head = new Hashtable<String, Object>();
		// Same transaction code and url as the open request on the password screen; only
		// BODY/OPRFLG differs, "2" here against "0" there.
		head.put("HEAD/TXNCD", "2201200");
		head.put("url", "/CCLIMCA4/2201200.dor");
		head.put("BODY/OPRFLG", "2");
		// The action name must match the closeTopSpeedPayment branch in refreshUI, which hands the
		// response to ClearRecordsTask.
		sendRequest(head, "closeTopSpeedPayment",instance,"正在关闭柜台付功能,请稍候...");
	}

	/**
	 * 功能:内容加载
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android throws when a window feature is
		// requested after content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Set before the lookups below, since each of them and every listener takes the static
		// instance as its context.
		instance = this;
		setContentView(ResourceLookup.getResourceId(instance, "layout", "top_speed_setting_cyber_gtf"));
		TextView title = (TextView) findViewById(ResourceLookup.getResourceId(instance, "id", "titleName_cyber_gtf"));
		title.setText("帮助设置");
		
		ApplicationConfig.activityList.add(this);
		ApplicationConfig.issubmited = false;
		/**更改金额**/
		modifyMoneyLayout = (LinearLayout) findViewById(ResourceLookup.getResourceId(instance, "id", "modifyMoneyLayout_cyber_gtf"));
		/**帮助建议**/
		helpLayout = (LinearLayout) findViewById(ResourceLookup.getResourceId(instance, "id", "helplayout_cyber_gtf"));
		/**关闭柜台付功能**/
		closeGtfLayout = (LinearLayout) findViewById(ResourceLookup.getResourceId(instance, "id", "closeGtflayout_cyber_gtf"));
		
		// Each row gets its own listener object holding this activity; what a row does lives in
		// that listener, not here.
		modifyMoneyLayout.setOnClickListener(new SettingPrimaryClickListener(instance));
		helpLayout.setOnClickListener(new SettingOpenHelpListener(instance));
		closeGtfLayout.setOnClickListener(new SettingSecondaryClickListener(instance));
		
		dbHelper = new MobileTopSpeedPaymentDbHelper(this);
		firstAccount = dbHelper.queryFristAccount();
	}

	/**
	 * 重写 onKeyDown 
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event is handled; held-key repeats and other keys return false, and
		// super.onKeyDown is not called for them.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			// Finishes any existing payment screen, then starts TopSpeedPaymentActivity again, so
			// back returns to a newly started payment screen.
			if (TopSpeedPaymentActivity.instance != null) {
				TopSpeedPaymentActivity.instance.finish();
			}
			Intent intent = new Intent();
			intent.setClass(this, TopSpeedPaymentActivity.class);
			startActivity(intent);
			return true;
		}
		return false;
	}

	/**
	 * 刷新UI
	 */
	@Override
	public void refreshUI(CyberActionResponse cyberActionResponse) {
		super.refreshUI(cyberActionResponse);
		// The action name given when the request was sent picks the handler; only initMobilePaygtf
		// passes true as the last argument, and other names are ignored after the base call.
		if (cyberActionResponse.getActionName()
				.equals("initMobilePaygtf")) {
			Hashtable<String, String> results = (Hashtable<String, String>) cyberActionResponse
					.getResponseData();
			handleResponse(new GeneralReqParamSaveTask(this, results),results, instance,
					true);
		} else if (cyberActionResponse.getActionName().equals(
				"closeTopSpeedPayment")) {
			Hashtable<String, String> result = (Hashtable<String, String>) cyberActionResponse.getResponseData();
			handleResponse(new ClearRecordsTask(this), result, instance,false);
		}

	}
}
