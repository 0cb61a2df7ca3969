/*
 * Lets the user trade mobile-banking points for an electronic coupon. It shows the point balance
 * and exchange rule, takes an amount, an SMS code and a payment PIN, and submits the exchange.
 * onCreate binds the layout and listeners and registers an SMS content observer. initComplete
 * either fetches balance data from the server or fills it from the launching Intent's extras. Each
 * request goes through mobilePaySendAction with an action name that refreshUI later switches on,
 * so the chain runs SMS-code request, SMS-code check, then the exchange submission built inside
 * the check's success branch; helper classes reach private state only through the static
 * accessors, and the static currentActivity serves as the Context for lookups and requests.
 */
package com.talretix.coupon.main_activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornetro.androidapp.action.CyberActionResponse;
import com.talretix.coupon.R;
import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.db.GeneralReqParamDbHelper;
import com.talretix.coupon.util.Pair;

import java.util.Hashtable;

import unnamed.ExchangeInputWatcher;
import unnamed.SmsSentCallback2;
import unnamed.ExchangeResponseCallback;
import unnamed.ForgetPasswordClickListener2;
import unnamed.PinTextWatcher;
import unnamed.SubmitClickListener;
import unnamed.ConfirmClickListener3;
import unnamed.ActivityHandler;
import unnamed.SmsCodeFocusListener;
import unnamed.ExplainClickListener;
import unnamed.QueryResponseCallback;
import unnamed.ConfirmDialog3;
import unnamed.ResourceUtil2;
import unnamed.SmsCodeObserver;

/**
 * 手机银行积分换电子券
 */
public class IntegrationExchangeElectronicActivity extends MobilePayBaseActivity {
	/**
	 * 获取当前activity的单例对象
	 */
	public static IntegrationExchangeElectronicActivity currentActivity = null;
	/**
	 * 主页面上传递过来的bundle
	 */
	private Bundle extras;
	/**
	 * 可用于兑换的[手机]积分
	 */
	private TextView enableIntegrationText;
	/**
	 * 当前可兑换的[手机]积分
	 */
	private TextView nowChangeIntegrationText;
	/**
	 * 用户品牌
	 */
	private TextView trademarkText;
	/**
	 * [手机]积分的余额
	 */
	private TextView integrationBalanceText;
	/**
	 * 积分兑换电子券的比例
	 */
	private TextView proportionText;
	/**
	 * 积分兑换电子券的比例
	 */
	private TextView integrationInfoText;
	/**
	 * 积分/M值
	 */
	private TextView mValueText1,mValueText2;
	/**
	 * 查看兑换说明
	 */
	private ImageButton lookExchangeInfoButton;
	/**
	 * 兑换积分是否有效
	 */
	private boolean amountValid = true;
	/**
	 * [手机]积分的余额
	 */
	private int integrationBalance = 0;
	/**
	 * 兑换积分的大小
	 */
	private EditText exchangeIntegrationEdit;
	/**
	 * 短信验证码的文本框
	 */
	private EditText validationEdit;
	/**
	 * 下一步按钮
	 */
	private Button nextButton;
	/**
	 * 忘记密码按钮
	 */
	private LinearLayout forgetPasswordLayout;
	/**
	 * 积分兑换电子券的规则(0是电子券，1是积分)
	 */
	private String[] integrationRules;
	/**
	 * 获取短信验证码按钮
	 */
	private Button validationButton;
	/**
	 * 数据处理的helper对象
	 */
	public ConfirmDialog3 mobilePayHelper;
	/**
	 *兑换方面的文字信息
	 */
    private TextView exchangeValidationText;
    /**
     * 输入密码的文本框
     */
    private EditText integrationPasswordEdit;
	/**
	 * Last response stored by the initMobilePay and requestInteface1 branches of refreshUI; it is
	 * public, so other classes can read it directly.
	 */
	public Hashtable responseData;
	/**
	 * 手机支付密码
	 */
	private String payPassword;
	private boolean smsRequested = false;
	/**
	 * 密码是否输入完毕
	 */
	private boolean passwordValid = false;
	
