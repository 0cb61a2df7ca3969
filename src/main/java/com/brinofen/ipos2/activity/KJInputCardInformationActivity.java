/*
 * Collects the cardholder details for a quick-pay bank card: mobile number and ID number, plus
 * CVV2 and expiry date for credit cards. It then either submits a payment request itself or hands
 * the details to WGPaymentGetSmsActivity. initData reads the card record and order bean from the
 * intent, pre-fills fields from IPOSApplication.STORE_BEAN, shows or hides the CVV2 and expiry
 * rows, and builds the picker lists. The listeners set up in addAction re-run editTextJudge on
 * each edit, and the Next button runs getInformationEvent. Server replies reach onDone, which
 * posts a code that call turns into a dialog or the success screen.
 */
package com.brinofen.ipos2.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.beans.resp.PayOrderRespbean;
import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.dialog.MessageDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.TextUtils;
import com.brinofen.ipos2.util.ValidateUtil;
import com.brinofen.ipos2.view.PickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

import unnamed.CardCrypto;

/**
 * The view fields are filled by findViews, and initData and addAction dereference them, so
 * findViews must run before either of them. payOrderReqBean arrives through the intent, and this
 * activity adds card fields to it before passing it on or submitting it.
 */
public class KJInputCardInformationActivity extends BaseActivity {
	/**
	 * Each constant takes the next value of the shared FIRST_VALUE counter, so the three codes
	 * differ from each other. onDone posts them through runCallFunctionInHandler, and call
	 * dispatches on them.
	 */
	private static final int CHOOSE_OTHER_PAYMENT = FIRST_VALUE++;
	private static final int PAY_FAILD = FIRST_VALUE++;
	public static final int PAY_SUCCESS = FIRST_VALUE++;

	private TextView cardName;
	TextView expdtTextView;
	private Button inputKjCardInfo_return, explainExpdt_btn, nextBtn;
	Button clear_mobile_btn;
	private EditText cvv2No, idNo;
	EditText mobileNo;
	private LinearLayout cvv2_ll, signExpdt_ll;
	private View expdtll_view, cvv2ll_view;
	CheckBox agreeCheck;
	private TextView agreement;

	private String userName, bankCardNo;
	private String cardTypeName;
	/**
	 * Both are set only for credit cards, from bankInfor in initData, and stay null for other
	 * cards. In getInformationEvent, "0" means the field is hidden and sent empty, "1" means it is
	 * required and sent as entered, and "2" means it is required and encrypted with CardCrypto.
	 */
	private String signCVV, signExpdt;
	KJRecItem bankInfor;
	/**
	 * A value of 1 sends every submission to the SMS screen, even when the direct payment rule
	 * would otherwise apply.
	 */
	int KJType;
	private String AMTLMT;
	private PayOrderReqBean payOrderReqBean;

	/**
	 * The maps are keyed by two-character codes ("01".."12" and "14".."40") and map to the labels
	 * the pickers show. The lists hold those labels in key order and are what the PickerViews
	 * display.
	 */
	HashMap monthMap = new HashMap();
	HashMap yearMap = new HashMap();
	ArrayList monthList = new ArrayList();
	ArrayList yearList = new ArrayList();

	/**
	 * This mirrors the agreement checkbox. It starts as true, so the agreement counts as accepted
	 * until the checkbox reports a change.
	 */
	boolean isSelectAgreenProtol = true;

	/**
	 * These hold the CVV2 and expiry values that are sent, possibly encrypted. monthStr and
	 * yearStr hold the map keys of the entries currently chosen in the date dialog.
	 */
	private String expDate = "";
	private String cvv2 = "";
	String monthStr, yearStr;

	/**
	 * The label is "确认支付" only when the typed mobile equals the stored phone and either SMSTYP is
	 * "0", or SMSTYP is "1" and the user is authenticated. Any other case gives "下一步". This
	 * matches the direct payOrderEvent branch in getInformationEvent when KJType is not 1.
	 */
	private void updateNextBtnText(String mobile) {
		if (mobile.equals(IPOSApplication.STORE_BEAN.MobilePhone)
				&& ("0".equals(this.bankInfor.SMSTYP) || ("1".equals(this.bankInfor.SMSTYP)
						&& IPOSApplication.STORE_BEAN.isAuthentication))) {
			nextBtn.setText("确认支付");
		} else {
			nextBtn.setText("下一步");
		}
	}

