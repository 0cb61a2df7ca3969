/*
 * Confirmation step of the points-for-coupon exchange: it shows the coupon amount and the points
 * being spent, collects the payment PIN and sends the exchange request. onCreate reads everything
 * it shows from the launching Intent's extras, binds the layout and attaches the PIN watcher and
 * confirm listener, which reach private state through the static accessors. submitExchange builds
 * the request from the same extras plus the encrypted PIN under action requestInteface1, and
 * refreshUI passes that reply to ExchangeResponseCallback2. The static currentActivity is set in
 * onCreate, used as the Context for lookups and the request, and cleared in onDestroy.
 */
package com.talretix.coupon.main_activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornetro.androidapp.action.CyberActionResponse;
import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.db.GeneralReqParamDbHelper;
import com.talretix.coupon.util.Pair;

import java.text.DecimalFormat;
import java.util.Hashtable;

import unnamed.ForgetPasswordClickListener3;
import unnamed.ConfirmPinWatcher;
import unnamed.ConfirmSubmitClickListener;
import unnamed.ExchangeResponseCallback2;
import unnamed.ResourceUtil2;

/**
 * 手机银行积分兑换电子券界面
 */
public class IntegrationExchangeElectronicConfirmActivity extends MobilePayBaseActivity {
	/**
	 * 消费积分
	 */
	private TextView consumeIntegrationText;
	/**
	 * 兑换的金额
	 */
	private TextView exchangePriceText;
	
	/**
	 * 当前activity的单例对象
	 */
	public static IntegrationExchangeElectronicConfirmActivity currentActivity = null;
	/**
	 * 忘记密码按钮
	 */
	private LinearLayout forgetPasswordLayout;
	/**
	 * 前一个页面传递过来的bundle对象
	 */
	private Bundle extras;
	/**
	 * 输入密码
	 */
	private EditText passwordEdit;
	
