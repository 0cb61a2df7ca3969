/*
 * Runs the screen where the user enters the payment password and accepts an agreement before
 * turning on counter payment. onCreate binds the views by resource name and gives the edit box,
 * agreement checkbox, text link and buttons to listener objects that hold this activity. The
 * static accessors expose the private fields, including the entered password, to code outside the
 * class. requestOpenGtf encrypts the stored password with the session key from ApplicationConfig
 * and posts it under the action name OpenGTF. refreshUI forwards a successful reply to
 * PasswordResponseCallback, and the back key closes the agreement view first if it is shown.
 */
package com.pelvotix.gtf.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvotix.gtf.config.ApplicationConfig;
import com.pelvotix.gtf.db.GeneralReqParamDbHelper;
import com.pelvotix.gtf.pojo.GeneralReqParam;
import com.pelvotix.gtf.util.MobilePayBaseActivity;
import com.pelvotix.gtf.util.Pair;
import com.nornetro.androidapp.action.CyberActionResponse;

import java.util.Hashtable;

import unnamed.AgreementCheckedChangeListener;
import unnamed.ForgetPasswordClickListener;
import unnamed.PasswordResponseCallback;
import unnamed.PasswordTextWatcher2;
import unnamed.ResourceLookup;
import unnamed.ShowAgreementClickListener;
import unnamed.ShowOpenGtfClickListener;
import unnamed.SubmitPasswordClickListener;

/**
 * 功能：输入支付密码
 * 
 */
public class TopSpeedPasswordActivity extends MobilePayBaseActivity {
	/** 输入密码的下一步 **/
	private Button openButton;
	/** 输入密码框 **/
	private EditText passwordEdit;
	/** 协议确认 **/
	private Button agreementConfirmButton;
	/** 忘记密码 **/
	private LinearLayout forgetLayout;
	/** 协议提示文本 **/
	private TextView agreementText;
	/** 支付密码框提示信息 **/
	private LinearLayout hintLayout;
	/** 是否接收协议 */
	private CheckBox agreeCheckBox;
	/** 当前页面的上下文 **/
	public static TopSpeedPasswordActivity instance;
	
	/** 密码是否输入完成 **/
	private Boolean passwordComplete = false;
	/** 密码是否同意协议 **/
	private Boolean agreementAccepted = false;

	/**
	 * Six separate text views, numbered 0 to 5, handed out one by one through getters; this class
	 * only binds them and never writes to them.
	 */
	private TextView passwordView0;
	private TextView passwordView1;
	private TextView passwordView2;
	private TextView passwordView3;
	private TextView passwordView4;
	private TextView passwordView5;

	/**
	 * passwordComplete, agreementAccepted and password are only changed through these static
	 * setters, never by the activity's own methods.
	 */
	public static Button getOpenButton(TopSpeedPasswordActivity activity) {
		return activity.openButton;
	}

	public static void setPasswordComplete(TopSpeedPasswordActivity activity,
			Boolean passwordComplete) {
		activity.passwordComplete = passwordComplete;
	}

	public static void setPassword(TopSpeedPasswordActivity activity,
			String password) {
		activity.password = password;
	}

	public static String getPassword(TopSpeedPasswordActivity activity) {
		return activity.password;
	}

	public static void setAgreementAccepted(TopSpeedPasswordActivity activity,
			Boolean agreementAccepted) {
		activity.agreementAccepted = agreementAccepted;
	}

	public static TextView getPasswordView0(TopSpeedPasswordActivity activity) {
		return activity.passwordView0;
	}

	public static TextView getPasswordView1(TopSpeedPasswordActivity activity) {
		return activity.passwordView1;
	}

	public static TextView getPasswordView2(TopSpeedPasswordActivity activity) {
		return activity.passwordView2;
	}

	public static TextView getPasswordView3(TopSpeedPasswordActivity activity) {
		return activity.passwordView3;
	}

	public static TextView getPasswordView4(TopSpeedPasswordActivity activity) {
		return activity.passwordView4;
	}