	/**
	 * 校验
	 */
	final void editTextJudge() {
		// This runs on every mobile, CVV2 or ID edit and on each checkbox change. bankInfor must
		// already be set, because CRDTYPE and SMSTYP are read unguarded. mobileNo.length() is the
		// length of the field's text.
		String mobile = mobileNo.getText().toString();
		String cvv2 = cvv2No.getText().toString();
		String Id_No = idNo.getText().toString();
		expdtTextView.getText().toString();
		// The Next button is enabled only when all of these hold: the agreement is checked, the
		// mobile has exactly 11 characters, and the ID has 15 or 18 characters. A credit card also
		// needs a 3-character CVV unless signCVV is "0". The expiry date is not checked here. The
		// button label is recomputed on every check.
		if ("1".equals(bankInfor.CRDTYPE)) {// 信用卡

			if (this.signCVV != null && this.signCVV.equals("0")) {
				if (isSelectAgreenProtol && !"".equals(mobile) && !"".equals(Id_No)
						&& mobileNo.length() == 11
						&& (Id_No.length() == 18 || Id_No.length() == 15)) {
					nextBtn.setEnabled(true);
					updateNextBtnText(mobile);
				} else {
					// The label uses the same rule as updateNextBtnText even while the button is
					// disabled, so the label shown does not depend on whether the fields are valid
					// yet.
					nextBtn.setEnabled(false);
					// 如果是赚钱宝用户，则变成确认支付
					if (mobile.equals(IPOSApplication.STORE_BEAN.MobilePhone)) {
						if ("0".equals(this.bankInfor.SMSTYP)) {
							nextBtn.setText("确认支付");
						} else if ("1".equals(this.bankInfor.SMSTYP)) {
							if (IPOSApplication.STORE_BEAN.isAuthentication) {
								nextBtn.setText("确认支付");
							} else {
								nextBtn.setText("下一步");
							}
						} else {
							nextBtn.setText("下一步");
						}
					} else {// 如果是非赚钱宝用户，则为下一步
						nextBtn.setText("下一步");
					}
				}
			} else {
				if (isSelectAgreenProtol && !"".equals(mobile) && !"".equals(cvv2)
						&& cvv2.length() == 3 && !"".equals(Id_No)
						&& mobileNo.length() == 11
						&& (Id_No.length() == 18 || Id_No.length() == 15)) {
					nextBtn.setEnabled(true);
					updateNextBtnText(mobile);
				} else {
					nextBtn.setEnabled(false);
					// 如果是赚钱宝用户，则变成确认支付
					if (mobile.equals(IPOSApplication.STORE_BEAN.MobilePhone)) {
						if ("0".equals(this.bankInfor.SMSTYP)) {
							nextBtn.setText("确认支付");
						} else if ("1".equals(this.bankInfor.SMSTYP)) {
							if (IPOSApplication.STORE_BEAN.isAuthentication) {
								nextBtn.setText("确认支付");
							} else {
								nextBtn.setText("下一步");
							}
						} else {
							nextBtn.setText("下一步");
						}
					} else {// 如果是非赚钱宝用户，则为下一步
						nextBtn.setText("下一步");
					}
				}

			}

		} else {// 非信用卡
			if (isSelectAgreenProtol && !"".equals(mobile) && !"".equals(Id_No)
					&& mobileNo.length() == 11
					&& (Id_No.length() == 18 || Id_No.length() == 15)) {
				nextBtn.setEnabled(true);
				updateNextBtnText(mobile);
			} else {
				nextBtn.setEnabled(false);
				// 如果是赚钱宝用户，则变成确认支付
				if (mobile.equals(IPOSApplication.STORE_BEAN.MobilePhone)) {
					if ("0".equals(this.bankInfor.SMSTYP)) {
						nextBtn.setText("确认支付");
					} else if ("1".equals(this.bankInfor.SMSTYP)) {
						if (IPOSApplication.STORE_BEAN.isAuthentication) {
							nextBtn.setText("确认支付");
						} else {
							nextBtn.setText("下一步");
						}
					} else {
						nextBtn.setText("下一步");
					}
				} else {// 如果是非赚钱宝用户，则为下一步
					nextBtn.setText("下一步");
				}
			}

		}
	}

