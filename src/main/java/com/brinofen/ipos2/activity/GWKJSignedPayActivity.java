/*
 * Runs a quick-pay flow for a bound bank card. initData reads card and order details from the
 * launching Intent, fills the labels, registers an SMS inbox observer and at once requests an SMS
 * code. onDone dispatches server replies by request key: a successful "801224" reply stores the
 * SMS journal number and posts MSG_SEND_SUCCESS, and a successful "801226" reply posts
 * RESULT_GW_KJ_SUCCESS. These keys reach call through runCallFunctionInHandler, where UI changes
 * happen. The confirm button starts disabled and is enabled only in the MSG_SEND_SUCCESS branch,
 * so payment needs a successful code send first.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.GWKJPayReq;
import com.brinofen.ipos2.beans.req.GetMsgCodeForGWKJReq;
import com.brinofen.ipos2.beans.resp.GWPayResp;
import com.brinofen.ipos2.beans.resp.GetMsgCodeForKJResp;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.SmsObserver;
import com.brinofen.ipos2.util.ValidateUtil;

/**
 * 签约快捷支付
 */
public class GWKJSignedPayActivity extends BaseActivity {

	private ImageButton orderInfo;
	private TextView textCardType, textBankName, textBankNo, textAmout;
	private EditText editSms;
	private Button btnGetSms, btnConfrim;

	/**
	 * Each constant takes the current FIRST_VALUE and then increments it, giving distinct message
	 * keys that call compares against.
	 */
	public static final int UPDATE_COUNT = FIRST_VALUE++;
	public static final int COUNT_OVER = FIRST_VALUE++;

	public static final int MSG_SEND_SUCCESS = FIRST_VALUE++;
	public static final int MSG_GET_SUCCESS = FIRST_VALUE++;
	/**
	 * Registered on Global.SMS_INBOX in initData, posting CALL_FUNCTION with MSG_GET_SUCCESS, and
	 * unregistered in onDestroy.
	 */
	private SmsObserver smsObserver;

	private String cardType, bankName, bankCardNo, payAmout;
	
	/**绑定卡的绑卡协议号**/
	private String bnkAgrcd;
	/**绑定卡的银行卡号**/
	private String bankCradNo;
	/**绑定卡的用户账户名**/
	private String username;
	/**绑定卡的身份证号**/
	private String idNo;
	/**
	 * Journal number from the SMS-send reply, sent back with the pay request alongside the typed
	 * code.
	 */
	private String smsJrnno;
	private String smsStr;

