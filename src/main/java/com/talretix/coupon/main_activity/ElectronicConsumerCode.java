/*
 * Shows a consumer code as six animated digit buttons and asks the server for a fresh one.
 * onCreate binds the six digit buttons, the refresh button and a MobilePwdDbHelper. initComplete
 * then lays out the code from the "activePassword" intent extra. A refresh goes through
 * sendSessionRequest, which stores the array from codec.generateKeys in sessionKeys and sends its
 * element 1 under action "requestInteface1". refreshUI hands the matching response to
 * generalIntefaceMethod with a PasswordRefreshCallback, and static helpers give listener and
 * callback classes access to the private fields and to setupKeypad.
 */
package com.talretix.coupon.main_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.nornetro.androidapp.action.CyberActionResponse;
import com.talretix.coupon.config.ApplicationConfig;

import java.util.Hashtable;

import unnamed.ButtonBlinkAnimationListener;
import unnamed.ConsumerCodeClickListener;
import unnamed.MobilePwdDbHelper;
import unnamed.PasswordRefreshCallback;
import unnamed.ResourceUtil2;
import unnamed.CryptoUtil2;

public class ElectronicConsumerCode extends MobilePayBaseActivity {
	public CryptoUtil2 codec = new CryptoUtil2();
	/**
	 * Replaced on every sendSessionRequest call; only element 1 goes into the request, but the
	 * whole array stays reachable here.
	 */
	public String[] sessionKeys;
	/**
	 * Holds the latest response body, overwritten by each refreshUI call before the action name is
	 * checked.
	 */
	public Hashtable responseData;
	private ElectronicConsumerCode activity;
	private Button freshButton, numberOneButton, numberTwoButton,
			numberThreeButton, numberFourButton, numberFiveButton,
			numberSixButton; // 声明UI按钮控件
	private TextView freshText;
	private MobilePwdDbHelper pwdDbHelper;

	/**
	 * Static so a listener holding the activity can start a refresh; the action name passed here
	 * must equal the one refreshUI tests for, or the response gets only the base-class handling.
	 */
	public static void sendSessionRequest(ElectronicConsumerCode activity) {
		Hashtable cyberParams = new Hashtable();
		cyberParams.put("HEAD/TXNCD", "2202592");
		cyberParams.put("url", "/CCLIMCA4/2202592.dor");
		activity.sessionKeys = activity.codec
				.generateKeys(ApplicationConfig.appGeneralReqParam.getPkValue());
		cyberParams.put("BODY/SESSKEY", activity.sessionKeys[1]);
		cyberParams.put("BODY/TYPE", "1");
		// 发送接口
		activity.mobilePaySendAction(cyberParams, "requestInteface1", activity,
				"刷新中，请稍候...");
	}

	public static void showKeypad(ElectronicConsumerCode activity, String pwdValue) {
		activity.setupKeypad(pwdValue);
	}

	private void setupKeypad(String pwdValue){
		// pwdValue needs at least 8 characters, and those at indexes 2 to 7 must be decimal digits
		// or parseInt throws; the first two are skipped. Example: "XY482915" gives the six buttons
		// 4, 8, 2, 9, 1, 5 in order. The listener objects built below are not kept; each gets one
		// button and its digit.
		String pwdFirst = pwdValue.substring(2, 3);// 密码第一位
		String pwdSecond = pwdValue.substring(3, 4);// 密码第二位
		String pwdThree = pwdValue.substring(4, 5);// 密码第三位
		String pwdFour = pwdValue.substring(5, 6);// 密码第四位
		String pwdFive = pwdValue.substring(6, 7);// 密码第五位
		String pwdSix = pwdValue.substring(7, 8);// 密码第六位
		// 显示当前密码图形
		new ButtonBlinkAnimationListener(this, numberOneButton,
				Integer.parseInt(pwdFirst));
		new ButtonBlinkAnimationListener(this, numberTwoButton,
				Integer.parseInt(pwdSecond));
		new ButtonBlinkAnimationListener(this, numberThreeButton,
				Integer.parseInt(pwdThree));
		new ButtonBlinkAnimationListener(this, numberFourButton,
				Integer.parseInt(pwdFour));
		new ButtonBlinkAnimationListener(this, numberFiveButton,
				Integer.parseInt(pwdFive));
		new ButtonBlinkAnimationListener(this, numberSixButton,
				Integer.parseInt(pwdSix));
	}

	public static ElectronicConsumerCode getActivity(ElectronicConsumerCode activity) {
		return activity.activity;
	}

	public static MobilePwdDbHelper getPwdDbHelper(ElectronicConsumerCode activity) {
		return activity.pwdDbHelper;
	}

	@Override
	protected void initComplete() {
		super.initComplete();
		Intent comIntent = getIntent();
		// Depends on the buttons assigned in onCreate, so those must already be bound when this
		// runs.
		setupKeypad(comIntent.getStringExtra("activePassword"));// 初始化密码键盘
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity = this;
		// 引用资源文件到活动中
		setContentView(ResourceUtil2.getResId(activity, "layout",
				"cyber_electronic_consumer_code"));
		// 控件关联 begin
		numberOneButton = (Button) findViewById(ResourceUtil2.getResId(activity,
				"id", "number_one"));
		numberTwoButton = (Button) findViewById(ResourceUtil2.getResId(activity,
				"id", "number_two"));
		numberThreeButton = (Button) findViewById(ResourceUtil2.getResId(
				activity, "id", "number_three"));
		numberFourButton = (Button) findViewById(ResourceUtil2.getResId(
				activity, "id", "number_foue"));
		numberFiveButton = (Button) findViewById(ResourceUtil2.getResId(
				activity, "id", "number_five"));
		numberSixButton = (Button) findViewById(ResourceUtil2.getResId(
				activity, "id", "number_six"));
		// 刷新按钮
		freshButton = (Button) findViewById(ResourceUtil2.getResId(activity,
				"id", "freshButton"));
		freshButton.setOnClickListener(new ConsumerCodeClickListener(this));
		freshText = (TextView) findViewById(ResourceUtil2.getResId(activity,
				"id", "cyber_electronic_FreshText"));
		// 控件关联 end
		// 特殊事件处理 begin
		pwdDbHelper = new MobilePwdDbHelper(this);
		// 特殊事件处理 end
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event finishes the screen; a held key's repeats and every other key
		// return false, reported as unhandled.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			activity.finish();
			return true;
		}
		return false;
	}

	@Override
	public void refreshUI(CyberActionResponse response) {
		// Only "requestInteface1" is handled here; any other action name gets just the base-class
		// handling.
		super.refreshUI(response);
		// 通过response来获取返回的数据
		responseData = (Hashtable) response.getResponseData();
		// req1-刷新 回调
		if (response.getActionName().equals("requestInteface1")) {
			// 调用公共方法，参：回调接口对象，返回数据，Activity
			generalIntefaceMethod(new PasswordRefreshCallback(this),
					responseData, activity, false);
		}
	}
}
