/*
 * Collects an SMS verification code for a bank-card quick payment and then submits the payment.
 * initData reads the card record and the pay request from the intent, registers an SMS inbox
 * observer whose MSG_GET_SUCCESS callback fills the code field, and sends either a normal or a
 * large-amount code request. onDone stores the returned SMS journal number and triggers
 * MSG_SEND_SUCCESS, which disables the resend button and starts a 90-second countdown thread. The
 * confirm button validates the code when the card's SMS type needs it, fills the pay request, and
 * a successful pay response opens PaybackActivity.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.GetLargeAmtMsgCodeForKJReq;
import com.brinofen.ipos2.beans.req.GetMsgCodeForKJReq;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.beans.resp.GetMsgCodeForKJResp;
import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.beans.resp.PayOrderRespbean;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.SmsObserver;
import com.brinofen.ipos2.util.TextUtils;
import com.brinofen.ipos2.util.ValidateUtil;

public class KJInputMsgCodeActivity extends BaseActivity {
	PayOrderReqBean payOrderReqBean;
	KJRecItem item;
	private Button buttonGetMsgCode;
	private TextView textViewHelpText, textViewMoneyToAdd, textViewBankName;
	private ImageButton imgBtnOrderInfo;
	private Button buttonSure;
	EditText editTextGetMsgCode;
	// 获取短信验证码成功
	private static final int MSG_SEND_SUCCESS = FIRST_VALUE++;
	/**
	 * Each ID takes the next FIRST_VALUE, so every ID dispatched in call, including COUNT_OVER and
	 * UPDATE_COUNT below, gets its own value in declaration order.
	 */
	private static final int CALLID_PAY_SUCCESS = FIRST_VALUE++;
	public static final int MSG_GET_SUCCESS = FIRST_VALUE++;
	private SmsObserver smsObserver;
	/**
	 * Stays null until a code response carries a journal number; it is then sent with the payment
	 * as KJSMSJrnNo.
	 */
	private String smsJrnNo;
	/**
	 * Copied from STORE_BEAN in initData; used as the amount in both code requests and as SPLAMT.
	 */
	private long moneyNeedtoAdd;

	/**
	 * 大额请求验证码
	 */
	final void sendLargeSmsRequest() {
		showProgressDialog("正在下发短信验证码...");

		// Province and city are sent only when the card's type flag is not "0"; a null flag also
		// passes, since "0".equals(null) is false.
		String crdProv = !"0".equals(item.CRDPROVTYP) ? payOrderReqBean.getCrdProv() : "";
		String crdCity = !"0".equals(item.CRDCITYTYP) ? payOrderReqBean.getCrdCity() : "";

		// The amount goes as the plain decimal string of the long, e.g. 1500 becomes "1500"; the
		// last argument is "1" here and "0" in sendSmsRequest.
		addProcess(new GetLargeAmtMsgCodeForKJReq(moneyNeedtoAdd + "", item.BNKNO, item.BINDTYPE, "2", null, null, null, null,
				null, null, item.SMSTYP, item.BNKAGRCD, item.BNKMBLNO, crdProv, crdCity, "1"));
	}

	final void sendPayRequest() {

		// HEJUBAO orders force sign flag "2", clear province and city, and set the large-pay flag
		// with the same test as the code button: limit "50000" and amount 60000 give "1", amount
		// 50000 gives "0".
		if (IPOSApplication.STORE_BEAN.orderBean.getOrderType().equals(Global.CONSTANTS_ORDERTYPE_HEJUBAO)) {
			payOrderReqBean.KJSignFlag = "2";
			payOrderReqBean.setCrdProv("");
			payOrderReqBean.setCrdCity("");

			if (!"".equals(item.DKAMTLMT) && item.DKAMTLMT != null && IPOSApplication.STORE_BEAN.moneyNeedToAdd > Long.parseLong(item.DKAMTLMT)) {// 大额
				payOrderReqBean.setLrgPayFlg("1");
			} else {
				payOrderReqBean.setLrgPayFlg("0");
			}
		} else {
			payOrderReqBean.KJSignFlag = item.SIGNFLG;
		}

		payOrderReqBean.KJBankArgCode = item.BNKAGRCD;
		payOrderReqBean.KJBindType = item.BINDTYPE;

		// Read at submit time, so it may be blank when the SMS type exempts the code from
		// validation.
		payOrderReqBean.KJCheckCode = getTextFromEditText(editTextGetMsgCode);

		payOrderReqBean.KJSMSJrnNo = smsJrnNo;
		payOrderReqBean.KJSMSType = item.SMSTYP;
		payOrderReqBean.KJCardType = item.CRDTYPE;

		payOrderReqBean.setSupType("KT");
		payOrderReqBean.setPAYCAPMOD("8");
		payOrderReqBean.setSPLAMT(TextUtils.getMoneyAsStr(this.moneyNeedtoAdd));
		payOrderReqBean.setBankNo(item.BNKNO);
		payOrderReqBean.bnkMblNo = item.BNKMBLNO;

		// The result returns through onDone; the progress dialog is shown after queueing and
		// dismissed there.
		addProcess(payOrderReqBean);

		showProgressDialog("正在提交支付请求...");
	}

	/**
	 * 快捷签约下发短信验证码
	 */
	final void sendSmsRequest() {
		showProgressDialog("正在下发短信验证码...");
		addProcess(new GetMsgCodeForKJReq(moneyNeedtoAdd + "", item.BNKNO, item.BINDTYPE, "2", null, null, null, null, null,
				null, item.SMSTYP, item.BNKAGRCD, item.BNKMBLNO, "", "", "0"));
	}

	/**
	 * Reset to 90 by the countdown runnable and shadowed by a local of the same name in call.
	 */
	int count = 90;

	@Override
	protected void addAction() {
		imgBtnOrderInfo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showOrderInfoDialog();
			}
		});
		buttonGetMsgCode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// For HEJUBAO orders with a non-empty limit, strictly greater than the DKAMTLMT
				// limit uses the large-amount request. All other cases use the normal one.
				if (Global.CONSTANTS_ORDERTYPE_HEJUBAO.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())
						&& !"".equals(item.DKAMTLMT) && item.DKAMTLMT != null
						&& IPOSApplication.STORE_BEAN.moneyNeedToAdd > Long.parseLong(item.DKAMTLMT)) {
					sendLargeSmsRequest();
				} else {
					sendSmsRequest();
				}
			}

		});
		buttonSure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Without a pay request from the intent, the confirm button does nothing.
				if (payOrderReqBean != null) {
					String msgCode = getTextFromEditText(editTextGetMsgCode);
					// Validation is skipped for SMS type "0", and for type "1" when the store is
					// authenticated; any other type, e.g. "2", must pass checkMsgCode.
					if (!"0".equals(item.SMSTYP) && !("1".equals(item.SMSTYP) && IPOSApplication.STORE_BEAN.isAuthentication)) {
						String checkMsgCode = ValidateUtil.checkMsgCode(msgCode);
						if (!"ok".equals(checkMsgCode)) {
							showMessageDialog(checkMsgCode);
							return;
						}
					}
					sendPayRequest();
				}
			}
		});
	}

	/**
	 * Runs on its own thread and posts each value through the handler. Pre-decrement means the
	 * first posted value is 89 and the last 1, one per second, then COUNT_OVER; if the activity is
	 * destroyed it returns without posting COUNT_OVER.
	 */
	private Runnable runnable = new Runnable() {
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
	static final int COUNT_OVER = FIRST_VALUE++;
	static final int UPDATE_COUNT = FIRST_VALUE++;

	@Override
	public void call(int callID, Object[] args) {
		if (callID == UPDATE_COUNT) {
			textViewHelpText.setText("请在90秒内输入短信验证码,并点击确认支付按钮补款。");
			int count = ((Integer) (args[0])).intValue();
			buttonGetMsgCode.setText(count + " 秒后重新获取");
		} else if (callID == MSG_SEND_SUCCESS) {
			buttonGetMsgCode.setEnabled(false);
			Toast.makeText(KJInputMsgCodeActivity.this, "成功获取验证码", Toast.LENGTH_SHORT).show();
			// The resend button is disabled first, so a new countdown cannot start until
			// COUNT_OVER re-enables it.
			new Thread(runnable).start();
			// Confirm is enabled only once a code has actually been sent.
			buttonSure.setEnabled(true);
		} else if (callID == COUNT_OVER) {
			buttonGetMsgCode.setEnabled(true);
			buttonGetMsgCode.setText("重新获取短信验证码");
			textViewHelpText.setText("请重新获取短信验证码。");
		} else if (callID == CALLID_PAY_SUCCESS) {
			PayOrderRespbean res = (PayOrderRespbean) args[0];
			gotoPayBackPage(res.getCallbackUrl(), res.getUsrPayDt(), res.getUsrPayTm(), res.getOrdAmt());
		} else if (callID == MSG_GET_SUCCESS) {
			editTextGetMsgCode.setText((String) args[0]);
		}
	}

	@Override
	public boolean onDone(final ResponseBean response) {
		boolean isHandled = false;
		if (super.onDone(response)) {
			cancelProgressDialog();
		} else if (response.getRequestKey().equals("801580")) {
			cancelProgressDialog();
			isHandled = true;
			GetMsgCodeForKJResp rep = (GetMsgCodeForKJResp) response;
			smsJrnNo = rep.getSmsJrnNo();
			if (smsJrnNo != null) {
				runCallFunctionInHandler(MSG_SEND_SUCCESS, null);
			} else {
				showErrorDialog(response.getResponseMsg());
			}
		} else if (response.getRequestKey().equals("801582")) {
			cancelProgressDialog();
			isHandled = true;
			GetMsgCodeForKJResp rep = (GetMsgCodeForKJResp) response;
			smsJrnNo = rep.getSmsJrnNo();
			if (smsJrnNo != null) {
				runCallFunctionInHandler(MSG_SEND_SUCCESS, null);
			} else {
				showErrorDialog(response.getResponseMsg());
			}
		} else {
			// Only these five keys are read as pay responses, and only an ok response leads to
			// PaybackActivity; every other key falling here is still reported as handled.
			if ("801500".equals(response.getRequestKey()) || "801508".equals(response.getRequestKey()) || "801506".equals(response.getRequestKey()) || "801504".equals(response.getRequestKey())
					|| "801514".equals(response.getRequestKey())) {
				cancelProgressDialog();
				if (response.isOk()) {
					final PayOrderRespbean res = (PayOrderRespbean) response;
					runCallFunctionInHandler(CALLID_PAY_SUCCESS, new Object[] { res });
				} else {
					showErrorDialog(response.getResponseMsg());
				}
			}
			isHandled = true;
		}
		return isHandled;
	}

	@Override
	protected void findViews() {
		// The layout and every view id are looked up by name through Resource rather than by
		// generated constants.
		setContentView(Resource.getResourceByName(mLayoutClass, "activity_kj_signed_pay"));
		editTextGetMsgCode = (EditText) findViewById(Resource.getResourceByName(mIdClass, "account_signed_pay_sms_edit"));
		buttonGetMsgCode = (Button) findViewById(Resource.getResourceByName(mIdClass, "account_signed_pay_confrim_getmessage"));
		buttonSure = (Button) findViewById(Resource.getResourceByName(mIdClass, "account_signed_pay_confrim_pay"));
		textViewHelpText = (TextView) findViewById(Resource.getResourceByName(mIdClass, "account_signed_pay_smsMobileTips"));
		textViewMoneyToAdd = (TextView) findViewById(Resource.getResourceByName(mIdClass, "account_signed_pay_payAmout"));
		textViewBankName = (TextView) findViewById(Resource.getResourceByName(mIdClass, "account_signed_pay_bankName"));
		imgBtnOrderInfo = (ImageButton) findViewById(Resource.getResourceByName(mIdClass, "account_signed_pay_orderInfo"));
	}

	@Override
	protected void initData() {
		item = (KJRecItem) getIntent().getSerializableExtra("recItem");
		moneyNeedtoAdd = IPOSApplication.STORE_BEAN.moneyNeedToAdd;
		// Registered here and unregistered in onDestroy, so inbox changes reach this screen only
		// while it exists.
		smsObserver = new SmsObserver(handler, this, CALL_FUNCTION, MSG_GET_SUCCESS);
		getContentResolver().registerContentObserver(Global.SMS_INBOX, true, smsObserver);
		payOrderReqBean = (PayOrderReqBean) getIntent().getSerializableExtra("payOrderReqBean");
		textViewMoneyToAdd.setText("银行卡付款：" + TextUtils.getMoneyAsStr(IPOSApplication.STORE_BEAN.moneyNeedToAdd) + "元");
		textViewBankName.setText(item.BANKNAME);

		// Every branch makes the same three views visible and requests a code at once; only a
		// HEJUBAO order with a non-empty limit strictly exceeded gets the large-amount request,
		// e.g. limit "20000" with amount 20000 gets the normal one.
		if (!Global.CONSTANTS_ORDERTYPE_HEJUBAO.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())) {
			buttonGetMsgCode.setVisibility(View.VISIBLE);
			editTextGetMsgCode.setVisibility(View.VISIBLE);
			textViewHelpText.setVisibility(View.VISIBLE);
			sendSmsRequest();
		} else {
			if (!"".equals(item.DKAMTLMT) && item.DKAMTLMT != null) {
				if (IPOSApplication.STORE_BEAN.moneyNeedToAdd > Long.parseLong(item.DKAMTLMT)) {
					buttonGetMsgCode.setVisibility(View.VISIBLE);
					editTextGetMsgCode.setVisibility(View.VISIBLE);
					textViewHelpText.setVisibility(View.VISIBLE);
					sendLargeSmsRequest();
				} else {
					buttonGetMsgCode.setVisibility(View.VISIBLE);
					editTextGetMsgCode.setVisibility(View.VISIBLE);
					textViewHelpText.setVisibility(View.VISIBLE);
					sendSmsRequest();
				}
			} else {
				buttonGetMsgCode.setVisibility(View.VISIBLE);
				editTextGetMsgCode.setVisibility(View.VISIBLE);
				textViewHelpText.setVisibility(View.VISIBLE);
				sendSmsRequest();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Guards against onDestroy running before initData created the observer.
		if (smsObserver != null) {
			getContentResolver().unregisterContentObserver(smsObserver);
		}
	}

	/**
	 * Passes a fixed payMethod "999" and success flag "1" with the server's callback URL, date,
	 * time and amount; finish removes this screen so back does not return to code entry.
	 */
	private void gotoPayBackPage(String callbackUrl, String usrPayDt, String usrPayTm, String ordAmt) {
		Intent intent = new Intent(this, PaybackActivity.class);
		intent.putExtra("payMethod", "999");
		intent.putExtra("payBackResult", "1");
		intent.putExtra("callbackUrl", callbackUrl);
		intent.putExtra("payDate", usrPayDt);
		intent.putExtra("payTime", usrPayTm);
		intent.putExtra("orderAmt", ordAmt);
		startActivity(intent);
		finish();
	}
}
