/*
 * Shows a confirmation screen for repaying a credit card, lets the user pick a payment source,
 * checks the typed amount against the chosen source and sends the repayment request. onCreate
 * loads the card from a static cache or the launch intent and wires the listener classes, which
 * reach the screen's private state through the static accessors below. initComplete sends a
 * balance query, and refreshUI routes each server reply by action name to a callback class. The
 * card list screen opened by onRepayClick returns the chosen pay type and balances through
 * onActivityResult, and updateConfirmState runs after each of these steps to enable or disable the
 * confirm button.
 */
package com.pelvotix.credit_card.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvotix.credit_card.config.ApplicationConfig;
import com.pelvotix.credit_card.db.GeneralReqParamDbHelper;
import com.pelvotix.credit_card.util.MResource;
import com.pelvotix.credit_card.util.Pair;
import com.nornetro.androidapp.action.CyberActionResponse;
import com.brinofen.ipos2.beans.OrderBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

import unnamed.AmountTextWatcher;
import unnamed.AuthenticationConfirmListener;
import unnamed.CancelListener;
import unnamed.MenuBackKeyListener;
import unnamed.RepayClickListener;
import unnamed.RepaySubmitClickListener;
import unnamed.ClearInputClickListener;
import unnamed.CreditManageClickListener;
import unnamed.RepayInfoCallback;
import unnamed.OrderResultCallback;
import unnamed.RepayBalanceCallback;
import unnamed.RepayPayResultListener;
import unnamed.BankCardItem;
import unnamed.CreditCardInfo;
import unnamed.ConfirmDialog2;

/**
 * 还款确认页面
 */
public class ConfirmationRepayActivity extends MobilePayBaseActivity {

	/**
	 * Set in onCreate and cleared in onDestroy, so it points at the most recently created screen while it exists. The static helpers
	 * and dialogs below use it as their Context.
	 */
	public static ConfirmationRepayActivity instance = null;

	/**
	 * Card being repaid; it is also kept in ApplicationConfig.staticCredit and saved under
	 * "Credit" across state restores.
	 */
	private CreditCardInfo credit;
	/**
	 * Set to "time" by onRepayClick; onActivityResult reads the returned pay type only while it
	 * holds that value.
	 */
	private String pendingAction = "";
	/**
	 * Chosen payment source, null until the card list screen returns one or state is restored; its
	 * getPayType code "0", "1", "3" or other picks the balance check, label and order fields.
	 */
	private BankCardItem payType;

	/**
	 * Static, so it is shared by all instances; it is sent to the card list screen and replaced by
	 * the list that screen returns.
	 */
	public static ArrayList payTypeList = new ArrayList();
	/**
	 * Per-transaction ceiling shown in the "Repayment" label, for example 5000.0 becomes
	 * "每笔最高5000.00（免服务费）".
	 */
	private Double maxRepay = 0.00;

	public ConfirmDialog2 dialog;

	// i 选择了哪个，i1限制额度
	private Bundle extras;
	private int selectedIndex = 1;

	private TextView overrunView;
	private String balanceHtml;
	private String paymentHtml;
	/**
	 * Sent to and read back from the card list screen under key "i1"; it starts at 999 until a
	 * result replaces it.
	 */
	private int limitValue = 999;

	/**
	 * Balance checked when the pay type is "0"; it is formatted to two decimals before it is
	 * forwarded.
	 */
	private double userMoney = 0.00;
	/**
	 * Balance checked when the pay type is "3"; onActivityResult replaces it with the
	 * "hjbMoneyDou" extra.
	 */
	private double hjbMoney = 00.00;

	private TextView quotaView;
	private String mobile;
	private boolean isSelf = false;
	/**
	 * When true and the user is not real-name verified, onRepayClick may show an unbind notice
	 * instead of the verification dialog.
	 */
	private boolean hasPendingBind;
	private TextView paymentNameView;
	private EditText moneyEdit;
	private TextView bankNameView;
	private TextView cardNoView;
	private TextView accountNameView;
	private RelativeLayout paymentModeLayout;
	private Button confirmButton;
	private ImageView bankIconView;
	private ImageView moneyIconView;
	private TextView administrationView;

