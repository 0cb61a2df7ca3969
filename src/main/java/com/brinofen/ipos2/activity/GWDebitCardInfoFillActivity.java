/*
 * Runs a debit card quick-payment screen in two steps: the user enters a real name and ID number
 * to request an SMS code, then submits that code to pay the current order. Card number, bank name,
 * bank number and mobile come from the launching Intent, while the amount and order id come from
 * the shared IPOSApplication.STORE_BEAN. Requests go through addProcess and come back to onDone by
 * request key. onDone passes UI changes to call through runCallFunctionInHandler, and the SMS
 * observer and the countdown thread also report through call.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class GWDebitCardInfoFillActivity extends BaseActivity{
	
	
	private TextView textAmout;// 金额
	private TextView textBankNo;// 银行卡号
	private TextView textBankName;// 银行名称
	private Button btnGetSms;// 获取短信按钮
	private Button btnConfrim;// 确认提交
	private EditText editSms;
	private EditText editRealName;
	private EditText editIDNo;
	private CheckBox checkAgreement;
	private Button btnAgreement;
	private ImageButton orderInfo;
	/**
	 * Journal number returned by the SMS-code response; it is sent with the payment so the server
	 * can match the code to that request.
	 */
	private String smsJrnno;
	
	private SmsObserver smsObserver;
	/**
	 * Takes the next value of the shared FIRST_VALUE counter, so this message id differs from
	 * those taken before it.
	 */
	public static final int MSG_GET_SUCCESS = FIRST_VALUE++;

	@Override
	protected void initData() {
		// Written into shared state because sendGWKJPayRequest later reads the mobile number from
		// STORE_BEAN, not from the Intent.
		IPOSApplication.STORE_BEAN.MobilePhone = getIntent().getStringExtra(
				"mobile");
		// The observer watches the SMS inbox and posts MSG_GET_SUCCESS with the code, which call
		// then puts into editSms. onDestroy unregisters it.
		smsObserver = new SmsObserver(handler, this, CALL_FUNCTION,
				MSG_GET_SUCCESS);
		getContentResolver().registerContentObserver(Global.SMS_INBOX, true,
				smsObserver);
		textBankNo.setText("银行卡号：" + getIntent().getStringExtra("bankCardNo"));
		textBankName.setText("选择银行：" + getIntent().getStringExtra("bankName"));
		// getTxnAmt must hold an integer string, or parseLong throws here. The value is converted
		// to yuan for display.
		textAmout.setText("订单金额：" + ValidateUtil.getMoneyAsYuan(Long
				.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt())) + "元");
		// Payment and code entry stay disabled until an SMS code has been sent successfully
		// (MSG_SEND_SUCCESS in call).
		btnConfrim.setEnabled(false);
		editSms.setEnabled(false);
	}
	@Override
	protected void findViews() { 
	
		setContentView(Resource.getResourceByName(mLayoutClass,
				"activity_kj_debit_signing"));
		textAmout = (TextView) findViewById(Resource.getResourceByName(
				mIdClass, "signing_debit_payAmout"));
		textBankNo = (TextView) findViewById(Resource.getResourceByName(
				mIdClass, "signing_debit_bankNo"));
		textBankName = (TextView) findViewById(Resource.getResourceByName(
				mIdClass, "signing_debit_bankName")); 
		btnGetSms = (Button) findViewById(Resource.getResourceByName(mIdClass,
				"signing_debit_confrim_getsms"));
		btnConfrim = (Button) findViewById(Resource.getResourceByName(
				mIdClass, "signing_debit_confrim_pay"));
		textAmout = (TextView) findViewById(Resource.getResourceByName(
				mIdClass, "signing_debit_payAmout"));
		editSms = (EditText) findViewById(Resource.getResourceByName(mIdClass,
				"signing_debit_sms_edit")); 
		editRealName = (EditText) findViewById(Resource.getResourceByName(
				mIdClass, "signing_debit_realname"));
		editIDNo = (EditText) findViewById(Resource.getResourceByName(mIdClass,
				"signing_debit_id"));
		checkAgreement = (CheckBox) findViewById(Resource.getResourceByName(
				mIdClass, "signing_debit_checkProtal"));
		btnAgreement = (Button) findViewById(Resource.getResourceByName(
				mIdClass, "signing_debit_viewProtal"));
		orderInfo = (ImageButton) findViewById(Resource.getResourceByName(
				mIdClass, "signing_debit_orderInfo"));
	}
	@Override
	protected void addAction() {
		btnConfrim.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getGWKJPay(); 
			}

		});

		btnGetSms.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getGWKJSmscode();
			}
		});

		orderInfo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showOrderInfoDialog();
			}
		});

		btnAgreement.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(GWDebitCardInfoFillActivity.this, KJSeeAgreementActivity.class));
			}
		});
	}
	
	private void sendGetMsgCodeForGWKJRequest(String realName, String idcard) {

		super.showProgressDialog("正在下发短信验证码...");
		GetMsgCodeForGWKJReq req = new GetMsgCodeForGWKJReq(
				IPOSApplication.STORE_BEAN.orderBean.getTxnAmt(),
				IPOSApplication.STORE_BEAN.orderBean.getPelvotixOrderId(),
				getIntent().getStringExtra("bankNo"), "", "0", "1",
				getIntent().getStringExtra("bankCardNo"), null, null, "0",
				realName, idcard);

		// The reply arrives in onDone under request key "801224".
		super.addProcess(req);
	}
	
	public void getGWKJSmscode() {
		// 获取短信
		String msgCheck = ValidateUtil
				.checkPayOrderMsgForKJSavingCard(getIntent()
						.getStringExtra("bankCardNo"));

		String realName = getTextFromEditText(editRealName);
		if (StreamsUtils.isStrBlank(realName)) {
			showMessageDialog("请填写用户真实姓名。");
			return;
		}
		String idCard = getTextFromEditText(editIDNo);
		if (StreamsUtils.isStrBlank(idCard)) {
			showMessageDialog("请填写用户身份证号。");
			return;
		}
		String idNoCheck = ValidateUtil
				.checkPayOrderIDNoForCreaditCard(idCard);
		if (!"ok".equals(idNoCheck)) {
			showMessageDialog(idNoCheck);
			return;
		}

		if ("ok".equals(msgCheck)) {
			sendGetMsgCodeForGWKJRequest(realName, idCard);
		} else {
			showMessageDialog(msgCheck);
		}
	}
	
	
	
	
	private void sendGWKJPayRequest() {
		super.showProgressDialog("正在支付...");
		GWKJPayReq req = new GWKJPayReq();

		req.setMorder(IPOSApplication.STORE_BEAN.orderBean.getPelvotixOrderId());
		req.setBankNo(getIntent().getStringExtra("bankNo"));
		// The card type is fixed to "0". CVV2 and expiry are sent empty below, since this flow
		// handles only debit cards.
		req.setCrdType("0");
		req.setBnkCrdNo(getIntent().getStringExtra("bankCardNo"));
		req.setBnkAgrcd("");
		req.setMblno(IPOSApplication.STORE_BEAN.MobilePhone);
		req.setUsrCnm(getTextFromEditText(editRealName));
		req.setIdNo(getTextFromEditText(editIDNo));
		req.setSignFlag("0");
		req.setDynSms(getTextFromEditText(editSms));
		req.setSmsJrnno(smsJrnno);
		req.setSmsType(IPOSApplication.STORE_BEAN.smsType);
		req.setCvv2("");
		req.setCrdExpdt("");
		super.addProcess(req);
	}

	// 短信验证码重新获取倒计时
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			count = 90;

			while (true) {
				if (countStopped) {
					return;
				}
				if (--count <= 0) {
					runCallFunctionInHandler(COUNT_OVER, null);
					return;
				}

				runCallFunctionInHandler(UPDATE_COUNT, new Object[] { count });

				try {
					// An interrupt only cuts this sleep short. The loop carries on, and only
					// countStopped or the count reaching zero ends it.
					Thread.sleep(1000);
				} catch (InterruptedException e) {

					e.printStackTrace();
				}

			}
		}
	};

	int count;

	/**
	 * Volatile so that the countdown thread sees the stop flag set by onDestroy on the UI thread.
	 */
	private volatile boolean countStopped;

	public void getGWKJPay() {
		// 校验短信验证码
		String msgCheck = ValidateUtil
				.checkMsgCode(getTextFromEditText(editSms));
		// Checks are ordered: the code format is checked first, then the agreement checkbox, and
		// only then is the request sent.
		if (!"ok".equals(msgCheck)) {
			showMessageDialog(msgCheck);
			return;
		}

		if (!checkAgreement.isChecked()) {
			showMessageDialog("请先勾选《快捷支付协议》");
			return;
		}

		sendGWKJPayRequest();
	}

	@Override
	public void call(int what, Object[] args) {
		if (what == MSG_SEND_SUCCESS) { 
			btnGetSms.setEnabled(false);
			btnConfrim.setEnabled(true);
			editSms.setEnabled(true);
			// Each successful send starts a new countdown thread. btnGetSms stays disabled until
			// COUNT_OVER, which stops a second request while one is counting.
			new Thread(runnable).start();
		} else if (what == RESULT_GW_KJ_SUCCESS) {
			Intent intent = new Intent(GWDebitCardInfoFillActivity.this,
					PaybackActivity.class);
			intent.putExtra("payMethod", "888");
			intent.putExtra("payBackResult", "1");
			startActivity(intent);
		} else if (what == RESULT_GW_KJ_FAILD) { 
			return;
		} else if (what == UPDATE_COUNT) {
			int c = (Integer) args[0];
			// Guards the 1..90 range before updating the label. For example, a count of 45 shows
			// "45 秒后重新获取".
			if (c > 0 && c <= 90)
				btnGetSms.setText(c + " 秒后重新获取");
		} else if (what == COUNT_OVER) {
			btnGetSms.setEnabled(true);
			btnGetSms.setText("重新获取短信验证码");
		} else if (what == MSG_GET_SUCCESS) {
			editSms.setText((String) args[0]);
		}
	}

	@Override
	public void onDestroy() {
		// Set before super.onDestroy so the countdown thread stops instead of posting to a
		// destroyed screen.
		countStopped = true;
		super.onDestroy();
		if (smsObserver != null)
			getContentResolver().unregisterContentObserver(smsObserver);
	}
	
	@Override
	public boolean onDone(ResponseBean responseBean) {
		boolean result = false;
		super.cancelProgressDialog();
		// Returns true only when the SMS or payment response is ok. Other request keys are left to
		// BaseActivity.
		if (responseBean.getRequestKey().equals("801224")) {// 短信验证码
			result = true;
			GetMsgCodeForKJResp resp = (GetMsgCodeForKJResp) (responseBean);
			if (resp.isOk()) {
				// Posted before smsJrnno is assigned. The journal number is only read once the
				// user taps confirm, which that message enables.
				runCallFunctionInHandler(MSG_SEND_SUCCESS, null);
				smsJrnno = resp.getSmsJrnNo();
				showToastText("获取短信验证码成功");
			} else {
				showMessageDialog("获取短信验证码失败！" + resp.getResponseMsg());
				result = false;
			}
		} else if (responseBean.getRequestKey().equals("801226")) {// 快捷支付

			result = true;
			GWPayResp resp = (GWPayResp) (responseBean);
			if (resp.isOk()) {
				showToastText("支付成功");
				runCallFunctionInHandler(RESULT_GW_KJ_SUCCESS, new Object[] { resp });
			} else {
				showMessageDialog("支付失败！" + resp.getResponseMsg());
				result = false;
				// A failed payment leaves the user on this screen, since call does nothing for
				// RESULT_GW_KJ_FAILD.
				runCallFunctionInHandler(RESULT_GW_KJ_FAILD, new Object[] { resp });
			}
		} else {
			result = super.onDone(responseBean);
		}
		return result;
	}
	
	
	
}
