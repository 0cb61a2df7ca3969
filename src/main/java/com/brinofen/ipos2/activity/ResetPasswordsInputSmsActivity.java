/*
 * Collects an SMS verification code and submits the pay-password reset request. initData reads the
 * reset type, entry flag and new password from the launching intent, registers an inbox observer
 * and asks for a code at once, and addAction wires the buttons. Server replies reach onDone, which
 * posts RESET_SUCCESS or MSG_SEND_SUCCESS on to call. call updates the views and starts the
 * countdown thread, whose ticks come back as UPDATE_COUNT and COUNT_OVER. The code field stays
 * disabled until a send succeeds, and confirm is enabled only while exactly six characters are
 * entered.
 */
package com.brinofen.ipos2.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.GetMessageReq;
import com.brinofen.ipos2.beans.req.ResetPayPswReq;
import com.brinofen.ipos2.dialog.ExplainInformationDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.SmsObserver;
import com.brinofen.ipos2.util.ValidateUtil;
import com.brinofen.ipos2.util.CalneNixUtil;

public class ResetPasswordsInputSmsActivity extends BaseActivity {
	String resetType;
	String fromFlag;
	String editNewPSW;
	private TextView verificationTips_text;
	private TextView SmsTips;
	Button clearBtn;
	EditText inputSms;
	private Button getSmsBtn;
	Button determin;
	private SmsObserver smsObserver;

	private Button paymentGetsms_return;
	/**
	 * Takes the current FIRST_VALUE and post-increments that shared counter, so the next constant
	 * declared this way gets a different code. SmsObserver posts this code with the text it reads
	 * from the inbox, and call copies that text into the input field.
	 */
	public final static int MSG_GET_SUCCESS = FIRST_VALUE++;
	/**
	 * Written by the countdown thread. Each tick's value is passed on through
	 * runCallFunctionInHandler rather than read back from this field.
	 */
	int count = 0;
	private Thread countThread;