	/**
	 * Kept in a field so the listener handed to the payment call stays referenced after placeOrder
	 * returns.
	 */
	private RepayPayResultListener paymentCallback;

	/**
	 * These static accessors take the screen as an argument and let the listener and callback
	 * classes read and write its private fields and call its private methods.
	 */
	public static CreditCardInfo getCredit(ConfirmationRepayActivity activity) {
		return activity.credit;
	}

	public static void setHjbMoney(ConfirmationRepayActivity activity, double hjbMoney) {
		activity.hjbMoney = hjbMoney;
	}

	public static void setSelectedIndex(ConfirmationRepayActivity activity, int selectedIndex) {
		activity.selectedIndex = selectedIndex;
	}

	public static void setPayType(ConfirmationRepayActivity activity, BankCardItem payType) {
		activity.payType = payType;
	}

	public static void setMaxRepay(ConfirmationRepayActivity activity, Double maxRepay) {
		activity.maxRepay = maxRepay;
	}

	public static void setPaymentHtml(ConfirmationRepayActivity activity, String paymentHtml) {
		activity.paymentHtml = paymentHtml;
	}

	public static void setHasPendingBind(ConfirmationRepayActivity activity, boolean hasPendingBind) {
		activity.hasPendingBind = hasPendingBind;
	}

	public static EditText getMoneyEdit(ConfirmationRepayActivity activity) {
		return activity.moneyEdit;
	}

	public static void setUserMoney(ConfirmationRepayActivity activity, double userMoney) {
		activity.userMoney = userMoney;
	}

	public static void setBalanceHtml(ConfirmationRepayActivity activity, String balanceHtml) {
		activity.balanceHtml = balanceHtml;
	}

	public static ImageView getMoneyIconView(ConfirmationRepayActivity activity) {
		return activity.moneyIconView;
	}

	public static void refreshConfirmState(ConfirmationRepayActivity activity) {
		activity.updateConfirmState();
	}

	public static boolean hasPendingBind(ConfirmationRepayActivity activity) {
		return activity.hasPendingBind;
	}

	public static void openRealNameDialog(ConfirmationRepayActivity activity) {
		activity.showRealNameDialog();
	}

	public static BankCardItem getPayType(ConfirmationRepayActivity activity) {
		return activity.payType;
	}

	public static Double getMaxRepay(ConfirmationRepayActivity activity) {
		return activity.maxRepay;
	}

	public static double getUserMoney(ConfirmationRepayActivity activity) {
		return activity.userMoney;
	}

	public static String getMobile(ConfirmationRepayActivity activity) {
		return activity.mobile;
	}

	public static void markSelf(ConfirmationRepayActivity activity) {
		activity.isSelf = true;
	}

	public static boolean isSelf(ConfirmationRepayActivity activity) {
		return activity.isSelf;
	}

	public static double getHjbMoney(ConfirmationRepayActivity activity) {
		return activity.hjbMoney;
	}

	public static TextView getPaymentNameView(ConfirmationRepayActivity activity) {
		return activity.paymentNameView;
	}

	public static String getPaymentHtml(ConfirmationRepayActivity activity) {
		return activity.paymentHtml;
	}

