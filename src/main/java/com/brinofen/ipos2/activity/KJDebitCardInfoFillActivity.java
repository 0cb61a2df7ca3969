/*
 * Collects a payer's debit-card details for a quick-pay order, optionally gets an SMS check code,
 * and submits the payment. The order bean and bank item arrive in the launching intent. updateUI
 * fills in the amount, the bank name and the logged-in user's name and masked ID, and the
 * real-name flag decides whether those two fields can be edited. Requesting a code sends a
 * GetMsgCodeForKJReq through addProcess; onDone stores the returned journal number and posts
 * MSG_SEND_SUCCESS, after which call() enables paying and a background countdown later re-enables
 * the code button. Paying fills the shared PayOrderReqBean and sends it, and the reply goes
 * through onDone and call() to either the payback page or an error dialog.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.beans.req.GetMsgCodeForKJReq;
import com.brinofen.ipos2.beans.resp.GetMsgCodeForKJResp;
import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.beans.resp.PayOrderRespbean;
import com.brinofen.ipos2.dialog.MessageDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.SmsObserver;
import com.brinofen.ipos2.util.TextUtils;
import com.brinofen.ipos2.util.ValidateUtil;
import com.brinofen.ipos2.view.BankCardEidtText;

public class KJDebitCardInfoFillActivity extends BaseActivity {

	private TextView textViewMoneyToAdd;
	private TextView textViewBankName;
	private ImageButton imgBtnOrderInfo;
	private Button btnSeeAgreement;
	private Button buttonOK;
	private SmsObserver smsObserver;
	EditText editTextRealName;
	EditText editTextIDCardNo;
	BankCardEidtText editTextBankCardNo;
	CheckBox checkBoxAgreeTheProtal;
	EditText editTextCheckCode;
	Button buttonGetMsgCode;
	KJRecItem item;
	/**
	 * Each id takes the next value of the base-class counter as the static fields initialise in
	 * order, so the ids all differ and call() can dispatch on them.
	 */
	private static final int MSG_SEND_SUCCESS = FIRST_VALUE++;
	private static final int CALLID_PAY_SUCCESS = FIRST_VALUE++;
	/**
	 * Holds the journal number from the SMS-code reply and stays null until a reply carries one.
	 * The OK handler in SMS mode refuses to pay while it is null, and both it and bankAgrCd are
	 * copied into the payment request.
	 */
	String smsJrnNo;
	String bankAgrCd;
	/**
	 * Only the countdown runnable writes this; call() reads the count from the posted params
	 * instead.
	 */
	int count;
	static final int UPDATE_COUNT = FIRST_VALUE++;
	static final int COUNT_OVER = FIRST_VALUE++;
	public static final int MSG_GET_SUCCESS = FIRST_VALUE++;
	PayOrderReqBean payOrderReqBean;
	/**
	 * Set by updateUI from the real-name flag. getUserIDByEditText uses it to decide whether the
	 * ID field's text is sent.
	 */
	boolean canEditNameAndCard;
	private Thread countThread;
	
	/**
	 * Returns the ID number to send: the field's text when editing is allowed and the text lacks
	 * the ten-asterisk mask, otherwise the full number from login. For example, an 18-character
	 * login ID is shown as its first 4 characters, ten asterisks and its last 4, so unless the
	 * user replaces the whole text the mask is still there and the login ID is used.
	 */
	final String getUserIDByEditText() {
		
		String fullID = IPOSApplication.STORE_BEAN.loginRespBean.getIdNo();
		String temp;
		//输入框中为掩码时使用登录信息中的完整证件号
		if(canEditNameAndCard && getTextFromEditText(editTextIDCardNo).indexOf("**********")==-1 )
		{
			temp = getTextFromEditText(editTextIDCardNo);
		}
		else
		{
			temp = fullID;
		}
		return temp;
	}

	@Override
	protected void findViews() {
		// The layout and view ids are looked up by name through Resource, so each string must
		// match a resource name. initData and addAction use the views set here, so this must run
		// first.
		setContentView(Resource.getResourceByName(mLayoutClass, "activity_debit_signing"));
		textViewMoneyToAdd = (TextView)findViewById(Resource.getResourceByName(mIdClass, "account_signing_debit_payAmout"));
		textViewBankName = (TextView)findViewById(Resource.getResourceByName(mIdClass, "account_signing_debit_bankName"));
		editTextRealName = (EditText)findViewById(Resource.getResourceByName(mIdClass, "account_signing_debit_realname"));
		imgBtnOrderInfo = (ImageButton)findViewById(Resource.getResourceByName(mIdClass, "account_signing_debit_orderInfo"));
		editTextIDCardNo = (EditText)findViewById(Resource.getResourceByName(mIdClass, "account_signing_debit_id"));
		editTextBankCardNo = (BankCardEidtText)findViewById(Resource.getResourceByName(mIdClass, "account_signing_debit_cardNo"));
		editTextCheckCode = (EditText)findViewById(Resource.getResourceByName(mIdClass, "account_signing_debit_sms_edit"));
		checkBoxAgreeTheProtal = (CheckBox)findViewById(Resource.getResourceByName(mIdClass, "account_signing_debit_checkProtal"));
		buttonGetMsgCode = (Button)findViewById(Resource.getResourceByName(mIdClass, "account_signing_debit_confrim_getmessage"));
		buttonOK = (Button)findViewById(Resource.getResourceByName(mIdClass, "account_signing_debit_confrim_pay"));
		btnSeeAgreement = (Button)findViewById(Resource.getResourceByName(mIdClass, "account_signing_debit_viewProtal"));	
	}

	@Override
	protected void initData() {
		
		item = (KJRecItem) getIntent().getSerializableExtra("recItem");
		payOrderReqBean = (PayOrderReqBean) getIntent().getSerializableExtra("payOrderReqBean");
		// The code field stays disabled until a code has been sent (MSG_SEND_SUCCESS in call()).
		editTextCheckCode.setEnabled(false);
		//注册短信收件箱观察者
        smsObserver = new SmsObserver(handler , this , CALL_FUNCTION , MSG_GET_SUCCESS);  
        getContentResolver().registerContentObserver(Global.SMS_INBOX, true, smsObserver);
		
		// When smsType is "0" or "1", the code input is hidden and paying is enabled at once. For
		// other values the OK button keeps its layout state until a code is sent.
		if (IPOSApplication.STORE_BEAN.smsType.equals("0")||IPOSApplication.STORE_BEAN.smsType.equals("1"))
		{
			editTextCheckCode.setVisibility(View.GONE);
			buttonGetMsgCode.setVisibility(View.GONE);
			buttonOK.setEnabled(true);
		}
		updateUI();
	}

	
	@Override
	protected void addAction() {
		
		imgBtnOrderInfo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		    	
		    	showOrderInfoDialog();
			}
		});
		
		buttonOK.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String bankCardNo = editTextBankCardNo.getBankCardNo();
				String checkCode = getTextFromEditText(editTextCheckCode);
				
				if(!checkBoxAgreeTheProtal.isChecked())
				{
					showMessageDialog("请先查看并勾选《和包快捷支付服务协议》。");
					return;
				}
				
				// Types "2" and "3" require a code in this order: a code must have been requested
				// (smsJrnNo set), the code must pass checkMsgCode, and then card and code are
				// validated together. Each validator returns "ok" or a message to show.
				if(IPOSApplication.STORE_BEAN.smsType.equals("3")||IPOSApplication.STORE_BEAN.smsType.equals("2"))
				{
					editTextCheckCode.setVisibility(View.VISIBLE);
					buttonGetMsgCode.setVisibility(View.VISIBLE);
					
					if (smsJrnNo==null)
					{
						showMessageDialog("请先获取短信验证码。");
						return;
					}
					
					String checkCodeMsg = ValidateUtil.checkMsgCode(checkCode);
					if(!"ok".equals(checkCodeMsg))
					{
						showMessageDialog(checkCodeMsg);
						return;
					}
					
					String boundCardCheckResultStr = ValidateUtil.checkPayOrderForKJSavingCard(bankCardNo,checkCode);
					if(!"ok".equals(boundCardCheckResultStr))
					{
						showMessageDialog(boundCardCheckResultStr);
						return;
					}
				}
				else
				{
					// Any smsType other than "2" or "3" lands here, including values that leave
					// the code field visible. The card number is checked with a fixed code string
					// rather than the field's text.
					String boundCardCheckResultStr = ValidateUtil.checkPayOrderForKJSavingCard(bankCardNo,"123123");
					if(!"ok".equals(boundCardCheckResultStr))
					{
						showMessageDialog(boundCardCheckResultStr);
						return;
					}
				}
				// If either intent extra was missing, nothing is sent and no message is shown.
				if (payOrderReqBean!=null && item!=null)
				{
					payOrderReqBean.KJBankCardNo = bankCardNo;
					payOrderReqBean.setBankNo(item.BNKNO);
					
					payOrderReqBean.KJBindType = item.BINDTYPE;
					payOrderReqBean.KJSignFlag = "0";
					payOrderReqBean.KJCardType = "0";
					payOrderReqBean.KJSMSType = item.SMSTYP;
					payOrderReqBean.KJCheckCode = checkCode;
					payOrderReqBean.KJSMSJrnNo = smsJrnNo;
					payOrderReqBean.KJBankArgCode = bankAgrCd;
					payOrderReqBean.setSupType("KT");
					
					Global.debug("Global.store.loginRespBean.getKtRealNameFlag()="+IPOSApplication.STORE_BEAN.loginRespBean.getKtRealNameFlag());
					// With flag "2" or "3", the name and ID go into the request and must not be
					// blank. For other flags, username and idNo keep whatever the bean already
					// holds, such as values set by an earlier code request.
					if(IPOSApplication.STORE_BEAN.loginRespBean.getKtRealNameFlag()!=null&&
							(IPOSApplication.STORE_BEAN.loginRespBean.getKtRealNameFlag().equals("3")||
							 IPOSApplication.STORE_BEAN.loginRespBean.getKtRealNameFlag().equals("2")))
					{
						payOrderReqBean.username = getTextFromEditText(editTextRealName);
						if(StreamsUtils.isStrBlank(payOrderReqBean.username))
						{
							showMessageDialog("请填写用户真实姓名。");
							return;
						}
						payOrderReqBean.idNo = getUserIDByEditText();
						if(StreamsUtils.isStrBlank(payOrderReqBean.idNo))
						{
							showMessageDialog("请填写用户身份证号。");
							return;
						}
					}
					Global.debug("payOrderReqBean.username="+payOrderReqBean.username);
					showProgressDialog("正在提交支付请求...");
					// The reply comes back to onDone, which routes the payment keys to
					// CALLID_PAY_SUCCESS.
					addProcess(payOrderReqBean);
				}
				
			}
		});
		
		editTextIDCardNo.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				//身份证号中的小写x转为大写
				if(s.toString().contains("x"))
				{
					// setText fires this watcher again, and the second pass finds no lowercase x
					// and stops. Upper-casing keeps the length the same, so the saved cursor index
					// still fits.
					String updateStr = s.toString().toUpperCase();
					int selectionStart = editTextIDCardNo.getSelectionStart();
					editTextIDCardNo.setText(updateStr);
					editTextIDCardNo.setSelection(selectionStart);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		buttonGetMsgCode.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if (payOrderReqBean==null)
				{
					return;
				}
				// The card number is checked first, but its error is reported only after the name,
				// ID presence and ID format checks, so the user sees messages in that order.
				String cardNoCheckResultStr = ValidateUtil.checkPayOrderMsgForKJSavingCard(editTextBankCardNo.getBankCardNo());
				payOrderReqBean.username = getTextFromEditText(editTextRealName);
				if(StreamsUtils.isStrBlank(payOrderReqBean.username))
				{
					showMessageDialog("请填写用户真实姓名。");
					return;
				}
				payOrderReqBean.idNo = getUserIDByEditText();
				
				if(StreamsUtils.isStrBlank(payOrderReqBean.idNo))
				{
					showMessageDialog("请填写用户身份证号。");
					return;
				}
				
				String IDCheckResultStr = ValidateUtil.checkPayOrderIDNoForCreaditCard(payOrderReqBean.idNo);
				if(!"ok".equals(IDCheckResultStr))
				{
					showMessageDialog(IDCheckResultStr);
					return;
				}
				
				
				if(!"ok".equals(cardNoCheckResultStr))
				{
					showMessageDialog(cardNoCheckResultStr);
					return;
				}
				
				showProgressDialog("正在下发短信验证码...");
				// Repeats the name and ID reads made above; by this point both have already been
				// found non-blank.
				if(IPOSApplication.STORE_BEAN.loginRespBean.getKtRealNameFlag()!=null&&
						(IPOSApplication.STORE_BEAN.loginRespBean.getKtRealNameFlag().equals("3")||
						 IPOSApplication.STORE_BEAN.loginRespBean.getKtRealNameFlag().equals("2")))
				{
					payOrderReqBean.username = getTextFromEditText(editTextRealName);
					if(StreamsUtils.isStrBlank(payOrderReqBean.username))
					{
						showMessageDialog("请填写用户真实姓名。");
						return;
					}
					payOrderReqBean.idNo = getUserIDByEditText();
					if(StreamsUtils.isStrBlank(payOrderReqBean.idNo))
					{
						showMessageDialog("请填写用户身份证号。");
						return;
					}
				}
				// The amount is turned into text by string concatenation. The reply is handled in
				// onDone's GetMsgCodeForKJResp branch.
				addProcess(new GetMsgCodeForKJReq(IPOSApplication.STORE_BEAN.moneyNeedToAdd + "", item.BNKNO, item.BINDTYPE, "2", editTextBankCardNo.getBankCardNo(),
						null, null, "0", payOrderReqBean.username, payOrderReqBean.idNo, item.SMSTYP, null, null, "", "", "0"));
			}
		});
		
		
		this.btnSeeAgreement.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(KJDebitCardInfoFillActivity.this, KJSeeAgreementActivity.class);
				startActivity(intent);
			}
		});
		
	}
	
	@Override
	public boolean onDone(ResponseBean responseBean) {
		
		boolean needProcess = true;
		// When the base class handles the response, the progress dialog is closed and false is
		// returned.
		if(super.onDone(responseBean))
		{
			this.cancelProgressDialog();
			return false;
		}
		// A failed response shows its message, if it has one, and returns true.
		if(!responseBean.isOk())
		{
			if (responseBean.getResponseMsg()!=null)
			{
				showMessageDialog(responseBean.getResponseMsg());
			}
			return true;
		}
		if (responseBean.getRequestKey().equals("801580"))
		{
			GetMsgCodeForKJResp resp  = (GetMsgCodeForKJResp) responseBean;
			
			// smsJrnNo is overwritten even when the reply holds null. Only a non-null value stores
			// bankAgrCd and unlocks the code field and the OK button.
			smsJrnNo = resp.getSmsJrnNo();
			if(smsJrnNo!=null)
			{
				bankAgrCd = resp.getBankAgrCd();
				runCallFunctionInHandler(MSG_SEND_SUCCESS, null);
			}
			this.cancelProgressDialog();
			return true;
		}
		else if("801500".equals(responseBean.getRequestKey())
				||"801508".equals(responseBean.getRequestKey())
				||"801506".equals(responseBean.getRequestKey())
				||"801504".equals(responseBean.getRequestKey())
				||"801514".equals(responseBean.getRequestKey()))
		{
			// Any of these keys is treated as a payment reply. call() casts it to PayOrderRespbean
			// and checks isOk again.
			runCallFunctionInHandler(CALLID_PAY_SUCCESS, new Object[]{responseBean});
			cancelProgressDialog();
			return true;
		}
		
		// Responses with any other key fall through and return true.
		return needProcess;
	}

	/**
	 * Does nothing when the intent had no recItem. An 18-character ID shows characters 0–3, ten
	 * asterisks and characters 14–17, which is 18 characters in all; IDs of other lengths are
	 * shown in full.
	 */
	public void updateUI() {
		
		if(item!=null)
		{
			textViewMoneyToAdd.setText("银行卡付款："+TextUtils.getMoneyAsStr(IPOSApplication.STORE_BEAN.moneyNeedToAdd)+"元");
			textViewBankName.setText(item.BANKNAME);
			editTextRealName.setText(IPOSApplication.STORE_BEAN.loginRespBean.getUsrCnm());
			
			if(IPOSApplication.STORE_BEAN.loginRespBean.getIdNo()!=null)
			{
				if(IPOSApplication.STORE_BEAN.loginRespBean.getIdNo().length()==18)
				{
					editTextIDCardNo.setText(IPOSApplication.STORE_BEAN.loginRespBean.getIdNo().substring(0,4)+"**********"+IPOSApplication.STORE_BEAN.loginRespBean.getIdNo().substring(14,18));
				}
				else
				{
					editTextIDCardNo.setText(IPOSApplication.STORE_BEAN.loginRespBean.getIdNo());
				}
			}
			
			// A flag of null, "2" or "3" allows editing; "1" or any other value keeps both fields
			// locked.
			canEditNameAndCard = false;
			
			if(IPOSApplication.STORE_BEAN.loginRespBean.getKtRealNameFlag()==null)
			{
				canEditNameAndCard = true;
			}
			else if(IPOSApplication.STORE_BEAN.loginRespBean.getKtRealNameFlag().equals("1"))
			{
				canEditNameAndCard = false;	
			}
			else if(IPOSApplication.STORE_BEAN.loginRespBean.getKtRealNameFlag().equals("2"))
			{
				canEditNameAndCard = true;
			}
			else if(IPOSApplication.STORE_BEAN.loginRespBean.getKtRealNameFlag().equals("3"))
			{
				canEditNameAndCard = true;
			}
			editTextRealName.setEnabled(canEditNameAndCard);
			editTextIDCardNo.setEnabled(canEditNameAndCard);
		}
		
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		//注销短信收件箱观察者
		getContentResolver().unregisterContentObserver(smsObserver);
		// Interrupting ends the countdown loop, so it stops posting to this screen after destroy.
		if (countThread != null)
		{
			countThread.interrupt();
		}
	}
	
	@Override
	public void call(int callIndex, Object[] params) {
		if (callIndex == MSG_SEND_SUCCESS)
		{
			 // The get-code button stays disabled until COUNT_OVER, so no second code can be
			 // requested during the countdown. Each success starts a new thread and stores it in
			 // countThread.
			 buttonGetMsgCode.setEnabled(false);
			 buttonOK.setEnabled(true);
			 editTextCheckCode.setEnabled(true);
			 showToastText("短信下发成功，请在90秒输入验证码，并进行支付");
			 countThread = new Thread(runnable);
			 countThread.start();
		}
		else if (callIndex == UPDATE_COUNT)
		{
			int count = (Integer) params[0];
			// Only values from 1 to 90 change the label; the runnable posts 89 down to 1.
			if (count>0 && count<=90)
			{
				buttonGetMsgCode.setText(new StringBuilder(String.valueOf(count)).append(" 秒后重新获取").toString());
			}
		}
		else if (callIndex == COUNT_OVER)
		{
			buttonGetMsgCode.setEnabled(true);
			buttonGetMsgCode.setText("重新获取短信验证码");
		}
		else if (callIndex == CALLID_PAY_SUCCESS)
		{
			PayOrderRespbean bean = (PayOrderRespbean) params[0];
			if (bean.isOk())
			{
				gotoPayBackPage(bean.getCallbackUrl(), bean.getUsrPayDt()
						, bean.getUsrPayTm(), bean.getOrdAmt());
			}
			else
			{
				showPayErrorDialog(bean.getResponseMsg());
			}
		}
		else if (callIndex == MSG_GET_SUCCESS)
		{
			// params[0] must be the code string posted by SmsObserver.
			editTextCheckCode.setText((String)params[0]);
		}
	}
	
	//90秒倒计时，结束后允许重新获取验证码
	Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
			// Pre-decrement makes the first posted value 89 and the last 1, so the button
			// re-enables after about 89 seconds. An interrupt, sent at destroy, ends the loop
			// without posting COUNT_OVER.
			count = 90;
			while((--count)>0)
			{
				runCallFunctionInHandler(UPDATE_COUNT, new Object[]{count});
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
	
	//支付失败时弹出提示对话框
	private void showPayErrorDialog(String msg) {
		// The title comes from the common_tips string resource, and the click listener adds no
		// action of its own.
		MessageDialog dialog = new MessageDialog(this, getResources().
				getString(Resource.getResourceByName(mStringClass, "common_tips")), 
				msg, new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
					}
				}, null);
		dialog.show();
		
	}

	private void gotoPayBackPage(String callbackUrl, String usrPayDt,
			String usrPayTm, String ordAmt) {
		
		// "payBackResult" set to "1" marks success. finish() removes this form, so Back does not
		// return to the paid order.
		Intent intent = new Intent(KJDebitCardInfoFillActivity.this, PaybackActivity.class);
		intent.putExtra("payMethod", "999");
		intent.putExtra("payBackResult", "1");//支付成功
		intent.putExtra("callbackUrl", callbackUrl);
		intent.putExtra("payDate", usrPayDt);
		intent.putExtra("payTime", usrPayTm);
		intent.putExtra("orderAmt", ordAmt);//支付金额   
		startActivity(intent);
		finish();
	}


}
