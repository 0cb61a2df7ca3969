/*
 * Collects credit-card details (holder name, ID number, CVV2, expiry month and year) for a
 * quick-pay order, requests an SMS verification code, then submits the payment. findViews binds
 * the widgets, initData seeds state and registers an SMS inbox observer, and addAction wires the
 * buttons to getGWKJSmscode and getGWKJPay. Both requests go through addProcess, and their replies
 * arrive in onDone, which switches on the request key and posts ids to the handler so that call
 * updates the UI. The pay button stays disabled until an SMS code request succeeds, and the
 * smsJrnno saved from that reply is sent with the payment.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.GWKJPayReq;
import com.brinofen.ipos2.beans.req.GetMsgCodeForGWKJReq;
import com.brinofen.ipos2.beans.resp.GWPayResp;
import com.brinofen.ipos2.beans.resp.GetMsgCodeForKJResp;
import com.brinofen.ipos2.dialog.CreditCardCardInfoDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.SmsObserver;
import com.brinofen.ipos2.util.ValidateUtil;

import unnamed.CardCrypto;

public class GWCreditCardInfoFillActivity extends BaseActivity {
	private SmsObserver smsObserver;
	private EditText editSms, editCVV2, editRealName, editIDNo;
	private Button btnGetSms, btnConfrimPay,  btnCvv2Msg,
			btnExpDate, btnAgreement;
	private ImageButton orderInfo;
	private Spinner spinnerMonth, spinnerYear;
	private TextView textBankName, textBankCardNo, textAmout;
	/**
	 * Set from a successful SMS-code response in onDone and sent unchanged in sendGWKJPayRequest.
	 */
	private String smsJrnno;
	private CheckBox checkAgreement;

	/**
	 * Flags from the launching intent; only the exact value "2" makes getGWKJPay encrypt the CVV2
	 * or expiry date.
	 */
	private String signCVV;
	private String signExpdt;
	/**
	 * Filled by getGWKJPay and read by sendGWKJPayRequest, so they hold the possibly encrypted
	 * values of the latest pay attempt.
	 */
	private String CVV2;
	private String expDate;
	private String validMonth;
	private String validYear;

	/**
	 * Takes the current FIRST_VALUE and then increments that counter; the same id is given to the
	 * SmsObserver so its messages reach the MSG_GET_SUCCESS branch of call.
	 */
	public final static int MSG_GET_SUCCESS = FIRST_VALUE++;
	public static final int SHOW_ORDER_INFO_DIALOG = 12;
	private final static String[] MONTHS = { "01", "02", "03", "04", "05",
			"06", "07", "08", "09", "10", "11", "12" };
	/**
	 * Two-digit years, joined after the month in getGWKJPay to form the expiry string, e.g. "07" +
	 * "25" gives "0725".
	 */
	private final static String[] YEARS = { "14", "15", "16", "17", "18", "19",
			"20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30",
			"31", "32", "33", "34", "35", "36", "37", "38", "39", "40" };

	@Override
	protected void findViews() {
		setContentView(Resource.getResourceByName(mLayoutClass,
				"activity_kj_credit_signing"));

		spinnerMonth = (Spinner) findViewById(Resource.getResourceByName(
				mIdClass, "signing_credit_spinner_month"));
		spinnerYear = (Spinner) findViewById(Resource.getResourceByName(
				mIdClass, "signing_credit_spinner_year"));

		textBankName = (TextView) findViewById(Resource.getResourceByName(
				mIdClass, "signing_credit_bankName"));
		textBankCardNo = (TextView) findViewById(Resource.getResourceByName(
				mIdClass, "signing_credit_bankNo"));
		textAmout = (TextView) findViewById(Resource.getResourceByName(mIdClass,
				"signing_credit_payAmout"));

		textAmout = (TextView) findViewById(Resource.getResourceByName(mIdClass,
				"signing_credit_payAmout"));

		editCVV2 = (EditText) findViewById(Resource.getResourceByName(mIdClass,
				"signing_credit_CVV2"));
		editSms = (EditText) findViewById(Resource.getResourceByName(mIdClass,
				"signing_credit_sms_edit"));

		editRealName = (EditText) findViewById(Resource.getResourceByName(mIdClass,
				"signing_credit_realname"));

		editIDNo = (EditText) findViewById(Resource.getResourceByName(mIdClass,
				"signing_credit_id"));

		btnGetSms = (Button) findViewById(Resource.getResourceByName(mIdClass,
				"signing_credit_confrim_getmessage"));
		btnConfrimPay = (Button) findViewById(Resource.getResourceByName(
				mIdClass, "signing_credit_confrim_pay"));
		orderInfo = (ImageButton) findViewById(Resource.getResourceByName(
				mIdClass, "signing_credit_orderInfo"));

		btnCvv2Msg = (Button) findViewById(Resource.getResourceByName(mIdClass,
				"signing_credit_btn_cvv2"));
		btnExpDate = (Button) findViewById(Resource.getResourceByName(mIdClass,
				"signing_credit_btn_validity"));
		checkAgreement = (CheckBox) findViewById(Resource.getResourceByName(
				mIdClass, "signing_credit_checkProtal"));
		btnAgreement = (Button) findViewById(Resource.getResourceByName(
				mIdClass, "signing_credit_viewProtal"));

	}

	@Override
	protected void initData() {
		// Stores the mobile number in the shared bean, where sendGWKJPayRequest reads it later.
		IPOSApplication.STORE_BEAN.MobilePhone = getIntent().getStringExtra("mobile");
		// Payment and code entry stay disabled until the MSG_SEND_SUCCESS branch of call enables
		// them.
		btnConfrimPay.setEnabled(false);
		editSms.setEnabled(false);
		smsObserver = new SmsObserver(handler, this, CALL_FUNCTION,
				MSG_GET_SUCCESS);
		getContentResolver().registerContentObserver(Global.SMS_INBOX, true,
				smsObserver);

		signCVV = getIntent().getStringExtra("signCVV");
		signExpdt = getIntent().getStringExtra("signExpdt");

		editRealName.setHint("张三");
		editIDNo.setHint("110101199001011234");

		ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, MONTHS);
		// 为适配器设置下拉列表下拉时的菜单样式。
		monthAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 将适配器添加到下拉列表上
		spinnerMonth.setAdapter(monthAdapter);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, YEARS);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerYear.setAdapter(adapter);

		textBankCardNo.setText("银行卡号：" + getIntent().getStringExtra("bankCardNo"));
		textBankName.setText("选择银行：" + getIntent().getStringExtra("bankName"));
		// Long.parseLong throws NumberFormatException if the stored amount is not a plain integer
		// string.
		textAmout.setText("订单金额："
				+ ValidateUtil.getMoneyAsYuan(Long.parseLong(IPOSApplication.STORE_BEAN.orderBean
						.getTxnAmt())) + "元");

	}

	@Override
	protected void addAction() {
		btnExpDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CreditCardCardInfoDialog dialog = new CreditCardCardInfoDialog(
						GWCreditCardInfoFillActivity.this, "什么是有效期?",
						"信用卡有效年月：\n位于您的信用卡卡号下方的有效截止日期",
						Resource.getResourceByName(mDrawableClass,
								"creditcard_valid_date"));
				dialog.show();

			}
		});

		btnCvv2Msg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CreditCardCardInfoDialog dialog = new CreditCardCardInfoDialog(
						GWCreditCardInfoFillActivity.this, "什么是卡背面三位数字?",
						"信用卡卡片背面末三位数：\n位于您的信用卡卡片背面签名栏的7位数字的后3位",
						Resource.getResourceByName(mDrawableClass,
								"creditcard_cvv2"));
				dialog.show();

			}
		});
		btnGetSms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getGWKJSmscode();

			}
		});

		btnConfrimPay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getGWKJPay();

			}
		});
		orderInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Routed through the handler so the dialog is shown by call rather than directly
				// from the listener.
				runCallFunctionInHandler(SHOW_ORDER_INFO_DIALOG, null);
			}
		});
		btnAgreement.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GWCreditCardInfoFillActivity.this,
						KJSeeAgreementActivity.class);
				startActivity(intent);
			}
		});
	}
	int count;
	/**
	 * Counts down on a worker thread started from call and posts each value to the handler. count
	 * starts at 90, and the pre-decrement makes the first posted value 89 and the last 1, one
	 * second apart, before COUNT_OVER. The isDestroyed check stops posting once the activity is
	 * gone.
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

	@Override
	public void call(int methodId, Object[] args) {
		// Dispatches handler messages; every branch changes widgets, so it relies on being
		// delivered by the handler rather than on the countdown thread.
		if (methodId == MSG_SEND_SUCCESS) {
			// 发送短信验证码成功
			btnGetSms.setEnabled(false);
			btnConfrimPay.setEnabled(true);
			editSms.setEnabled(true);
			new Thread(runnable).start();

		} else if (methodId == RESULT_GW_KJ_SUCCESS) {

			Intent intent = new Intent(this, PaybackActivity.class);

			intent.putExtra("payMethod", "888");
			intent.putExtra("payBackResult", "1");
			startActivity(intent);

		} else if (methodId == RESULT_GW_KJ_FAILD) {
		} else if (methodId == UPDATE_COUNT) {
			// The countdown thread boxes count into args[0]; only values from 1 to 90 change the
			// button text.
			int tempCount = (Integer) args[0];
			if(tempCount <= 90 && tempCount > 0)
			btnGetSms.setText(tempCount + " 秒后重新获取");
		} else if (methodId == COUNT_OVER) {
			btnGetSms.setEnabled(true);
			editSms.setEnabled(true);
			btnGetSms.setText("重新获取短信验证码");
		} else if (methodId == SHOW_ORDER_INFO_DIALOG) {
			showOrderInfoDialog();
		} else if (methodId == MSG_GET_SUCCESS) {
			// args[0] is the code text that the SMS observer passes along, and it fills the code
			// field automatically.
			editSms.setText((String) args[0]);
		}
	}

	@Override
	public boolean onDone(ResponseBean resp) {
		// The progress dialog is dismissed before any branch runs, so it closes on success, on
		// failure, and for keys passed to super.
		cancelProgressDialog();
		boolean ret = true;
		// "801224" is the SMS-code reply; on success the countdown starts and the journal number
		// is kept for the pay request.
		if (resp.getRequestKey().equals("801224")) {
			GetMsgCodeForKJResp sms = (GetMsgCodeForKJResp) resp;
			if (sms.isOk()) {
				runCallFunctionInHandler(MSG_SEND_SUCCESS, null);
				smsJrnno = sms.getSmsJrnNo();
				showToastText("获取短信验证码成功");
			} else {
				// Returns false on a failed reply and true otherwise; keys other than these two
				// are left to the base class.
				ret = false;
				showMessageDialog("获取短信验证码失败！" + sms.getResponseMsg());
			}
		} else if (resp.getRequestKey().equals("801226")) {
			GWPayResp bfpay = (GWPayResp) resp;
			if (bfpay.isOk()) {
				showToastText("支付成功");
				runCallFunctionInHandler(RESULT_GW_KJ_SUCCESS, new Object[] { bfpay });
			} else {
				ret = false;
				showMessageDialog("支付失败！" + bfpay.getResponseMsg());
				runCallFunctionInHandler(RESULT_GW_KJ_FAILD, new Object[] { bfpay });
			}
		} else {
			return super.onDone(resp);
		}
		return ret;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the observer registered in initData; the null check covers a teardown before
		// initData has run.
		if (smsObserver != null) {
			getContentResolver().unregisterContentObserver(smsObserver);
		}
	}

	public void getGWKJPay() {
		// Validates the typed code before any card data is read, so a bad code stops the attempt
		// without touching CVV2 or the expiry date.
		String msg = ValidateUtil.checkMsgCode(getTextFromEditText(editSms));
		if (!"ok".equals(msg)) {
			showMessageDialog(msg);
			return;
		}
		// 检查短信验证码
		String smsCode = getTextFromEditText(editSms);
		msg = ValidateUtil.checkMsgCode(smsCode);
		if (!"ok".equals(msg)) {
			showMessageDialog(msg);
			return;
		}

		// 检查信用卡信息

		CVV2 = getTextFromEditText(editCVV2);
		 validMonth = spinnerMonth.getSelectedItem().toString();
		 validYear = spinnerYear.getSelectedItem().toString();
		expDate = validMonth + validYear;

		Global.debug("signCVV=" + signCVV);
		// Encryption uses Global.CVV2_PK for both the CVV2 and the expiry date, and each applies
		// only when its intent flag is "2".
		if (signCVV != null && signCVV.equals("2")) {// 等于2 加密
			CVV2 = CardCrypto.encrypt(CVV2, Global.CVV2_PK);
		}

		Global.debug("signExpdt=" + signExpdt);
		if (signExpdt != null && signExpdt.equals("2")) {// 等于2 加密
			expDate = CardCrypto.encrypt(expDate, Global.CVV2_PK);
		}

		// The agreement is checked after the values are computed, and an unchecked box returns
		// before anything is sent.
		if (!checkAgreement.isChecked()) {
			showMessageDialog("请先勾选《快捷支付协议》");
			return;
		}
		sendGWKJPayRequest(smsCode);

	}

	private void sendGWKJPayRequest(String dynSms) {
		showProgressDialog("正在支付...");
		// The card number and bank number come from the launching intent, and the order id and
		// mobile number come from the shared STORE_BEAN.
		GWKJPayReq req = new GWKJPayReq();
		req.setMorder(IPOSApplication.STORE_BEAN.orderBean.getPelvotixOrderId());
		req.setBankNo(getIntent().getStringExtra("bankNo"));
		req.setCrdType("1");
		req.setBnkCrdNo(getIntent().getStringExtra("bankCardNo"));
		req.setBnkAgrcd("");
		req.setMblno(IPOSApplication.STORE_BEAN.MobilePhone);
		req.setUsrCnm(getTextFromEditText(editRealName));
		req.setIdNo(getTextFromEditText(editIDNo));
		req.setSignFlag("0");
		req.setDynSms(dynSms);
		req.setSmsJrnno(smsJrnno);
		req.setSmsType(IPOSApplication.STORE_BEAN.smsType);
		req.setCvv2(CVV2);
		req.setCrdExpdt(expDate);
		addProcess(req);

	}

	public void getGWKJSmscode() {

		// The card-number result is only shown after the name, ID, CVV2 and ID-format checks pass;
		// each blank field replaces the message and returns at once.
		String msgOrder = ValidateUtil
				.checkPayOrderMsgForKJSavingCard(getIntent().getStringExtra(
						"bankCardNo"));

		String ConfirmName = getTextFromEditText(editRealName);
		if (StreamsUtils.isStrBlank(ConfirmName))
		{
			msgOrder = "请填写用户真实姓名。";
			showMessageDialog(msgOrder);
			return;
		}

		String strIDNo = getTextFromEditText(editIDNo);
		if (StreamsUtils.isStrBlank(strIDNo))
		{
			msgOrder = "请填写用户身份证号。";
			showMessageDialog(msgOrder);
			return;
		}
		// This local value is only checked for blank here; the CVV2 sent with the payment is read
		// again in getGWKJPay.
		String CVV2 = getTextFromEditText(editCVV2);
		if (StreamsUtils.isStrBlank(CVV2))
		{
			msgOrder = "请填写信用卡卡末三位数字";
			showMessageDialog(msgOrder);
			return;
		}

		String type = ValidateUtil
				.checkPayOrderIDNoForCreaditCard(strIDNo);
		if (!"ok".equals(type)) {
			showMessageDialog(type);
			return;
		}

		if (!"ok".equals(msgOrder)) {
			showMessageDialog(msgOrder);
			return;
		}
		sendGetMsgCodeForGWKJRequest(ConfirmName,strIDNo);

	}

	private void sendGetMsgCodeForGWKJRequest(String realName, String idNo) {
		showProgressDialog("正在下发短信验证码...");
		// Arguments are positional: the amount and order id from the shared order bean, the bank
		// and card numbers from the intent, fixed literal flags, then the real name and ID number
		// that getGWKJSmscode validated.
		addProcess(new GetMsgCodeForGWKJReq(IPOSApplication.STORE_BEAN.orderBean
				.getTxnAmt(),
				IPOSApplication.STORE_BEAN.orderBean.getPelvotixOrderId(),getIntent().getStringExtra("bankNo"), "", "0", "1", getIntent().getStringExtra("bankCardNo"), null,
				null, "1",realName,idNo));

	}
}