	public static TextView getQuotaView(ConfirmationRepayActivity activity) {
		return activity.quotaView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 不显示标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		instance = this;

		// Layout and view ids are looked up by name through MResource at run time, not through
		// generated R constants.
		setContentView(MResource.getIdByName(instance, "layout",
				"cyber_interface_confirmationrepay_activity"));

		ApplicationConfig.activityList.add(this);
		Intent intent = getIntent();
		// The launch extras become the base Bundle that onRepayClick adds keys to and forwards, so
		// the original extras reach the card list screen too.
		extras = intent.getExtras();
		if (extras == null) {
			extras = new Bundle();
		}
		// 取出上个程序传递过来的值
		if (ApplicationConfig.staticCredit == null) {
			credit = (CreditCardInfo) intent.getSerializableExtra("Credit");
			ApplicationConfig.staticCredit = credit;
		} else {
			credit = ApplicationConfig.staticCredit;
		}

		// 超额
		overrunView = (TextView) findViewById(MResource.getIdByName(instance,
				"id", "cyber_interface_overrun"));

		bankNameView = (TextView) findViewById(MResource.getIdByName(instance,
				"id", "cyber_interface_txt_bankName1"));
		cardNoView = (TextView) findViewById(MResource.getIdByName(instance,
				"id", "cyber_interface_txt_cardNo1"));
		accountNameView = (TextView) findViewById(MResource.getIdByName(
				instance, "id", "cyber_interface_txt_accountName1"));
		// 信用卡管理
		administrationView = (TextView) findViewById(MResource.getIdByName(
				instance, "id", "cyber_interface_administration"));
		bankIconView = (ImageView) findViewById(MResource.getIdByName(instance,
				"id", "cyber_interface_img_bankIcon1"));
		moneyIconView = (ImageView) findViewById(MResource.getIdByName(
				instance, "id", "cyber_interface_dle_money1"));
		moneyEdit = (EditText) findViewById(MResource.getIdByName(instance,
				"id", "cyber_interface_edit_money1"));
		confirmButton = (Button) findViewById(MResource.getIdByName(instance,
				"id", "cyber_interface_determine"));
		paymentModeLayout = (RelativeLayout) findViewById(MResource
				.getIdByName(instance, "id",
						"cyber_interface_mode_of_payment"));

		// 支付方式
		paymentNameView = (TextView) findViewById(MResource.getIdByName(
				instance, "id", "cyber_interface_payment_name"));

		// 限额
		quotaView = (TextView) findViewById(MResource.getIdByName(instance,
				"id", "cyber_interface_quota"));

		// Any exception from the global request parameters is swallowed, leaving mobile null so
		// the database fallback below runs.
		try {
			mobile = ApplicationConfig.appGeneralReqParam.getMobile();
		} catch (Exception ignored) {

		}
		if (mobile == null) {
			GeneralReqParamDbHelper dbhelper = new GeneralReqParamDbHelper(
					instance);
			mobile = dbhelper.getSessionGeneralReqParam().getMobile();
		}

		// The watcher receives the screen, presumably to refresh button state and the clear icon
		// as the amount changes.
		moneyEdit.addTextChangedListener(new AmountTextWatcher(this));

		// 支付方式的点击事件
		paymentModeLayout.setOnClickListener(new RepayClickListener(this));

		// 确定提交的点击事件
		confirmButton
				.setOnClickListener(new RepaySubmitClickListener(this));

		// 清除输入框
		moneyIconView.setOnClickListener(new ClearInputClickListener(this));

		// 信用卡管理
		administrationView
				.setOnClickListener(new CreditManageClickListener(this));

		// Sets the clear icon's starting visibility: hidden for an empty field, shown otherwise.
		if (moneyEdit.getText().length() == 0) {
			moneyIconView.setVisibility(View.GONE);
		} else {
			moneyIconView.setVisibility(View.VISIBLE);
		}
		// 填充已经取出来的值
		bankNameView.setText(credit.getBankName());
		accountNameView.setText(credit.getAccountName());
		bankIconView.setImageResource(credit.getBankIcon());
		cardNoView.setText("尾号" + credit.getCardTail());
		// Both global flags are reset on each creation; isGoToAuthentication later decides the
		// last argument refreshUI passes for the bound-card query.
		ApplicationConfig.isOneself = false;
		ApplicationConfig.isGoToAuthentication = false;
		System.out.println("onCreate方法中isOneself=====" + ApplicationConfig.isOneself);
	}