	public static TextView getPasswordView5(TopSpeedPasswordActivity activity) {
		return activity.passwordView5;
	}

	public static Boolean isAgreementAccepted(TopSpeedPasswordActivity activity) {
		return activity.agreementAccepted;
	}

	public static Boolean isPasswordComplete(TopSpeedPasswordActivity activity) {
		return activity.passwordComplete;
	}

	public static CheckBox getAgreeCheckBox(TopSpeedPasswordActivity activity) {
		return activity.agreeCheckBox;
	}

	public static EditText getPasswordEdit(TopSpeedPasswordActivity activity) {
		return activity.passwordEdit;
	}

	/** 用户输入的密码 **/
	private String password;

	/**
	 * 功能:请求后台开通柜台付功能
	 */
	public final void requestOpenGtf() {
		GeneralReqParam req = ApplicationConfig.appGeneralReqParam;

		String mac = null;
		String imsi = null;

		if (req != null) {
			mac = req.getMac();
			imsi = req.getImsi();
		}		
		Hashtable<String, Object> head = new Hashtable<String, Object>();
		head.put("HEAD/TXNCD", "2201200");
		head.put("url", "/CCLIMCA4/2201200.dor");
		// Same transaction code and url as the close request on the help screen; BODY/OPRFLG "0"
		// here against "2" there is what tells them apart.
		head.put("BODY/OPRFLG", "0");

		// When no parameter object or no key value is held, the session parameters are reloaded
		// from the database, because the key is the first argument to payEncrypt.
		if (ApplicationConfig.appGeneralReqParam == null
				|| ApplicationConfig.appGeneralReqParam.getPkValue() == null) {
			// The reloaded object replaces the shared one in ApplicationConfig for every later
			// caller, not only for this request.
			GeneralReqParamDbHelper dbHelper = new GeneralReqParamDbHelper(
					instance);
			ApplicationConfig.appGeneralReqParam = dbHelper
					.getSessionGeneralReqParam();
		}

		// payEncrypt takes the session key and the plain password and returns two strings; index 0
		// goes out as BODY/PAYPSW and index 1 as BODY/PAYKEY, so that order must stay as it is.
		String[] encyrpt = Pair.payEncrypt(
				ApplicationConfig.appGeneralReqParam.getPkValue(),
				password);
		head.put("BODY/PAYPSW", encyrpt[0]);
		head.put("BODY/PAYKEY", encyrpt[1]);
		// The action name OpenGTF is what refreshUI matches to route the reply back.
		sendRequest(head, "OpenGTF",instance,"正在开通柜台付服务,请稍候...");
	}

	/**
	 * 
	 * 功能:初始化
	 */
	@Override
	protected void initComplete() {
		super.initComplete();
	}