	/**
	 * passwordText0 through passwordText5 are six TextViews bound in onCreate; other classes reach
	 * them only through the static getters below.
	 */
	private TextView passwordText0;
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
	 * Created in onCreate together with validationEdit and registered on the SMS provider;
	 * onDestroy unregisters it.
	 */
	private SmsCodeObserver smsObserver;
	/**
	 * 从meta读取参数值
	 * @param context activity的上下文
	 * @param key 参数名称
	 * @return 参数值
	 */
	private static String readMetaData(Context context, String key){
		// Returns the named entry from the application's manifest meta-data as a string. It
		// returns null when there is no package manager, no meta-data bundle or no such key, or
		// when the lookup throws; exceptions are printed and swallowed, so callers only ever see
		// null.
		String value = null;
		try {
			PackageManager pm = context.getPackageManager();
			if (pm != null) {
				ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				if (ai.metaData != null) {
					Object obj = ai.metaData.get(key);
					if(obj != null){
						value = obj.toString();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}
	
	/**
	 * 请求短信验证码
	 */
	public final void requestSmsCode(){
		// Builds the SMS-code request from a transaction code header, the matching url and a usage
		// type of 12. The action name requestInteface1 routes the server's answer to the
		// SmsSentCallback2 branch of refreshUI.
		Hashtable postParam = new Hashtable();
		postParam.put("HEAD/TXNCD", "2201110");
		postParam.put("url", "/CCLIMCA4/2201110.dor");
		postParam.put("BODY/USETYP","12");
		mobilePaySendAction(postParam, "requestInteface1",currentActivity,"正在获取短信验证码，请稍候...");
	}
	/**
	 * 校验短信验证码
	 */
	public final void verifyPassword(){
		// Sends the SMS code the user typed as BODY/MSGPSW for checking under action
		// requestInteface2. The payment PIN is not part of this request; it is only sent once
		// refreshUI sees this check succeed.
		Hashtable postParam = new Hashtable();
		postParam.put("HEAD/TXNCD", "2201111");
		postParam.put("url", "/CCLIMCA4/2201111.dor");
		postParam.put("BODY/USETYP","12");
		postParam.put("BODY/MSGPSW", validationEdit.getText().toString());
		// The progress message is looked up by resource name through ResourceUtil2, with
		// currentActivity as the Context.
		mobilePaySendAction(postParam, "requestInteface2", currentActivity,this.getResources().getString(ResourceUtil2.getIdentifier(currentActivity, "string", "cyber_electronic_process_acc_network")));
	}
	@Override
	protected void initComplete() {
		// The base class work runs first; the branch below then picks where the point data comes
		// from.
		super.initComplete();
		// Only a flag of exactly "1" triggers a fresh server query under action initMobilePay,
		// which refreshUI answers through QueryResponseCallback. A missing flag or any other value
		// falls through to the values the launching page put in extras. The null test comes first,
		// so equals is not called on null.
		if(this.getIntent().getStringExtra("successExchangeFlag") != null && this.getIntent().getStringExtra("successExchangeFlag").equals("1")) {
			//加载积分的数据
			Hashtable postParam = new Hashtable();
			postParam.put("HEAD/TXNCD", "2202511");
			postParam.put("url", "/CCLIMCA4/2202511.dor");
			
			mobilePaySendAction(postParam, "initMobilePay", currentActivity, "正在获取手机可用积分信息，请稍候...");
		} else {
			//显示传递过来的可用积分信息
			String mobileTrademark = extras.getString("integrationTrademark");
			// integrationRules holds the coupon amount at index 0 and the points needed at index
			// 1, and both are read below, so the array must have at least two entries.
			integrationRules = extras.getStringArray("integrationRule");
			String mobileIntegrationEveryLevel = extras.getString("integrationBalanceString");
			integrationBalanceText.setText(mobileIntegrationEveryLevel + "个");
			// The balance text is parsed as a float and cast to int, which truncates toward zero.
			// A balance string of "1234.8" shows as "1234.8个" but stores 1234; a missing or
			// non-numeric string makes parseFloat throw.
			integrationBalance = (int)Float.parseFloat(mobileIntegrationEveryLevel);
		
			String isInteger = extras.getString("mVlaueOrIntegrationText");
			trademarkText.setText("您是" + mobileTrademark + "用户");
			// With rules {"10", "1000"} and a unit text of "积分", this shows "(1000个积分兑换10元电子券)":
			// points needed first, then the coupon yuan.
			integrationInfoText.setText("(" +integrationRules[1]+ "个" + isInteger + "兑换" + integrationRules[0] + "元电子券)");
		}
	}
    /**
     * 注册单例对象
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Super runs first; requestWindowFeature still has to come before setContentView, which
        // follows a few lines below.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The static reference is set before any lookup because every ResourceUtil2 call and
        // request below uses currentActivity as its Context.
        currentActivity = this;
        this.setContentView(ResourceUtil2.getIdentifier(currentActivity, "layout", "cyber_electronic_credits_exchange"));
        TextView title = (TextView)this.findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_titlename"));
		title.setText("积分兑换电子券");
		ApplicationConfig.activityList.add(this);
        extras = this.getIntent().getExtras();
        // Without extras an empty Bundle is used, so later getString calls return null instead of
        // failing on a null bundle.
        if(extras ==  null) extras = new Bundle();
        // Clears the shared submitted flag for this new screen; updateSubmitState clears it as
        // well.
        ApplicationConfig.issubmited = false;
        lookExchangeInfoButton = (ImageButton)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_looketExchangeInfo"));
        
        trademarkText = (TextView)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_mobileTrademark"));
        integrationBalanceText =(TextView)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_integrationBalance"));
        nowChangeIntegrationText = (TextView)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_nowChangeIntegration"));
        enableIntegrationText = (TextView)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_enableIntegration"));
        //兑换方面的文字信息
        exchangeValidationText = (TextView)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_proportElectronicExchangeValidation"));
        integrationInfoText =(TextView)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_integrationInfo"));
        mValueText1=(TextView)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_mVlaueOrIntegrationText1"));
        mValueText2=(TextView)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_mVlaueOrIntegrationText2"));
        
        proportionText = (TextView)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_proportElectronicExchange"));
        exchangeIntegrationEdit = (EditText)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_exchangeIntegrationEditText"));
        validationEdit = (EditText)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_electronicExchangeValidationEdit"));
        forgetPasswordLayout = (LinearLayout)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_integrationForgetPasswordLayout"));
        
        passwordText0 = (TextView)findViewById(R.id.cyber_electronic_passwordText0);
        passwordText0 = (TextView)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_passwordText0"));
		passwordText1 = (TextView)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_passwordText1"));
		passwordText2 = (TextView)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_passwordText2"));
		passwordText3 = (TextView)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_passwordText3"));
		passwordText4 = (TextView)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_passwordText4"));
		passwordText5 = (TextView)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_passwordText5"));
	
        //输入密码的文本框
        integrationPasswordEdit = (EditText)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_integrationPasswordEditText"));
        // Each listener below is given this activity and reaches its private fields only through
        // the static accessors.
        exchangeIntegrationEdit.addTextChangedListener(new ExchangeInputWatcher(this));
        forgetPasswordLayout.setOnClickListener(new ForgetPasswordClickListener2(this));
        // The PIN field hides its cursor and drops focus at start. PinTextWatcher receives this
        // activity and can reach passwordText0 to passwordText5 and setPayPassword through the
        // public static accessors.
        integrationPasswordEdit.setCursorVisible(false);
		integrationPasswordEdit.clearFocus();
		integrationPasswordEdit.addTextChangedListener(new PinTextWatcher(this));
        //短信验证码
        validationButton = (Button)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_electronicExchangeValidationButton"));
        nextButton = (Button)findViewById(ResourceUtil2.getIdentifier(currentActivity, "id", "cyber_electronic_electronicExchangeNextButton"));
        validationButton.setOnClickListener(new SubmitClickListener(this));
        nextButton.setOnClickListener(new ConfirmClickListener3(this));
        //短信验证码的文本框
        validationEdit.addTextChangedListener(new ActivityHandler(this));
        validationEdit.setOnFocusChangeListener(new SmsCodeFocusListener(this));
        lookExchangeInfoButton.setOnClickListener(new ExplainClickListener(this));
        //注册短信监听器
        if(readMetaData(currentActivity,"IS_PRODUCE_SERVER").equals("true")){
        	 smsObserver = new SmsCodeObserver(currentActivity,new Handler(),validationEdit,"10658888");
        }else{
        	 smsObserver = new SmsCodeObserver(currentActivity,new Handler(),validationEdit,"10658445");
        }
        this.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true,smsObserver );
    }
    /**
     * 当activity销毁的时候，隐藏软键盘并注销短信监听器
     */
    @Override
    public void onDestroy() {
        // Keeps the soft keyboard hidden and then unregisters the SMS observer; the null check
        // skips unregistering when no observer was created.
        super.onDestroy();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); 
        if(smsObserver!=null){
        	this.getContentResolver().unregisterContentObserver(smsObserver);
        }
    }
    /**
     * 返回键响应
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Only the first back-key event (repeat count 0) finishes the screen and is consumed.
    	// Held-down repeats and every other key return false without calling super.
    	boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        	currentActivity.finish();
        	ret=true;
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
    	 // Touches that no view consumed hide the soft keyboard from the focused view; the flag 2
    	 // is InputMethodManager.HIDE_NOT_ALWAYS.
    	 if (this.getCurrentFocus() != null) {
    		 ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getCurrentFocus().getApplicationWindowToken(), 2);
    	 }
         return super.onTouchEvent(event);
    }
	@Override
	public void refreshUI(CyberActionResponse actionResponse) {
		// Routes each server response by the action name it was sent with, after the base class
		// has handled it.
		super.refreshUI(actionResponse);
		if (actionResponse.getActionName().equals("initMobilePay")) {
			// Kept in the public responseData field before the callback gets it, so other classes
			// can read the balance query result.
			this.responseData = (Hashtable) actionResponse.getResponseData();
			this.generalIntefaceMethod(new QueryResponseCallback(this),
					responseData, currentActivity, true);
		} else if (actionResponse.getActionName().equals("requestInteface1")) {
			//获取短信验证码的响应
			responseData = (Hashtable) actionResponse.getResponseData();
			this.generalIntefaceMethod(new SmsSentCallback2(this),
					responseData, currentActivity, false);
		} else if (actionResponse.getActionName().equals("requestInteface2")) {
			//发送前对密码进行校验
			Hashtable responseData = (Hashtable) actionResponse.getResponseData();
			// A local variable shadows the field here, so the field keeps the earlier response; a
			// null response leads to no action at all.
			if(responseData != null) {
				String errorInfo = (String) responseData.get("BODY/ERRORINFO");
				// A null or empty BODY/ERRORINFO counts as a passed SMS check and leads straight
				// to the exchange submission. Text containing 重新登录 asks for a new session through
				// getNewSession, and any other text is shown in an error dialog.
				if(errorInfo == null || "".equals(errorInfo)){	
					//提交积分兑换电子券数据
					Hashtable postParam = new Hashtable();
					postParam.put("HEAD/TXNCD", "2202512");
					postParam.put("url", "/CCLIMCA4/2202512.dor");
					// The submitted amount is the raw text of the amount field, and the SMS code
					// is sent again with the exchange.
					postParam.put("BODY/BONAMT", exchangeIntegrationEdit.getText()
							.toString());
					postParam.put("BODY/MSGPSW", validationEdit.getText().toString());
					// Brand id and type come from extras; Hashtable rejects null values, so a
					// missing key makes put throw NullPointerException.
					postParam.put("BODY/BRANCD", extras.getString("integrationTrademarkId"));
					postParam.put("BODY/POITYP", extras.getString("integrationTrademarkType"));
					
					// If the in-memory request parameters lack the key value, the session copy is
					// reloaded from GeneralReqParamDbHelper before encryption.
					if(ApplicationConfig.appGeneralReqParam.getPkValue() == null) {
						ApplicationConfig.appGeneralReqParam = new GeneralReqParamDbHelper(currentActivity).getSessionGeneralReqParam();
					}
					
					// Pair.payEncrypt is given that key value and the PIN held in payPassword;
					// element 0 goes out as BODY/PAYPSW and element 1 as BODY/PAYKEY.
					String[] pass=Pair.payEncrypt(ApplicationConfig.appGeneralReqParam.getPkValue(), payPassword);	
					postParam.put("BODY/PAYPSW",pass[0]);
					postParam.put("BODY/PAYKEY", pass[1]);
					// Sent under requestInteface3, whose reply refreshUI hands to
					// ExchangeResponseCallback together with the raw response.
					mobilePaySendAction(postParam, "requestInteface3",currentActivity,"正在兑换电子券，请稍候...");
				} else if(errorInfo.indexOf("重新登录") >= 0) {
					//再次获取sessionid
					getNewSession();
				} else {
					showErrorDialog(currentActivity, errorInfo, false);
				}
			}
		} else if (actionResponse.getActionName().equals("requestInteface3")) {
			//提交确认后处理的响应信息
			Hashtable responseData = (Hashtable) actionResponse.getResponseData();
			this.generalIntefaceMethod(new ExchangeResponseCallback(this,responseData),
					responseData, currentActivity, false);
		}
	}

	/**
	 * The static accessors from here down let listeners and callbacks in other classes read and
	 * change this activity's private views and state; each takes the activity instance explicitly.
	 */
	public static Button getValidationButton(
			IntegrationExchangeElectronicActivity activity) {
		return activity.validationButton;
	}
	public static void setIntegrationBalance(IntegrationExchangeElectronicActivity activity,int val) {
    	activity.integrationBalance = val;
    }
	public static void setPayPassword(IntegrationExchangeElectronicActivity activity,String val) {
    	activity.payPassword = val;
    }
	public static void setSmsRequested(IntegrationExchangeElectronicActivity activity,boolean val) {
    	activity.smsRequested = val;
    }
	public static void setIntegrationRules(IntegrationExchangeElectronicActivity activity,String[] val) {
    	activity.integrationRules = val;
    }
	/**
	 * Recomputes whether the next button is usable and resets the shared submitted flag. All four
	 * conditions must hold: the PIN is complete, the amount is valid, the amount text is not
	 * blank, and the SMS code is exactly 6 characters after trimming. With the first two flags
	 * set, amount "500" and code " 123456 " enable the button, while code "12345" disables it.
	 */
	public static void updateSubmitState(IntegrationExchangeElectronicActivity activity) {
		ApplicationConfig.issubmited = false;
		if(activity.passwordValid && activity.amountValid && 
				activity.exchangeIntegrationEdit.getText().toString().trim().length() > 0 && 
				activity.validationEdit.getText().toString().trim().length() == 6){
			activity.nextButton.setEnabled(true);
		} else {
			activity.nextButton.setEnabled(false);
		}
    }
	public static void setAmountValid(IntegrationExchangeElectronicActivity activity,boolean val) {
    	activity.amountValid = val;
    }
	public static EditText getExchangeIntegrationEdit(
			IntegrationExchangeElectronicActivity activity) {
		return activity.exchangeIntegrationEdit;
	}
	public static void setPasswordValid(IntegrationExchangeElectronicActivity activity,boolean val) {
    	activity.passwordValid = val;
    }
	public static String[] getIntegrationRules(
			IntegrationExchangeElectronicActivity activity) {
		return activity.integrationRules;
	}
	public static TextView getProportionText(
			IntegrationExchangeElectronicActivity activity) {
		return activity.proportionText;
	}
	public static int getIntegrationBalance(
			IntegrationExchangeElectronicActivity activity) {
		return activity.integrationBalance;
	}
	public static TextView getNowChangeIntegrationText(
			IntegrationExchangeElectronicActivity activity) {
		return activity.nowChangeIntegrationText;
	}
	public static TextView getEnableIntegrationText(
			IntegrationExchangeElectronicActivity activity) {
		return activity.enableIntegrationText;
	}
	public static String getPayPassword(
			IntegrationExchangeElectronicActivity activity) {
		return activity.payPassword;
	}
	public static TextView getPasswordText0(
			IntegrationExchangeElectronicActivity activity) {
		return activity.passwordText0;
	}
	
	public static TextView getPasswordText1(
			IntegrationExchangeElectronicActivity activity) {
		return activity.passwordText1;
	}

	public static TextView getPasswordText2(
			IntegrationExchangeElectronicActivity activity) {
		return activity.passwordText2;
	}

	public static TextView getPasswordText3(
			IntegrationExchangeElectronicActivity activity) {
		return activity.passwordText3;
	}

	public static TextView getPasswordText4(
			IntegrationExchangeElectronicActivity activity) {
		return activity.passwordText4;
	}

	public static TextView getPasswordText5(
			IntegrationExchangeElectronicActivity activity) {
		return activity.passwordText5;
	}

	public static EditText getValidationEdit(
			IntegrationExchangeElectronicActivity activity) {
		return activity.validationEdit;
	}

	public static TextView getExchangeValidationText(
			IntegrationExchangeElectronicActivity activity) {
		return activity.exchangeValidationText;
	}

	public static TextView getTrademarkText(
			IntegrationExchangeElectronicActivity activity) {
		return activity.trademarkText;
	}

	public static TextView getMValueText1(
			IntegrationExchangeElectronicActivity activity) {
		return activity.mValueText1;
	}

	public static TextView getMValueText2(
			IntegrationExchangeElectronicActivity activity) {
		return activity.mValueText2;
	}

	public static TextView getIntegrationBalanceText(
			IntegrationExchangeElectronicActivity activity) {
		return activity.integrationBalanceText;
	}

	public static TextView getIntegrationInfoText(
			IntegrationExchangeElectronicActivity activity) {
		return activity.integrationInfoText;
	}
	
	public static EditText getIntegrationPasswordEdit(
			IntegrationExchangeElectronicActivity activity) {
		return activity.integrationPasswordEdit;
	}
	
	public static Bundle getExtras(
			IntegrationExchangeElectronicActivity activity) {
		return activity.extras;
	}
}
