/*
 * Drives the gateway quick-payment card entry screen: the user types a mobile number and a bank
 * card number, and the screen checks the card through a chain of server requests. On start it asks
 * for the gateway bank list and shows the supported debit and credit bank names. Pressing next
 * validates the input and starts the chain: card query, then CVV2 key, then agreement query, then
 * either the SMS payment screen or the card details screen. Responses arrive in onDone, and UI
 * work is passed through runCallFunctionInHandler to call. Each step reads fields (bankNo,
 * bankCardType, bankInfor, gateKJBankInfos) filled by an earlier response, so the order must hold.
 */
package com.brinofen.ipos2.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.GateKJBankInfo;
import com.brinofen.ipos2.beans.req.QueryAgreementReqBean;
import com.brinofen.ipos2.beans.req.QueryCVV2KeyReq;
import com.brinofen.ipos2.beans.req.QueryGWKJBankReqBean;
import com.brinofen.ipos2.beans.req.QuicklyOneCardReqBean;
import com.brinofen.ipos2.beans.resp.QueryAgreementRespBean;
import com.brinofen.ipos2.beans.resp.QueryCVV2KeyResp;
import com.brinofen.ipos2.beans.resp.QueryGWKJBankRespbean;
import com.brinofen.ipos2.beans.resp.QuicklyOneCardRespBean;
import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ValidateUtil;
import com.brinofen.ipos2.view.BankCardEidtText;

import java.util.ArrayList;

/**
 * 网关快捷
 * 
 */
public class WGAddBankCardActivity extends BaseActivity {
	Button nextBtn;
	/**
	 * Agreement response kept from key 801222; it is passed as the "bankCardInfor" extra to
	 * whichever screen is opened next.
	 */
	private QueryAgreementRespBean bankCardInfor;
	/**
	 * Entry from the gateway bank list that matches the queried card, or null when none matched.
	 */
	private GateKJBankInfo bankInfor;
	private String bankNo;
	EditText mobileNo;
	BankCardEidtText bankcardNo;
	private LinearLayout dropdown;
	private ImageView dropdown_img;
	TextView creditCard;
	TextView depositCard;

	
	private String credit;
	private String deposit;

	private String bankCardType;

	ArrayList creditKJBankInfos = null;
	ArrayList debitKJBankInfos = null;
	ArrayList gateKJBankInfos = null;
	ArrayList creditCardName = null;
	ArrayList debitCardName = null;
	private LinearLayout mobile_ll;

	/**
	 * Each code takes the next value of the shared FIRST_VALUE counter, so the three message types
	 * passed to call stay distinct.
	 */
	public static final int QUERY_CVV2_KEY_SUCCESS = FIRST_VALUE++;
	public static final int GETCARDLIST_SUCCESS = FIRST_VALUE++;
	public static final int CARDBEAn_SUCCESS = FIRST_VALUE++;

	/**
	 * 0 while the mobile row is shown, 1 while it is hidden; the dropdown click toggles it.
	 */
	int state;

	@Override
	protected void findViews() {
		setContentView(Resource.getResourceByName(mLayoutClass,
				"activity_addbankcard"));
		mobileNo = (EditText) findViewById(Resource.getResourceByName(
				mIdClass, "addbankcard_mobile_edit"));
		bankcardNo = (BankCardEidtText) findViewById(Resource.getResourceByName(
				mIdClass, "addbankcard_cardno_edit"));
		dropdown = (LinearLayout) findViewById(Resource.getResourceByName(
				mIdClass, "addbankcard_linearlayout"));
		mobile_ll= (LinearLayout) findViewById(Resource.getResourceByName(
				mIdClass, "addbankcard_mobile_ll"));
		dropdown_img = (ImageView) findViewById(Resource.getResourceByName(
				mIdClass, "addbankcard_dropdown_img"));
		depositCard=(TextView) findViewById(Resource.getResourceByName(
				mIdClass, "addbankcard_depositCard"));
		creditCard=(TextView) findViewById(Resource
				.getResourceByName(mIdClass, "addbankcard_creditCard"));
		mobileNo=(EditText) findViewById(Resource.getResourceByName(
				mIdClass, "addbankcard_mobile_edit"));
		nextBtn = (Button) findViewById(Resource.getResourceByName(mIdClass,
				"addbankcard_next"));
	}