	/**
	 * 功能:内容加载
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested before setContentView, which Android requires for window features.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		instance = this;
		setContentView(ResourceLookup.getResourceId(instance, "layout", "top_speed_password_cyber_gtf"));
		TextView title = (TextView) findViewById(ResourceLookup.getResourceId(instance, "id", "titleName_cyber_gtf"));
		ApplicationConfig.activityList.add(this);
		title.setText("开通柜台付");
		openButton = (Button) findViewById(ResourceLookup.getResourceId(instance, "id", "topSpeedPasswordButton_cyber_gtf"));
		forgetLayout = (LinearLayout) findViewById(ResourceLookup.getResourceId(instance, "id", "topSpeedPasswordForgetLayout_cyber_gtf"));
		hintLayout = (LinearLayout) findViewById(ResourceLookup.getResourceId(instance, "id", "topSpeedPasswordHintLayout_cyber_gtf"));
		agreeCheckBox = (CheckBox) findViewById(ResourceLookup.getResourceId(instance, "id", "topSpeedCheckBox_cyber_gtf"));
		agreementText = (TextView) findViewById(ResourceLookup.getResourceId(instance, "id", "txt_gtf_agreement_cyber_gtf"));
		agreementConfirmButton = (Button) findViewById(ResourceLookup.getResourceId(instance, "id", "btn_agreement_confirm_cyber_gtf"));
		passwordView0 = (TextView) findViewById(ResourceLookup.getResourceId(instance, "id", "passwordText0_cyber_gtf"));
		passwordView1 = (TextView) findViewById(ResourceLookup.getResourceId(instance, "id", "passwordText1_cyber_gtf"));
		passwordView2 = (TextView) findViewById(ResourceLookup.getResourceId(instance, "id", "passwordText2_cyber_gtf"));
		passwordView3 = (TextView) findViewById(ResourceLookup.getResourceId(instance, "id", "passwordText3_cyber_gtf"));
		passwordView4 = (TextView) findViewById(ResourceLookup.getResourceId(instance, "id", "passwordText4_cyber_gtf"));
		passwordView5 = (TextView) findViewById(ResourceLookup.getResourceId(instance, "id", "passwordText5_cyber_gtf"));
		passwordEdit = (EditText) findViewById(ResourceLookup.getResourceId(instance, "id", "topSpeedPasswordEdit_cyber_gtf"));
		// Hides the cursor and drops focus from the edit box at start; every later text change
		// goes to PasswordTextWatcher2, which holds this activity.
		passwordEdit.setCursorVisible(false);
		passwordEdit.clearFocus();
		passwordEdit.addTextChangedListener(new PasswordTextWatcher2(instance));
	
		agreementConfirmButton.setOnClickListener(new ShowOpenGtfClickListener(
				instance));
		agreementText.setOnClickListener(new ShowAgreementClickListener(
				instance));
		forgetLayout
				.setOnClickListener(new ForgetPasswordClickListener(instance));
		// The hint row is made visible and the submit label is set in code, whatever the layout
		// declares.
		hintLayout.setVisibility(View.VISIBLE);
		openButton.setText("立即开通");
		agreeCheckBox
				.setOnCheckedChangeListener(new AgreementCheckedChangeListener(
						instance));
		openButton.setOnClickListener(new SubmitPasswordClickListener(instance));
	}
	/**
	 * 重写 onKeyDown 
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// While the agreement layout is visible, back swaps it for the open-service layout and
			// stays on this screen; only when it is not visible does back call goBack. Both paths
			// consume the event.
			if (findViewById(
					ResourceLookup.getResourceId(instance, "id", "gtf_agreement_layout_cyber_gtf"))
					.getVisibility() == View.VISIBLE) {
				findViewById(
						ResourceLookup.getResourceId(instance, "id", "gtf_agreement_layout_cyber_gtf"))
						.setVisibility(View.GONE);
				findViewById(
						ResourceLookup.getResourceId(instance, "id", "open_gtf_layout_cyber_gtf"))
						.setVisibility(View.VISIBLE);
			} else {
				goBack();
			}
			return true;
		}
		// Other keys and repeated back events return false without calling super.onKeyDown.
		return false;
	}
	/**
	 * 功能:Activity的生命周期
	 */
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		// Clears the static reference only if it still points to this activity, so a newer
		// instance created before this one is destroyed keeps its reference.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
	/**
	 * 刷新界面UI
	 */
	@Override
	public void refreshUI(CyberActionResponse cyberActionResponse) {
		super.refreshUI(cyberActionResponse);
		if (cyberActionResponse.getActionName().equals("OpenGTF")) {
			// The result code is logged for every OpenGTF response, but only code 1 is passed on
			// to PasswordResponseCallback; any other code ends here with no further handling.
			Log.i("LoginActivity:", "resultCode:"
					+ cyberActionResponse.getResultCode());
			if (cyberActionResponse.getResultCode() == 1) {					
				Hashtable<String, String> result = (Hashtable<String, String>) cyberActionResponse.getResponseData();
				handleResponse(new PasswordResponseCallback(this,result), result, instance,false);
			}
		}
	}
}
