/*
 * Confirms a coupon gift by collecting a payment password and sending the gift request. onCreate
 * reads the coupon passed in the "myElectronicInfo" extra, shows its fields and attaches helper
 * listeners to the password box, the forgot-password row and the submit button. Those helpers
 * reach this screen's private state only through the static accessors, and the submit path ends in
 * sendPayRequest. That method sends the request tagged "initMobilePay", and refreshUI hands the
 * matching response to PaymentResultHandler. The static current field is shared by all of these
 * and is used as the context for resource lookups.
 */
package com.talretix.coupon.main_activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornetro.androidapp.action.CyberActionResponse;
import com.talretix.coupon.config.ApplicationConfig;

import java.util.Hashtable;

import unnamed.ConfirmDialog3;
import unnamed.ForgetPasswordClickListener4;
import unnamed.PasswordTextWatcher3;
import unnamed.PaySubmitClickListener;
import unnamed.PaymentResultHandler;
import unnamed.ResourceUtil2;
import unnamed.UserProfile;

public class MyElectronicPersentPasswordConfirmActivity extends
		MobilePayBaseActivity {

	/**
	 * Holds the most recently created instance. It is assigned in onCreate before any resource
	 * lookup, and sendPayRequest uses it rather than its argument as the send target and lookup
	 * context.
	 */
	public static MyElectronicPersentPasswordConfirmActivity current = null;

	/**
	 * Filled from the intent in onCreate. getId is shown as the name, getTitle as the amount with
	 * "元" appended, getZip as the recipient number, and getToken is sent as BODY/BONID.
	 */
	private UserProfile electronicInfo;// 存放电子券、活动信息的类

	private Button submitButton;// 赠送按钮

	private EditText passwordEdit;// 缴费密码输入框

	private TextView passwordText0, passwordText1, passwordText2,
			passwordText3, passwordText4, passwordText5;// 6个显示密码位数的TextView

	private LinearLayout forgotPswLayout;// 如果忘记密码的父线性控件

	/**
	 * Written only through setPayPassword and read only through getPayPassword; this class itself
	 * never uses it.
	 */
	private String payPassword;// 保存输入的密码
	/**
	 * Only stored and returned for outside callers through setAccountInfo and getAccountInfo;
	 * nothing in this class reads it.
	 */
	private ConfirmDialog3 accountInfo;

	/**
	 * Like the other static accessors here, it takes the activity as an argument so that helper
	 * classes can read or set private fields without instance methods.
	 */
	public static Button getSubmitButton(
			MyElectronicPersentPasswordConfirmActivity myElectronicPersentPasswordConfirmActivity) {
		return myElectronicPersentPasswordConfirmActivity.submitButton;
	}

	public static void setAccountInfo(
			MyElectronicPersentPasswordConfirmActivity myElectronicPersentPasswordConfirmActivity,
			ConfirmDialog3 string) {
		myElectronicPersentPasswordConfirmActivity.accountInfo = string;
	}

	public static void setPayPassword(
			MyElectronicPersentPasswordConfirmActivity myElectronicPersentPasswordConfirmActivity,
			String payPassword) {
		myElectronicPersentPasswordConfirmActivity.payPassword = payPassword;
	}

	/**
	 * @方法 sendPayRequest
	 * @in activity
	 * @in csAccountNo 电话号码
	 * @in password 密码
	 * @in password2 支付密钥
	 * @out
	 * @描述 发送2202570支付请求
	 */
	public static void sendPayRequest(
			MyElectronicPersentPasswordConfirmActivity myElectronicPersentPasswordConfirmActivity,
			String csAccountNo, String password, String password2) {
		// Keys follow a slash path (HEAD/..., BODY/...) plus a separate "url" entry for the
		// endpoint. Hashtable rejects null values, so a null token, number or password throws
		// NullPointerException here and nothing is sent.
		Hashtable<String, String> sendData2 = new Hashtable<String, String>();

		sendData2.put("HEAD/TXNCD", "2202570");
		sendData2.put("url", "/CCLIMCA4/2202570.dor");
		sendData2.put("BODY/BONID", myElectronicPersentPasswordConfirmActivity.electronicInfo.getToken());
		sendData2.put("BODY/RCVMBLNO", csAccountNo);
		sendData2.put("BODY/PAYPSW", password);
		sendData2.put("BODY/PAYKEY", password2);

		// The action name "initMobilePay" is what refreshUI matches on. The progress text is
		// looked up by resource name through ResourceUtil2, so it fails if that string resource is
		// absent.
		myElectronicPersentPasswordConfirmActivity.mobilePaySendAction(sendData2, "initMobilePay",
				current, myElectronicPersentPasswordConfirmActivity.getResources()
						.getString(
								ResourceUtil2.getResourceId(current, "string",
										"cyber_electronic_process_acc_network")));
	}

	public static String getPayPassword(
			MyElectronicPersentPasswordConfirmActivity myElectronicPersentPasswordConfirmActivity) {
		return myElectronicPersentPasswordConfirmActivity.payPassword;
	}

	public static TextView getPasswordText0(
			MyElectronicPersentPasswordConfirmActivity myElectronicPersentPasswordConfirmActivity) {
		return myElectronicPersentPasswordConfirmActivity.passwordText0;
	}

	public static TextView getPasswordText1(
			MyElectronicPersentPasswordConfirmActivity myElectronicPersentPasswordConfirmActivity) {
		return myElectronicPersentPasswordConfirmActivity.passwordText1;
	}

	public static TextView getPasswordText2(
			MyElectronicPersentPasswordConfirmActivity myElectronicPersentPasswordConfirmActivity) {
		return myElectronicPersentPasswordConfirmActivity.passwordText2;
	}

	public static TextView getPasswordText3(
			MyElectronicPersentPasswordConfirmActivity myElectronicPersentPasswordConfirmActivity) {
		return myElectronicPersentPasswordConfirmActivity.passwordText3;
	}

	public static TextView getPasswordText4(
			MyElectronicPersentPasswordConfirmActivity myElectronicPersentPasswordConfirmActivity) {
		return myElectronicPersentPasswordConfirmActivity.passwordText4;
	}

	public static TextView getPasswordText5(
			MyElectronicPersentPasswordConfirmActivity myElectronicPersentPasswordConfirmActivity) {
		return myElectronicPersentPasswordConfirmActivity.passwordText5;
	}

	public static UserProfile getElectronicInfo(
			MyElectronicPersentPasswordConfirmActivity myElectronicPersentPasswordConfirmActivity) {
		return myElectronicPersentPasswordConfirmActivity.electronicInfo;
	}

	public static EditText getPasswordEdit(
			MyElectronicPersentPasswordConfirmActivity myElectronicPersentPasswordConfirmActivity) {
		return myElectronicPersentPasswordConfirmActivity.passwordEdit;
	}

	public static ConfirmDialog3 getAccountInfo(
			MyElectronicPersentPasswordConfirmActivity myElectronicPersentPasswordConfirmActivity) {
		return myElectronicPersentPasswordConfirmActivity.accountInfo;
	}

	    @Override
	    protected void initComplete() {
	
		super.initComplete();
	
	    }

	    protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
	
		// Window features must be requested before setContentView, or Android throws an
		// AndroidRuntimeException.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Must come before setContentView, because every ResourceUtil2 lookup below passes current
		// as its context.
		current = this;
	
		// 设置主页面中的布局
		this.setContentView(ResourceUtil2.getResourceId(
				MyElectronicPersentPasswordConfirmActivity.current,
				"layout",
				"cyber_electronic_electronic_presented_confirm"));
		// 把本类添加到活动队列中去
		ApplicationConfig.activityList.add(this);
		// 获取传入的电子券信息
		electronicInfo = (UserProfile) getIntent().getSerializableExtra(
				"myElectronicInfo");
	
		// 显示电子券名称
		((TextView) findViewById(ResourceUtil2.getResourceId(
				MyElectronicPersentPasswordConfirmActivity.current,
				"id", "cyber_electronic_elename"))).setText(electronicInfo
				.getId());
	
		// 显示电子券面额
		((TextView) findViewById(ResourceUtil2.getResourceId(
				MyElectronicPersentPasswordConfirmActivity.current,
				"id", "cyber_electronic_elecharges"))).setText(electronicInfo
				.getTitle() + "元");
	
		// 赠送按钮
		submitButton = (Button) findViewById(ResourceUtil2.getResourceId(
				MyElectronicPersentPasswordConfirmActivity.current,
				"id", "cyber_electronic_submit"));
		// 显示赠送的手机号
		((TextView) findViewById(ResourceUtil2.getResourceId(
				MyElectronicPersentPasswordConfirmActivity.current,
				"id", "cyber_electronic_zsphone"))).setText(electronicInfo
				.getZip());
	
		// 显示密码的输入框
		passwordEdit = (EditText) findViewById(ResourceUtil2
				.getResourceId(MyElectronicPersentPasswordConfirmActivity.current,
						"id",
						"cyber_electronic_elePersentPasswordEdit"));
		// 显式的6个返示密码位数的TextView
		passwordText0 = (TextView) findViewById(ResourceUtil2.getResourceId(
				MyElectronicPersentPasswordConfirmActivity.current,
				"id", "cyber_electronic_passwordText0"));
		passwordText1 = (TextView) findViewById(ResourceUtil2.getResourceId(
				MyElectronicPersentPasswordConfirmActivity.current,
				"id", "cyber_electronic_passwordText1"));
		passwordText2 = (TextView) findViewById(ResourceUtil2.getResourceId(
				MyElectronicPersentPasswordConfirmActivity.current,
				"id", "cyber_electronic_passwordText2"));
		passwordText3 = (TextView) findViewById(ResourceUtil2.getResourceId(
				MyElectronicPersentPasswordConfirmActivity.current,
				"id", "cyber_electronic_passwordText3"));
		passwordText4 = (TextView) findViewById(ResourceUtil2.getResourceId(
				MyElectronicPersentPasswordConfirmActivity.current,
				"id", "cyber_electronic_passwordText4"));
		passwordText5 = (TextView) findViewById(ResourceUtil2.getResourceId(
				MyElectronicPersentPasswordConfirmActivity.current,
				"id", "cyber_electronic_passwordText5"));
		// 去掉EditText的光标和焦点
		passwordEdit.setCursorVisible(false);
		// The field starts without a visible cursor or focus; input still reaches
		// PasswordTextWatcher3 through the text-change listener.
		passwordEdit.clearFocus();
	
		// 密码输入EditText控件文字变化监听器
		passwordEdit.addTextChangedListener(new PasswordTextWatcher3(this));
	
		// 如果忘记密码的父线性控件,以供设置点击监听器用
		forgotPswLayout = (LinearLayout) findViewById(ResourceUtil2.getResourceId(
				MyElectronicPersentPasswordConfirmActivity.current,
				"id", "cyber_electronic_forgot_pswLayout"));
		forgotPswLayout.setOnClickListener(new ForgetPasswordClickListener4(
				this));
	
		// 给赠送按钮设置点击监听器
		submitButton.setOnClickListener(new PaySubmitClickListener(this));
		((TextView) findViewById(ResourceUtil2
				.getResourceId(MyElectronicPersentPasswordConfirmActivity.current,
						"id", "cyber_electronic_titlename")))
				.setText("赠送电子券");
	    }
	
	    /**
	     * A single back press closes only this screen. Held-key repeats and every other key return
	     * false without calling super.onKeyDown.
	     */
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	
		// 监听按键
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
		    this.finish();
		    return true;
		}
	
		return false;
	    }
	
	    @Override
	    protected void onPostResume() {
	
		super.onPostResume();
	
	    }

	
	/**
	 * The base class handles the response first. Only the "initMobilePay" action is routed
	 * further, and any other action name is ignored here.
	 */
	public void refreshUI(CyberActionResponse response) {
		super.refreshUI(response);

		if (response.getActionName().equals("initMobilePay")) {

			// Unchecked cast; it assumes the response data for this action is always a Hashtable
			// of strings.
			Hashtable<String, String> responseData = (Hashtable<String, String>) response
					.getResponseData();
			
			 // PaymentResultHandler is built with this activity and the same response table, so it
			 // can read both the reply fields and the screen state.
			 generalIntefaceMethod(
			 new PaymentResultHandler(this, responseData),
			 responseData, current, false);
			 
		} 

	}

}