	@Override
	protected void addAction() {
		nextBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				cardNoJudge();
			
			}
		});
		
		mobileNo.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Next is enabled only when a card number exists and the mobile is exactly 11
				// characters; the card watcher applies its own length rule.
				String bankCard = bankcardNo.getBankCardNo();
				String mobile = mobileNo.getText().toString();
				if (bankCard.equals("") || mobile.length() != 11) {
					nextBtn.setEnabled(false);
				} else {
					nextBtn.setEnabled(true);
				}
			}
		});

		bankcardNo.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String bankCard = bankcardNo.getBankCardNo();
				String mobile = mobileNo.getText().toString();
				// The card must be 15 to 20 characters: a length of 14 or less, or 21 or more,
				// disables next.
				if (mobile.equals("")
						|| (14 >= bankCard.length() || bankCard.length() >= 21)) {
					nextBtn.setEnabled(false);
				} else {
					nextBtn.setEnabled(true);
				}
			}
		});

		dropdown.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 更改收缩图标更新点击状态
				if (state == 0) {
					state = 1;
					mobile_ll.setVisibility(View.GONE);
					dropdown.setVisibility(View.VISIBLE);
					dropdown_img
							.setBackgroundResource(Resource.getResourceByName(
									mDrawableClass, "icon_pay_method_down"));
				} else {
					state = 0;
					mobile_ll.setVisibility(View.VISIBLE);
					dropdown.setVisibility(View.VISIBLE);
					dropdown_img
							.setBackgroundResource(Resource.getResourceByName(
									mDrawableClass, "icon_pay_method_up"));
				}
			}
		});
	}

	@Override
	protected void initData() {
		state = 0;
		mobile_ll.setVisibility(View.VISIBLE);
		dropdown.setVisibility(View.VISIBLE);
		// The bank list request is sent here so the matching step in querySuccessMethod has
		// gateKJBankInfos to search.
		getBankListReq();
		String mobile = mobileNo.getText().toString();
		String bankCard = bankcardNo.getBankCardNo();
		if ("".equals(mobile) || "".equals(bankCard)) {
			nextBtn.setEnabled(false);
		}
	}

	@Override
	public void call(int methodType, Object[] objs) {

		if (methodType == CARDBEAn_SUCCESS) {
			// Clears the card field after the server says this card cannot use gateway quick pay.
			bankcardNo.setText("");
		} else if (methodType == QUERY_CVV2_KEY_SUCCESS) {
			QueryCVV2KeyResp resp = (QueryCVV2KeyResp) objs[0];
			if (resp.isOk()) {
				if (resp.getQuickPubKey() != null) {
					// The key is stored globally before the agreement query; bankNo and
					// bankCardType were set earlier by querySuccessMethod.
					Global.CVV2_PK = resp.getQuickPubKey();
					agreementRequest(bankNo, bankCardType);
				} else {

					showToastText("获取银行安全信息失败，请重试");
				}
			} else {
				showToastText("获取银行安全信息失败，请重试");
			}

		} else if (methodType == GETCARDLIST_SUCCESS) {
			String debit = "借记卡：" + deposit;
			SpannableStringBuilder ssb = new SpannableStringBuilder(debit);
			// Span 0 to 4 covers only the four-character label prefix, so just the label is drawn
			// black.
			ssb.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 4,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			depositCard.setText(ssb);
			// For these three order types the credit line is left blank and only debit banks are
			// listed.
			if (Global.CONSTANTS_ORDERTYPE_HEJUBAO.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())||IPOSApplication.STORE_BEAN.orderBean.getOrderType().equals(Global.CONSTANTS_ORDERTYPE_TICKETS)||IPOSApplication.STORE_BEAN.orderBean.getOrderType().equals(Global.CONSTANTS_ORDERTYPE_PAYBANK)) {
				creditCard.setText("");
			} else {
				String creditText = "信用卡：" + credit;
				SpannableStringBuilder creditSsb = new SpannableStringBuilder(creditText);
				creditSsb.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 4,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				creditCard.setText(creditSsb);
			}
		}
	}

	final void cardNoJudge() {
		String mobile = mobileNo.getText().toString();
		String cardNo = bankcardNo.getBankCardNo();
		// Both card checks run up front, but their results are used only after the mobile passes
		// all three checks.
		String resultForKJ = ValidateUtil.checkPayOrderMsgForKJSavingCard(cardNo);
		boolean result = ValidateUtil.checkBankCardNumInfo(cardNo);
		if (mobile == null || mobile.length() == 0) {

			showMessageDialog("请输入手机号码");
		} else if (!ValidateUtil.checkMobilePhone(mobile)) {
			showMessageDialog("请输入正确的11位手机号码");
		} else if (!ValidateUtil.checkNum(mobile)) {
			showMessageDialog("手机号码存在非法字符");
		} else {

			// The validated mobile is stored globally; agreementRequest reads it from there rather
			// than from the field.
			IPOSApplication.STORE_BEAN.MobilePhone = mobile;

			if ("".equals(cardNo) || " ".equals(cardNo)) {
				showMessageDialog("银行卡号不能为空");

			} else {
				// A number that fails the basic card check is also cleared; a failure from the
				// quick-pay check keeps the number and shows the text that check returned, which
				// is "ok" on success.
				if (!result) {

					showMessageDialog("请您输入有效的15-20位银行卡号");
					bankcardNo.setText("");
				} else if (!"ok".equals(resultForKJ)) {
					showMessageDialog(resultForKJ);
				} else {
					sendIsQuickRequest(cardNo);

				}
			}
		}
	}

	private void sendIsQuickRequest(String cardNo) {
		showProgressDialog("正在查询银行卡信息，请稍候...");
		QuicklyOneCardReqBean reqBean = new QuicklyOneCardReqBean();
		reqBean.setBankCardNo(cardNo);
		// Asks the server to report gateway quick-pay eligibility; the reply is handled under key
		// 801212.
		reqBean.setQuickCheckWg("1");
		addProcess(reqBean);

	}

	public void getBankListReq() {
		QueryGWKJBankReqBean reqBean = new QueryGWKJBankReqBean();
		addProcess(reqBean);

	}

	private void querySuccessMethod(QuicklyOneCardRespBean quicklyOneCard) {
		// Saved here for the CVV2 key request and the later agreement request.
		bankNo = quicklyOneCard.getBankNo();
		bankCardType = quicklyOneCard.getCardType();

		if ("1".equals(quicklyOneCard.getMayWg())) {
			bankInfor = null;
			if (gateKJBankInfos != null && gateKJBankInfos.size() > 0) {
				for (int i = 0; i < gateKJBankInfos.size(); i++) {
					String listBankNo = ((GateKJBankInfo) gateKJBankInfos.get(i))
							.getBankNo();
					String cardType = ((GateKJBankInfo) gateKJBankInfos.get(i))
							.getCardType();
					// An entry matches when its bank number ends with the card's bank number and
					// its card type is the same; the first match wins.
					if (listBankNo.endsWith(quicklyOneCard.getBankNo())
							&& cardType.equals(quicklyOneCard.getCardType())) {
						bankInfor = (GateKJBankInfo) gateKJBankInfos.get(i);
						break;
					}
				}
			}
			cancelProgressDialog();

			// Character 6 of payWayGW enables debit cards and character 7 credit cards. For
			// "0000010", the debit flag is "1" and the credit flag "0", so only debit cards go on
			// to the CVV2 request. A string shorter than seven characters sends no further
			// request.
			if (!"".equals(IPOSApplication.STORE_BEAN.initRespBean
							.getPayWayGW())
					&& IPOSApplication.STORE_BEAN.initRespBean
							.getPayWayGW().length() >= 7) {

				String debitCardFlag = IPOSApplication.STORE_BEAN.initRespBean
						.getPayWayGW().substring(5, 6);
				String creditCardFlag = IPOSApplication.STORE_BEAN.initRespBean
						.getPayWayGW().substring(6, 7);

				// Card type "0" is debit; any other value takes the credit branch.
				if (bankCardType.equals("0")) {
					if (debitCardFlag.equals("1")) {
						showProgressDialog("正在获取银行安全信息...");
						addProcess(new QueryCVV2KeyReq(bankNo,
								bankCardType));
					} else {
						showMessageDialog("不支持网关快捷借记卡支付");
					}
				} else {
					if (creditCardFlag.equals("1")) {
						showProgressDialog("正在获取银行安全信息...");
						addProcess(new QueryCVV2KeyReq(bankNo,
								bankCardType));
					} else {
						showMessageDialog("不支持网关快捷信用卡支付");
					}
				}
			}
		} else if ("0".equals(quicklyOneCard.getMayWg())) {
			showMessageDialog("该卡不能开通网关快捷支付，请使用其他卡支付");
			// Clearing the card field is passed through the handler so it runs via call.
			runCallFunctionInHandler(CARDBEAn_SUCCESS, null);
		}
	}

	private void agreementRequest(String mIssBankNo, String card_type) {

		showProgressDialog("正在查询协议...");
		QueryAgreementReqBean reqBean = new QueryAgreementReqBean();

		reqBean.setMobileNo(IPOSApplication.STORE_BEAN.MobilePhone);
		// The card number is read again from the field, so it must still match the number that was
		// queried.
		reqBean.setBankCardNo(bankcardNo.getBankCardNo());
		reqBean.setBankNo(mIssBankNo);
		reqBean.setCardType(card_type);
		addProcess(reqBean);
	}

	private void agreementJudgeMethod(
			QueryAgreementRespBean queryAgreementRespBean) {

		// A bind flag of "1" means an agreement exists and goes straight to the SMS step;
		// otherwise the card type in the agreement response picks the screen.
		if ("1".equals(queryAgreementRespBean.getBindFlag())) {
			gotoPaymentGetSms();
		} else {// 未绑定

			if ("0".equals(queryAgreementRespBean.getCardType())) {
				gotoDepositInputCardInfor();

			} else {// 信用卡
				gotoCreditInputCardInfor();
			}
		}
	}

	/**
	 * Sends the same three extras as the credit branch, so both open the details screen with the
	 * same data.
	 */
	private void gotoDepositInputCardInfor() {
		Intent intent = new Intent(this, WGInputCardInformationActivity.class);
		intent.putExtra("bankInfor", bankInfor);
		intent.putExtra("bankCardInfor", bankCardInfor);
		intent.putExtra("bankcardNo", bankcardNo.getBankCardNo());
		startActivity(intent);
	}

	private void gotoCreditInputCardInfor() {
		Intent intent = new Intent(this, WGInputCardInformationActivity.class);
		intent.putExtra("bankCardInfor", bankCardInfor);
		intent.putExtra("bankcardNo", bankcardNo.getBankCardNo());
		intent.putExtra("bankInfor", bankInfor);
		startActivity(intent);
	}

	private void gotoPaymentGetSms() {

		// payType "1" is passed to the SMS screen; bankInfor is not sent on this path.
		Intent intent = new Intent(this, WGPaymentGetSmsActivity.class);
		intent.putExtra("bankCardInfor", bankCardInfor);
		intent.putExtra("bankcardNo", bankcardNo.getBankCardNo());
		intent.putExtra("payType", "1");
		startActivity(intent);
	}

	@Override
	public boolean onDone(ResponseBean response) {
		boolean returnValue = false;
		// The progress dialog is closed for every response before the base class gets a chance to
		// handle it.
		cancelProgressDialog();
		if (!super.onDone(response)) {
			// The return value is true when this screen handled the card query or bank list, or
			// showed a failure; the agreement success and CVV2 branches leave it false.
			if ("801212".equals(response.getRequestKey())) {
				if (response.isOk()) {
					QuicklyOneCardRespBean quicklyOneCard = (QuicklyOneCardRespBean) response;
					querySuccessMethod(quicklyOneCard);
					returnValue = true;

				} else {
					showMessageDialog("查询银行卡信息失败");
					returnValue = true;
				}
			} else if ("801222".equals(response
					.getRequestKey())) {

				if (response.isOk()) {

					bankCardInfor = (QueryAgreementRespBean) response;
					if (bankInfor != null) {
						// The bank name from the matched list entry is copied into the agreement
						// response so the next screen can show it.
						bankCardInfor.setBankName(bankInfor.getBankName());
					}
					agreementJudgeMethod(bankCardInfor);
				} else {
					showMessageDialog("查询银行卡信息失败");
					returnValue = true;
				}

			} else if (response.getRequestKey().equals(
					"801590")) {
				// The CVV2 response goes to call whether or not it is ok; call checks isOk and the
				// key there.
				QueryCVV2KeyResp resp = (QueryCVV2KeyResp) response;
				runCallFunctionInHandler(QUERY_CVV2_KEY_SUCCESS,
						new Object[] { resp });
			} else if (response.getRequestKey().equals(
					"801220")) {
				if (response.isOk()) {
					getCardList((QueryGWKJBankRespbean) response);
					// getCardList must fill deposit and credit first, because call builds its text
					// from them.
					runCallFunctionInHandler(GETCARDLIST_SUCCESS, null);
					returnValue = true;
				} else {
					showMessageDialog("获取银行列表失败！");
					returnValue = true;
				}
			}
		}
		return returnValue;
	}

	private void getCardList(QueryGWKJBankRespbean response) {
		// If the response is null, the list stays empty and the earlier deposit and credit strings
		// are kept.
		gateKJBankInfos = new ArrayList();
		if (response != null) {

			gateKJBankInfos = response.getGateKJBankInfos();
			ArrayList creditNames = new ArrayList();
			ArrayList depositNames = new ArrayList();
			for (GateKJBankInfo bankInfo : (ArrayList<GateKJBankInfo>) gateKJBankInfos) {
				// Card type "1" counts as credit; every other type counts as debit.
				if ("1".equals(bankInfo.getCardType())) {
					creditNames.add(bankInfo.getBankName());
				} else {
					depositNames.add(bankInfo.getBankName());
				}
			}

			// Removes later duplicates in place; j is moved back after each removal so the shifted
			// item is checked. For example [A, B, A, A] becomes [A, B].
			for (int i = 0; i < creditNames.size(); i++) {
				for (int j = i + 1; j < creditNames.size(); j++) {
					if (((String) creditNames.get(i)).equals(creditNames.get(j))) {
						creditNames.remove(j);
						j--;
					}
				}
			}

			for (int i = 0; i < depositNames.size(); i++) {
				for (int j = i + 1; j < depositNames.size(); j++) {
					if (((String) depositNames.get(i)).equals(depositNames.get(j))) {
						depositNames.remove(j);
						j--;
					}
				}
			}

			// ArrayList.toString gives bracketed, comma-separated text such as "[A, B]", which
			// call appends to the label.
			deposit = depositNames.toString();
			credit = creditNames.toString();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnValue = false;
		// Back returns to the payment choice screen and closes this one, and the key is reported
		// as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this,PaymentChoose.class);
			startActivity(intent);
			finish();
			returnValue = true;
		}else {
			returnValue = super.onKeyDown(keyCode, event);
		}
		return returnValue;
	}
	private void showGiveupDialog() {

		// The message is the give-up text followed by the app name and a question mark; confirming
		// opens MainActivity with giveup set to true and closes this screen, while the null second
		// listener gives the other button no action.
		ConfirmDialog dialog = new ConfirmDialog(
				this,
				getResources().getString(
						Resource.getResourceByName(mStringClass,
								"authenticationactivity_prompt")),
				getResources().getString(
						Resource.getResourceByName(mStringClass,
								"authenticationactivity_giveup"))
						+ getString(Resource.getResourceByName(mStringClass,
								"app_name")) + "?", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getApplicationContext(),
								MainActivity.class);
						intent.putExtra("giveup", true);
						startActivity(intent);
						finish();
					}
				}, null);
		dialog.show();
	}
	
}
