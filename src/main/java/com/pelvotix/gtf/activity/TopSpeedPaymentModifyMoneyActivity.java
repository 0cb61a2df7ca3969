/*
 * Lets the user pick a new monthly limit and enter a six-digit pay password, then sends the change
 * request. onCreate reads the first stored account for the system maximum and the bound mobile. It
 * then wires the amount group, password field, forget-password row and confirm button to listener
 * objects built with this activity. submitModify builds a request table holding the encrypted
 * password and the chosen amount and sends it under the action name "modifyAvoidPsw", and
 * refreshUI passes a response with that name to handleResponse with a ModifyResultCallback. The
 * static instance field and the static accessors give other classes read and write access to the
 * private state.
 */
package com.pelvotix.gtf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelvotix.gtf.config.ApplicationConfig;
import com.pelvotix.gtf.db.GeneralReqParamDbHelper;
import com.pelvotix.gtf.db.MobileTopSpeedPaymentDbHelper;
import com.pelvotix.gtf.util.MobilePayBaseActivity;
import com.pelvotix.gtf.util.Pair;
import com.nornetro.androidapp.action.CyberActionResponse;

import java.util.Hashtable;

import unnamed.AccountInfo;
import unnamed.CheckedChangeListener;
import unnamed.CyberDialog;
import unnamed.ModifyConfirmClickListener;
import unnamed.ModifyPasswordTextWatcher;
import unnamed.ModifySuccessCancelListener;
import unnamed.ModifySuccessConfirmListener;
import unnamed.ModifySuccessKeyListener;
import unnamed.ForgetPswClickListener;
import unnamed.ModifyResultCallback;
import unnamed.ResourceLookup;

/**
 * 修改月限额
 */
public class TopSpeedPaymentModifyMoneyActivity extends MobilePayBaseActivity {

	/**
	 * Set in onCreate to the most recently created activity and never cleared here.
	 * showModifySuccessDialog, submitModify and the resource lookups use it as the context, so
	 * onCreate must run before them.
	 */
	public static TopSpeedPaymentModifyMoneyActivity instance;
	private Button confirmButton;
	private LinearLayout forgetPswLayout;
	private TextView passwordBox0;
	private TextView passwordBox1;
	private TextView passwordBox2;
	private TextView passwordBox3;
	private TextView passwordBox4;
	private TextView passwordBox5;
	/**
	 * The edit that takes the typed password, with its cursor hidden; changes go to a
	 * ModifyPasswordTextWatcher built with this activity.
	 */
	private EditText passwordEdit;
	/**
	 * Read by submitModify and encrypted there; onCreate never sets it, so it stays null until
	 * setPayPassword is called.
	 */
	private String payPassword;
	private RadioGroup amountGroup;
	private MobileTopSpeedPaymentDbHelper dbHelper;
	/**
	 * The system maximum as a string from the stored account, shown in promptText; nothing here
	 * checks the chosen amount against it.
	 */
	private String maxAmount;
	private String mobile; // 当前绑定手机号
	/**
	 * submitModify sends this value and the success dialog shows it; it stays "500" unless
	 * setSelectedAmount changes it.
	 */
	private String selectedAmount = "500"; // 选中的金额
	/**
	 * A new dialog replaces this one each time showModifySuccessDialog runs.
	 */
	public CyberDialog dialog;
	private TextView promptText;
	/**
	 * Static accessors take the activity as an argument, so code outside the class can reach these
	 * private fields.
	 */
	public static Button getConfirmButton(TopSpeedPaymentModifyMoneyActivity client) {
		return client.confirmButton;
	}

	public static void setSelectedAmount(TopSpeedPaymentModifyMoneyActivity client, String selectedAmount) {
		client.selectedAmount = selectedAmount;
	}

	public static String getPayPassword(TopSpeedPaymentModifyMoneyActivity client) {
		return client.payPassword;
	}

	public static void setPayPassword(TopSpeedPaymentModifyMoneyActivity client, String payPassword) {
		client.payPassword = payPassword;
	}

	public static TextView getPasswordBox0(TopSpeedPaymentModifyMoneyActivity client) {
		return client.passwordBox0;
	}

	public static TextView getPasswordBox1(TopSpeedPaymentModifyMoneyActivity client) {
		return client.passwordBox1;
	}

	public static TextView getPasswordBox2(TopSpeedPaymentModifyMoneyActivity client) {
		return client.passwordBox2;
	}

