/*
 * Shows an e-coupon offered for transfer and puts a verification step before its purchase.
 * onCreate reads merchant names, limits and the real-name flag from the extras. It picks an SMS
 * sender number by the IS_PRODUCE_SERVER manifest meta-data, registers an SmsCodeObserver on the
 * SMS provider for codeInput, then calls setupViews. setupViews fills the screen, sets controlRule
 * from "ctrlrule" and disables buying outside the user's limits. submitCode, requestSmsCode and
 * requestOrderNo send requests, and refreshUI routes each response by action name. needClearCode
 * and needSmsRequest are set through static helpers and acted on in onResume.
 */
package com.talretix.coupon.main_activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nornetro.androidapp.action.CyberActionResponse;
import com.talretix.coupon.config.ApplicationConfig;

import java.util.Hashtable;

import unnamed.ConfirmDialog3;
import unnamed.DateFormatUtil;
import unnamed.PinLengthWatcher;
import unnamed.RetryCallback;
import unnamed.ResourceUtil2;
import unnamed.ScrollLockTouchListener;
import unnamed.SignatureCheckClickListener;
import unnamed.SmsCodeObserver;
import unnamed.SmsCountDownTimer;
import unnamed.SmsSentCallback;
import unnamed.VerifyCodeClickListener;
import unnamed.OrderSubmitCallback;

public class ElectronicPurchaseDetailsActivity extends MobilePayBaseActivity {

	public static ElectronicPurchaseDetailsActivity instance;// 本Activity实例
	private Bundle intentExtras;// 请求所需参数
	// 验证规则控制变量
	private int controlRule = 1;
	private EditText codeInput; // 验证码输入框
	/**
	 * Sent with rule-1 codes and passed on to the confirm screen under "jsessionidStr".
	 */
	private String jsessionId = null;// 图形验证码所需jsessionIdStr
	private Button smsButton, purchaseButton; // 获取验证码按钮，购买按钮
	private Hashtable responseData;// 响应数据
	/**
	 * Filled from the "merccnm" string array extra; setupViews joins it for the merchant line.
	 */
	private String[] merchantNames;// 商户单行滚动条内容
	private TextView merchantText, limitMoneyText, limitDiscountText;// 商户信息文本
	private String realNameFlag, limitMoney, limitDiscount;// 限额
	/**
	 * Set before leaving for the confirm screen so onResume clears the typed code on return.
	 */
	private boolean needClearCode = false;// 是否需要清空验证码标志
	/**
	 * Set through enableSmsRequest; onResume sends the SMS request only while it is true, and
	 * requestSmsCode clears it.
	 */
	private boolean needSmsRequest = false;// 是否需要获取短信请求标志
	private SmsCodeObserver smsObserver;// 监听短信内容的监听者对象
	/**
	 * responseHandler, dialog and confirmDialog are built elsewhere and only stored and returned
	 * here through the static setters and getters.
	 */
	private SmsCountDownTimer responseHandler;
	private ConfirmDialog3 dialog;
	private ConfirmDialog3 confirmDialog;

	/**
	 * The static accessors below take the activity explicitly so listener and callback classes can
	 * read or set its private state.
	 */
	public static Button getSmsButton(
			ElectronicPurchaseDetailsActivity activity) {
		return activity.smsButton;
	}

