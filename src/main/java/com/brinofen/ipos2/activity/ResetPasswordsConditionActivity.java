/*
 * Lets the user prove identity for a password reset, either by answering a security question or by
 * entering an SMS code, before it opens ResetPasswordsActivity. initData reads the question and
 * phone from the Intent and offers a spinner item only for each one present. It also registers an
 * SmsObserver so that an incoming code is filled in through call(). The get-SMS button sends a
 * ResetSmsCodeReq; a successful "801206" reply in onDone leads to MSG_SEND_SUCCESS, which starts a
 * 90-second countdown thread whose ticks are also handled in call(). onDestroy unregisters the
 * observer and interrupts the countdown.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.ResetSmsCodeReq;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.SmsObserver;

import java.util.ArrayList;
import java.util.List;

public class ResetPasswordsConditionActivity extends BaseActivity {
	
	/**
	 * Message code given to SmsObserver in initData; call() treats objs[0] of this message as the
	 * code text for editSmsCode.
	 */
	public final static int MSG_GET_SUCCESS = FIRST_VALUE++;
	
	Spinner conditionSpinner; //条件的下拉列表
	EditText editSmsCode; //短信验证码EditText
	EditText editQues; //问题答案
	private TextView textMobile; //手机号码
	Button buttonConfrim; //输入密保问题以及输入短信验证码确定按钮
	private Button buttonGetSms; //获取短信验证码
	private TextView textQues; //密保问题
	
	View layoutQues; //密保问题layout
	View layoutMobile; //手机短信layout
	View textTips; //密保问题layout下方提示
	
	String ques1; //返回的密保问题
	String secmbl; //返回的手机号
	String resetType; //重置密码的方式
	
	/**
	 * Written by the countdown thread and read on the UI thread. It is 0 before the first send and
	 * again after a countdown finishes.
	 */
	int  count;
	
	private Thread countThread;
	
	private ArrayAdapter adapter;
	
	private List allItems;
	
	private SmsObserver smsObserver;
	
	/**
	 * Runs on a worker thread and posts each tick through the handler, so views are only touched
	 * in call(). It stops early when interrupted; otherwise it sends 89 down to 1 (pre-decrement
	 * from 90), then COUNT_OVER, leaving count at 0.
	 */
	Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
			count = 90;
			while (--count > 0) {
				runCallFunctionInHandler(UPDATE_COUNT, new Object[] { count });
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
					return;
				}
			}
			runCallFunctionInHandler(COUNT_OVER, null);
		}
	};

	@Override
	protected void addAction() {

		conditionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				//选择的是手机验证
				if(getResources().getString(Resource.getResourceByName(mStringClass, "resetpasswordscondition_phone_str")).equals(conditionSpinner.getSelectedItem().toString())){
					// While no countdown is running (count is 0), the code field stays disabled,
					// so a code can only be typed after an SMS was sent in this screen.
					layoutQues.setVisibility(View.GONE);
					layoutMobile.setVisibility(View.VISIBLE);
					textTips.setVisibility(View.GONE);
					if (count ==0) {
						editSmsCode.setEnabled(false);
					} 
					resetType = Global.CONSTANTS_RESETTYPE_PHONE;
				}
				//选择的是密保问题验证
				else if (getResources().getString(Resource.getResourceByName(mStringClass, "resetpasswordscondition_question_str")).equals(conditionSpinner.getSelectedItem().toString())) {
					layoutQues.setVisibility(View.VISIBLE);
					layoutMobile.setVisibility(View.GONE);
					textTips.setVisibility(View.VISIBLE);
					// The question path needs no SMS step, so confirm is enabled at once; the
					// answer itself is only checked when confirm is clicked.
					buttonConfrim.setEnabled(true);
					resetType = Global.CONSTANTS_RESETTYPE_QUES;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});	
		
		//确定按钮
		buttonConfrim.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
				// Dispatches on resetType as set by the spinner. While it is still null, for
				// example with an empty spinner list, neither branch runs and the click does
				// nothing.
				if(Global.CONSTANTS_RESETTYPE_QUES.equals(resetType)){
					if(StreamsUtils.isStrNotBlank(getTextFromEditText(editQues))){
						Intent intentRegister = new Intent(ResetPasswordsConditionActivity.this, ResetPasswordsActivity.class);
						intentRegister.putExtra(Global.INTENT_GOTOCHANGEPWS_RESETTYPE, resetType);
						intentRegister.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_ANSW, getTextFromEditText(editQues));
						intentRegister.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_QUES1, ques1);
						startActivityForResult(intentRegister, RESET_REQUEST);
					}else {
						showErrorDialog("请输入密保问题！");
					}
				}else if (Global.CONSTANTS_RESETTYPE_PHONE.equals(resetType)) {
					if (StreamsUtils.isStrNotBlank(getTextFromEditText(editSmsCode))) {
						Intent intent = new Intent(ResetPasswordsConditionActivity.this,ResetPasswordsActivity.class);
						// Only the phone path adds this from-flag extra; the question path passes
						// the answer and ques1 instead.
						intent.putExtra("INTENT_GOTORESETPWD_FROMFLAG", "INTENT_GOTORESETPWD_FROMLOGIN");
						intent.putExtra(Global.INTENT_GOTOCHANGEPWS_RESETTYPE, resetType);
						intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_SMSCODE, getTextFromEditText(editSmsCode));
						intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_SECMBL, secmbl);
						startActivityForResult(intent, RESET_REQUEST);
					} else {
						showErrorDialog("请输入手机验证码！");
					}
				}		
			}
		});
		
		//获取短信验证码
		buttonGetSms.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				showProgressDialog("正在下发短信验证码...");
				ResetSmsCodeReq req = new ResetSmsCodeReq();
				// The code is sent to the store's MobilePhone, not to secmbl from the Intent,
				// although secmbl is what confirm forwards.
				req.setMobile(IPOSApplication.STORE_BEAN.MobilePhone);
				addProcess(req);
			}
		});
			
	}

	@Override
	public void call(int what, Object[] objs) {
		 if (what == MSG_SEND_SUCCESS) {
			// Disabling the button until COUNT_OVER means only one countdown thread runs at a time
			// from this button.
			buttonGetSms.setEnabled(false);
			buttonConfrim.setEnabled(true);
			editSmsCode.setEnabled(true);
			showToastText("短信下发成功，请在90秒输入验证码，并进行支付");
			countThread = new Thread(runnable);
			countThread.start();
		}
		 else if (what == UPDATE_COUNT) {
			// This local shadows the field; it carries the tick value sent by the runnable, 89
			// down to 1.
			int count = (Integer) objs[0];
			// Ticks outside 1..90 leave the button text unchanged.
			if (count >0 && count <=90) {
				buttonGetSms.setText(new StringBuilder().append(count)
						.append(" 秒后重新获取").toString());
			}
		} else if (what == COUNT_OVER) {
			buttonGetSms.setEnabled(true);
			buttonGetSms.setText("重新获取短信验证码");
		}	 
		 else if(what == MSG_GET_SUCCESS){
			 editSmsCode.setText((String)objs[0]);
		 }
	}

	@Override
	protected void findViews() {

		// Layout and view ids are looked up by name through Resource. The fields set here are
		// later used by addAction and initData.
		setContentView(Resource.getResourceByName(mLayoutClass, "activity_reset_condition"));
		conditionSpinner = (Spinner) findViewById(Resource.getResourceByName(mIdClass, "reset_condition_spinner"));
		editSmsCode = (EditText) findViewById(Resource.getResourceByName(mIdClass, "reset_SMSMessage_edit"));
		editQues = (EditText) findViewById(Resource.getResourceByName(mIdClass, "reset_condition_answer"));
		textMobile = (TextView) findViewById(Resource.getResourceByName(mIdClass, "reset_condition_mobile"));
		buttonConfrim = (Button) findViewById(Resource.getResourceByName(mIdClass, "reset_condition_confrim_btn"));
		buttonGetSms = (Button) findViewById(Resource.getResourceByName(mIdClass, "reset_getMessage_btn"));
		textQues = (TextView) findViewById(Resource.getResourceByName(mIdClass, "reset_condition_ques"));

		layoutQues = findViewById(Resource.getResourceByName(mIdClass, "reset_condition_question"));
		layoutMobile = findViewById(Resource.getResourceByName(mIdClass, "reset_condition_smscode"));
		textTips = findViewById(Resource.getResourceByName(mIdClass, "reset_tips"));
	}




	@Override
	protected void initData() {
		//获取密保问题
		ques1 = getIntent().getStringExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_QUES1);
		//获取手机号
		secmbl = getIntent().getStringExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_SECMBL);
		
		// Watches Global.SMS_INBOX and its descendant URIs, so a matching message can fill
		// editSmsCode without typing; it stays registered until onDestroy.
		smsObserver =  new SmsObserver(handler, this, CALL_FUNCTION, MSG_GET_SUCCESS);
		getContentResolver().registerContentObserver(Global.SMS_INBOX, true, smsObserver);
		
		allItems = new ArrayList();
		// Each method is offered only when its data exists: ques1 must be non-empty, and secmbl
		// must be non-empty and not "0". For example, ques1 "" with secmbl "0" gives an empty
		// spinner.
		if (ques1 != null && !"".equals(ques1)) {
			allItems.add(getResources().getString(Resource.getResourceByName(mStringClass, "resetpasswordscondition_question_str")));
		}
		
		if (secmbl != null && !"".equals(secmbl) && !"0".equals(secmbl)) {
			allItems.add(getResources().getString(Resource.getResourceByName(mStringClass, "resetpasswordscondition_phone_str")));
		}
		
		adapter = new ArrayAdapter<String>(ResetPasswordsConditionActivity.this, android.R.layout.simple_spinner_item, allItems);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		conditionSpinner.setAdapter(adapter);
		textMobile.setText("手机号码："+IPOSApplication.STORE_BEAN.MobilePhone);
		
			

		// Sets the starting layout before any selection callback runs. Only an empty-string ques1
		// selects the phone layout; a null ques1 takes the question branch.
		if (!"".equals(ques1)){
			textQues.setText("密保问题:" + ques1);
			layoutQues.setVisibility(View.VISIBLE);
			layoutMobile.setVisibility(View.GONE);
			textTips.setVisibility(View.VISIBLE);
		}else {
			// The code field starts disabled until an SMS has been sent.
			editSmsCode.setEnabled(false);
			layoutQues.setVisibility(View.GONE);
			layoutMobile.setVisibility(View.VISIBLE);
			textTips.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		  // A successful reset further down is passed up to this activity's caller, and this step
		  // closes.
		  if(resultCode == RESET_SUCCESS){
			  setResult(RESET_SUCCESS);
			  finish();
		  }
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (smsObserver != null) {
			// Without this, the observer would outlive the activity and keep posting to its
			// handler.
			getContentResolver().unregisterContentObserver(smsObserver);
		}
		if (countThread != null) {
			// Interruption makes the runnable return from its sleep without sending COUNT_OVER to
			// a destroyed activity.
			countThread.interrupt();
		}
	}

	@Override
	public boolean onDone(ResponseBean res) {
		// The result is false only when super.onDone has already handled the response. Every path
		// cancels the progress dialog.
		boolean deal = true;
		if (super.onDone(res)) {
			cancelProgressDialog();
			deal = false;
		} else if (!res.isOk()) {
			cancelProgressDialog();
			if (res.getResponseMsg() != null) {
				// A failed reply with no message closes the dialog silently.
				showMessageDialog(res.getResponseMsg());
			}
		} else {
			// Only this request key starts the countdown; other successful replies just close the
			// dialog.
			if(res.getRequestKey().equals("801206")){
				runCallFunctionInHandler(MSG_SEND_SUCCESS, null);
			}
			cancelProgressDialog();
		}
		return deal;
	}

}