	public static TextView getPasswordBox3(TopSpeedPaymentModifyMoneyActivity client) {
		return client.passwordBox3;
	}

	public static TextView getPasswordBox4(TopSpeedPaymentModifyMoneyActivity client) {
		return client.passwordBox4;
	}

	public static TextView getPasswordBox5(TopSpeedPaymentModifyMoneyActivity client) {
		return client.passwordBox5;
	}

	public static String getSelectedAmount(TopSpeedPaymentModifyMoneyActivity client) {
		return client.selectedAmount;
	}

	public static String getMaxAmount(TopSpeedPaymentModifyMoneyActivity client) {
		return client.maxAmount;
	}

	public static EditText getPasswordEdit(TopSpeedPaymentModifyMoneyActivity client) {
		return client.passwordEdit;
	}

	public static String getMobile(TopSpeedPaymentModifyMoneyActivity client) {
		return client.mobile;
	}

	public static MobileTopSpeedPaymentDbHelper getDbHelper(TopSpeedPaymentModifyMoneyActivity client) {
		return client.dbHelper;
	}
	/**
	 * 弹窗--消息确认提示
	 */
	public static void showModifySuccessDialog(TopSpeedPaymentModifyMoneyActivity client) {
		// The static instance is the context and supplies the style id, while the listeners get
		// client; instance must already be set by onCreate.
		client.dialog = new CyberDialog(instance, ResourceLookup.getIdentifier(instance, "style", "CyberDialog_cyber_gtf"), new ModifySuccessConfirmListener(client), new ModifySuccessCancelListener(client));
        client.dialog.setOnKeyListener(new ModifySuccessKeyListener(client));
        client.dialog.setTitleText("温馨提示");
        client.dialog.initLayout();
        client.dialog.setIconResource(ResourceLookup.getIdentifier(instance, "drawable",
                "tooltip_beep_on_error_cyber_gtf"));
        // The message uses selectedAmount as it is at call time; for example, "500" gives
        // "月限额已成功修改为 500 元！".
        client.dialog.setMessageText("月限额已成功修改为 " + client.selectedAmount + " 元！");// 设置消息内容
        // A touch outside the dialog cancels it, which runs the cancel path rather than the
        // confirm listener.
        client.dialog.setCanceledOnTouchOutside(true);
        client.dialog.show();
	}
	@Override
	protected void initComplete() {
		super.initComplete();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before any ResourceLookup call below, because each of those calls passes instance as
		// the context.
		instance = this;
		// Android requires requestWindowFeature before setContentView; called afterwards, it
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(ResourceLookup.getIdentifier(instance, "layout", "top_speed_money_modify_cyber_gtf"));
		// Title自定义
		TextView viewTitle = (TextView) findViewById(ResourceLookup.getIdentifier(instance, "id", "titleName_cyber_gtf"));
		viewTitle.setText("修改月限额");
		ApplicationConfig.activityList.add(this);
		// Resets the shared submit flag each time this screen is created.
		ApplicationConfig.issubmited = false;
		dbHelper = new MobileTopSpeedPaymentDbHelper(this);
		// The limit and mobile come from the first stored account, and its fields are read without
		// a null check.
		AccountInfo accountInfo = dbHelper.queryFristAccount();
		maxAmount = accountInfo.sysLimitMoney;
		mobile = accountInfo.userName;
		amountGroup = (RadioGroup) findViewById(ResourceLookup.getIdentifier(instance, "id", "topSpeedModifyMoneyLayout_cyber_gtf")); // 金额选项
		amountGroup.setOnCheckedChangeListener(new CheckedChangeListener(this));
		passwordBox0 = (TextView) findViewById(ResourceLookup.getIdentifier(instance, "id", "passwordText0_cyber_gtf")); // 密码的第一位
		passwordBox1 = (TextView) findViewById(ResourceLookup.getIdentifier(instance, "id", "passwordText1_cyber_gtf")); // 密码的第二位
		passwordBox2 = (TextView) findViewById(ResourceLookup.getIdentifier(instance, "id", "passwordText2_cyber_gtf")); // 密码的第三位
		passwordBox3 = (TextView) findViewById(ResourceLookup.getIdentifier(instance, "id", "passwordText3_cyber_gtf")); // 密码的第四位
		passwordBox4 = (TextView) findViewById(ResourceLookup.getIdentifier(instance, "id", "passwordText4_cyber_gtf")); // 密码的第五位
		passwordBox5 = (TextView) findViewById(ResourceLookup.getIdentifier(instance, "id", "passwordText5_cyber_gtf")); // 密码的第六位
		confirmButton = (Button) findViewById(ResourceLookup.getIdentifier(instance, "id", "topSpeedModifyMoneyButton_cyber_gtf"));
		passwordEdit = (EditText) findViewById(ResourceLookup.getIdentifier(instance, "id", "topSpeedPasswordEdit_cyber_gtf"));
		passwordEdit.setCursorVisible(false);
		passwordEdit.clearFocus();
		passwordEdit.addTextChangedListener(new ModifyPasswordTextWatcher(this));
		forgetPswLayout = (LinearLayout) findViewById(ResourceLookup.getIdentifier(instance, "id", "topSpeedModifyMoneyForgetPswLayout_cyber_gtf"));
		promptText = (TextView) findViewById(ResourceLookup.getIdentifier(instance, "id", "topSpeedModifyMoneyPrompt_cyber_gtf"));
		// For example, maxAmount "5000" shows "温馨提示：最大设置金额为5000元"; a null sysLimitMoney shows
		// "null".
		promptText.setText("温馨提示：最大设置金额为" + maxAmount + "元");
		forgetPswLayout.setOnClickListener(new ForgetPswClickListener(this));
		confirmButton.setOnClickListener(new ModifyConfirmClickListener(this));
	}