	// 获取AndroidManifest.xml设置项的MetaData数据的方法
	private static String readMetaData(Context ctx, String key) {
		// Returns the meta-data value as a string, or null when the package manager is null, the
		// bundle has no metadata, the key is absent, or the lookup throws (the exception is
		// printed, not rethrown). A Boolean true entry comes back as "true".
		String result = null;
		try {
			// 调用android包管理器
			PackageManager pm = ctx.getPackageManager();
			if (pm != null) {
				// 尝试获取app info
				ApplicationInfo info = pm.getApplicationInfo(
						ctx.getPackageName(), PackageManager.GET_META_DATA);
				if (info.metaData != null) {
					Object val = info.metaData.get(key);
					if (val != null) {
						result = val.toString();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static void setResponseHandler(
			ElectronicPurchaseDetailsActivity actity,
			SmsCountDownTimer responseHandler) {
		actity.responseHandler = responseHandler;
	}

	public static void setDialog(ElectronicPurchaseDetailsActivity activity,
			ConfirmDialog3 dialog) {
		activity.dialog = dialog;
	}

	public static int getControlRule(
			ElectronicPurchaseDetailsActivity activity) {
		return activity.controlRule;
	}

	public static void setConfirmDialog(
			ElectronicPurchaseDetailsActivity activity, ConfirmDialog3 dialog) {
		activity.confirmDialog = dialog;

	}

	public static Button getPurchaseButton(
			ElectronicPurchaseDetailsActivity activity) {
		return activity.purchaseButton;
	}

	// 设置UI界面内容
	private void setupViews() {
		// Reads intentExtras, merchantNames, limitMoney, limitDiscount and codeInput, so onCreate
		// must assign all of them first.
		String bonrat = intentExtras.getString("bonrat");// 折扣
		String curacbal = intentExtras.getString("curacbal");// 面额
		// 优惠名称电子劵名
		TextView bonnmTextView = (TextView) findViewById(ResourceUtil2.getResId(
				instance, "id", "cyber_electronic_own1"));
		bonnmTextView.setText("[" + intentExtras.getString("bonnm") + "]");
		// 面额
		TextView curacbalTextView = (TextView) findViewById(ResourceUtil2.getResId(
				instance, "id", "cyber_electronic_miane"));
		curacbalTextView.setText(curacbal + "元");
		// 折扣
		TextView bonratTextView = (TextView) findViewById(ResourceUtil2.getResId(
				instance, "id", "cyber_electronic_zk"));
		bonratTextView.setText(bonrat + "折转让中");
		// 折价
		TextView ratamtTextView = (TextView) findViewById(ResourceUtil2.getResId(
				instance, "id", "cyber_electronic_zkcharges"));
		ratamtTextView.setText(intentExtras.getString("ratamt") + "元");
		// 截至日期
		TextView expdtTextView = (TextView) findViewById(ResourceUtil2.getResId(
				instance, "id", "cyber_electronic_effctivedate"));
		String time = intentExtras.getString("expdt");
		// expdt is shown only after DateFormatUtil.formatDate converts it.
		expdtTextView.setText(DateFormatUtil.formatDate(time));
		// 调取商户名称
		merchantText = (TextView) findViewById(ResourceUtil2.getResId(instance,
				"id", "cyber_electronic_own2"));
		// 拼接商户名称
		StringBuffer nameBuffer = new StringBuffer();
		// Names are joined with "，" between them and none after the last; "等" is appended later,
		// so ["A","B","C"] shows A，B，C等.
		for (int i = 0; i < merchantNames.length; ++i) {
			nameBuffer.append(merchantNames[i]);
			if (i < merchantNames.length) {
				if (i != (merchantNames.length - 1)) {
					nameBuffer.append("，");
				}
			}
		}
		// 如果请求回来的商户名称的数据是MerccNm[]空值使用接口中返回的merclst
		if (nameBuffer.length() <= 0 && intentExtras.getString("merclst") != null) {
			nameBuffer.append(intentExtras.getString("merclst"));
		}
		merchantText.setText(nameBuffer.toString() + "等");
		merchantText.setMovementMethod(ScrollingMovementMethod.getInstance());
		// Lets the merchant text scroll; touches on it go to ScrollLockTouchListener.
		merchantText.setOnTouchListener(new ScrollLockTouchListener(this));
		// 调用验证码显示规则
		String ctrlrule = intentExtras.getString("ctrlrule");
		// 验证交易码拦截层规则
		if (ctrlrule != null && ctrlrule.length() > 0 && !ctrlrule.equals("")) {
			// A non-empty ctrlrule must be an integer or parseInt throws; "2" gives rule 2, while
			// null or "" falls back to 1.
			controlRule = Integer.parseInt(ctrlrule);
		} else {
			controlRule = 1;// 默认值为1
		}
		// 初始化两个按钮对象
		smsButton = (Button) findViewById(ResourceUtil2.getResId(instance, "id",
				"cyber_electronic_getSMS"));
		purchaseButton = (Button) findViewById(ResourceUtil2.getResId(instance,
				"id", "cyber_electronic_gm"));
		// 判断限额限价
		if ((Double.parseDouble(curacbal) > Double.parseDouble(limitMoney))
				|| (Double.parseDouble(limitDiscount) > Double
						.parseDouble(bonrat))) {
			// Reached when the face value exceeds limitMoney or limitDiscount exceeds the coupon's
			// discount, e.g. curacbal 100 with limit 50, or bonrat 8 with limitDiscount 9; all
			// four strings must parse as doubles.
			smsButton.setEnabled(false);
			purchaseButton.setEnabled(false);
		}
		// 文本监听者
		codeInput.addTextChangedListener(new PinLengthWatcher(this));
		// Rule 2 expects an SMS code: digits only, at most 6, and the buy button starts disabled
		// even when the limits allowed it.
		if (controlRule == 2) {
			// 数字键盘
			codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
			// 最大长度为6位
			codeInput
					.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
			// 购买按钮不可用
			purchaseButton.setEnabled(false);
		}
		// 获取SMS按钮事件
		smsButton.setOnClickListener(new SignatureCheckClickListener(this));
		// 购买按钮事件
		purchaseButton.setOnClickListener(new VerifyCodeClickListener(this));
	}

	public static String getRealNameFlag(
			ElectronicPurchaseDetailsActivity activity) {
		return activity.realNameFlag;
	}

	public static void enableSmsRequest(
			ElectronicPurchaseDetailsActivity activity) {
		activity.needSmsRequest = true;
	}

	public static ConfirmDialog3 getDialog(
			ElectronicPurchaseDetailsActivity activity) {
		return activity.dialog;
	}

	public static EditText getCodeInput(
			ElectronicPurchaseDetailsActivity activity) {
		return activity.codeInput;
	}

	// 提交验证码
	public static void submitCode(ElectronicPurchaseDetailsActivity activity) {

		// =1 验证图形验证码
		if (activity.controlRule == 1) {
			// controlRule picks the path: 1 checks a picture code, 2 checks an SMS code, any other
			// value skips the server and opens the confirm screen. Both server paths use action
			// "requestInteface1", whose response refreshUI passes to RetryCallback, and they go
			// through the static instance, so it must be the live screen. Rule 1 sends the typed
			// text as PICCODE with jsessionId.
			Hashtable cyberParams = new Hashtable();
			cyberParams.put("HEAD/TXNCD", "2102010");
			cyberParams.put("url", "/CCLIMCA4/2102010.dor");
			cyberParams.put("BODY/PICCODE", activity.codeInput.getText()
					.toString());
			cyberParams.put("BODY/jsessionidStr", activity.jsessionId);
			// 发送接口
			activity.mobilePaySendAction(cyberParams, "requestInteface1",
					instance, activity.getResources().getString(
							ResourceUtil2.getResId(instance, "string",
									"cyber_electronic_process_acc_network")));
		} else if (activity.controlRule == 2) {

			// Rule 2 sends the typed text as MSGPSW with USETYP "4", the same USETYP
			// requestSmsCode uses.
			Hashtable cyberParams = new Hashtable();
			cyberParams.put("HEAD/TXNCD", "2201111");
			cyberParams.put("url", "/CCLIMCA4/2201111.dor");
			cyberParams.put("BODY/USETYP", "4");
			cyberParams.put("BODY/MSGPSW", activity.codeInput.getText()
					.toString());
			// 发送接口
			activity.mobilePaySendAction(cyberParams, "requestInteface1",
					instance, activity.getResources().getString(
							ResourceUtil2.getResId(instance, "string",
									"cyber_electronic_process_acc_network")));
		} else {
			// 需要清空验证码
			activity.needClearCode = true;
			// With no server check, the code and jsessionId are written into the held extras
			// bundle, which then goes whole to ElectronicPurchaseConfirmActivity; needClearCode,
			// set just above, wipes the input when this screen resumes.
			Intent intent = new Intent();
			activity.intentExtras.putString("PICCODE", activity.codeInput
					.getText().toString());
			activity.intentExtras.putString("jsessionidStr", activity.jsessionId);
			intent.putExtras(activity.intentExtras);
			intent.setClass(activity, ElectronicPurchaseConfirmActivity.class);
			activity.startActivity(intent);
		}
	}

	public static SmsCountDownTimer getResponseHandler(
			ElectronicPurchaseDetailsActivity activity) {
		return activity.responseHandler;
	}

	public static Hashtable getResponseData(
			ElectronicPurchaseDetailsActivity activity) {
		return activity.responseData;
	}

	public static ConfirmDialog3 getConfirmDialog(
			ElectronicPurchaseDetailsActivity activity) {
		return activity.confirmDialog;
	}

	public static void setNeedClearCode(
			ElectronicPurchaseDetailsActivity activity) {
		activity.needClearCode = true;
	}

	public static Bundle getIntentExtras(
			ElectronicPurchaseDetailsActivity activity) {
		return activity.intentExtras;
	}

	public static String getJsessionId(
			ElectronicPurchaseDetailsActivity activity) {
		return activity.jsessionId;
	}

	// 请求短信接口
	public final void requestSmsCode() {
		// Cleared first so a later onResume does not repeat the request; the response arrives
		// under "initMobilePay" and goes to SmsSentCallback.
		needSmsRequest = false;
		// TXCODE等于2201110
		Hashtable cyberParams = new Hashtable();
		cyberParams.put("HEAD/TXNCD", "2201110");
		cyberParams.put("url", "/CCLIMCA4/2201110.dor");
		cyberParams.put("BODY/USETYP", "4");
		// 发送接口
		mobilePaySendAction(cyberParams, "initMobilePay", ElectronicPurchaseDetailsActivity.instance,
				getResources().getString(
						ResourceUtil2.getResId(instance, "string",
								"cyber_electronic_process_get_message")));
	}

	// 请求订单号
	public final void requestOrderNo() {
		// Sends the discount, the "electrionicId" extra, face value and discounted price with the
		// typed code as MSGPSW; the response arrives under "requestInteface2" and goes to
		// OrderSubmitCallback.
		Hashtable cyberParams = new Hashtable();
		cyberParams.put("HEAD/TXNCD", "2202552");
		cyberParams.put("url", "/CCLIMCA4/2202552.dor");
		cyberParams.put("BODY/BONRAT", intentExtras.getString("bonrat"));// 折扣
		cyberParams.put("BODY/TRANSBONID",
				intentExtras.getString("electrionicId"));// 优惠券代码
		cyberParams.put("BODY/TRANSBONAMT",
				intentExtras.getString("curacbal"));// 面额
		cyberParams
				.put("BODY/TRANSRATAMT", intentExtras.getString("ratamt"));// 折价
		cyberParams.put("BODY/MSGPSW", codeInput.getText().toString());// 验证码
		// 发送接口
		mobilePaySendAction(cyberParams, "requestInteface2", instance,
				"正在获取订单号，请稍候...");
	}

	@Override
	protected void initComplete() {
		super.initComplete();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 去标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		instance = this;
		// 引用资源文件到活动中
		setContentView(ResourceUtil2.getResId(instance, "layout",
				"cyber_electronic_electronic_purchase_details"));
		// Registered in ApplicationConfig.activityList, as the confirm and success screens also
		// do.
		ApplicationConfig.activityList.add(this);
		intentExtras = getIntent().getExtras();// 获取到主界面传递过来的各个参数值
		merchantNames = intentExtras.getStringArray("merccnm");// 商户多个
		limitMoney = intentExtras.getString("userLimitMoney");// 限额
		limitDiscount = intentExtras.getString("userLimitDiscount");// 限价
		realNameFlag = intentExtras.getString("provinceRealNameFlag");
		TextView titleName = (TextView) findViewById(ResourceUtil2.getResId(
				instance, "id", "cyber_electronic_titlename"));
		titleName.setText("电子券详情");
		// 限额
		limitMoneyText = (TextView) findViewById(ResourceUtil2.getResId(instance,
				"id", "cyber_electronic_limitPurchaseMoney"));
		// 限价
		limitDiscountText = (TextView) findViewById(ResourceUtil2.getResId(instance,
				"id", "cyber_electronic_limitDiscount"));
		// 设置限额/限价
		limitMoneyText.setText(limitMoney + "元");
		limitDiscountText.setText(limitDiscount + "折");
		// codeInput and the limits must be set before setupViews, which reads them at the end of
		// onCreate.
		codeInput = (EditText) findViewById(ResourceUtil2.getResId(instance, "id",
				"cyber_electronic_inputcode"));
		// Only the exact string "true" picks the first sender number; any other value picks the
		// second.
		boolean isProduceServer = readMetaData(ElectronicPurchaseDetailsActivity.this, "IS_PRODUCE_SERVER").equals("true");
		if (isProduceServer) {
			smsObserver = new SmsCodeObserver(this,
					new Handler(), codeInput, "10658888");
		} else {
			smsObserver = new SmsCodeObserver(this,
					new Handler(), codeInput, "10658445");
		}

		// 注册短信监听器
		ElectronicPurchaseDetailsActivity.this.getContentResolver().registerContentObserver(
				Uri.parse("content://sms/"), true, smsObserver);

		// 设置页面
		setupViews();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 当退出activity时，将软键盘收回去。
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// 注销短信监听器
		if (smsObserver != null) {
			ElectronicPurchaseDetailsActivity.this.getContentResolver().unregisterContentObserver(smsObserver);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 捕捉back键(按‘ 返回键’)
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			instance.finish();
			return true;
		}
		return false;
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is consumed once, so the code is cleared only on the first resume after leaving
		// for the confirm screen.
		if (needClearCode) {
			needClearCode = false;
			// 清空验证码
			if (codeInput != null) {
				codeInput.setText("");
			}
		}
		// 签名信息为1或2且需要请求短信时，发送短信请求
		if ((ApplicationConfig.electronicCallback
				.getUserSignatureInfo().equals("1") || ApplicationConfig.electronicCallback
				.getUserSignatureInfo().equals("2"))
				&& needSmsRequest) {
			// Runs only when the signature info is "1" or "2" and needSmsRequest is set;
			// requestSmsCode clears the flag, so one request is sent per enableSmsRequest call.
			requestSmsCode();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 隐藏软键盘
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		// Hides the keyboard on any touch that no child view consumed, when a view has focus.
		if (ElectronicPurchaseDetailsActivity.this.getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(ElectronicPurchaseDetailsActivity.this
					.getCurrentFocus().getApplicationWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void refreshUI(CyberActionResponse response) {
		// responseData is replaced before dispatch, so getResponseData returns the latest body
		// whatever its action; names not matched below get only the base-class handling.
		super.refreshUI(response);
		// 通过response来获取返回的数据
		responseData = (Hashtable) response
				.getResponseData();
		// req2-请求短信 回调
		if (response.getActionName().equals("initMobilePay")) {
			// 调用公共方法，参：回调接口对象，返回数据，Activity
			generalIntefaceMethod(new SmsSentCallback(this), responseData, instance,
					false);
		}
		// req3-点击购买验证 回调
		else if (response.getActionName().equals("requestInteface1")) {
			// 调用公共方法，参：回调接口对象，返回数据，Activity
			generalIntefaceMethod(new RetryCallback(this),
					responseData, instance, false);
		}
		// req4-拿到订单号回调
		else if (response.getActionName().equals("requestInteface2")) {
			// 调用公共方法，参：回调接口对象，返回数据，Activity
			generalIntefaceMethod(new OrderSubmitCallback(this),
					responseData, instance, false);
		}
	}

}