	/**
	 * 获取控件上的信息
	 */
	final void getInformationEvent() {

		// The checks run in order, and the first failure shows a toast (or the agreement dialog)
		// and stops. The mobile must pass ValidateUtil's phone and digit checks, while the ID is
		// only checked for being non-blank here. For credit cards the CVV2 and expiry are then
		// resolved and written into payOrderReqBean before routing.
		String mobile = mobileNo.getText().toString();
		String idNumber = idNo.getText().toString();
		// 文本框为空
		if (mobile == null || mobile.length() == 0) {
			showToastText("请输入手机号码");
			return;
		}

		// 不符合规则
		else if (!ValidateUtil.checkMobilePhone(mobile)) {
			showToastText("请输入正确的11位手机号码");
			return;
		} else if (!ValidateUtil.checkNum(mobile)) {
			showToastText("手机号码存在非法字符");
			return;
		}
		// 身份证号
		else if (!StreamsUtils.isStrNotBlank(getTextFromEditText(idNo))) {
			showToastText("请输入身份证号码");
			return;

		} else if (!isSelectAgreenProtol) {
			showMessageDialog(getResources().getString(
					Resource.getResourceByName(mStringClass,
							"common_agreement_content")));
			return;
		}

		else {
			// Debit cards skip this block, so KJCVV2 and KJCardExpDate in payOrderReqBean are not
			// set here, and cvv2 and expDate keep their earlier values ("" at first).
			if ("1".equals(bankInfor.CRDTYPE)) {
				cvv2 = cvv2No.getText().toString();
				String expdt = expdtTextView.getText().toString();
				// The expiry date is built from the confirmed text view with the dot removed.
				// For example, "07.27" gives "0727".
				// monthStr and yearStr are set only inside showExpDtDialog.
				expDate = expdt.replace(".", "");

				// With signCVV "2", the typed CVV2 is replaced by its CardCrypto form using
				// Global.CVV2_PK. That encrypted value is what both the request bean and the SMS
				// screen receive.
				if (this.signCVV != null && this.signCVV.equals("2")) {
					if ("".equals(cvv2) || " ".equals(cvv2) || cvv2 == null) {
						showToastText("请输入CVV2");
						return;
					}
					cvv2 = CardCrypto.encrypt(cvv2, Global.CVV2_PK);
				}

				else if (this.signCVV != null && this.signCVV.equals("1")) {
					if ("".equals(cvv2) || " ".equals(cvv2) || cvv2 == null) {
						showToastText("请输入CVV2");
						return;
					}
				}

				else if (this.signCVV != null && this.signCVV.equals("0")) {
					cvv2 = "";
				}

				payOrderReqBean.KJCVV2 = cvv2;

				// The expiry follows the same "0"/"1"/"2" rule as the CVV2. In the encrypted case
				// it reuses the same key, Global.CVV2_PK, and encrypts the dot-free form.
				if (this.signExpdt != null && this.signExpdt.equals("2")) {
					if ("".equals(expdt) || " ".equals(expdt) || expdt == null) {
						showToastText("请选择有效期");
						return;
					}
					expDate = CardCrypto.encrypt(expDate, Global.CVV2_PK);
				}

				else if (this.signExpdt != null && this.signExpdt.equals("1")) {
					if ("".equals(expdt) || " ".equals(expdt) || expdt == null) {
						showToastText("请选择有效期");
						return;
					}
				} else if (this.signExpdt != null && this.signExpdt.equals("0")) {
					expDate = "";
				}

				payOrderReqBean.KJCardExpDate = expDate;
			}

			// KJType 1 always goes to the SMS screen. Otherwise the request is submitted directly
			// only under the same stored-phone and SMSTYP rule used for the button label. Every
			// other case also goes to the SMS screen, with credit or debit extras depending on the
			// card type.
			if (this.KJType == 1) {
				if ("1".equals(bankInfor.CRDTYPE)) { // 信用卡
					gotoCreditPay(cvv2, expDate, mobile, idNumber);
				} else {// 储蓄卡
					gotoDepositPay(mobile, idNumber);
				}

			} else {
				// 赚钱宝用户
				if (mobile.equals(IPOSApplication.STORE_BEAN.MobilePhone)) {
					if ("0".equals(this.bankInfor.SMSTYP)) {
						payOrderEvent(idNumber, mobile);

					} else if ("1".equals(this.bankInfor.SMSTYP)) {

						if (IPOSApplication.STORE_BEAN.isAuthentication) {
							payOrderEvent(idNumber, mobile);

						} else {// 去储蓄卡或者信用卡页面
							if ("1".equals(bankInfor.CRDTYPE)) { // 信用卡
								gotoCreditPay(cvv2, expDate, mobile, idNumber);
							} else {// 储蓄卡
								gotoDepositPay(mobile, idNumber);
							}

						}
					} else {// 去储蓄卡或者信用卡页面
						if ("1".equals(bankInfor.CRDTYPE)) { // 信用卡
							gotoCreditPay(cvv2, expDate, mobile, idNumber);
						} else {// 储蓄卡
							gotoDepositPay(mobile, idNumber);
						}
					}
				}

				else {
					if ("1".equals(bankInfor.CRDTYPE)) { // 信用卡
						gotoCreditPay(cvv2, expDate, mobile, idNumber);
					} else {// 储蓄卡
						gotoDepositPay(mobile, idNumber);
					}
				}
			}
		}
	}