	/**
	 * 点击后退
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent e) {
		boolean isConsume = false;
		// Only the first back press is handled; repeats from holding the key and all other keys
		// return false, so they are not consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK && e.getRepeatCount() == 0) {
			// Closes this screen and, if open, the payment and help-setting screens, then starts a
			// fresh TopSpeedPaymentActivity.
			finish();
			if (TopSpeedPaymentActivity.instance != null) {
				TopSpeedPaymentActivity.instance.finish();
			}
			if (TopSpeedHelpSettingActivity.instance != null) {
				TopSpeedHelpSettingActivity.instance.finish();
			}
			Intent intent = new Intent();
			intent.setClass(this, TopSpeedPaymentActivity.class);
			startActivity(intent);
			isConsume = true;
		}
		return isConsume;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void refreshUI(CyberActionResponse response) {
		super.refreshUI(response);
		// The name must match the one submitModify sends; responses for other actions get only the
		// base handling.
		if (response.getActionName().equals("modifyAvoidPsw")) {
			// The response data is cast to a Hashtable without a check; any other type throws
			// ClassCastException.
			Hashtable<String, Object> rspbodymapmgr = (Hashtable<String, Object>) response.getResponseData();
			this.handleResponse(new ModifyResultCallback(this, rspbodymapmgr), rspbodymapmgr, instance, false);
		}
	}

	/**
	 * 修改月限额
	 */
	public final void submitModify() {
		Hashtable<String, String> reqbody = new Hashtable<String, String>();
		// Keys use "HEAD/" and "BODY/" prefixes plus a separate "url" entry; sendRequest receives
		// the table as built.
		reqbody.put("HEAD/TXNCD", "2201204");
		reqbody.put("url", "/CCLIMCA4/2201204.dor");
		reqbody.put("BODY/OPRFLG", "0"); // 操作标识
		// If the global parameters hold no key, they are reloaded from the session database so
		// that payEncrypt has a key to use.
		if (ApplicationConfig.appGeneralReqParam.getPkValue() == null) {
			GeneralReqParamDbHelper greqdb = new GeneralReqParamDbHelper(instance);
			ApplicationConfig.appGeneralReqParam = greqdb.getSessionGeneralReqParam();
		}
		// Element 0 of the result goes into PAYPSW and element 1 into PAYKEY.
		String[] enStrings = Pair.payEncrypt(ApplicationConfig.appGeneralReqParam.getPkValue(), payPassword);
		reqbody.put("BODY/PAYPSW", enStrings[0]); // 支付密码(加密后）
		reqbody.put("BODY/PAYKEY", enStrings[1]); // 支付密钥
		reqbody.put("BODY/USRMLYAMT", selectedAmount); // 月限额
		// "modifyAvoidPsw" here is the name refreshUI checks for when the response arrives.
		this.sendRequest(reqbody, "modifyAvoidPsw", instance, "正在修改柜台付金额,请稍候...");
	}
}