	/**
	 * Countdown run on a background thread so the one-second sleeps do not block the UI; each tick
	 * is posted through the handler. Because of the pre-decrement, it posts 89, 88 … 1, then
	 * COUNT_OVER. If the activity is destroyed, it returns early without posting COUNT_OVER.
	 */
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			count = 90;
			while (--count > 0) {
				if (isDestroyed()) {
					return;
				}
				runCallFunctionInHandler(UPDATE_COUNT, new Object[] { count });
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			runCallFunctionInHandler(COUNT_OVER, null);
		}
	};

	/**
	 * Written by the countdown thread, which resets it to 90 at each start.
	 */
	int count;

	@Override
	public void call(int what, Object[] argv) {
		if (what == MSG_SEND_SUCCESS) {
			// Keeps the get-code button off while the countdown runs; COUNT_OVER turns it back on.
			btnGetSms.setEnabled(false);
			editSms.setEnabled(true);
			btnConfrim.setEnabled(true);
			new Thread(runnable).start();
		} else if (what == RESULT_GW_KJ_SUCCESS) {
			// 加载交易结果页面
			Intent intent = new Intent(this, PaybackActivity.class);
			intent.putExtra("payBackResult", "1");
			intent.putExtra("payMethod", "888");
			startActivity(intent);

		} else if (what == RESULT_GW_KJ_FAILD) {
		} else if (what == UPDATE_COUNT) {
			int c = (Integer) argv[0];
			// Accepts only values the countdown can produce, 1 to 90.
			if (c > 0 && c <= 90) {
				btnGetSms.setText(c + " 秒后重新获取");
			}
		} else if (what == COUNT_OVER) {
			btnGetSms.setEnabled(true);
			btnGetSms.setText("重新获取短信验证码");
		}

	}

	@Override
	protected void addAction() {
		orderInfo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showOrderInfoDialog();
			}
		});

		btnGetSms.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getGWKJSmscode();
			}
		});

		btnConfrim.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getGWKJPay();
			}
		});

	}

	@Override
	protected void findViews() {
		setContentView(Resource.getResourceByName(mLayoutClass,
				"activity_gwkj_signed"));
		orderInfo = (ImageButton) findViewById(Resource.getResourceByName(
				mIdClass, "signed_kj_orderInfo"));
		textCardType = (TextView) findViewById(Resource.getResourceByName(
				mIdClass, "signed_kj_banktype"));
		textBankNo = (TextView) findViewById(Resource.getResourceByName(
				mIdClass, "signed_kj_bankNo"));
		textBankName = (TextView) findViewById(Resource.getResourceByName(
				mIdClass, "signed_kj_bankName"));
		textAmout = (TextView) findViewById(Resource.getResourceByName(
				mIdClass, "signed_kj_payAmout"));
		btnGetSms = (Button) findViewById(Resource.getResourceByName(
				mIdClass, "signed_kj_confrim_getsms"));
		btnConfrim = (Button) findViewById(Resource.getResourceByName(
				mIdClass, "signed_kj_confrim_pay"));
		editSms = (EditText) findViewById(Resource.getResourceByName(
				mIdClass, "signed_kj_sms_edit"));
	}

	/**
	 * 快捷支付请求
	 */
	public void getGWKJPay() {
		// A blank code is rejected first; ValidateUtil.checkMsgCode then returns "ok" or an error
		// text that is shown as is.
		if (StreamsUtils.isStrBlank(getTextFromEditText(editSms))) {
			showMessageDialog("请填写短信验证码");
			return;
		}
		String result = ValidateUtil.checkMsgCode(getTextFromEditText(editSms));
		if (!"ok".equals(result)) {
			showMessageDialog(result);
		} else {
			sendGWKJPayRequest();
		}

	}
	
	/**
	 * 短信验证码的获取
	 */
	final void getGWKJSmscode(){
		// Refreshes card number, name and ID number from the Intent before each send;
		// sendGWKJPayRequest reads username and idNo from these fields, so it relies on this
		// having run.
		bankCradNo = getIntent().getStringExtra("bankCardNo");
		username=getIntent().getStringExtra("usrCnm");
		idNo=getIntent().getStringExtra("idNo");
		sendGetMsgCodeForGWKJRequest();
	}

	/**
	 * 快捷支付请求
	 */
	private void sendGWKJPayRequest() {
		this.showProgressDialog("正在支付...");
		GWKJPayReq req = new GWKJPayReq();
		// Order id and phone come from the shared STORE_BEAN; MobilePhone was set from the
		// "mobile" extra in initData.
		req.setMorder(IPOSApplication.STORE_BEAN.orderBean.getPelvotixOrderId());
		req.setBankNo(this.getIntent().getStringExtra("bankNo"));
		req.setCrdType(cardType);
		req.setBnkCrdNo(getIntent().getStringExtra("bankCardNo"));
		req.setBnkAgrcd(bnkAgrcd);
		req.setMblno(IPOSApplication.STORE_BEAN.MobilePhone);
		req.setUsrCnm(this.username);
		req.setIdNo(this.idNo);
		req.setSignFlag("2");
		req.setDynSms(getTextFromEditText(editSms));
		req.setSmsJrnno(smsJrnno);
		req.setSmsType(IPOSApplication.STORE_BEAN.smsType);
		req.setCvv2("");
		req.setCrdExpdt("");
		// Queues the request; the reply comes back to onDone under its request key.
		addProcess(req);
	}

	/**
	 * 加载短信验证码
	 */
	private void sendGetMsgCodeForGWKJRequest() {
		showProgressDialog("正在下发短信验证码...");
		addProcess(new GetMsgCodeForGWKJReq(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt(), 
				IPOSApplication.STORE_BEAN.orderBean.getPelvotixOrderId(), getIntent().getStringExtra("bankNo"),
				this.bnkAgrcd, "2", "1", bankCradNo,null, null, cardType,this.username,this.idNo));
	}

	@Override
	protected void initData() {
		// Stored globally so that sendGWKJPayRequest can later read it as the mobile number.
		IPOSApplication.STORE_BEAN.MobilePhone = getIntent().getStringExtra(
				"mobile");
		cardType = this.getIntent().getStringExtra("cardType");
		bankName = this.getIntent().getStringExtra("bankName");
		bankCardNo = getIntent().getStringExtra("bankCardNo");
		payAmout = getIntent().getStringExtra("payAmout");
		// 绑定卡的协议号
		bnkAgrcd=getIntent().getStringExtra("bnkAgrcd");

		// Code entry and confirmation stay locked until MSG_SEND_SUCCESS.
		editSms.setEnabled(false);
		btnConfrim.setEnabled(false);
		smsStr = getTextFromEditText(editSms);
		smsObserver = new SmsObserver(handler, this, CALL_FUNCTION,
				MSG_GET_SUCCESS);
		this.getContentResolver().registerContentObserver(Global.SMS_INBOX, true,
				smsObserver);

		// "1" gives the credit label and "0" the debit label; any other value leaves the label as
		// laid out, and a missing extra throws NullPointerException.
		if (cardType.equals("1")) {
			textCardType.setText("信用卡快捷支付");
		} else if (cardType.equals("0")) {
			textCardType.setText("借记卡快捷支付");
		}
		textBankName.setText("选择银行:" + bankName);
		textBankNo.setText("银行卡号:" + bankCardNo);
		// The order amount must be a numeric string, otherwise Long.parseLong throws
		// NumberFormatException.
		textAmout.setText("支付金额:"
				+ ValidateUtil.getMoneyAsYuan(Long
						.parseLong(IPOSApplication.STORE_BEAN.orderBean
								.getTxnAmt())) + "元");
		// 初始化下发验证码操作
		this.getGWKJSmscode();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Guarded because the observer is only created in initData.
		if (smsObserver != null) {
			this.getContentResolver().unregisterContentObserver(smsObserver);
		}
	}

	@Override
	public boolean onDone(ResponseBean bean) {
		cancelProgressDialog();
		// Only the SMS-send and pay keys are handled here; all others go to the base class.
		if (bean.getRequestKey().equals("801224")) {
			if (bean.isOk()) {
				GetMsgCodeForKJResp resp = (GetMsgCodeForKJResp) bean;
				runCallFunctionInHandler(MSG_SEND_SUCCESS, null);
				// Saved for the pay request, which can only be confirmed after this success path.
				smsJrnno = resp.getSmsJrnNo();
				showToastText("获取短信验证码成功");
			} else {
				showMessageDialog("获取短信验证码失败！" + bean.getResponseMsg());
				return false;
			}
		} else if (bean.getRequestKey().equals("801226")) {
			if (bean.isOk()) {
				GWPayResp resp = (GWPayResp) bean;
				showToastText("支付成功");
				runCallFunctionInHandler(RESULT_GW_KJ_SUCCESS,
						new Object[] { resp });
			} else {
				showMessageDialog("支付失败！" + bean.getResponseMsg());
				// Posts the failure key with the response as well as showing the server message.
				runCallFunctionInHandler(RESULT_GW_KJ_FAILD,
						new Object[] { bean });
				return false;
			}
		} else {
			return super.onDone(bean);
		}
		return true;
	}
}