	/**
	 * 第一个密码文本框
	 */
	private TextView passwordText1;
	/**
	 * 第二个密码文本框
	 */
	private TextView passwordText2;
	/**
	 * 第三个密码文本框
	 */
	private TextView passwordText3;
	/**
	 * 第四个密码文本框
	 */
	private TextView passwordText4;
	/**
	 * 第五个密码文本框
	 */
	private TextView passwordText5;
	/**
	 * passwordText0 together with passwordText1 to passwordText5 makes six TextViews bound in
	 * onCreate and exposed through the static getters.
	 */
	private TextView passwordText0;
	/**
	 * 确认按钮
	 */
	private Button confirmButton;
	/**
	 * 手机支付密码
	 */
	private String payPassword;
	 /**
     * 确定按钮
     * @param activity
     * @return
     */
    public static Button getConfirmButton(IntegrationExchangeElectronicConfirmActivity activity) {
    	return activity.confirmButton;
    }
    /**
     * 支付密码设置的函数
     * @param activity
     * @param payPassword 用户输入的支为付密码
     */
    public static void setPayPassword(IntegrationExchangeElectronicConfirmActivity activity, String payPassword) {
    	// payPassword must be set here before submitExchange runs, since that method encrypts
    	// whatever this field holds.
    	activity.payPassword = payPassword;
    }
    /**
     * 获取支付密码的函数
     * @param activity
     * @return 用户输入的支为付密码
     */
    public static String getPayPassword(IntegrationExchangeElectronicConfirmActivity activity) {
    	return activity.payPassword;
    }
	/**
     * 返回编号为0的密码文本框
     */
    public static TextView getPasswordText0(IntegrationExchangeElectronicConfirmActivity activity){
    	return activity.passwordText0;
    }
    /**
     * 返回输入的第一个密码文本框
     */
    public static TextView getPasswordText1(IntegrationExchangeElectronicConfirmActivity activity){
    	return activity.passwordText1;
    }
    /**
     * 返回输入的第二个密码文本框
     */
    public static TextView getPasswordText2(IntegrationExchangeElectronicConfirmActivity activity){
    	return activity.passwordText2;
    }
    /**
     * 返回输入的第三个密码文本框
     */
    public static TextView getPasswordText3(IntegrationExchangeElectronicConfirmActivity activity){
    	return activity.passwordText3;
    }
    /**
     * 返回输入的第四个密码文本框
     */
    public static TextView getPasswordText4(IntegrationExchangeElectronicConfirmActivity activity){
    	return activity.passwordText4;
    }
    /**
     * 返回输入的第五个密码文本框
     */
    public static TextView getPasswordText5(IntegrationExchangeElectronicConfirmActivity activity){
    	return activity.passwordText5;
    }
	/**
	 * 提交请求
	 * @param activity 交易页面对象
	 */
	public static void submitExchange(IntegrationExchangeElectronicConfirmActivity activity) {
		
		// Uses the static currentActivity, not the activity argument, as the Context for the
		// database helper and the request. It therefore relies on onCreate having set it and
		// onDestroy not yet having cleared it.
		Hashtable postParam = new Hashtable();
		postParam.put("HEAD/TXNCD", "2202512");
		postParam.put("url", "/CCLIMCA4/2202512.dor");
		// Amount, SMS code, brand id and type are all taken from the extras passed by the previous
		// screen. Hashtable rejects null values, so each key must be present or put throws
		// NullPointerException.
		postParam.put("BODY/BONAMT", activity.extras.getString("exchangeMoney"));
		postParam.put("BODY/MSGPSW", activity.extras.getString("exchangeMessage"));
		postParam.put("BODY/BRANCD", activity.extras.getString("integrationTrademarkId"));
		postParam.put("BODY/POITYP", activity.extras.getString("integrationTrademarkType"));
		// Reloads the session request parameters from the database when the in-memory copy has no
		// key value, before that value is used for encryption.
		if(ApplicationConfig.appGeneralReqParam.getPkValue() == null) {
			ApplicationConfig.appGeneralReqParam = new GeneralReqParamDbHelper(currentActivity).getSessionGeneralReqParam();
		}
		// Element 0 of the result is sent as BODY/PAYPSW and element 1 as BODY/PAYKEY.
		String[] pass=Pair.payEncrypt(ApplicationConfig.appGeneralReqParam.getPkValue(), activity.payPassword);	
		postParam.put("BODY/PAYPSW",pass[0]);
		postParam.put("BODY/PAYKEY", pass[1]);
		// The action name requestInteface1 is what refreshUI matches to hand the reply to
		// ExchangeResponseCallback2.
		activity.mobilePaySendAction(postParam, "requestInteface1",currentActivity,"正在兑换电子券，请稍候...");
	}
	 /**
     * 获取密码文本框
     * @param activity
     * @return
     */
    public static EditText getPasswordEdit(IntegrationExchangeElectronicConfirmActivity activity) {
    	return activity.passwordEdit;
    }
    public static Bundle getExtras(
			IntegrationExchangeElectronicConfirmActivity activity) {
		return activity.extras;
	}
	@Override
	public void refreshUI(CyberActionResponse actionResponse) {
		super.refreshUI(actionResponse);
		// Only the exchange reply is handled here; every other action name gets just the base
		// class call above.
		if (actionResponse.getActionName().equals("requestInteface1")) {
			Hashtable responseData = (Hashtable) actionResponse.getResponseData();
			this.generalIntefaceMethod(new ExchangeResponseCallback2(this,
					responseData), responseData, currentActivity, false);
		}
	}
	/**
	 * 初始化组件
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Set before the layout lookup because the ResourceUtil2 calls below take currentActivity
		// as their Context.
		currentActivity = this;
		this.setContentView(ResourceUtil2.getIdentifier(currentActivity,
				"layout", "cyber_electronic_integration_exchange_electronic_detail"));
		TextView title = (TextView) this.findViewById(ResourceUtil2
				.getIdentifier(currentActivity, "id", "cyber_electronic_titlename"));
		title.setText("确认兑换");
		// Resets the shared submitted flag and registers this screen in
		// ApplicationConfig.activityList.
		ApplicationConfig.issubmited = false;
		ApplicationConfig.activityList.add(this);
        extras = this.getIntent().getExtras();
        // Without extras an empty Bundle is used, so getString returns null rather than failing on
        // the bundle itself.
        if(extras ==  null) extras = new Bundle();
        exchangePriceText = (TextView)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_exchangePrice"));
        consumeIntegrationText = (TextView)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_consumeIntegration"));
		passwordEdit = (EditText)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_integrationPasswordEditText"));
		forgetPasswordLayout = (LinearLayout)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_integrationForgetPasswordLayout"));
		confirmButton = (Button)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_confirmExchangeButton"));
		//密码文本框
		passwordText0 = (TextView)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_passwordText0"));
		passwordText1 = (TextView)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_passwordText1"));
		passwordText2 = (TextView)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_passwordText2"));
		passwordText3 = (TextView)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_passwordText3"));
		passwordText4 = (TextView)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_passwordText4"));
		passwordText5 = (TextView)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_passwordText5"));
		forgetPasswordLayout.setOnClickListener(new ForgetPasswordClickListener3(this));
		// The PIN field hides its cursor and starts unfocused. ConfirmPinWatcher receives this
		// activity and can reach the password boxes and setPayPassword through the static
		// accessors.
		passwordEdit.setCursorVisible(false);
		passwordEdit.clearFocus();
		passwordEdit.addTextChangedListener(new ConfirmPinWatcher(this));
		confirmButton.setOnClickListener(new ConfirmSubmitClickListener(this));
		// exchangeMoney is parsed as a double and shown with two decimals and at least one integer
		// digit, so "5" becomes "5.00元" and "0.5" becomes "0.50元". A missing or non-numeric value
		// makes parseDouble throw.
		exchangePriceText.setText(
			new DecimalFormat("##0.00").format(Double.parseDouble(extras.getString("exchangeMoney"))) + "元");
		// Plain concatenation of the points amount and its unit text: "1000" and "积分" give
		// "1000积分", and a missing key is appended as the text "null".
		consumeIntegrationText.setText(extras.getString("exchangeIntegration") + extras.getString("mVlaueOrIntegrationText"));
	}
   /**
     * 当activity销毁的时候，隐藏软键盘
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); 
        // Clears the static reference only when it still points to this instance, so a newer
        // confirm screen created before this one is destroyed keeps its reference.
        if (currentActivity == this) {
        	currentActivity = null;
        }
    }
    /**
     * 返回键响应
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean ret = false;
        // The first back press finishes the screen and is consumed; key repeats and other keys
        // return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        	currentActivity.finish();
            ret = true;
        } else {
        	ret = false;
        }
        return ret;
    }
    /**
     * 当activity从后台重新回到前台的时候，需要做的操作
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * 触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	 // Hides the soft keyboard from the focused view on touches that no view consumed; 2 is
    	 // InputMethodManager.HIDE_NOT_ALWAYS.
    	 if (this.getCurrentFocus() != null) {
    		 ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getCurrentFocus().getApplicationWindowToken(), 2);
    	 }
         return super.onTouchEvent(event);
    }
}