	// 去信用卡支付
	private void gotoCreditPay(String cvv, String expDate, String mobile,
			String idCardNo) {
		// Opens the SMS step for a credit card. It passes the possibly encrypted CVV2 and expiry
		// both as separate extras and inside payOrderReqBean. This activity is not finished, so
		// going back returns to the filled form.
		Intent intent = new Intent(this, WGPaymentGetSmsActivity.class);
		intent.putExtra("bankcardNo", this.bankCardNo);
		intent.putExtra("bankInfor", this.bankInfor);
		intent.putExtra("payType", "0");
		intent.putExtra("payOrderReqBean", payOrderReqBean);
		intent.putExtra("CVV2", cvv);
		intent.putExtra("expDate", expDate);
		intent.putExtra("bnkMblNo", mobile);
		intent.putExtra("idNo", idCardNo);
		intent.putExtra("userName", this.userName);
		intent.putExtra("KJType", this.KJType);
		intent.putExtra("VIEW_FROM_INPUT_BANKINFO", "VIEW_FROM_INPUT_BANKINFO");
		startActivity(intent);
	}

	// 去储蓄卡支付
	private void gotoDepositPay(String mobile, String idCardNo) {
		// Same as gotoCreditPay but without the CVV2 and expiry extras, because those fields are
		// not collected for debit cards.
		Intent intent = new Intent(this, WGPaymentGetSmsActivity.class);
		intent.putExtra("bankcardNo", this.bankCardNo);
		intent.putExtra("bankInfor", this.bankInfor);
		intent.putExtra("payType", "0");
		intent.putExtra("payOrderReqBean", payOrderReqBean);
		intent.putExtra("bnkMblNo", mobile);
		intent.putExtra("idNo", idCardNo);
		intent.putExtra("userName", this.userName);
		intent.putExtra("KJType", this.KJType);
		intent.putExtra("VIEW_FROM_INPUT_BANKINFO", "VIEW_FROM_INPUT_BANKINFO");
		startActivity(intent);
	}

