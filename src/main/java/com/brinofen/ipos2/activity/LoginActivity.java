/*
 * Signs a user in with a phone number and six-digit pay password, then picks the next payment
 * screen. The submit button runs checkPasswords, which validates locally and sends a
 * password-check request through addProcess. Replies come back to onDone by request key, and the
 * outcome is handed to runCallFunctionInHandler as one of the ids below. call() dispatches on
 * those ids to a dialog or a screen. After a good password, login() sends an init request whose
 * reply updates the shared IPOSApplication.STORE_BEAN, and integrateInitJudgeGotoPage reads that
 * bean to choose payment, bank-card or error.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.CheckPayPasswordsReq;
import com.brinofen.ipos2.beans.req.IntegrateInitReqBean;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.beans.req.ResetPreCheckReq;
import com.brinofen.ipos2.beans.resp.IntegrateInitRespBean;
import com.brinofen.ipos2.beans.resp.ResetPreCheckResp;
import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.dialog.MessageDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.TextUtils;
import com.brinofen.ipos2.util.ValidateUtil;
import com.brinofen.ipos2.util.CalneNixUtil;

public class LoginActivity extends BaseActivity {

	/**
	 * Each id takes the next value of FIRST_VALUE in declaration order, so the eleven ids here all
	 * differ from one another; call() compares callFunctionId against them.
	 */
	private static final int GOTO_SMSINPUT = FIRST_VALUE++;
	private static final int GOTO_REGTIPS = FIRST_VALUE++;
	private static final int MINIPAYMENT_RESET_DIRECT = FIRST_VALUE++;
	private static final int MINIPAYMENT_RESET_GET_CONDITION = FIRST_VALUE++;
	private static final int SHOW_DIALOG_INIT_PWD = FIRST_VALUE++;
	private static final int MINIPAYMENT_CKECKPWD_CLOCK = FIRST_VALUE++;
	private static final int MINIPAYMENT_CKECKPWD_WRONG = FIRST_VALUE++;
	private static final int FLASH_GOTO_PAYMENTPAGE = FIRST_VALUE++;
	private static final int FLASH_GOTO_BANDBANKLIST = FIRST_VALUE++;
	private static final int FLASH_GOTO_ADDBANK = FIRST_VALUE++;
	private static final int FLASH_LOGIN_FAILD = FIRST_VALUE++;
	private Button register_return;

	private TextView textViewChangePasswords;

	private TextView textViewRegiestAccount;

	// viewcomponents
	Button submitButton;

	EditText mobilePhoneEditText;
	EditText payPwdEditText;
	/**
	 * Last values read from the two text fields; onDone reads them after the password check, so
	 * they must still hold what was sent.
	 */
	String strPayPassword;
	String strPhoneNumber;

	/**
	 * ValidateUtil returns the literal "ok" when both values pass; any other string is an error
	 * text shown as is, and no request is sent.
	 */
	final void checkPasswords() {
		strPhoneNumber = getTextFromEditText(mobilePhoneEditText);
		strPayPassword = getTextFromEditText(payPwdEditText);

		String r = ValidateUtil.checkLoginWithOutSms(strPhoneNumber,
				strPayPassword);

		if ("ok".equals(r))
			sendAuthPasswordsRequest(strPhoneNumber, strPayPassword);
		else
			showErrorDialog(r);
	}

	/**
	 * 跳转绑定银行卡界面
	 */
	private void gotoBanKListActivity(int moneyCanUseAccount,
			int moneyCanUseTicket, String fundamt, int amount) {
		// 传递载荷
		PayOrderReqBean payOrderReqBean = new PayOrderReqBean();
		// 会员可用账户金额
		payOrderReqBean.setMoneyUseAccount(moneyCanUseAccount);
		// The same amount is stored twice: raw through setMoneyUseAccount and as a formatted
		// string through TextUtils.getMoneyAsStr.
		payOrderReqBean.setACCNYAMT(TextUtils
				.getMoneyAsStr(moneyCanUseAccount));
		payOrderReqBean.setFUNDAMT(TextUtils.getMoneyAsStr(fundamt));
		// 使用抵用券
		payOrderReqBean.setMoneyUseTickets(moneyCanUseTicket);
		// Tagged with INTENT_GOTOLOGIN_FROMFLASH as fromPage; finish() takes the login screen off
		// the back stack.
		Intent it = new Intent(LoginActivity.this,
				KJShowAddBankListActivity.class);
		it.putExtra("payOrderReqBean", payOrderReqBean);
		it.putExtra("fromPage", Global.INTENT_GOTOLOGIN_FROMFLASH);
		startActivity(it);
		finish();
	}

	/**
	 * 跳转添加银行卡界面
	 */
	private void gotoKJAddCard(int moneyCanUseAccount, int moneyCanUseTicket,
			String fundamt, int amount) {
		// 如果可以使用抵用券，则需要验证支付密码
		if (IPOSApplication.STORE_BEAN.canUseTicketPayFlag
				&& IPOSApplication.STORE_BEAN.ticketCanUse > 0L) {
			// Tickets enabled with a positive ticketCanUse balance leads to the password-input
			// screen. Otherwise the bank list opens with the arguments passed straight through.
			gotoKJAddCardPwdActivity();
		} else {
			gotoBanKListActivity(moneyCanUseAccount, moneyCanUseTicket,
					fundamt, amount);
		}
	}

	/**
	 * Builds a payload that pays everything with tickets: account and fund amounts are zero and
	 * tickets take the whole ticketCanUse balance.
	 */
	private void gotoKJAddCardPwdActivity() {
		Intent it = new Intent(this, KJAddCardInputPwdActivity.class);
		// 传递载荷
		PayOrderReqBean payOrderReqBean = new PayOrderReqBean();
		// 会员可用账户金额
		payOrderReqBean.setMoneyUseAccount(0L);
		payOrderReqBean.setACCNYAMT("0");
		payOrderReqBean.setFUNDAMT("0");
		// 使用抵用券
		payOrderReqBean
				.setMoneyUseTickets(IPOSApplication.STORE_BEAN.ticketCanUse);
		// moneyNeedToAdd becomes the full order amount; parseLong throws NumberFormatException if
		// txnAmt is null or not a plain integer string, e.g. "1500" gives 1500.
		IPOSApplication.STORE_BEAN.moneyNeedToAdd = Long
				.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt());
		it.putExtra("isTicketChecked", true);// 抵用券是否被勾选
		it.putExtra("payOrderReqBean", payOrderReqBean);
		it.putExtra("fromPage", Global.INTENT_GOTOREG_FROMFLASH);
		startActivity(it);
		finish();
	}

	/**
	 * 跳转绑定银行卡界面
	 */
	private void gotoKJBankListActivity(int moneyCanUseAccount,
			int moneyCanUseTicket, String fundamt, int amount) {
		// Opens KJAddBankCardActivity, and unlike the ticket path it stores the given amount in
		// STORE_BEAN.moneyNeedToAdd before leaving.
		Intent it = new Intent(LoginActivity.this, KJAddBankCardActivity.class);
		// 传递载荷
		PayOrderReqBean payOrderReqBean = new PayOrderReqBean();
		// 会员可用账户金额
		payOrderReqBean.setMoneyUseAccount(moneyCanUseAccount);
		payOrderReqBean.setACCNYAMT(TextUtils
				.getMoneyAsStr(moneyCanUseAccount));
		payOrderReqBean.setFUNDAMT(TextUtils.getMoneyAsStr(fundamt));
		// 使用抵用券
		payOrderReqBean.setMoneyUseTickets(moneyCanUseTicket);
		// 金额存入
		IPOSApplication.STORE_BEAN.moneyNeedToAdd = amount;
		it.putExtra("payOrderReqBean", payOrderReqBean);
		// fromPage here is the literal text "CONSTANTS_CANNOT_RETURN", not a Global constant.
		it.putExtra("fromPage", "CONSTANTS_CANNOT_RETURN");
		startActivity(it);
		finish();
	}

	/**
	 * Phone and password come from the cached fields, so checkPasswords or a text watcher must
	 * have filled them first.
	 */
	private void gotoLoginSmsInputActivity() {
		Intent it = new Intent(this, LoginInputSmsActivity.class);
		it.putExtra(Global.INTENT_GOTOLOGINSMS_PHONENO, strPhoneNumber);
		it.putExtra(Global.INTENT_GOTOLOGINSMS_PAYPSW, strPayPassword);
		startActivity(it);
		finish();
	}

	/**
	 * 跳转支付界面
	 */
	private void gotoPaymentPage() {
		Intent it = new Intent(LoginActivity.this, MinimumPaymentActivity.class);
		startActivity(it);
		finish();
	}

	/**
	 * No finish() here, so returning from registration comes back to this screen; the typed phone
	 * number is passed on as REG_MOBILE.
	 */
	final void gotoRegisterActivity() {
		Intent it = new Intent(this, RegisterActivity.class);
		it.putExtra("REG_MOBILE", getTextFromEditText(mobilePhoneEditText));
		startActivity(it);
	}

	/**
	 * 跳转到重置密码条件页面
	 */
	private void gotoResetConditionActivity(Object[] args) {
		Intent it = new Intent(this, ResetPwdConditionActivity.class);
		// args[0] must be a ResetPreCheckResp; onDone passes the 801204 reply this way, and any
		// other type throws ClassCastException.
		ResetPreCheckResp respBean = (ResetPreCheckResp) args[0];
		it.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_QUES1,
				respBean.getQues1());
		it.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_SECMBL,
				respBean.getSecMbl());
		it.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_IDCARD,
				respBean.getIdNoFlag());
		it.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_CARDNO,
				respBean.getCardNo());
		it.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_BNKNAME,
				respBean.getBnkName());
		startActivity(it);
	}

	/**
	 * Reset type CONSTANTS_RESETTYPE_DER plus a from-login flag; login stays on the stack
	 * underneath.
	 */
	final void gotoResetPasswordsActivity() {
		Intent it = new Intent(this, ResetPasswordsActivity.class);
		it.putExtra(Global.INTENT_GOTOCHANGEPWS_RESETTYPE,
				Global.CONSTANTS_RESETTYPE_DER);
		it.putExtra("INTENT_GOTORESETPWD_FROMFLAG",
				"INTENT_GOTORESETPWD_FROMLOGIN");
		startActivity(it);
	}

	private void gotoResetPasswordsPage() {
		startActivity(new Intent(this, ResetPasswordsInputSmsActivity.class));
	}

	/**
	 * 判断页面跳转
	 */
	private void integrateInitJudgeGotoPage() {
		// Decision order: no pay method at all gives an error; version type "1" routes by payType
		// alone; otherwise balances are compared with the order amount.
		long txnAmt = Long.parseLong(IPOSApplication.STORE_BEAN.orderBean
				.getTxnAmt());
		if (!IPOSApplication.STORE_BEAN.canUseTicketPayFlag
				&& !IPOSApplication.STORE_BEAN.canUseAccountPayFlag
				&& !IPOSApplication.STORE_BEAN.canUsebankPayFlag) {
			// 如果3种付款方式都不可用 提示错误
			runCallFunctionInHandler(FLASH_LOGIN_FAILD,
					new Object[] { "无可用付款方式" });
		} else if (IPOSApplication.STORE_BEAN.orderBean.getVersionType() != null
				&& "1".equals(IPOSApplication.STORE_BEAN.orderBean
						.getVersionType())) {
			if (IPOSApplication.STORE_BEAN.orderBean.getPayType() != null
					&& Global.CONSTANTS_PAYTYPE_2
							.equals(IPOSApplication.STORE_BEAN.orderBean
									.getPayType())) {
				runCallFunctionInHandler(FLASH_GOTO_ADDBANK, null);
			} else {
				runCallFunctionInHandler(FLASH_GOTO_PAYMENTPAGE, null);
			}
		} else {
			// 如果 会员账户余额都不足
			if (IPOSApplication.STORE_BEAN.ticketCanUse < txnAmt
					&& IPOSApplication.STORE_BEAN.moneyInAccount < txnAmt
					&& IPOSApplication.STORE_BEAN.moneyInHeJuBao < txnAmt
					&& IPOSApplication.STORE_BEAN.ticketCanUse
							+ IPOSApplication.STORE_BEAN.moneyInAccount < txnAmt) {
				// 不可用银行卡支付时返回充值提示
				if (!IPOSApplication.STORE_BEAN.canUsebankPayFlag) {
					runCallFunctionInHandler(FLASH_LOGIN_FAILD,
							new Object[] { "您的帐户余额不足，点击确认按钮前往和包客户端完成充值后再进行操作" });
					return;
				}

				// With no KtRecItems in the login response the user goes to a bank-card screen;
				// with one or more the code falls through to the payment page.
				if (IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems() == null || IPOSApplication.STORE_BEAN.loginRespBean
						.getKtRecItems().size() <= 0) {

					// The bank-list screen needs all of: order type not HEJUBAO, TICKETS, PAY or
					// PAYBANK; usernpFlg set to yes; and the amount no more than usernpBal.
					// Short-circuiting means usernpBal is parsed only after the first two checks
					// pass. Any failure goes to add-card.
					if (!Global.CONSTANTS_ORDERTYPE_HEJUBAO
							.equals(IPOSApplication.STORE_BEAN.orderBean
									.getOrderType())

							// 账户余额 充足
							&& Global.CONSTANTS_USERNPFLG_YES
									.equals(IPOSApplication.STORE_BEAN.loginRespBean
											.getUsernpFlg())
							&& Long.valueOf(IPOSApplication.STORE_BEAN.orderBean
									.getTxnAmt()) <= Long
									.valueOf(IPOSApplication.STORE_BEAN.loginRespBean
											.getUsernpBal())

							&& !Global.CONSTANTS_ORDERTYPE_TICKETS
									.equals(IPOSApplication.STORE_BEAN.orderBean
											.getOrderType())
							&& !Global.CONSTANTS_ORDERTYPE_PAY
									.equals(IPOSApplication.STORE_BEAN.orderBean
											.getOrderType())
							&& !Global.CONSTANTS_ORDERTYPE_PAYBANK
									.equals(IPOSApplication.STORE_BEAN.orderBean
											.getOrderType())) {

						runCallFunctionInHandler(FLASH_GOTO_BANDBANKLIST, null);
						return;
					}
					runCallFunctionInHandler(FLASH_GOTO_ADDBANK, null);
					return;
				}
			}
			runCallFunctionInHandler(FLASH_GOTO_PAYMENTPAGE, null);
		}
	}

	/**
	 * integrate_init 成功
	 */
	private void integrateInitSuccessMethod(IntegrateInitRespBean respBean) {
		// The response goes to IPOSApplication first; the routing after it reads only STORE_BEAN,
		// never respBean.
		IPOSApplication.integrateInitSuccessVaribleAssignmentsMethod(respBean);
		integrateInitJudgeGotoPage();
	}

	/**
	 * Both branches send the same order id; MERC and SWT orders also carry the order session id.
	 */
	private void login() {
		IntegrateInitReqBean reqBean = new IntegrateInitReqBean();
		reqBean.setOrderType(IPOSApplication.STORE_BEAN.orderBean
				.getOrderType());

		if (Global.CONSTANTS_ORDERTYPE_MERC
				.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())
				|| Global.CONSTANTS_ORDERTYPE_SWT
						.equals(IPOSApplication.STORE_BEAN.orderBean
								.getOrderType())) {
			reqBean.setOrdNo(IPOSApplication.STORE_BEAN.orderBean
					.getPelvotixOrderId());
			reqBean.setOrderSession(IPOSApplication.STORE_BEAN.orderBean
					.getOrderSessionId());
		} else {
			reqBean.setOrdNo(IPOSApplication.STORE_BEAN.orderBean
					.getPelvotixOrderId());
		}
		// onDone's 810000 branch casts the reply to IntegrateInitRespBean.
		addProcess(reqBean);
	}

	private void sendAuthPasswordsRequest(String mobilePhone, String password) {
		// The progress dialog closes at the top of onDone, whatever the reply.
		showProgressDialog("登录中，请稍候......");
		CheckPayPasswordsReq req = new CheckPayPasswordsReq();
		req.setPhoneNo(mobilePhone);
		req.setPayPsw(password);
		addProcess(req);
	}

	final void sendResetPreCheckRequest() {
		showProgressDialog("正在查询重置方式，请稍后...");
		ResetPreCheckReq req = new ResetPreCheckReq();
		// The reset check uses the phone number held in STORE_BEAN, not the text in the phone
		// field.
		req.setMobileNo(IPOSApplication.STORE_BEAN.MobilePhone);
		addProcess(req);
	}

	/**
	 * Shown for a wrong password. "Forgot password" starts the reset pre-check; the retry button's
	 * listener has an empty body.
	 */
	private void showChangePWDDialog() {
		new ConfirmDialog(
				this,
				"提示",
				getString(Resource.getResourceByName(mStringClass,
						"common_request_passwordError")),
				"忘记密码", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// 查询重置方式
						sendResetPreCheckRequest();
					}
				}, "重试", new View.OnClickListener() {

					@Override
					public void onClick(View v) {

					}
				}).show();
	}

	/**
	 * Shown for a locked password: the same reset pre-check, with a cancel button whose listener
	 * has an empty body.
	 */
	private void showChangePWDDialogOfLock() {
		new ConfirmDialog(
				this,
				"提示",
				getString(Resource.getResourceByName(mStringClass,
						"common_request_passwordClock")),
				"忘记密码", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// 查询重置方式
						sendResetPreCheckRequest();
					}
				}, "取消", new View.OnClickListener() {

					@Override
					public void onClick(View v) {

					}
				}).show();
	}

	/**
	 * Shown when the server says the number has no account; each button reports its own tracking
	 * event.
	 */
	private void showGotoRegDialog() {
		new ConfirmDialog(this, getResources().getString(
				Resource.getResourceByName(mStringClass, "common_tips")),
				getResources().getString(
						Resource.getResourceByName(mStringClass,
								"login_gotoreg_tips")), new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						// 点击 马上注册
						CalneNixUtil.dcTrack("ipos_p1_HBLogin2_registHB", "100008", "去注册");
						gotoRegisterActivity();
					}
				}, new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						// 点击 取消
						CalneNixUtil.dcTrack("ipos_p1_HBLogin2_cancleRegist", "100007",
								"取消");
					}
				}).show();
	}

	/**
	 * Shown when the pay password is still the initial one; accepting opens the reset-password
	 * screen.
	 */
	private void showGotoResertPwdDialogForInitPwd() {
		new ConfirmDialog(this, getResources().getString(
				Resource.getResourceByName(mStringClass, "common_tips")),
				getResources().getString(
						Resource.getResourceByName(mStringClass,
								"original_pwd_show_msg")),
				"马上重置",
				new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						// 重置按钮
						CalneNixUtil.dcTrack("ipos_p1_HBLogin3_modifyPwd", "100010",
								"马上重置");
						gotoResetPasswordsActivity();
					}
				}, "取消", new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						CalneNixUtil.dcTrack("ipos_p1_HBLogin3_cancleModifyPwd", "100009",
								"取消");
					}
				}).show();
	}

	/**
	 * 显示登录错误提示对话框
	 */
	private void showLoginErrorDialog(String show_msg, String error_code) {
		MessageDialog dialog = new MessageDialog(this, getResources()
				.getString(
						Resource.getResourceByName(mStringClass,
								"common_tips")), show_msg, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The failure result "0001" goes to payResultCall when a callback is registered,
				// otherwise to the ResultManager singleton; the app then exits.
				if (IPOSApplication.STORE_BEAN.payResultCall != null) {
					ResultManager resultManager = new ResultManager();
					resultManager
							.setResult(new ResultBean("0001"));
					IPOSApplication.STORE_BEAN.payResultCall
							.payResult(resultManager.getResult());
				} else {
					ResultManager.getInstance().setResult(
							new ResultBean("0001"));
				}
				finish();
				Global.exit();
			}

		}, null);
		// Not cancellable, so the only way out is the button that reports the result and exits.
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	protected void addAction() {
		register_return.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// On any focus change the cursor moves to the end, and a blank phone number also clears
		// the password.
		mobilePhoneEditText
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						// 设置光标的位置
						mobilePhoneEditText.setSelection(mobilePhoneEditText
								.getText().toString().length());
						if (mobilePhoneEditText.getText().toString().trim()
								.length() == 0) {
							payPwdEditText.setText("");
						}
					}
				});
		submitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CalneNixUtil.dcTrack("ipos_p1_HBLogin1_login", "100004", "登录");
				checkPasswords();
			}
		});

		// 手机号文本框的自定义检查
		mobilePhoneEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable editable) {
				strPhoneNumber = getTextFromEditText(mobilePhoneEditText);
				if (strPhoneNumber == null || strPhoneNumber.length() == 0) {
					// Clearing the password also fires the password watcher, which disables submit
					// as well.
					payPwdEditText.setText("");
				} else {
					strPayPassword = getTextFromEditText(payPwdEditText);
					if (strPayPassword != null
							&& strPayPassword.length() == 6) {
						// 两个文本框都有值
						submitButton.setEnabled(true);
						return;
					}
				}
				submitButton.setEnabled(false);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}
		});

		// 密码文本框的自定义检查
		payPwdEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable editable) {
				// Mirror of the phone watcher, so either field can be edited last and the button
				// still ends up right.
				strPayPassword = getTextFromEditText(payPwdEditText);
				if (strPayPassword != null && strPayPassword.length() == 6) {
					strPhoneNumber = getTextFromEditText(mobilePhoneEditText);
					if (strPhoneNumber != null && strPhoneNumber.length() > 0) {
						// 两个文本框都有值
						submitButton.setEnabled(true);
					} else {
						submitButton.setEnabled(false);
					}
				} else {
					submitButton.setEnabled(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}
		});

		// 重置密码按钮
		textViewChangePasswords.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CalneNixUtil.dcTrack("ipos_p1_HBLogin1_forgetPwd", "100005", "忘记和包密码");
				// The forgot-password link skips local validation and goes straight to the reset
				// pre-check.
				sendResetPreCheckRequest();
			}
		});

		// 注册按钮
		textViewRegiestAccount.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CalneNixUtil.dcTrack("ipos_p1_HBLogin1_registHB", "100006", "注册和包账户");
				gotoRegisterActivity();
			}
		});

	}

	@Override
	public void call(int callFunctionId, Object[] args) {
		// GOTO_SMSINPUT sends the init request through login(); it does not open the SMS screen.
		if (callFunctionId == GOTO_SMSINPUT) {
			login();
		} else if (callFunctionId == GOTO_REGTIPS) {
			showGotoRegDialog();
		} else if (callFunctionId == MINIPAYMENT_RESET_DIRECT) {
			// 跳转到重置密码页面
			gotoResetPasswordsActivity();
		} else if (callFunctionId == MINIPAYMENT_RESET_GET_CONDITION) {
			gotoResetConditionActivity(args);
		} else if (callFunctionId == SHOW_DIALOG_INIT_PWD) {
			showGotoResertPwdDialogForInitPwd();
		} else if (callFunctionId == MINIPAYMENT_CKECKPWD_CLOCK) {
			// Clearing the field first makes the watcher disable submit before the dialog appears.
			payPwdEditText.setText("");
			showChangePWDDialogOfLock();
		} else if (callFunctionId == MINIPAYMENT_CKECKPWD_WRONG) {
			payPwdEditText.setText("");
			showChangePWDDialog();
		} else if (callFunctionId == FLASH_GOTO_PAYMENTPAGE) {
			// 跳转支付界面
			gotoPaymentPage();
		} else if (callFunctionId == FLASH_GOTO_BANDBANKLIST) {
			// Integer.valueOf needs txnAmt to fit in an int, unlike the long parse in the routing
			// method; for example "3000000000" throws NumberFormatException.
			gotoKJBankListActivity(0, 0, "0",
					Integer.valueOf(IPOSApplication.STORE_BEAN.orderBean
							.getTxnAmt()));
		} else if (callFunctionId == FLASH_GOTO_ADDBANK) {
			gotoKJAddCard(0, 0, "0",
					Integer.valueOf(IPOSApplication.STORE_BEAN.orderBean
							.getTxnAmt()));
		} else if (callFunctionId == FLASH_LOGIN_FAILD) {
			// args[0] is the message and args[1] an optional error code; a null message becomes
			// the generic unknown-error string.
			String message = (String) args[0];
			String error_code = null;
			if (args.length > 1) {
				error_code = (String) args[1];
			}
			showLoginErrorDialog(
					message == null ? getResources().getString(
							Resource.getResourceByName(mStringClass,
									"common_request_error_unknow"))
							: message, error_code);
		}
	}

	@Override
	protected void findViews() {
		// Layout and view ids are looked up by name through Resource rather than fixed R
		// constants.
		setContentView(Resource.getResourceByName(mLayoutClass,
				"activity_other_login"));
		submitButton = (Button) findViewById(Resource.getResourceByName(
				mIdClass, "login_confrim_btn"));
		mobilePhoneEditText = (EditText) findViewById(Resource
				.getResourceByName(mIdClass, "login_mobile_edit"));
		payPwdEditText = (EditText) findViewById(Resource.getResourceByName(
				mIdClass, "login_payPSW_edit"));
		textViewChangePasswords = (TextView) findViewById(Resource
				.getResourceByName(mIdClass, "textViewChangePasswords"));
		register_return = (Button) findViewById(Resource.getResourceByName(
				mIdClass, "register_return"));

		// 注册和包账户
		textViewRegiestAccount = (TextView) findViewById(Resource
				.getResourceByName(mIdClass, "textViewRegiestAccount"));
	}

	@Override
	protected void initData() {
		// Submit starts disabled until the text watchers see a valid pair.
		submitButton.setEnabled(false);
		strPhoneNumber = getTextFromEditText(mobilePhoneEditText);

		// After a successful registration the password check is skipped and the init request goes
		// out at once.
		if (getIntent() != null && getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey("registeStatus")
				&& getIntent().getExtras().getString("registeStatus")
						.equals("ok")) {// 注册成功后登录
			login();
		}
	}

	/**
	 * 处理请求的响应
	 */
	@Override
	public boolean onDone(ResponseBean response) {
		cancelProgressDialog();

		// When the base class handles the reply, this returns false and nothing below runs.
		if (super.onDone(response)) {
			return false;
		} else if ("801202".equals(response.getRequestKey())) {
			// 验证支付密码
			if (response.isOk()) {
				// 记忆密码
				if (IPOSApplication.STORE_BEAN.payCall.getMobileNo() != null
						&& !IPOSApplication.STORE_BEAN.payCall.getMobileNo()
								.equals(strPhoneNumber)) {
					IPOSApplication.STORE_BEAN.phoneNumIsOnly = false;
				} else {
					IPOSApplication.STORE_BEAN.phoneNumIsOnly = true;
				}
				// Keeps the checked password in STORE_BEAN for later screens.
				IPOSApplication.STORE_BEAN.usePayPsw = strPayPassword;
				runCallFunctionInHandler(GOTO_SMSINPUT, null);
			} else {
				// 提示去注册
				if ("CLI90001".equals(response.getResponseCode())) {

					// CLI90001 means the account needs registering; the register prompt is shown.
					runCallFunctionInHandler(GOTO_REGTIPS, null);
					return true;
				}

				// 初始支付密码 提示重置密码
				if (Global.CONSTANTS_PAYPASSWORDSSTS_INITED.equals(response
						.getResponseCode())) {
					runCallFunctionInHandler(SHOW_DIALOG_INIT_PWD, null);
				} else {
					// A non-empty server message is shown as is, so the lock (URM20050) and
					// wrong-password (URM20051) dialogs appear only when the message is null or
					// empty.
					if (response.getResponseMsg() != null
							&& !"".equals(response.getResponseMsg())) {
						showMessageDialog(response.getResponseMsg());
					}
					// 支付密码锁死 使用重置密码
					else if ("URM20050".equals(response.getResponseCode())) {
						runCallFunctionInHandler(MINIPAYMENT_CKECKPWD_CLOCK,
								new Object[] { response.getResponseMsg() });
					}
					// 密码错误,请确认后重试
					else if ("URM20051".equals(response.getResponseCode())) {
						runCallFunctionInHandler(MINIPAYMENT_CKECKPWD_WRONG,
								new Object[] { response.getResponseMsg() });
					} else {
						// 其他错误提示信息
						showMessageDialog(getResources()
								.getString(
										Resource.getResourceByName(mStringClass,
												"common_request_error_unknow")));
					}

				}
			}
			return true;
		} else if ("801204".equals(response.getRequestKey())) {
			if (response.isOk()) {
				// 支付密码重置预检查
				Global.debug(" 支付密码重置预检查");
				ResetPreCheckResp tempBean = (ResetPreCheckResp) response;
				// setFlg must not be null here, since equals is called on it. "Y" allows a direct
				// reset, "N" or "M" leads to the condition page, and any other value does nothing.
				if (tempBean.getSetFlg().equals("Y")) {
					Global.debug(" 可直接重置");
					runCallFunctionInHandler(MINIPAYMENT_RESET_DIRECT,
							new Object[] { tempBean });
				} else if (tempBean.getSetFlg().equals("N")
						|| tempBean.getSetFlg().equals("M")) {
					Global.debug(" 只能通过拨打10086来重置（保留）");
					runCallFunctionInHandler(MINIPAYMENT_RESET_GET_CONDITION,
							new Object[] { tempBean });
				}
			}
		} else {
			// Reply to the init request sent by login(): success updates state and routes, and
			// failure shows the server message.
			if (response.getRequestKey().equals("810000")) {
				if (response.isOk()) {
					IntegrateInitRespBean mInitRespBean = (IntegrateInitRespBean) response;
					integrateInitSuccessMethod(mInitRespBean);
				} else {
					// 提示错误信息
					showErrorDialog(response.getResponseMsg());
				}
				return true;
			}
		}
		// 801204 replies and unmatched keys end here, so the base class sees them again.
		return super.onDone(response);
	}

	/**
	 * 用户在直接调起收银台操作时提示是否确定放弃支付
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 直接调起返回时提示是否确定放弃支付
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& getIntent().getStringExtra(Global.INTENT_GOTOLOGIN_FROMFLAG) != null
				&& Global.INTENT_GOTOLOGIN_FROMFLASH.equals(getIntent()
						.getStringExtra(Global.INTENT_GOTOLOGIN_FROMFLAG))) {
			// Only when the screen was opened with the FROMFLASH flag does back ask to abandon
			// payment; confirming reports "2001" and exits the app.
			new ConfirmDialog(this, "提示", "确认放弃支付，并退出"
					+ getString(Resource.getResourceByName(mStringClass,
							"app_name")) + "?", new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ResultManager.getInstance().setResult(
							new ResultBean("2001"));
					finish();
					Global.exit();
				}
			}, null).show();
			// Returning true consumes the back key, so the screen stays open until the dialog is
			// answered.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every return to the foreground clears the password, and through the watcher this
		// disables submit.
		payPwdEditText.setText("");
	}
}