	@Override
	protected void onRestoreInstanceState(Bundle instanceState) {
		super.onRestoreInstanceState(instanceState);
		// Restores the two objects written under the same keys in onSaveInstanceState; both are
		// Serializable.
		credit = (CreditCardInfo) instanceState.getSerializable("Credit");
		System.out.println("进行读取");
		payType = (BankCardItem) instanceState.getSerializable("payType_BankCard");

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putSerializable("payType_BankCard", payType);
		outState.putSerializable("Credit", credit);
		System.out.println("进行存储");
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a cancelled result counts, and only after onRepayClick set pendingAction; the card
		// list screen returns its choice this way.
		if (resultCode == RESULT_CANCELED && "time".equals(pendingAction)) {

			if (data != null) {

				Bundle bundle = data.getExtras();
				payType = (BankCardItem) bundle
						.getSerializable("payType_BankCard");

				// Overwrites the shared static list; a null list is only logged.
				payTypeList = (ArrayList) bundle.getSerializable("payTypeList");

				if (payTypeList == null) {
					System.out.println("没能传递");
				} else {
					System.out.println("传递了");
				}

				// 返回的和聚宝金额
				hjbMoney = data.getExtras().getDouble("hjbMoneyDou");
				System.out.println("返回的金额===" + hjbMoney);

				String payWhat = payType.getPayType();

				// Type "0" shows the stored paymentHtml, "1" the display name, "3" a rebuilt
				// balance string, and any other type an add-card prompt; only the first three copy
				// back the selected index "i".
				if (payWhat.equals("0")) {

					paymentNameView.setText(Html.fromHtml(paymentHtml));
					selectedIndex = data.getExtras().getInt("i");
				} else if (payWhat.equals("1")) {

					paymentNameView.setText(payType.getDisplayName());
					selectedIndex = data.getExtras().getInt("i");
				} else if (payWhat.equals("3")) {
					// For example hjbMoney 1234.5 is shown as "1234.50" between the black label
					// and unit, in orange.
					balanceHtml = "<font color='#000000'>和聚宝余额</font>"
							+ "<font color='#F68830'>"

							+ new DecimalFormat("##0.00").format(hjbMoney)
							+ "</font>" + "</font>"
							+ "<font color='#000000'>" + "元" + "</font>";
					paymentNameView.setText(Html.fromHtml(balanceHtml));

					selectedIndex = data.getExtras().getInt("i");
				} else {
					paymentNameView.setText("添加" + payType.getDisplayName() + "卡");

				}

				quotaView.setText(payType.getQuota());
				// Bundle.getInt yields 0 when "i1" is absent.
				limitValue = data.getExtras().getInt("i1");
				System.out.println("==========" + limitValue + "==========");
			}
		}
	}