	/**
	 * Wires the listeners. Every input change, whether mobile, CVV2, ID or the checkbox, funnels
	 * into editTextJudge, so the Next button's state tracks the current field contents.
	 */
	@Override
	protected void addAction() {
		inputKjCardInfo_return.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		nextBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 下一步
				getInformationEvent();
			}
		});

		clear_mobile_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mobileNo.setText("");
			}
		});
		// The clear button is shown only while the mobile field has focus.
		mobileNo.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					clear_mobile_btn.setVisibility(View.VISIBLE);

				} else {
					clear_mobile_btn.setVisibility(View.GONE);
				}
			}
		});
		mobileNo.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				editTextJudge();

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// cvv2
		cvv2No.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				editTextJudge();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		idNo.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				editTextJudge();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// The flag is stored before the recheck, because editTextJudge and getInformationEvent
		// read isSelectAgreenProtol rather than the checkbox itself.
		agreeCheck
				.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						isSelectAgreenProtol = isChecked;
						editTextJudge();
					}
				});
		agreement.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent(KJInputCardInformationActivity.this,
						AggrementForSubmitChargeActivity.class);
				startActivity(intent);
			}
		});
		explainExpdt_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MessageDialog d = new MessageDialog(KJInputCardInformationActivity.this,
						"银行卡有效期", "卡面上正面或背面写的年份和月份",
						null, null);
				d.show();
			}
		});
		// Tapping the expiry text opens the picker dialog. Only a confirmed choice changes this
		// text, and that text is what getInformationEvent reads.
		expdtTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showExpDtDialog();
			}
		});
	}

	/**
	 * 选择有效期
	 */
	final void showExpDtDialog() {
		// The layout is set on the window after show(), because AlertDialog builds its own content
		// when it is first shown and would replace a view set earlier. Tapping outside does not
		// close it.
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
		Window window = alertDialog.getWindow();
		window.setContentView(Resource.getResourceByName(mLayoutClass,
				"dialog_date_picker"));

		PickerView monthPv = (PickerView) window.findViewById(Resource
				.getResourceByName(mIdClass, "month_pv"));
		PickerView yearPv = (PickerView) window.findViewById(Resource
				.getResourceByName(mIdClass, "year_pv"));
		monthPv.setData(monthList);
		yearPv.setData(yearList);

		// 默认选中列表中间的月份和年份
		String monthString = (String) monthList.get(monthList.size() / 2);
		String yearString = (String) yearList.get(yearList.size() / 2);

		// This is a reverse lookup from label to key. The outer loop repeats the same scan of the
		// map, and since each label is unique, at most one key matches.
		Set set = monthMap.keySet();
		for (int i = 0; i < monthMap.size(); i++) {
			for (Object obj : set) {
				String key = obj.toString();
				String value = monthMap.get(obj).toString();
				if (value.equals(monthString)) {
					monthStr = key;
				}
			}
		}
		Set setYear = yearMap.keySet();
		for (int i = 0; i < yearMap.size(); i++) {
			for (Object obj : setYear) {
				String key = obj.toString();
				String value = yearMap.get(obj).toString();
				if (value.equals(yearString)) {
					yearStr = key;
				}
			}
		}

		// Each picker change updates the held key immediately, but the text view is only updated
		// when OK is pressed. Cancel leaves the text as it was, and the next opening resets the
		// keys to the middle entries.
		monthPv.setOnSelectListener(new PickerView.onSelectListener() {

			@Override
			public void onSelect(String text) {
				Set set = monthMap.keySet();
				for (int i = 0; i < monthMap.size(); i++) {
					for (Object obj : set) {
						String key = obj.toString();
						String value = monthMap.get(obj).toString();
						if (value.equals(text)) {
							monthStr = key;
						}
					}
				}

			}
		});

		yearPv.setOnSelectListener(new PickerView.onSelectListener() {

			@Override
			public void onSelect(String text) {
				Set setYear = yearMap.keySet();
				for (int j = 0; j < yearMap.size(); j++) {
					for (Object obj : setYear) {
						String key = obj.toString();
						String value = yearMap.get(obj).toString();
						if (value.equals(text)) {
							yearStr = key;
						}
					}
				}
			}
		});

		Button queding_btn = (Button) window.findViewById(Resource
				.getResourceByName(mIdClass, "dialogExpdt_ok_button"));
		queding_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Writes "MM.YY", for example "12.30". getInformationEvent later strips the dot to
				// give "1230".
				expdtTextView.setText(monthStr + "." + yearStr);

				alertDialog.dismiss();
			}
		});
		Button cancel_btn = (Button) window.findViewById(Resource
				.getResourceByName(mIdClass, "dialogExpdt_cancel_button"));
		cancel_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
	}

	@Override
	public void call(int what, Object[] objs) {
		if (what == PAY_FAILD) {
			String message = (String) objs[0];
			MessageDialog d = new MessageDialog(this, getResources()
					.getString(
							Resource.getResourceByName(mStringClass,
									"common_tips")), message, null, null);
			d.setCancelable(false);
			d.show();
		} else if (what == PAY_SUCCESS) {
			PayOrderRespbean respbean = (PayOrderRespbean) objs[0];
			gotoPayBackPage(respbean.getCallbackUrl(), respbean.getUsrPayDt(),
					respbean.getUsrPayTm(), respbean.getOrdAmt());
		} else if (what == CHOOSE_OTHER_PAYMENT) {
			String message = (String) objs[0];
			showChooseDialog(message);
		}
	}

	/**
	 * Inflates the layout and looks up each view by resource name through
	 * Resource.getResourceByName, not by generated ids. A missing name would leave a field
	 * unusable for initData and addAction.
	 */
	@Override
	protected void findViews() {
		setContentView(Resource
				.getResourceByName(mLayoutClass, "activity_inputkjcardinfor"));
		cardName = (TextView) findViewById(Resource.getResourceByName(mIdClass,
				"inputkjCardInfo_cardName"));

		mobileNo = (EditText) findViewById(Resource.getResourceByName(mIdClass,
				"inputKjCardInfo_mobile"));
		clear_mobile_btn = (Button) findViewById(Resource.getResourceByName(
				mIdClass, "clear_mobile_btn"));
		idNo = (EditText) findViewById(Resource.getResourceByName(mIdClass,
				"inputKjCardInfo_idCard"));
		cvv2No = (EditText) findViewById(Resource.getResourceByName(mIdClass,
				"inputKjCardInfo_cvv2_edit"));
		expdtTextView = (TextView) findViewById(Resource.getResourceByName(
				mIdClass, "inputKjCardInfo_signExpdt"));

		cvv2_ll = (LinearLayout) findViewById(Resource.getResourceByName(
				mIdClass, "inputKjCardInfo_cvv2ll"));
		signExpdt_ll = (LinearLayout) findViewById(Resource.getResourceByName(
				mIdClass, "inputKjCardInfo_expdtll"));

		explainExpdt_btn = (Button) findViewById(Resource.getResourceByName(
				mIdClass, "inputKjCardInfo_explainExpdt_btn"));
		expdtll_view = findViewById(Resource.getResourceByName(mIdClass,
				"inputKjCardInfo_expdtll_view"));
		cvv2ll_view = findViewById(Resource.getResourceByName(mIdClass,
				"inputKjCardInfo_cvv2ll_view"));
		agreeCheck = (CheckBox) findViewById(Resource.getResourceByName(
				mIdClass, "inputKjCardInfo_check"));
		agreement = (TextView) findViewById(Resource.getResourceByName(mIdClass,
				"inputKjCardInfo_agreement"));
		nextBtn = (Button) findViewById(Resource.getResourceByName(mIdClass,
				"inputKjCardInfo_nextBtn"));
		inputKjCardInfo_return = (Button) findViewById(Resource
				.getResourceByName(mIdClass, "inputKjCardInfo_return"));
	}

	/**
	 * Requires intent extras with a bankInfor record, because getExtras() and bankInfor are
	 * dereferenced without checks. AMTLMT, userName and bankcardNo are simply copied, and KJType
	 * defaults to 0 when absent.
	 */
	@Override
	protected void initData() {
		this.bankCardNo = getIntent().getExtras()
				.getString("bankcardNo");
		this.AMTLMT = getIntent().getExtras().getString("AMTLMT");
		this.userName = getIntent().getExtras().getString("userName");
		this.payOrderReqBean = (PayOrderReqBean) getIntent()
				.getSerializableExtra("payOrderReqBean");
		this.KJType = getIntent().getExtras().getInt("KJType");
		this.bankInfor = (KJRecItem) getIntent().getExtras().get("bankInfor");

		if ("1".equals(bankInfor.CRDTYPE))
			cardTypeName = "信用卡";
		else
			cardTypeName = "储蓄卡";
		cardName.setText(bankInfor.BANKNAME + "  " + cardTypeName);
		if (IPOSApplication.STORE_BEAN.MobilePhone != null)
			mobileNo.setText(IPOSApplication.STORE_BEAN.MobilePhone);
		else
			mobileNo.setText("");
		// 设置下一步按钮的文字显示
		if ("0".equals(this.bankInfor.SMSTYP)) {
			nextBtn.setText("确认支付");
		} else if ("1".equals(this.bankInfor.SMSTYP)) {
			if (IPOSApplication.STORE_BEAN.isAuthentication) {
				nextBtn.setText("确认支付");
			} else {
				nextBtn.setText("下一步");
			}
		} else {
			nextBtn.setText("下一步");
		}

		// With real-name flag "1", a known ID is filled in and locked. Flag "3" forces an empty,
		// editable ID. Any other flag fills in a known ID but leaves it editable.
		if ("1".equals(IPOSApplication.STORE_BEAN.loginRespBean
				.getKtRealNameFlag())) {
			// 已传输身份证号码
			if (IPOSApplication.STORE_BEAN.loginRespBean.getIdNo() != null) {
				idNo.setText(IPOSApplication.STORE_BEAN.loginRespBean.getIdNo());
				idNo.setEnabled(false);
			} else {
				idNo.setText("");
				idNo.setEnabled(true);
			}
		} else {
			if ("3".equals(IPOSApplication.STORE_BEAN.loginRespBean
					.getKtRealNameFlag())) {
				idNo.setText("");
			} else if (IPOSApplication.STORE_BEAN.loginRespBean.getIdNo() != null) {
				idNo.setText(IPOSApplication.STORE_BEAN.loginRespBean.getIdNo());
			} else {
				idNo.setText("");
			}
			idNo.setEnabled(true);
		}
		// These checks only test for empty fields on the initial values. The length and agreement
		// rules apply once editTextJudge runs on a later edit or checkbox change.
		String mobile = mobileNo.getText().toString();
		String Id_No = idNo.getText().toString();
		String cvv2 = cvv2No.getText().toString();
		if ("1".equals(bankInfor.CRDTYPE)) {
			this.signCVV = bankInfor.SIGNCVV;
			this.signExpdt = bankInfor.SIGNEXPDT;
			// All credit-card rows are made visible first, and the signExpdt and signCVV values
			// then hide the rows for fields marked "0".
			this.cvv2_ll.setVisibility(View.VISIBLE);
			this.expdtll_view.setVisibility(View.VISIBLE);
			this.cvv2ll_view.setVisibility(View.VISIBLE);
			this.signExpdt_ll.setVisibility(View.VISIBLE);

			if (this.signExpdt != null && this.signExpdt.equals("0")) {
				this.signExpdt_ll.setVisibility(View.GONE);
				this.expdtll_view.setVisibility(View.GONE);
			} else {
				this.signExpdt_ll.setVisibility(View.VISIBLE);
				this.expdtll_view.setVisibility(View.VISIBLE);
			}
			if (this.signCVV != null && this.signCVV.equals("0")) {
				this.cvv2_ll.setVisibility(View.GONE);
				if (mobile.equals("") || Id_No.equals("")) {
					nextBtn.setEnabled(false);
				} else {
					nextBtn.setEnabled(true);
				}
			} else {
				this.cvv2_ll.setVisibility(View.VISIBLE);
				this.cvv2ll_view.setVisibility(View.VISIBLE);
				if (mobile.equals("") || Id_No.equals("")
						|| cvv2.equals("")) {
					nextBtn.setEnabled(false);
				} else {
					nextBtn.setEnabled(true);
				}

			}
		} else {
			this.cvv2_ll.setVisibility(View.GONE);
			this.expdtll_view.setVisibility(View.GONE);
			this.signExpdt_ll.setVisibility(View.GONE);

			if (mobile.equals("") || Id_No.equals("")) {
				nextBtn.setEnabled(false);
			} else {
				nextBtn.setEnabled(true);
			}

		}

		// Months 1-9 get a leading zero, so every key is two characters, for example "03" maps to
		// "03月".
		for (int month = 1; month <= 12; month++) {
			if (month > 9) {
				monthMap.put(String.valueOf(month), String.valueOf(month)
						+ "月");
			} else {
				monthMap.put("0" + month, "0" + month + "月");
			}
		}

		// This gives 27 year keys, from "14" (label "2014年") to "40" (label "2040年").
		for (int year = 14; year < 41; year++) {
			yearMap.put(String.valueOf(year), "20" + year + "年");

		}

		// HashMap key order is unspecified, so the keys are sorted. Because every key has two
		// characters, string order equals numeric order, for example "09" sorts before "10". The
		// lists are appended to, not cleared.
		Object[] monthKeys = monthMap.keySet().toArray();
		Arrays.sort(monthKeys);
		for (int i = 0; i < monthKeys.length; i++) {
			monthList.add((String) monthMap.get(monthKeys[i]));
		}

		Object[] yearKeys = yearMap.keySet().toArray();
		Arrays.sort(yearKeys);
		for (int i = 0; i < yearKeys.length; i++) {
			yearList.add((String) yearMap.get(yearKeys[i]));
		}
	}

	/**
	 * Returns false when the base class has handled the response or when there is a network error,
	 * and true otherwise. Only the five protocol-payment request keys are treated as
	 * PayOrderRespbean. Other keys fall through with no action.
	 */
	@Override
	public boolean onDone(ResponseBean response) {
		cancelProgressDialog();
		if (super.onDone(response)) {
			cancelProgressDialog();
			return false;
		} else {
			if (response.isNetError()) {
				runCallFunctionInHandler(PAY_FAILD, new Object[] { getResources()
						.getString(
								Resource.getResourceByName(mStringClass,
										"flashactivity_checknet")) });
				return false;
			} else {

				if ("801500".equals(response.getRequestKey())
						|| "801508".equals(response.getRequestKey())
						|| "801506".equals(response.getRequestKey())
						|| "801504".equals(response.getRequestKey())
						|| "801514".equals(response.getRequestKey())) { // 协议支付
					PayOrderRespbean respbean = (PayOrderRespbean) response;
					// Success and most failures go through runCallFunctionInHandler to call. When
					// the order's version type is "1", the error dialog is shown directly instead,
					// with a fixed fallback text if the response has no message.
					if (respbean.isOk()) {
						runCallFunctionInHandler(PAY_SUCCESS, new Object[] { respbean });
					} else {
						// 处理交易失败情况
						if (IPOSApplication.STORE_BEAN.orderBean
								.getVersionType() != null
								&& "1".equals(IPOSApplication.STORE_BEAN.orderBean
										.getVersionType())) {
							if (response.getResponseMsg() != null) {
								showErrorDialog(response.getResponseMsg());
							} else {
								showErrorDialog("出现未知错误，请重新操作");
							}

						} else {
							runCallFunctionInHandler(CHOOSE_OTHER_PAYMENT, new Object[] { response.getResponseMsg() });
						}
					}
				}
			}
			return true;
		}
	}

	/**
	 * 交易成功，刷新银行卡列表并跳转到支付成功界面
	 */
	private void gotoPayBackPage(String url, String payDate, String payTime,
			String ordAmt) {
		// 刷新银行卡
		IPOSApplication.STORE_BEAN.payCall.refreshBankCardList();
		// The card list refresh runs before the success screen opens, and this activity stays on
		// the back stack.
		Intent intent = new Intent(this, MinimumPaymentSuccessActivity.class);

		intent.putExtra(Global.INTENT_GOTOMINIPAYMENTSUCCESS_URL, url);
		intent.putExtra("payDate", payDate);
		intent.putExtra("payTime", payTime);
		intent.putExtra("orderAmt", ordAmt);
		startActivity(intent);
	}

	/**
	 * 调用协议支付流程
	 * 
	 */
	private void payOrderEvent(String idNo, String bnkMblNo) {
		// Does nothing if no request bean came with the intent, and in that case no progress
		// dialog is shown. For the HEJUBAO order type, the sign flag depends on BINDFLAG. The
		// large-payment flag becomes "1" when moneyNeedToAdd exceeds DKAMTLMT, for example 50000 >
		// 20000. If DKAMTLMT does not parse, the exception is swallowed and the flag is left
		// unchanged.
		if (payOrderReqBean != null) {
			if (IPOSApplication.STORE_BEAN.orderBean.getOrderType().equals(
					Global.CONSTANTS_ORDERTYPE_HEJUBAO)) {
				if ("0".equals(bankInfor.BINDFLAG)) {
					payOrderReqBean.KJSignFlag = "2";
				} else {
					payOrderReqBean.KJSignFlag = "0";
				}

				try {
					if ((IPOSApplication.STORE_BEAN.moneyNeedToAdd) > Long
							.parseLong(bankInfor.DKAMTLMT)) {
						payOrderReqBean.setLrgPayFlg("1");

					} else {
						payOrderReqBean.setLrgPayFlg("0");
					}
				} catch (Exception e) {

				}

			} else
				payOrderReqBean.KJSignFlag = bankInfor.SIGNFLG;
			// The card fields are copied from bankInfor. The check code and SMS journal number are
			// left empty because this path submits without the SMS screen. KJCVV2 and
			// KJCardExpDate were already set by getInformationEvent for credit cards.
			payOrderReqBean.KJBankCardNo = bankCardNo;
			payOrderReqBean.setBankNo(bankInfor.BNKNO);
			payOrderReqBean.KJBindType = bankInfor.BINDTYPE;
			payOrderReqBean.KJCardType = bankInfor.CRDTYPE;
			payOrderReqBean.KJSMSType = bankInfor.SMSTYP;

			payOrderReqBean.KJCheckCode = "";
			payOrderReqBean.KJSMSJrnNo = "";
			payOrderReqBean.KJBankArgCode = bankInfor.BNKAGRCD;
			payOrderReqBean.setSupType("KT");
			payOrderReqBean.setPAYCAPMOD("8");

			payOrderReqBean
					.setSPLAMT(TextUtils
							.getMoneyAsStr((IPOSApplication.STORE_BEAN.moneyNeedToAdd)));

			payOrderReqBean.username = this.userName;
			payOrderReqBean.idNo = idNo;
			payOrderReqBean.bnkMblNo = bnkMblNo;
			// addProcess queues the request, and its reply arrives in onDone, which cancels this
			// progress dialog.
			showProgressDialog("正在提交支付请求...");
			addProcess(payOrderReqBean);
		}
	}

	/**
	 * 确认支付失败时显示对话框
	 * 
	 * @param message
	 */
	private void showChooseDialog(String message) {
		// "其他支付方式" opens PaySpecialActivity and then calls PayCancel.cancel(). "返回" opens
		// WithdrawInformationActivity. Both callbacks return false.
		new ConfirmDialog(this, "提示", message, "其他支付方式", new CallBack() {
			@Override
			public boolean onCallBack() {
				Intent intent = new Intent(KJInputCardInformationActivity.this, PaySpecialActivity.class);
				startActivity(intent);
				PayCancel.cancel();
				return false;
			}
		}, "返回", new CallBack() {
			@Override
			public boolean onCallBack() {
				Intent intent = new Intent(KJInputCardInformationActivity.this,
						WithdrawInformationActivity.class);
				startActivity(intent);
				return false;
			}
		}).show();
	}
}