	/**
	 * Runs on countThread. count starts at 90 and is pre-decremented before each test, so the
	 * posted ticks are 89, 88 … 1, one second apart, followed by COUNT_OVER. An interrupt, which
	 * onDestroy sends, returns without posting COUNT_OVER.
	 */
	private Runnable runnable = new Runnable() {
		public void run() {
			// 发送完成后开始倒计时
			count = 90;
			while ((--count) > 0) {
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

	/**
	 * Only shows a toast and queues the request through addProcess. Whether the send worked is
	 * decided later in onDone, which is where the countdown gets started.
	 */
	final void sendGetSmsRequest(final String phone) {
		showToastText("正在下发短信验证码...");
		GetMessageReq request = new GetMessageReq();
		request.setMobile(phone);
		request.setUseType("1");
		addProcess(request);
	}

	@Override
	protected void addAction() {
		clearBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				inputSms.setText("");
			}
		});
		paymentGetsms_return.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});
		getSmsBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// The VIEW_FROM_DIRECT_RESETPWD extra is checked before fromFlag, so that entry
				// path's event wins. The branch only picks an analytics event and does not change
				// the request.
				if (getIntent().getExtras().containsKey("VIEW_FROM_DIRECT_RESETPWD")) {
					CalneNixUtil.dcTrack("ipos_p4_inputMAC_againGet", "400006", "重取验证码");
				} else if (fromFlag.equals("INTENT_GOTORESETPWD_FROMLOGIN")) {
					CalneNixUtil.dcTrack("ipos_p1_SC_again_get", "100012", "重取验证码");
				}
				// A resend always targets the store's registered phone, not anything the user
				// typed.
				sendGetSmsRequest(IPOSApplication.STORE_BEAN.MobilePhone);
			}
		});

		verificationTips_text.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (getIntent().getExtras().containsKey("VIEW_FROM_DIRECT_RESETPWD")) {
					CalneNixUtil.dcTrack("ipos_p4_inputMAC_noGet", "400008", "收不到验证码");
				}
				ExplainInformationDialog dg = new ExplainInformationDialog(ResetPasswordsInputSmsActivity.this, "收不到验证码",
						"1、请确认当前手机号是否已停机或停用;\n2、请检查短信是否被安全软件拦截;\n3、请确认手机信号是否良好。");
				dg.show();
			}
		});
		inputSms.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The clear button is shown only while the field has text, so it disappears as
				// soon as the field is emptied.
				if (s.length() > 0) {
					clearBtn.setVisibility(View.VISIBLE);
				} else {
					clearBtn.setVisibility(View.GONE);
				}

				// Enabled only at exactly six characters. For example, typing a seventh character
				// disables confirm again, and deleting back to six re-enables it.
				if (s.length() == 6) {
					determin.setEnabled(true);
				} else {
					determin.setEnabled(false);
				}
			}
		});

		determin.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				if (getIntent().getExtras().containsKey("VIEW_FROM_DIRECT_RESETPWD")) {
					CalneNixUtil.dcTrack("ipos_p4_inputMAC_confirmModify", "400007", "确认重置");
				} else if (fromFlag.equals("INTENT_GOTORESETPWD_FROMLOGIN")) {
					CalneNixUtil.dcTrack("ipos_p1_SC_confirm", "100013", "确认");
				}
				String smsCode = getTextFromEditText(inputSms);
				String result = ValidateUtil.checkMsgCode(smsCode);
				// A code that fails the format check stops the request here; result is shown as the
				// message when it does.
				if (!ValidateUtil.OK.equals(result)) {
					showToastText(result);
					return;
				}
				// The dialog is dismissed in onDone through cancelProgressDialog, on both success
				// and error replies.
				showProgressDialog("重置中...");
				ResetPayPswReq request = new ResetPayPswReq();
				request.setMobileNo(IPOSApplication.STORE_BEAN.MobilePhone);
				request.setMdftyp(resetType);
				// Only the DER reset type fills in the question, phone and check fields. Coming
				// from login, chkno and mblchkno both take the SMS code extra from the intent.
				// Coming from the pay page, mblchkno is the code typed here and chkno is empty.
				// Any other fromFlag leaves these fields unset.
				if (Global.CONSTANTS_RESETTYPE_DER.equals(resetType)) {
					if ("INTENT_GOTORESETPWD_FROMLOGIN".equals(fromFlag)) {
						request.setQues1("");
						request.setAns1("");
						request.setSecmbl(getIntent().getStringExtra(""));
						request.setChkno(getIntent().getStringExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_SMSCODE));
						request.setMblchkno(getIntent().getStringExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_SMSCODE));
					} else if ("INTENT_GOTORESETPWD_FROMPAYPAGE".equals(fromFlag)) {
						request.setQues1("");
						request.setAns1("");
						request.setSecmbl(getIntent().getStringExtra(""));
						request.setChkno("");
						request.setMblchkno(smsCode);
					}

				}
				request.setNewPayPswd(editNewPSW);
				request.setNewPayKey(IPOSApplication.STORE_BEAN.PUBILC_KEY);
				addProcess(request);
			}
		});

	}

	@Override
	public void call(int methodType, Object[] objs) {
		// Dispatches the message codes posted through runCallFunctionInHandler, and the one
		// SmsObserver posts, to the matching view updates.
		if (methodType == RESET_SUCCESS) {
			showToastText("重置成功");
			// The caller receives RESET_SUCCESS as the result code.
			setResult(RESET_SUCCESS);
			finish();
		} else if (methodType == UPDATE_COUNT) {
			int num = (Integer) objs[0];
			// Only ticks from 1 to 90 change the label, but the grey colour is applied on every
			// UPDATE_COUNT.
			if (num > 0 && num <= 90) {
				getSmsBtn.setText(num + "s重新获取");
			}
			getSmsBtn.setTextColor(getResources().getColor(Resource.getResourceByName(mColorClass, "mid_grey")));
		} else if (methodType == COUNT_OVER) {
			getSmsBtn.setEnabled(true);
			getSmsBtn.setText("重新获取");
			getSmsBtn.setTextColor(getResources().getColor(Resource.getResourceByName(mColorClass, "blue")));
		} else if (methodType == MSG_SEND_SUCCESS) {
			// The button stays disabled for the whole countdown. Only COUNT_OVER enables it again
			// and restores the blue colour.
			getSmsBtn.setEnabled(false);
			getSmsBtn.setTextColor(getResources().getColor(Resource.getResourceByName(mColorClass, "mid_grey")));
			inputSms.setEnabled(true);
			// 开始计时重试
			countThread = new Thread(runnable);
			countThread.start();
		} else if (methodType == MSG_GET_SUCCESS) {
			inputSms.setText((String) objs[0]);
		}
	}

	@Override
	protected void findViews() {

		this.setContentView(Resource.getResourceByName(mLayoutClass, "activity_payment_getsms"));
		verificationTips_text = (TextView) findViewById(Resource.getResourceByName(mIdClass, "paymentGetsms_verificationTips_text"));
		SmsTips = (TextView) findViewById(Resource.getResourceByName(mIdClass, "paymentGetsms_phoneTips_text"));
		inputSms = (EditText) findViewById(Resource.getResourceByName(mIdClass, "payment_getsms_edit"));
		getSmsBtn = (Button) findViewById(Resource.getResourceByName(mIdClass, "payment_confrim_getsms"));
		determin = (Button) findViewById(Resource.getResourceByName(mIdClass, "payment_getsms_determin"));
		paymentGetsms_return = (Button) findViewById(Resource.getResourceByName(mIdClass, "paymentGetsms_return"));
		clearBtn = (Button) findViewById(Resource.getResourceByName(mIdClass, "clear_input_btn"));
	}

	@Override
	protected void initData() {
		resetType = getIntent().getStringExtra(Global.INTENT_GOTOCHANGEPWS_RESETTYPE);
		fromFlag = getIntent().getExtras().getString("INTENT_GOTORESETPWD_FROMFLAG");
		editNewPSW = getIntent().getStringExtra("INTENT_GOTORESETSMS_NEWPWD");
		// The observer gets the handler and the CALL_FUNCTION and MSG_GET_SUCCESS codes. It
		// watches SMS_INBOX and its descendants until onDestroy unregisters it.
		smsObserver = new SmsObserver(handler, this, CALL_FUNCTION, MSG_GET_SUCCESS);
		getContentResolver().registerContentObserver(Global.SMS_INBOX, true, smsObserver);
		// The code field stays locked until MSG_SEND_SUCCESS, and confirm stays locked until six
		// characters are typed.
		inputSms.setEnabled(false);
		determin.setEnabled(false);
		determin.setText("确认重置");
		// Masks the middle of the phone number. For example, 13812345678 becomes 138****5678. The
		// number needs at least 11 characters for substring(7, 11).
		SmsTips.setText("请填写" + IPOSApplication.STORE_BEAN.MobilePhone.substring(0, 3) + "****" + IPOSApplication.STORE_BEAN.MobilePhone.substring(7, 11) + "收到的验证码");
		// 一进来就直接获取验证码
		sendGetSmsRequest(IPOSApplication.STORE_BEAN.MobilePhone);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Guarded because the observer is only created in initData.
		if (smsObserver != null) {
			getContentResolver().unregisterContentObserver(smsObserver);
		}
		if (countThread != null) {
			countThread.interrupt();
		}
	}

	@Override
	public boolean onDone(ResponseBean responseBean) {
		// Returns false for every successful "801300" reply, whatever its response code, and true
		// otherwise. The base class decides what that return value means.
		boolean isConsumed = true;
		cancelProgressDialog();
		if (!responseBean.isOk()) {
			if (responseBean.getResponseMsg() != null) {
				showMessageDialog(responseBean.getResponseMsg());
			}
		} else {
			if (responseBean.getRequestKey().equals("801208")) {
				runCallFunctionInHandler(RESET_SUCCESS, null);
			} else if (responseBean.getRequestKey().equals("801300")) {
				// Only "000000" counts as sent. Any other code shows the server's message, or the
				// fixed fallback text when that message is null or empty.
				if ("000000".equals(responseBean.getResponseCode())) {
					showToastText("短信验证码已成功下发");
					runCallFunctionInHandler(MSG_SEND_SUCCESS, null);
				} else {
					if (responseBean.getResponseMsg() != null && !"".equals(responseBean.getResponseMsg())) {
						showErrorDialog(responseBean.getResponseMsg());
					} else {
						showErrorDialog("获取短信验证码失败");
					}
				}
				isConsumed = false;
			}
		}
		return isConsumed;
	}
}