	@Override
	protected void initComplete() {
		super.initComplete();

		// Proceeds only when getAPNType reports a network type other than -1; otherwise an error
		// dialog is shown.
		if (Pair.getAPNType(this, ApplicationConfig.cmwapFlag) != -1) {
			Hashtable params = new Hashtable();
			params.put("url", "/CCLIMCA4/2202330.dor");
			params.put("HEAD/TXNCD", "2202330");
			// The reply arrives in refreshUI as "action2CreditCard" and goes to
			// RepayBalanceCallback.
			mobilePaySendAction(params, "action2CreditCard", instance,
					getResources().getString(
							MResource.getIdByName(instance, "string",
									"cyber_transfer_loding_string")));
			// Runs before the reply arrives, so the button reflects whatever state exists at this
			// point.
			updateConfirmState();
		} else if (Pair.getAPNType(instance, ApplicationConfig.cmwapFlag) == -1) {
			showErrorDialog(this, "无法连接网络，请检查您的网络设置", true);
		} else {
			showErrorDialog(this, "无法连接网络，请检查您的手机系统时间或网络", true);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		updateConfirmState();
	}

	@Override
	protected void onDestroy() {
		ApplicationConfig.activityList.remove(this);
		// Clears the static reference only when it still points here, so a newer screen's
		// reference is not wiped.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	/**
	 * 选择支付方式（判断是否实名认证）
	 */
	public static void onRepayClick(ConfirmationRepayActivity activity) {
		// 判断用户是否实名认证
		if (!ApplicationConfig.creditCardCallback.getUserSignatureInfo().equals("1")) {
			// A signature value other than "1" blocks selection: with a pending bind, "2" leads to
			// verification and any other value leads to the unbind notice; without one,
			// verification is always asked.
			if (activity.hasPendingBind) {
				if (ApplicationConfig.creditCardCallback.getUserSignatureInfo().equals("2")) {
					activity.showRealNameDialog();
				} else {
					activity.showErrorDialog(
                            instance,
							"您需要先在“我的-银行卡管理”中解约原银行卡，再重新签约方可正常使用。",
							false);

				}
			} else {
				activity.showRealNameDialog();
			}
		} else {

			// Marks that the next cancelled result from the card list screen carries a payment
			// choice.
			activity.pendingAction = "time";

			activity.extras
					.putInt("i", activity.selectedIndex);
			activity.extras.putInt("i1",
                    activity.limitValue);
			activity.extras.putString("orderType", "9");

			// Two-decimal formatting, for example userMoney 80.5 becomes "80.50".
			activity.extras
					.putString(
							"userMoney",
							new DecimalFormat("##0.00")
									.format(activity.userMoney));

			// The trimmed raw text is forwarded unparsed, so it may be empty.
			activity.extras.putString("editMoney", activity.moneyEdit
					.getText().toString().trim());

			activity.extras.putDouble("hjbMoney",
                    activity.hjbMoney);
			activity.extras.putBoolean("isSelf",
                    activity.isSelf);

			Intent intent = new Intent(instance,
					Bank_card_listActivity.class);

			intent.putExtra("payTypeList", activity.payTypeList);
			intent.putExtra("Repayment",
					"每笔最高"
							+ new DecimalFormat("##0.00")
									.format(activity.maxRepay
											)
							+ "（免服务费）");

			intent.putExtras(activity.extras);

			// Request code 0; the choice comes back through onActivityResult.
			activity.startActivityForResult(intent, 0);

		}
	}

	/**
	 * 请求还款
	 */
	public static void requestRepayment(ConfirmationRepayActivity activity) {
		Hashtable params = new Hashtable();
		params.put("HEAD/TXNCD", "2201392");
		params.put("BODY/CAPCORG", activity.credit.getOrgCode());
		params.put("BODY/CAPCRDNO", activity.credit.getCardNo());
		params.put("BODY/CAPCRDNM", activity.credit.getAccountName());
		// The amount is sent as the trimmed text exactly as typed, without reformatting.
		params.put("BODY/TXAMT", activity.moneyEdit.getText()
				.toString().trim());

		// getRemindDate must not return null here; an empty string selects the flag meaning no
		// reminder date.
		if (activity.credit.getRemindDate().equals("")) {
			params.put("BODY/REMFLG", "1"); // 0是设置过，1表示没设置
			params.put("BODY/REMDT", "");
		} else {
			params.put("BODY/REMFLG", "0");
			params.put("BODY/REMDT", activity.credit.getRemindDate());
		}

		params.put("BODY/CAPCRDNOENC", activity.credit.getEncryptedCardNo());
		params.put("BODY/DESCAPCRDNO", activity.credit.getDesCardNo());
		params.put("url", "/CCLIMCA4/2201392.dor");
		// The reply comes back in refreshUI as "action1CreditCard" and is handled by
		// OrderResultCallback.
		activity.mobilePaySendAction(params, "action1CreditCard", instance,
				activity.getResources().getString(
						MResource.getIdByName(instance, "string",
								"cyber_transfer_loding_string")));

	}

	/**
	 * 实名认证的弹出框
	 */
	private void showRealNameDialog() {

		// The confirm listener handles starting verification and the cancel listener handles
		// dismissal; the key listener is attached to menu and back presses while it is open.
		dialog = new ConfirmDialog2(
				instance,
				MResource.getIdByName(instance, "style", "CyberDialog"),
				new AuthenticationConfirmListener(this),
				new CancelListener(this));
		dialog.setOnKeyListener(new MenuBackKeyListener(this));
		// The dialog stays open until the user chooses one of its buttons.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setTitleText("提示");
		dialog.setMessageText("检测到您的和包账户尚未实名认证，只有实名认证才能使用该功能，您是否立即实名认证？");
		dialog.show();

	}

	/**
	 * 调起支付
	 */
	public final void placeOrder(String timeTag) {

		// Order type "9" matches the orderType extra and the query type used for this repayment
		// flow.
		OrderBean orderBean = new OrderBean();

		orderBean.setOrderType("9"); // 订单类型
		orderBean.setOrderSessionId(timeTag); // 标签
		orderBean.setPayType(payType.getPayType()); // 支付类型
		orderBean.setVersionType("1");

		System.out.println("支付方式=======" + payType.getPayType());

		// Types "0" and "3" pay from an account balance and carry no bank fields; other types add
		// bank number, card type and name, and only type "1" also adds the agreement number.
		if (!(payType.getPayType().equals("0") || payType.getPayType()
				.equals("3"))) {
			orderBean.setBnkno(payType.getBankNo());
			if ((payType.getPayType()).equals("1")) {
				orderBean
						.setAgrno(payType.getAgreementNo());
			}
			orderBean.setCapcrdtyp(payType.getCardType());
			orderBean.setBnknm(payType.getBankName());
		}
		// The order date is today's date as eight digits in year, month, day order.
		orderBean.setOrderDate(new SimpleDateFormat("yyyyMMdd").format(new Date())); // 订单生成日期
		orderBean.setPartner("PARTNER_ID_PLACEHOLDER"); // 商户号
		paymentCallback = new RepayPayResultListener(this);
		// The external payment screen reports back to RepayPayResultListener.
		ApplicationConfig.creditCardCallback.callPaymentActivity(instance,
				paymentCallback, orderBean);
	}

	/**
	 * 查询绑定的银行卡
	 */
	public final void queryBindCards() {
		Hashtable params = new Hashtable();
		params.put("HEAD/TXNCD", "2201330");
		params.put("BODY/ORDTYP", "9"); // 类型为还款
		params.put("BODY/QUERYBINDCRD", "1");
		params.put("url", "/CCLIMCA4/2201330.dor");
		// The reply is routed through refreshUI as "action0CreditCard" to RepayInfoCallback.
		mobilePaySendAction(params, "action0CreditCard", instance,
				getResources().getString(
						MResource.getIdByName(instance, "string",
								"cyber_transfer_loding_string")));
	}

	/**
	 * 更新提交按钮状态
	 */
	private void updateConfirmState() {
		// Starts disabled and is set true only by a branch whose checks pass.
		Boolean isEnable = false;
		try {
			if (moneyEdit.getText().toString().trim() != null
					&& !moneyEdit.getText().toString().trim().equals("")) {

				// Throws while payType is still null; the catch below then leaves the button
				// disabled.
				if (payType.getPayType().equals("0")) {
					// Non-numeric text throws here and disables the button; for example userMoney
					// 50.0 and input "80" show the shortfall message instead.
					double money = Double.parseDouble(moneyEdit.getText()
							.toString().trim());
					if (userMoney >= money) {
						overrunView.setText("");
						if (moneyEdit.getText().toString().trim().length() > 0) {
							isEnable = true;
						} else {
							isEnable = false;
						}
					} else {
						overrunView.setText("和包账户余额不足");
					}
				} else {
					if (payType.getPayType().equals("3")) {
						double money = Double.parseDouble(moneyEdit
								.getText().toString().trim());
						if (hjbMoney >= money) {
							overrunView.setText("");
							if (moneyEdit.getText().toString().trim().length() > 0) {
								isEnable = true;
							} else {
								isEnable = false;
							}
						} else {
							overrunView.setText("和聚宝账户余额不足");
						}
					} else {
						// Pay types other than "0" and "3" only need non-empty text; the amount is
						// not parsed or compared.
						if (moneyEdit.getText().toString().trim().length() > 0) {
							isEnable = true;
						} else {
							isEnable = false;
						}
						overrunView.setText("");
					}
				}
			} else {
				overrunView.setText("");
			}
		} catch (Exception e) {
			isEnable = false;
		}

		confirmButton.setEnabled(isEnable);
	}

	@Override
	public void refreshUI(CyberActionResponse response) {
		super.refreshUI(response);
		// Each action name matches one request sender: action0 from queryBindCards, action1 from
		// requestRepayment and action2 from initComplete.
		if (response.getActionName().equals("action0CreditCard")) {
			Hashtable params = (Hashtable) response.getResponseData();
			generalIntefaceMethod(new RepayInfoCallback(this, params), params,
					instance, !ApplicationConfig.isGoToAuthentication);
		} else if (response.getActionName().equals("action1CreditCard")) {
			Hashtable params = (Hashtable) response.getResponseData();
			generalIntefaceMethod(new OrderResultCallback(this, params), params,
					instance, false);
		} else if (response.getActionName().equals("action2CreditCard")) {
			Hashtable params = (Hashtable) response.getResponseData();
			generalIntefaceMethod(new RepayBalanceCallback(this, params),
					params, instance, false);
		}
		// Runs after every reply, including ones with no matching name, so balances set by
		// callbacks update the button.
		updateConfirmState();
	}
}
