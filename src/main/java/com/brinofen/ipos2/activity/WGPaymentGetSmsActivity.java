/*
 * Collects an SMS verification code for a bank-card payment and then submits the payment with it.
 * initData reads payType from the intent. Types "0" and "2" work from a KJRecItem and request a
 * code through sendGetMsgCodeKJRequest or getLargeMsgCodeRequest; other values work from a
 * QueryAgreementRespBean through sendGetMsgCodeForGWKJRequest. Replies reach onDone, which keys on
 * the request key, stores the smsJrnno serial and posts message ids through
 * runCallFunctionInHandler to call. call updates the views, starts the resend countdown and
 * registers an SmsObserver. determinJudge then sends the payment carrying that serial, and its
 * reply in onDone opens a result screen or an error dialog.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.GWKJPayReq;
import com.brinofen.ipos2.beans.req.GetLargeAmtMsgCodeForKJReq;
import com.brinofen.ipos2.beans.req.GetMsgCodeForGWKJReq;
import com.brinofen.ipos2.beans.req.GetMsgCodeForKJReq;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.beans.resp.GWPayResp;
import com.brinofen.ipos2.beans.resp.GetMsgCodeForKJResp;
import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.beans.resp.PayOrderRespbean;
import com.brinofen.ipos2.beans.resp.QueryAgreementRespBean;
import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.dialog.ExplainInformationDialog;
import com.brinofen.ipos2.dialog.MessageDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.SmsObserver;
import com.brinofen.ipos2.util.TextUtils;
import com.brinofen.ipos2.util.ValidateUtil;
import com.brinofen.ipos2.util.CalneNixUtil;

public class WGPaymentGetSmsActivity extends BaseActivity {

	private LinearLayout getsms_ll;
	private TextView verificationTips_text;
	private TextView SmsTips;
	private Button paymentGetsms_return;
	private Button getSmsBtn;
	EditText inputSms;
	Button determin;
	/**
	 * Set only when payType is neither "0" nor "2". The GW code request and GW pay request read
	 * it, and it stays null on the other paths.
	 */
	QueryAgreementRespBean cardInfor;
	private String cardUserName;
	private String cardUserId;
	/**
	 * CVV2 and expDate hold intent or card values only when the card type is "1". Otherwise they
	 * are empty strings, and they go into every code and pay request.
	 */
	private String CVV2;
	private String expDate;
	/**
	 * Serial returned with an SMS code reply. It stays null until such a reply arrives and is sent
	 * back with the payment as KJSMSJrnNo or SmsJrnno.
	 */
	private String smsJrnno;
	/**
	 * For payType "0" it comes from the intent, and for "2" it comes from bankInfor. onDone
	 * compares it with the payCall mobile number to set phoneNumIsOnly.
	 */
	private String bnkMblNo;
	private KJRecItem bankInfor;
	Button clearBtn;
	private String bankCardNo;
	/**
	 * Read only for payType "0". A value of 1 sends resends through getLargeMsgCodeRequest and
	 * sets LrgPayFlg to "1" on HEJUBAO orders.
	 */
	int KJType;
	String payType;
	/**
	 * Arrives through the intent and is filled in and submitted by sendKJPayRequest. When it is
	 * null, that method returns without sending anything.
	 */
	private PayOrderReqBean payOrderReqBean;
	/**
	 * At most one observer is kept. getSms unregisters the old one before replacing it, and
	 * onDestroy unregisters the current one.
	 */
	private SmsObserver smsObserver;
	
	/**
	 * Each id takes the next FIRST_VALUE, so all nine are distinct and call can dispatch on them.
	 * CHOOSE_OTHER_PAYMENT is the only private one.
	 */
	public static final int MSG_SEND_SUCCESS = FIRST_VALUE++;
	public static final int UPDATE_COUNT = FIRST_VALUE++;
	public static final int COUNT_OVER = FIRST_VALUE++;
	public static final int RESULT_GW_KJ_SUCCESS = FIRST_VALUE++;
	public static final int MSG_GET_SUCCESS = FIRST_VALUE++;
	public static final int CONTEXT_MOBPHONE_NOTSAME = FIRST_VALUE++;
	public static final int MSG_SEND_FAILD = FIRST_VALUE++;
	public static final int PAY_SUCCESS  = FIRST_VALUE++;
	private static final int CHOOSE_OTHER_PAYMENT = FIRST_VALUE++;

	// Counts down the resend timer, posting each tick to the handler
	Runnable runnable = new Runnable() {
		public void run() {
			// Each run counts down from 90, one step a second, then posts COUNT_OVER.
			count = 90;
			while (count > 0 && count <= 90) {
				// Once the activity is destroyed, the thread stops without posting COUNT_OVER, so
				// no view is touched after teardown.
				if (isDestroyed()) {
					return;
				}
				try {
					Thread.sleep(1000);
				} catch (Exception e) {
					// An interrupt or other exception ends the countdown early, but the loop still
					// falls through to COUNT_OVER, which re-enables the resend button.
					break;
				}
				--count;
				// The loop runs on a worker thread, so each tick is handed to the handler instead
				// of touching views here. For example, the first tick posts 89.
				runCallFunctionInHandler(UPDATE_COUNT,new Object[] { count });
			}
			runCallFunctionInHandler(COUNT_OVER, null);
		}
	};
	
	/**
	 * Written only by the countdown thread. call reads the tick from the message payload into its
	 * own local variable.
	 */
	int count;

	@Override
	protected void addAction() {
		clearBtn.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				inputSms.setText("");
			}
		});
		paymentGetsms_return.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				WGPaymentGetSmsActivity.this.finish();
			}
		});
		
		// Routing for a resend: payType "1" uses the GW request, "2" and payType "0" with KJType 1
		// use the large-amount request, and everything else uses the plain KJ request.
		getSmsBtn.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				if (getIntent().getExtras().containsKey("VIEW_FROM_INPUT_BANKINFO")) {
					CalneNixUtil.dcTrack("ipos_p2_inputMAC1_againGet", "200009", "重取验证码");
				}
				if ("1".equals(payType)) {
					sendGetMsgCodeForGWKJRequest(cardInfor);
				} else if("2".equals(payType)){
					CalneNixUtil.dcTrack("ipos_p3_inputMAC_againGet", "300004", "重新获取");
					getLargeMsgCodeRequest();
				}else if (KJType == 1) {
					getLargeMsgCodeRequest();
				} else {
					sendGetMsgCodeKJRequest();
				}
				
			}
		});

		inputSms.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
			
			// The clear button shows for any non-empty input. Confirm is enabled only at exactly
			// six characters, so "12345" leaves it disabled and "123456" enables it.
			public void afterTextChanged(Editable s) {
				String code = inputSms.getText().toString();
					if (s.length()>0) {
						clearBtn.setVisibility(View.VISIBLE);
					}else{
						clearBtn.setVisibility(View.GONE);
					}
					if (!code.equals("") && code.length() == 6) {
						determin.setEnabled(true);
					} else {
						determin.setEnabled(false);
					}
			}
		});
		
		determin.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				determinJudge();
			}
		});
		
		// Shows a fixed help text about codes that never arrive. The tracking event fired depends
		// on how the screen was entered.
		verificationTips_text.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				if (getIntent().getExtras().containsKey("VIEW_FROM_INPUT_BANKINFO")) {
					CalneNixUtil.dcTrack("ipos_p2_inputMAC1_noGet", "200021", "收不到验证码");
				}else if ("2".equals(payType)) {
					CalneNixUtil.dcTrack("ipos_p3_inputMAC_noGet", "300006", "收不到验证码");
				}
				new ExplainInformationDialog(WGPaymentGetSmsActivity.this,
						"收不到验证码",
						"\u9a8c\u8bc1\u7801\u53d1\u9001\u81f3\u4f60\u7684\u94f6\u884c\u9884\u7559\u624b\u673a\u53f7\n1\u3001\u8bf7\u786e\u8ba4\u5f53\u524d\u586b\u5199\u7684\u624b\u673a\u53f7\u662f\u5426\u4e3a\u94f6\u884c\u9884\u7559\u7684\u624b\u673a\u53f7\u7801;\n2\u3001\u8bf7\u68c0\u67e5\u77ed\u4fe1\u662f\u5426\u88ab\u5b89\u5168\u8f6f\u4ef6\u62e6\u622a;\n3\u3001\u82e5\u94f6\u884c\u9884\u7559\u624b\u673a\u53f7\u5df2\u505c\u7528\uff0c\u8bf7\u8054\u7cfb\u94f6\u884c\u5ba2\u670d\u54a8\u8be2").show();
			}
		});
		
	}

	/**
	 * A code that fails checkMsgCode blocks submission, and its result is shown as the toast text.
	 */
	final void determinJudge() {
		String smsCode = getTextFromEditText(inputSms);
		String toJudge = ValidateUtil.checkMsgCode(smsCode);
		if (!"ok".equals(toJudge)) {
			showToastText(toJudge);
		} else {
			if (getIntent().getExtras().containsKey("VIEW_FROM_INPUT_BANKINFO")) {
				CalneNixUtil.dcTrack("ipos_p2_inputMAC1_confirmPay", "200010", "确认付款");
			}
			if ("2".equals(payType)) {
				CalneNixUtil.dcTrack("ipos_p3_inputMAC_confirmPay", "300005", "确认付款");
			}
			// payType "0" and "2" go through payOrderReqBean. Every other value, including "1" or
			// null, uses the GW pay request.
			if ("0".equals(payType)||"2".equals(payType)) {
				sendKJPayRequest(smsCode);
			} else {
				sendGWKJPayRequest(smsCode);
			}
		}
	}

	@Override
	public void call(int method, Object[] osArr) {
		// Runs on the handler, so it is the one place for view updates driven by the countdown
		// thread, the SmsObserver and onDone.
		if (method == MSG_SEND_SUCCESS) {
			if ("2".equals(payType)) {
				GetMsgCodeForKJResp respBean=(GetMsgCodeForKJResp) osArr[0];
				// Some code replies name an upload route instead. This screen then hands the card,
				// image URL, SMS port, serial and order to KJUploadSMSActivity and closes itself.
				if (respBean.isUpLink()) {
					Intent intent = new Intent(WGPaymentGetSmsActivity.this,KJUploadSMSActivity.class);
					intent.putExtra("recItem", bankInfor);
					intent.putExtra("imageUrl", respBean.getImgeUrl());
					intent.putExtra("smsPort", respBean.getSmsPort());
					intent.putExtra("smsSerlno", respBean.getSmsJrnNo());
					intent.putExtra("payOrderReqBean", payOrderReqBean);
					startActivity(intent);
					finish();
				}else {
					// The observer is registered before the countdown starts, so an incoming SMS
					// can fill the input through MSG_GET_SUCCESS while the timer runs.
					getSms();
					getsms_ll.setVisibility(View.VISIBLE);
					getSmsBtn.setEnabled(false);
					getSmsBtn.setTextColor(getResources().getColor(Resource.getColorByName(
						this, "color_aeafaf")));
					inputSms.setEnabled(true);
					// A fresh countdown thread starts for each sent code. The resend button stays
					// disabled until COUNT_OVER, which keeps threads from overlapping through this
					// path.
					new Thread(runnable).start();
				}
			}else {
				getSms();
				getsms_ll.setVisibility(View.VISIBLE);
				getSmsBtn.setEnabled(false);
				getSmsBtn.setTextColor(getResources().getColor(Resource.getColorByName(
						this, "color_aeafaf")));
				inputSms.setEnabled(true);
				new Thread(runnable).start();
			}
		} else if (method == MSG_SEND_FAILD) {
			// The failure dialog closes the whole screen when its button is pressed.
			String info = (String) osArr[0];
			showLargFailDialog(info);
		}else if (method == UPDATE_COUNT) {
			int count = (Integer) osArr[0];
			if (count > 0 && count <= 90) {
				// After the first tick, the button reads "(89)重新获取". A value outside 1..90 leaves
				// the text unchanged.
				getSmsBtn.setText("(" + count + ")重新获取");
			}
			getSmsBtn.setTextColor(getResources().getColor(Resource.getColorByName(
					this, "color_aeafaf")));
		} else if (method == COUNT_OVER) {
			getSmsBtn.setEnabled(true);
			getSmsBtn.setText("重新获取");
			getSmsBtn.setTextColor(getResources().getColor(Resource.getColorByName(
					this, "color_aeafaf")));
		} else if (method == RESULT_GW_KJ_SUCCESS) {
			// GW payment success opens PaybackActivity with payMethod "888" and result "1".
			gotoPaybackActivity();
		}else if (method == MSG_GET_SUCCESS) {
			String code = (String) osArr[0];
			// setText fires afterTextChanged, so an auto-filled six-character code enables confirm
			// without typing.
			inputSms.setText(code);
		}else if (method == CONTEXT_MOBPHONE_NOTSAME) {
			// The message names a phone mismatch (reply code PWM13003), and the dialog's button
			// closes this screen.
			final String info = (String) osArr[0];
			new MessageDialog(WGPaymentGetSmsActivity.this,
					"", info,
					new View.OnClickListener() {
						public void onClick(View v) {
							WGPaymentGetSmsActivity.this.finish();
						}
					}, null).show();
		}else if (method == PAY_SUCCESS) {
			PayOrderRespbean payOrderRespbean = (PayOrderRespbean)osArr[0];
			// Order data from the pay reply is passed to the success screen.
			gotoPaymentSuccessActivity(payOrderRespbean.getCallbackUrl(),payOrderRespbean.getUsrPayDt(),payOrderRespbean.getUsrPayTm(),payOrderRespbean.getOrdAmt());
		}else if (method == CHOOSE_OTHER_PAYMENT) {
			String info = (String) osArr[0];
			showChooseDialog(info);
		}
	}

	/**
	 * Province and city are sent only when bankInfor marks them as required; a type of "0" leaves
	 * them as "". The sub flag becomes "2" only when payType is not "2" and DKEFFFLG equals the
	 * upgrade constant. The reply is handled in onDone.
	 */
	final void getLargeMsgCodeRequest() {
		showProgressDialog("正在获取短信验证方式...");
		String crdProv = "";
		String crdCity = "";
		String bankSubFlag = "0";
		if (!"0".equals(bankInfor.getCRDPROVTYP())) {
			crdProv = payOrderReqBean.getCrdProv();
		}
		if (!"0".equals(bankInfor.getCRDCITYTYP())) {
			crdCity = payOrderReqBean.getCrdCity();
		}
		if (!"2".equals(payType)) {
			if (Global.CONSTANTS_BANKUPGRADEFLAG_UPGRADE.equals(bankInfor.getDKEFFFLG())) {
				bankSubFlag = "2";
			}
		}
			
		GetLargeAmtMsgCodeForKJReq req;
		// An unbound card ("0") sends bankInfor's card number and agreement code. A bound card
		// sends the intent card number with flag "0" and no agreement code. The last argument is
		// "1", where sendGetMsgCodeKJRequest passes "0".
		if ("0".equals(bankInfor.getBINDFLAG())) {
			req = new GetLargeAmtMsgCodeForKJReq(
					IPOSApplication.STORE_BEAN.moneyNeedToAdd + "",
					bankInfor.getBNKNO(),
					bankInfor.getBINDTYPE(),
					bankSubFlag,
					bankInfor.getCRDNO(),
					CVV2,
					expDate,
					bankInfor.getCRDTYPE(),
					cardUserName,
					cardUserId,
					bankInfor.getSMSTYP(),
					bankInfor.getBNKAGRCD(),bnkMblNo,crdProv,crdCity,"1");
		} else {
			req = new GetLargeAmtMsgCodeForKJReq(
					IPOSApplication.STORE_BEAN.moneyNeedToAdd + "",
					bankInfor.getBNKNO(),
					bankInfor.getBINDTYPE(),
					"0",
					bankCardNo,
					CVV2,
					expDate,
					bankInfor.getCRDTYPE(),
					cardUserName,
					cardUserId,
					bankInfor.getSMSTYP(),
					null,bnkMblNo,crdProv,crdCity,"1");
		}
		addProcess(req);
	}

	
	private void sendGWKJPayRequest(String smsCode) {
		showProgressDialog("正在支付...");
		GWKJPayReq req = new GWKJPayReq();
		// A bind flag of "1" maps to sign flag "2", and anything else, including null, maps to
		// "0". The same mapping sets smsFlag in the GW code request.
		if ("1".equals(cardInfor.getBindFlag())) {
				req.setSignFlag("2");
				} else {
					req.setSignFlag("0");
				}
		req.setMorder(IPOSApplication.STORE_BEAN.orderBean.getPelvotixOrderId());
		req.setBankNo(cardInfor.getBankNo());
		req.setCrdType(cardInfor.getCardType());
		req.setBnkCrdNo(bankCardNo);
		req.setBnkAgrcd("");
		req.setMblno(IPOSApplication.STORE_BEAN.MobilePhone);
		req.setUsrCnm(cardInfor.getUserName());
		req.setIdNo(cardInfor.getIdNo());
		req.setDynSms(smsCode);
		// smsJrnno must already come from a code reply, since the pay request pairs the typed code
		// with that serial.
		req.setSmsJrnno(smsJrnno);
		req.setSmsType("2");
		req.setCvv2(CVV2);
		req.setCrdExpdt(expDate);
		addProcess(req);
	}

	/**
	 * The parameter shadows the cardInfor field, and every caller in this class passes the field
	 * itself.
	 */
	final void sendGetMsgCodeForGWKJRequest(QueryAgreementRespBean cardInfor) {
		showProgressDialog("正在获取短信验证码...");
		GetMsgCodeForGWKJReq req = new GetMsgCodeForGWKJReq();
		req.setSupAmt(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt());
		req.setOrderNo(IPOSApplication.STORE_BEAN.orderBean.getPelvotixOrderId());
		req.setBankNo(cardInfor.getBankNo());
		req.setBankAgrcd(cardInfor.getBankAgrCd());
		if ("1".equals(cardInfor.getBindFlag())) {
			req.setSmsFlag("2");
		} else {
			req.setSmsFlag("0");
		}
		req.setSmsType("2");
		req.setBankCardNo(bankCardNo);
		req.setCvv2(CVV2);
		req.setCardExpDate(expDate);
		req.setCardType(cardInfor.getCardType());
		req.setUserRealName(cardInfor.getUserName());
		req.setIdNo(cardInfor.getIdNo());
		addProcess(req);
	}

	@Override
	protected void findViews() {
		// Layout and views are resolved by resource name through Resource at run time rather than
		// through generated constants.
		setContentView(Resource.getResourceByName(mLayoutClass,"activity_payment_getsms"));
		getsms_ll = (LinearLayout) findViewById(Resource.getResourceByName(mIdClass, "getsms_ll"));
		verificationTips_text = 
				(TextView) findViewById(Resource.getResourceByName(mIdClass, "paymentGetsms_verificationTips_text"));
		SmsTips = 
				(TextView) findViewById(Resource.getResourceByName(mIdClass, "paymentGetsms_phoneTips_text"));
		inputSms = (EditText) findViewById(Resource.getResourceByName(mIdClass, "payment_getsms_edit"));
		getSmsBtn = (Button) findViewById(Resource.getResourceByName(mIdClass, "payment_confrim_getsms"));
		determin = (Button) findViewById(Resource.getResourceByName(mIdClass, "payment_getsms_determin"));
		paymentGetsms_return = (Button) findViewById(Resource.getResourceByName(mIdClass, "paymentGetsms_return"));
		clearBtn = (Button) findViewById(Resource.getResourceByName(mIdClass, "clear_input_btn"));
	}

	@Override
	protected void initData() {
		// Confirm starts disabled and is enabled only by the text watcher once six characters are
		// present.
		determin.setEnabled(false);
		bankCardNo = getIntent().getExtras().getString("bankcardNo");
		payType = getIntent().getExtras().getString("payType");
		
		// Everything for payType "0" comes from intent extras, and a code is requested
		// immediately.
		if ("0".equals(payType)) {
			KJType = getIntent().getExtras().getInt("KJType");
			bnkMblNo = getIntent().getExtras().getString("bnkMblNo");
			bankInfor = (KJRecItem) getIntent().getExtras().get("bankInfor");
			cardUserId = getIntent().getExtras().getString("idNo");
			cardUserName = getIntent().getExtras().getString("userName");
			payOrderReqBean = (PayOrderReqBean) getIntent().getExtras().get("payOrderReqBean");
			if ("1".equals(bankInfor.getCRDTYPE())) {
				CVV2 = getIntent().getExtras().getString("CVV2");
				expDate = getIntent().getExtras().getString("expDate");
			} else {
				CVV2 = "";
				expDate = "";
			}
			getsms_ll.setVisibility(View.VISIBLE);
			sendGetMsgCodeKJRequest();
		}else if("2".equals(payType)){
			getsms_ll.setVisibility(View.GONE);
			bankInfor=(KJRecItem) getIntent().getExtras().get("bankInfor");
			payOrderReqBean = (PayOrderReqBean) getIntent().getExtras().get("payOrderReqBean");
			bnkMblNo = bankInfor.getBNKMBLNO();
			bankCardNo = bankInfor.getCRDNO();
			cardUserId = IPOSApplication.STORE_BEAN.loginRespBean.getIdNo();
			cardUserName = IPOSApplication.STORE_BEAN.loginRespBean.getUsrCnm();
			if ("1".equals(bankInfor.getCRDTYPE())) {
				CVV2 = bankInfor.getSIGNCVV();
				expDate = bankInfor.getSIGNEXPDT();
			} else {
				CVV2 = "";
				expDate = "";
			}
			// The upgrade entry is recognised when the extra exists and its value equals the key
			// string itself. It sends no code request here and starts the observer and countdown
			// directly.
			if (getIntent().getExtras().containsKey(Global.INTENT_GOTOSMS_FROMPAYUPGRADE) && getIntent().getExtras().getString(Global.INTENT_GOTOSMS_FROMPAYUPGRADE).equals(Global.INTENT_GOTOSMS_FROMPAYUPGRADE)) {
				getSms();
				getsms_ll.setVisibility(View.VISIBLE);
				getSmsBtn.setEnabled(false);
				getSmsBtn.setTextColor(getResources().getColor(Resource.getColorByName(this, "color_aeafaf")));
				inputSms.setEnabled(true);
				new Thread(runnable).start();
			}else {
				getLargeMsgCodeRequest();
			}
		}else {
			// payType "1" and any other value use the agreement-card data from the intent.
			getsms_ll.setVisibility(View.VISIBLE);
			cardInfor = (QueryAgreementRespBean) getIntent().getExtras().get("bankCardInfor");
			cardUserId = cardInfor.getIdNo();
			cardUserName = cardInfor.getUserName();
			if ("1".equals(cardInfor.getCardType())) {
				CVV2 = getIntent().getExtras().getString("CVV2");
				expDate = getIntent().getExtras().getString("expDate");
			} else {
				CVV2 = "";
				expDate = "";
			}
			sendGetMsgCodeForGWKJRequest(cardInfor);
		}
		
		// The input stays disabled until a code is sent, unless the screen was opened from the
		// pay-upgrade entry.
		if (getIntent().getExtras().containsKey(Global.INTENT_GOTOSMS_FROMPAYUPGRADE) && getIntent().getExtras().getString(Global.INTENT_GOTOSMS_FROMPAYUPGRADE).equals(Global.INTENT_GOTOSMS_FROMPAYUPGRADE)) {
			inputSms.setEnabled(true);
		}else {
			inputSms.setEnabled(false);
		}
		
		if ("0".equals(payType)||"2".equals(payType)) {
			if (bankInfor.getBNKMBLNO() != null) {
				// Both masks need at least 11 characters. For "12345678901", this branch shows
				// "123*****901" and the next one shows "123****8901".
				SmsTips.setText("请填写"+ bankInfor.getBNKMBLNO().substring(0, 3)+ "*****"+ bankInfor.getBNKMBLNO().substring(8, 11)+ "收到的短信验证码");
			}else if (bnkMblNo != null) {
				SmsTips.setText("请填写"+ bnkMblNo.substring(0, 3)+ "****"+ bnkMblNo.substring(7, 11)+ "收到的短信验证码");
			}else {
				SmsTips.setText("请填写收到的短信验证码");
			}
		}else {
			// The GW path masks the store bean's mobile number, which also needs at least 11
			// characters.
			SmsTips.setText("请填写"+ IPOSApplication.STORE_BEAN.MobilePhone.substring(0, 3)
					+ "****"+ IPOSApplication.STORE_BEAN.MobilePhone.substring(7, 11)+ "收到的短信验证码");
		}
	}
	
	@Override
	public void onDestroy() {
		if (smsObserver != null) {
			getContentResolver().unregisterContentObserver(smsObserver);
		}
		super.onDestroy();
	}
	
	/**
	 * Unregistering first keeps a resend from leaving two observers on the SMS inbox. The new
	 * observer reports codes to the handler as MSG_GET_SUCCESS.
	 */
	private void getSms() {
		if (smsObserver != null) {
			getContentResolver().unregisterContentObserver(smsObserver);
		}
		// The observer receives the handler together with CALL_FUNCTION and MSG_GET_SUCCESS, which
		// are the values it needs to route a found code into call.
		smsObserver = new SmsObserver(handler, this, CALL_FUNCTION, MSG_GET_SUCCESS);
		getContentResolver().registerContentObserver(Global.SMS_INBOX, true, smsObserver);
	}

	private void gotoPaybackActivity() {
		Intent intent = new Intent(this, PaybackActivity.class);
		intent.putExtra("payMethod", "888");
		intent.putExtra("payBackResult", "1");
		startActivity(intent);
	}
	
	private void gotoPayBackPage(String callbackUrl, String usrPayDt,
			String UsrPayTm, String ordAmt) {
		// Builds a PaybackActivity intent with payMethod "999" and the callback URL, date, time
		// and amount of a finished order.
		Intent intent = new Intent(this, PaybackActivity.class);
		intent.putExtra("payMethod", "999");
		intent.putExtra("payBackResult", "1");

		intent.putExtra("callbackUrl", callbackUrl);
		intent.putExtra("payDate", usrPayDt);
		intent.putExtra("payTime", UsrPayTm);
		intent.putExtra("orderAmt", ordAmt);
		startActivity(intent);
	}

	private void gotoPaymentSuccessActivity(String callbackUrl, String usrPayDt,
			String UsrPayTm, String ordAmt) {
		// The bank card list is refreshed before the success screen opens.
		IPOSApplication.STORE_BEAN.payCall.refreshBankCardList();
		Intent intent = new Intent(this, MinimumPaymentSuccessActivity.class);
		intent.putExtra(Global.INTENT_GOTOMINIPAYMENTSUCCESS_URL,
				callbackUrl);
		intent.putExtra("payDate", usrPayDt);
		intent.putExtra("payTime", UsrPayTm);
		intent.putExtra("orderAmt", ordAmt);
		startActivity(intent);
	}
	
	@Override
	public boolean onDone(final ResponseBean response) {
		cancelProgressDialog();
		if (super.onDone(response)) {
			cancelProgressDialog();
		}else {
			
		if (response.getRequestKey().equals("801224")) {
			final GetMsgCodeForKJResp respBean = (GetMsgCodeForKJResp) response;
			if (respBean.isOk()) {

				// phoneNumIsOnly becomes false only when payCall has a mobile number that differs
				// from bnkMblNo. A null payCall number counts as the same number.
				if (IPOSApplication.STORE_BEAN.payCall.getMobileNo() != null 
						&& !IPOSApplication.STORE_BEAN.payCall.getMobileNo().equals(bnkMblNo)) {
					IPOSApplication.STORE_BEAN.phoneNumIsOnly = false;
				}else {
					IPOSApplication.STORE_BEAN.phoneNumIsOnly = true;
				}
				
				
				showToastText("获取短信验证码成功");
				smsJrnno = respBean.getSmsJrnNo();
				runCallFunctionInHandler(MSG_SEND_SUCCESS,new Object[] { respBean });
				return true;
			}else {
				showMessageDialog(respBean.getResponseMsg());
				return false;
			}
		}else if (response.getRequestKey().equals("801580")) {
			// For this key, success depends on a serial being present. The returned agreement code
			// is copied into bankInfor because sendKJPayRequest reads it back into the payment.
			if (response.isOk()) {
				final GetMsgCodeForKJResp respBean = (GetMsgCodeForKJResp) response;
				smsJrnno = respBean.getSmsJrnNo();
				if (smsJrnno != null) {
					bankInfor.setBNKAGRCD(respBean.getBankAgrCd());
					runCallFunctionInHandler(MSG_SEND_SUCCESS,new Object[] { respBean });
				}else {
					showMessageDialog(respBean.getResponseMsg());
				}
			}else {
				if ("PWM13003".equals(response.getResponseCode())) {
					runCallFunctionInHandler(CONTEXT_MOBPHONE_NOTSAME,new Object[] { response.getResponseMsg() });
				}else {
					showMessageDialog(response.getResponseMsg());
				}
				return false;
			}
		} else if (response.getRequestKey().equals("801582")) {
			final GetMsgCodeForKJResp respBean = (GetMsgCodeForKJResp) response;

			smsJrnno = respBean.getSmsJrnNo();
			if (smsJrnno != null) {
				bankInfor.setBNKAGRCD(respBean.getBankAgrCd());
				runCallFunctionInHandler(MSG_SEND_SUCCESS, new Object[] { respBean });
				return true;
			}else {
				runCallFunctionInHandler(MSG_SEND_FAILD, new Object[] { respBean.getResponseMsg() });
				return false;
			}
		} else if (response.getRequestKey().equals("801226")) {
			// A successful GW payment goes on to PaybackActivity through RESULT_GW_KJ_SUCCESS.
			GWPayResp respBean = (GWPayResp) response;
			if (respBean.isOk()) {
				showToastText("支付成功");
				runCallFunctionInHandler(RESULT_GW_KJ_SUCCESS, new Object[] { respBean });
				return true;
			} else {
				showMessageDialog(response.getResponseMsg());
				return false;
			}
		} else if ("801500".equals(response.getRequestKey())
				|| "801508".equals(response.getRequestKey())
				|| "801506".equals(response.getRequestKey())
				|| "801504".equals(response.getRequestKey())
				|| "801514".equals(response.getRequestKey())
				) {
			PayOrderRespbean payBackRespBean = (PayOrderRespbean) response;
			if (payBackRespBean.isOk()) {
				runCallFunctionInHandler(PAY_SUCCESS, new Object[] { payBackRespBean });
			} else {
				// Failures are split by order version. Version "1" shows a toast for a wrong code
				// (PWM23227) or an expired code (PWM23224), and an error dialog otherwise. Any
				// other version offers the choose-another-payment dialog.
				if (IPOSApplication.STORE_BEAN.orderBean.getVersionType() != null
						&& "1".equals(IPOSApplication.STORE_BEAN.orderBean.getVersionType())) {
					if ("PWM23227".equals(response.getResponseCode())) {
						showToastText("验证码输入错误");
					}else if ("PWM23224".equals(response.getResponseCode())) {
						showToastText("验证码已失效");
					}else if (response.getResponseMsg() != null) {
						showErrorDialog(response.getResponseMsg());
					}else {
						showErrorDialog("出现未知错误，请重新操作");
					}
				}else {
					runCallFunctionInHandler(CHOOSE_OTHER_PAYMENT, new Object[] { response.getResponseMsg() });
				}
			}
			return super.onDone(response);
		}
		return super.onDone(response);
	}
		return false;
}

	private void sendKJPayRequest(String smsCode) {
		if (payOrderReqBean == null) {
			return;
		}
		// For HEJUBAO orders, the large-payment and sign flags are worked out here. For example,
		// an unbound card with the upgrade flag on payType "0" gets KJSignFlag "2". Other order
		// types copy SIGNFLG from bankInfor.
		if (Global.CONSTANTS_ORDERTYPE_HEJUBAO.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())) {
			
			if (KJType == 1 || "2".equals(payType)) {
				payOrderReqBean.setLrgPayFlg("1");
			}else {
				payOrderReqBean.setLrgPayFlg("0");
			}
			
			if ("0".equals(bankInfor.getBINDFLAG())) {
				if (!"2".equals(payType) && Global.CONSTANTS_BANKUPGRADEFLAG_UPGRADE.equals(bankInfor.getDKEFFFLG())) {
					payOrderReqBean.KJSignFlag = "2";
				}else {
					payOrderReqBean.KJSignFlag = "0";
				}
			}else {
				payOrderReqBean.KJSignFlag = "0";
			}
		}else {
			payOrderReqBean.KJSignFlag = bankInfor.getSIGNFLG();
		}
		// These fields are written into the same bean that came through the intent, so a second
		// confirm overwrites the previous values before resubmitting.
		payOrderReqBean.KJBankCardNo = bankCardNo;
		payOrderReqBean.setBankNo(bankInfor.getBNKNO());
		payOrderReqBean.KJCardExpDate = expDate;
		payOrderReqBean.KJBindType = bankInfor.getBINDTYPE();
		payOrderReqBean.KJCardType = bankInfor.getCRDTYPE();
		payOrderReqBean.KJSMSType = bankInfor.getSMSTYP();
		payOrderReqBean.KJCheckCode = smsCode;
		payOrderReqBean.KJSMSJrnNo = smsJrnno;
		payOrderReqBean.KJBankArgCode = bankInfor.getBNKAGRCD();
		payOrderReqBean.setSupType("KT");
		payOrderReqBean.setPAYCAPMOD("8");
		payOrderReqBean.setSPLAMT(TextUtils.getMoneyAsStr(IPOSApplication.STORE_BEAN.moneyNeedToAdd));
		payOrderReqBean.username = cardUserName;
		payOrderReqBean.idNo = cardUserId;
		payOrderReqBean.KJCVV2 = CVV2;
		payOrderReqBean.bnkMblNo = bnkMblNo;
		
		showProgressDialog("正在提交支付请求...");
		addProcess(payOrderReqBean);
	}

	/**
	 * An unbound card ("0") sends sub flag "2" with bankInfor's card number and agreement code. A
	 * bound card sends "0", the intent card number and no agreement code. Province and city are
	 * empty, and the reply is handled in onDone.
	 */
	final void sendGetMsgCodeKJRequest() {
		showProgressDialog("正在获取短信验证码...");
		GetMsgCodeForKJReq req;
		if ("0".equals(bankInfor.getBINDFLAG())) {
			req = new GetMsgCodeForKJReq(
					IPOSApplication.STORE_BEAN.moneyNeedToAdd + "",
					bankInfor.getBNKNO(),
					bankInfor.getBINDTYPE(),
					"2",
					bankInfor.getCRDNO(),
					CVV2,
					expDate,
					bankInfor.getCRDTYPE(),
					cardUserName,
					cardUserId,
					bankInfor.getSMSTYP(),
					bankInfor.getBNKAGRCD(),bnkMblNo,"","","0");
					
		} else {
			req = new GetMsgCodeForKJReq(
					IPOSApplication.STORE_BEAN.moneyNeedToAdd + "",
					bankInfor.getBNKNO(),
					bankInfor.getBINDTYPE(),
					"0",
					bankCardNo, CVV2,
					expDate,
					bankInfor.getCRDTYPE(), cardUserName, cardUserId,
					bankInfor.getSMSTYP(),
					null,bnkMblNo,"","","0");
		}
		addProcess(req);
	}
	
	private void showChooseDialog(String info) {
		// The first button sets a store flag and returns to MinimumPaymentActivity with
		// FLAG_ACTIVITY_CLEAR_TOP, which removes activities above an existing instance in the
		// task. The second button only logs an event.
		new ConfirmDialog(this, "提示", info, "其他支付方式", new View.OnClickListener() {
			public void onClick(View v) {
				CalneNixUtil.dcTrack("ipos_p2_inputMAC2_chooseOther", "200040", "选择其他支付方式");
				IPOSApplication.STORE_BEAN.INTENT_GOTOMINI_FORCHOOSEPAYMENT = true;
				Intent intent = new Intent(WGPaymentGetSmsActivity.this, MinimumPaymentActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
				startActivity(intent);
			}
		}, "返回", new View.OnClickListener() {
			public void onClick(View v) {
				CalneNixUtil.dcTrack("ipos_p2_SC_cancle", "200039", "返回");
				
			}
		}).show();
	}
	
	private void showLargFailDialog(String errorMsg) {
		// Used for failed large-amount code requests; dismissing the dialog closes this screen.
		new MessageDialog(WGPaymentGetSmsActivity.this, "提示",errorMsg,new View.OnClickListener() {
			public void onClick(View v) {
				WGPaymentGetSmsActivity.this.finish();
				}
			},null).show();
	}

}
