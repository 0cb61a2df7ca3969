/*
 * Runs an order-payment screen that splits the order amount across selected tickets, the account
 * balance, the moneyInHeJuBao balance and, for any remainder, a bound or newly added bank card.
 * The split lives in this activity's amount fields and in shared state on
 * IPOSApplication.STORE_BEAN. updateData recomputes it, updateUI redraws labels and visibility
 * from it, and the check-box listener reruns both on every toggle. A confirm press goes through
 * submitBtnEvent, which either verifies the six-digit pay password first or goes straight to
 * payEvent; payEvent then sends a balance-only order, sends a card-backed order, or opens the SMS,
 * upgrade or add-card flows. Server answers are dispatched in onDone by request key, and many
 * outcomes are passed as action ids to call, which does the navigation and dialogs.
 */
package com.brinofen.ipos2.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.adapter.PaymentDialogAdapter;
import com.brinofen.ipos2.adapter.vo.MinimumPayTypeVo;
import com.brinofen.ipos2.beans.req.CheckPayPasswordsReq;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.beans.req.QueryCVV2KeyReq;
import com.brinofen.ipos2.beans.req.QueryKJBankListReq;
import com.brinofen.ipos2.beans.req.QuicklyOneCardReqBean;
import com.brinofen.ipos2.beans.req.ResetPreCheckReq;
import com.brinofen.ipos2.beans.req.StartNoPasswordsPayReq;
import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.beans.resp.PayOrderRespbean;
import com.brinofen.ipos2.beans.resp.QueryCVV2KeyResp;
import com.brinofen.ipos2.beans.resp.QueryKJBankListResp;
import com.brinofen.ipos2.beans.resp.QuicklyOneCardRespBean;
import com.brinofen.ipos2.beans.resp.ResetPreCheckResp;
import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.dialog.MessageDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.TextUtils;
import com.brinofen.ipos2.util.ValidateUtil;
import com.brinofen.ipos2.view.BankCardEidtText;

import java.util.ArrayList;
import java.util.List;

public class PaymentActivity extends BaseActivity {

	/**
	 * Each action id takes the next value of the inherited FIRST_VALUE counter while the class
	 * initializes, so the ids are consecutive in declaration order, and reordering these lines
	 * changes their numbers.
	 */
	public static final int PAYMENT_NOPASSWORDS_SUCCESS = FIRST_VALUE++; // 开通小额免密成功
	public static final int PAYMENT_PAY_SUCCESS = FIRST_VALUE++; // 支付成功
	public static final int PAYMENT_PAY_FAILD = FIRST_VALUE++; // 支付失败
	public static final int PAYMENT_CHECKPASSWORDS_SUCCESS = FIRST_VALUE++; // 支付密码验证成功
	public static final int PAYMENT_RESET_DIRECT = FIRST_VALUE++; // 查询重置方式结果，直接重置
	public static final int PAYMENT_RESET_GET_CONDITION = FIRST_VALUE++; // 查询重置方式结果，获取重置条件
	public static final int PAYMENT_RESET_GET_CALL = FIRST_VALUE++;
	public static final int MINIPAYMENT_CKECKPWD_CLOCK = FIRST_VALUE++; // 支付密码输入错误锁住
	public static final int MINIPAYMENT_REQ_WRONGTIPS = FIRST_VALUE++; // 验证支付密码结果，错误提示
	public static final int QUERYBANKLIST = FIRST_VALUE++; // 查询快捷支付银行列表成功
	/**
	 * Raised by querySuccessMethod when the card BIN answer reports mayQuick "0". This class's
	 * call has no branch for it, so it only reaches super.call.
	 */
	public static final int CARDBIN_SUCCESS = FIRST_VALUE++; // 查询快捷卡BIN结果：卡不能开通快捷支付

	private Button confirmButton; // 确认付款按钮
	private RelativeLayout mblNoLayout;
	private CheckBox useAccountCheckBox; // 是否使用余额支付Check
	private CheckBox useHejubaoCheckBox; // 是否使用和聚宝支付Check

	private RelativeLayout relativeLayoutTickets; // 电子劵
	private RelativeLayout relativeLayoutAccount; // 账户余额
	private RelativeLayout relativeLayoutBank; // 银行卡
	private RelativeLayout relativeLayoutPayPasswords; // 支付密码布局
	private RelativeLayout relativeLayoutHejubao; // 和聚宝
	private RelativeLayout relativeLayoutUserNp; // 免密服务
	private LinearLayout linearLayoutReplenishment; // 补款提示以及银行卡布局
	LinearLayout linearLayoutNpProtocol; // 免密协议
	private LinearLayout linearLayoutMianmiTips; // 免密提示
	LinearLayout cardMsgLi;
	TextView depositCard;
	TextView creditCard;
	private TextView orderNoTextView; // 订单编号
	private TextView orderMoneyTextView; // 订单金额
	private TextView merNameTextView; // 商户名称
	private TextView payAccountTextView; // 和包账户
	private TextView moneyUseAccountTextView; // 账户支付
	private TextView allMoneyInAccountTextView; //账户余额
	private TextView moneyUseTicketsTextView; // 电子劵支付
	private TextView moneyUseHejubaoTextView; // 和聚宝支付
	private TextView helpMsgTextView; // 补款提示
	TextView textViewPayBank; // 支付的银行卡
	private TextView textViewPasswordsTips; // 支付密码提示
	private TextView textViewChangePasswords; // 忘记密码超链接
	private TextView textViewMianmiTips; // 免密提示
	private TextView allMoneyInTicketsTextView; // 电子券余额
	private TextView allMoneyInHejubaoTextView; // 和聚宝余额
	private TextView paymethod_text; // 密码错误锁住校验提示
	TextView rskrtTextView; // 认证剩余可用额度提示
	private EditText editTextPayPasswords; // 支付密码输入框
	private Button buttonProtocol; // 协议按钮
	private CheckBox checkBoxNoPasswordsTrigger; // 免密是否开启
	CheckBox checkBoxMianmiPortocol; // 免密协议是否已阅读

	/**
	 * Set only by submitBtnEvent once the protocol box is ticked, and reset by onInitCountAmt.
	 * When true, a successful pay answer in onDone is followed by a StartNoPasswordsPayReq instead
	 * of going straight to the result page.
	 */
	private boolean canOpenNoPasswords; // 是否能开通免密小额支付
	/**
	 * These choice flags are read by updateData to decide which sources join the split.
	 * onInitCountAmt seeds all three, and onCheckedChangeListener overwrites the account and
	 * Hejubao ones when their boxes change.
	 */
	boolean userChooseAccountPayFlag; // 用户是否选择了余额支付
	boolean userChooseHejubaoPayFlag; // 用户是否选择了和聚宝支付
	private boolean userChooseTicketPayFlag; // 用户是否选择了劵支付
	/**
	 * Copied from the chosen card's BNKAGRCD whenever payBank is set from a bound card.
	 */
	String payBankflg; // 支付的银行标记
	/**
	 * Holds CONSTANTS_NOPASSWORDS_OPRFLG_YES or _NO. onInitCountAmt starts it at NO, the trigger
	 * check box switches it, and it becomes the operation flag of every StartNoPasswordsPayReq
	 * built here.
	 */
	String NOPASSWORDS_OPRFLG;
	/**
	 * Read from the intent extra CONSTANTS_MINIMUM_PAYTYPE_STATE. When it equals
	 * CONSTANTS_MINIMUM_PAYTYPE_ADDBANK, bank pay is forced on, all choice flags are cleared and
	 * the card-entry area opens.
	 */
	private String payFrom; // 页面进入标记，是从添加银行进入，还是从支付进入
	/**
	 * Parsed from orderBean.getTxnAmt in onInitCountAmt. If parsing fails the old value stays,
	 * which is 0 on a fresh activity.
	 */
	private long orderMoney; // 订单金额
	private long moneyUseAccount; // 余额需要支付的金额，由程序计算
	private long moneyUseHejubao; // 和聚宝需要支付的金额，由程序计算
	private long moneyUseTickets; // 电子券需要支付的金额，由程序计算
	/**
	 * This is the part of the order left after tickets, account and Hejubao. updateData mirrors it
	 * into STORE_BEAN.moneyNeedToAdd. A value above 0 switches the button to top-up mode and makes
	 * payEvent go through a card.
	 */
	private long moneyNeedtoAdd; // 银行卡需要补款的金额，由程序计算
	/**
	 * Stored from a successful pay answer in onDone. gotoPayBackPage reads the callback URL, pay
	 * date and time, and amount from it, so that page must not open before this is set.
	 */
	private PayOrderRespbean payOrderRespbean;
	/**
	 * The bound card chosen for the top-up. Null means add-card mode, in which payEvent starts the
	 * card-number check instead of paying.
	 */
	KJRecItem payBank;

	/**
	 * Filled from the card BIN answer. querySuccessMethod and cardTypeJudgeMethod branch on its
	 * CRDTYPE, and it is handed to the card-information screen.
	 */
	private KJRecItem bankInfor;

	int state;
	/**
	 * querySuccessMethod sets this to 1 when a CONSTANTS_ORDERTYPE_HEJUBAO order meets a card
	 * whose DKSUPFLG is "1", and to 0 in the other branches that set it. It is forwarded to the
	 * card-information screen.
	 */
	private int KJType = 0;
	/**
	 * deposit and credit hold ArrayList.toString forms of bank names built by getCardList, for
	 * example "[A, B]", and are shown under the QUERYBANKLIST action.
	 */
	private String deposit;
	private String credit;
	/**
	 * Taken from the bank-list answer and forwarded unchanged to the card-information screen.
	 */
	private String AMTLMT;
	TextView addbankcard_dropdown_text; // 选择银行卡下拉箭头

	@Override
	protected void findViews() {
		// The layout must be set before any findViewById call, because the lookups search the
		// inflated view tree. Every id is resolved by name through Resource.getResourceByName
		// against mIdClass, so each name here must exist in that layout.
		setContentView(Resource.getResourceByName(mLayoutClass, "activity_paymethod"));
		cardMsgLi = (LinearLayout) findViewById(Resource.getResourceByName(mIdClass,
				"cardMsgLi"));
		addbankcard_dropdown_text = (TextView) findViewById(Resource.getResourceByName(
				mIdClass, "addbankcard_dropdown_text"));
		depositCard = (TextView) findViewById(Resource.getResourceByName(mIdClass,
				"addbankcard_depositCard"));// 储蓄卡
		creditCard = (TextView) findViewById(Resource.getResourceByName(mIdClass,
				"addbankcard_creditCard"));// 信用卡
		// bankcardNo is declared further down, beside the other add-card members. getBankCardNo is
		// what cardNoJudge and the intent builders read from it.
		bankcardNo = (BankCardEidtText) findViewById(Resource.getResourceByName(mIdClass,
				"addbankcard_cardno_edit"));// 银行卡号
		orderNoTextView = (TextView) findViewById(Resource.getResourceByName(mIdClass,
				"textViewOrderNo"));
		orderMoneyTextView = (TextView) findViewById(Resource.getResourceByName(mIdClass,
				"textViewPayAmt"));
		merNameTextView = (TextView) findViewById(Resource.getResourceByName(mIdClass,
				"paymethod_shopName"));
		mblNoLayout = (RelativeLayout) findViewById(Resource.getResourceByName(mIdClass,
				"paymethod_Account_info"));
		payAccountTextView = (TextView) findViewById(Resource.getResourceByName(mIdClass,
				"paymethod_Account_mobile"));
		
		relativeLayoutTickets = (RelativeLayout) findViewById(Resource.getResourceByName(
				mIdClass, "relativeLayoutCoupon"));
		moneyUseTicketsTextView = (TextView) findViewById(Resource.getResourceByName(
				mIdClass, "textViewCouponPayAmt"));
		allMoneyInTicketsTextView = (TextView) findViewById(Resource.getResourceByName(
				mIdClass, "textViewCouponTotalAmt"));

		relativeLayoutAccount = (RelativeLayout) findViewById(Resource.getResourceByName(
				mIdClass, "relativeLayoutAccount"));
		allMoneyInAccountTextView = (TextView) findViewById(Resource.getResourceByName(
				mIdClass, "paymethod_Account_balance"));
		moneyUseAccountTextView = (TextView) findViewById(Resource.getResourceByName(
				mIdClass, "paymethod_Account_balancePay"));
		useAccountCheckBox = (CheckBox) findViewById(Resource.getResourceByName(mIdClass,
				"checkBoxAccountPay"));

		relativeLayoutHejubao = (RelativeLayout) findViewById(Resource.getResourceByName(
				mIdClass, "relativeLayoutHejubao"));
		allMoneyInHejubaoTextView = (TextView) findViewById(Resource.getResourceByName(
				mIdClass, "paymethod_Hejubao_balance"));
		moneyUseHejubaoTextView = (TextView) findViewById(Resource.getResourceByName(
				mIdClass, "paymethod_Hejubao_balancePay"));
		useHejubaoCheckBox = (CheckBox) findViewById(Resource.getResourceByName(mIdClass,
				"checkBoxHejubaoPay"));

		linearLayoutReplenishment = (LinearLayout) findViewById(Resource.getResourceByName(
				mIdClass, "linearLayoutReplenishment"));
		helpMsgTextView = (TextView) findViewById(Resource.getResourceByName(mIdClass,
				"paymethod_Account_replenishment"));
		relativeLayoutBank = (RelativeLayout) findViewById(Resource.getResourceByName(
				mIdClass, "relativeLayoutBank"));
		textViewPayBank = (TextView) findViewById(Resource.getResourceByName(mIdClass,
				"paymethod_bankCard"));
		rskrtTextView = (TextView) findViewById(Resource.getResourceByName(mIdClass,
				"paycard_rskrt_text"));

		textViewPasswordsTips = (TextView) findViewById(Resource.getResourceByName(mIdClass,
				"textViewPasswordsTips"));
		relativeLayoutPayPasswords = (RelativeLayout) findViewById(Resource.getResourceByName(
				mIdClass, "relativeLayoutPayPasswords"));
		editTextPayPasswords = (EditText) findViewById(Resource.getResourceByName(mIdClass,
				"paymethod_passWord"));
		paymethod_text = (TextView) findViewById(Resource.getResourceByName(mIdClass,
				"paymethod_text"));// 密码错误锁住校验

		relativeLayoutUserNp = (RelativeLayout) findViewById(Resource.getResourceByName(
				mIdClass, "relativeLayoutUserNp"));
		checkBoxNoPasswordsTrigger = (CheckBox) findViewById(Resource.getResourceByName(
				mIdClass, "checkBoxNoPasswordsTrigger"));
		linearLayoutNpProtocol = (LinearLayout) findViewById(Resource.getResourceByName(
				mIdClass, "paymethod_mianmi_protocol"));
		checkBoxMianmiPortocol = (CheckBox) findViewById(Resource.getResourceByName(
				mIdClass, "paymethod_mianmi_check"));
		linearLayoutMianmiTips = (LinearLayout) findViewById(Resource.getResourceByName(
				mIdClass, "paymethod_mianmi_tips"));
		buttonProtocol = (Button) findViewById(Resource.getResourceByName(mIdClass,
				"buttonProtocol"));
		textViewMianmiTips = (TextView) findViewById(Resource.getResourceByName(mIdClass,
				"textViewMianmiTips"));
		textViewChangePasswords = (TextView) findViewById(Resource.getResourceByName(
				mIdClass, "textViewChangePasswords"));
		confirmButton = (Button) findViewById(Resource.getResourceByName(mIdClass,
				"btn_confrim_reg"));
	}

	// 添加银行卡
	final void openCardMsg() {
		// Shows the card-entry row and the add-card strip and hides cardMsgLi. The views are
		// looked up on every call rather than kept in fields.
		RelativeLayout cardMsg = (RelativeLayout) findViewById(Resource.getResourceByName(
				mIdClass, "relativeLayoutBankCard"));
		LinearLayout addCard = (LinearLayout) findViewById(Resource.getResourceByName(
				mIdClass, "addbankcard_linearlayout"));
		cardMsg.setVisibility(View.VISIBLE);
		addCard.setVisibility(View.VISIBLE);
		cardMsgLi.setVisibility(View.GONE);
	}

	/**
	 * Hides the card-entry row, the add-card strip and cardMsgLi; cardMsgLi is hidden in both this
	 * method and openCardMsg.
	 */
	final void closeCardMsg() {
		RelativeLayout cardMsg = (RelativeLayout) findViewById(Resource.getResourceByName(
				mIdClass, "relativeLayoutBankCard"));
		LinearLayout addCard = (LinearLayout) findViewById(Resource.getResourceByName(
				mIdClass, "addbankcard_linearlayout"));
		cardMsg.setVisibility(View.GONE);
		addCard.setVisibility(View.GONE);
		cardMsgLi.setVisibility(View.GONE);
	}

	// 查询支持的银行列表---对外支持
	private void getCardList(ArrayList arrArrayList) {
		// Keeps only banks whose BINDFLAG is not CONSTANTS_BANKBANDFLAG_BANDED and sorts them by
		// CRDTYPE: "1" goes to the credit list and any other value to the deposit list. A null
		// list leaves deposit and credit as they were.
		ArrayList<KJRecItem> objList = arrArrayList;
		if (objList != null) {
			ArrayList<String> crdtpArrayList = new ArrayList<String>();
			ArrayList<String> depositList = new ArrayList<String>();
			for (KJRecItem kjRecItem : objList) {
				if (!Global.CONSTANTS_BANKBANDFLAG_BANDED
						.equals(kjRecItem.BINDFLAG)) {

					if ("1".equals(kjRecItem.CRDTYPE)) {
						crdtpArrayList.add(kjRecItem.BANKNAME);
					} else {
						depositList.add(kjRecItem.BANKNAME);
					}

				}
			}
			// Removes duplicate names and keeps each first occurrence. The j-- makes the next
			// check look at the element that slid into the removed slot. Trace for [A, B, A, A]:
			// at i=0, j=2 removes an A, j stays at 2, the next A is removed, and the result is [A,
			// B].
			for (int i = 0; i < crdtpArrayList.size(); i++) {
				for (int j = i + 1; j < crdtpArrayList.size(); j++) {
					if (crdtpArrayList.get(i).equals(crdtpArrayList.get(j))) {
						crdtpArrayList.remove(j);
						j--;
					}
				}
			}

			for (int i = 0; i < depositList.size(); i++) {
				for (int j = i + 1; j < depositList.size(); j++) {
					if (depositList.get(i).equals(depositList.get(j))) {
						depositList.remove(j);
						j--;
					}
				}
			}
			// toString renders the lists as bracketed, comma-separated text; an empty list becomes
			// "[]".
			deposit = depositList.toString();
			credit = crdtpArrayList.toString();
		}
	}
	
	/***
	 * 添加银行卡--------------------Start
	 */

	private BankCardEidtText bankcardNo; // 银行卡号

	/**
	 * 银行卡号判断--------对内调用
	 */
	private void cardNoJudge() {
		// Both validations run before the blank test, but their results are used in order: a
		// blank, then an invalid length or format (which also clears the field), then the
		// saving-card rule. The saving-card rule returns "ok" to pass, or the message to show.
		// Only "" and a single space count as blank.
		String cardNo = bankcardNo.getBankCardNo();
		String savingCardCheck = ValidateUtil.checkPayOrderMsgForKJSavingCard(cardNo);
		boolean isValidCardNo = ValidateUtil.checkBankCardNumInfo(cardNo);
		// 判断卡号是否为空
		if ("".equals(cardNo) || " ".equals(cardNo)) {
			showMessageDialog("银行卡号不能为空");
			return;
		}
		if (!isValidCardNo) {
			showMessageDialog("请您输入有效的15-20位银行卡号");
			bankcardNo.setText("");
			return;
		}
		// 判断是否允许绑定储蓄卡
		if (!"ok".equals(savingCardCheck)) {
			showMessageDialog(savingCardCheck);
			return;
		}
		// The BIN answer comes back through onDone, where its 801212 branch hands the
		// QuicklyOneCardRespBean to querySuccessMethod.
		sendIsQuickRequest(cardNo);
	}

	// 查询快捷卡BIN请求
	private void sendIsQuickRequest(String cardNo) {
		// onDone calls cancelProgressDialog first, so every answer clears this dialog.
		showProgressDialog("查询银行卡信息中......");
		QuicklyOneCardReqBean quicklyOneCardReqBean = new QuicklyOneCardReqBean();
		quicklyOneCardReqBean.setBankCardNo(cardNo);
		quicklyOneCardReqBean.setQuickCheckWg("0");
		quicklyOneCardReqBean.setQueryQuickPra("1");
		addProcess(quicklyOneCardReqBean);
	}

	/**
	 * For mayQuick "1", this sets KJType, validates the pay way, then checks the card type against
	 * its pay-way flag before requesting the CVV2 public key. "0" shows a refusal and raises
	 * CARDBIN_SUCCESS. Any other value does nothing.
	 */
	private void querySuccessMethod(QuicklyOneCardRespBean quicklyOneCardRespBean) {
		bankInfor = quicklyOneCardRespBean.getKjRecItem();
		String isKJFlag = quicklyOneCardRespBean.getMayQuick();
		// "1" 可以开通快捷支付
		if ("1".equals(isKJFlag)) {
			// With DKSUPFLG null, KJType keeps its current value and the checks below still run.
			if (bankInfor.DKSUPFLG == null) {
			} else if (Global.CONSTANTS_ORDERTYPE_HEJUBAO
					.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())) {
				if ("1".equals(bankInfor.DKSUPFLG)) {
					KJType = 1;
				} else {
					// 判断大额验证额度是否支持
					if (!"".equals(bankInfor.DKAMTLMT)
							&& bankInfor.DKAMTLMT != null
							&& moneyNeedtoAdd > Long.parseLong(bankInfor.DKAMTLMT)) {
						showMessageDialog("该卡不能开通快捷支付，请使用其他卡支付");
						return;
					} else {
						KJType = 0;
					}
				}
			} else {
				KJType = 0;
			}
			// 判断储蓄卡和信用卡借记
			if (IPOSApplication.STORE_BEAN.initRespBean.getPayWay() == null
					|| "".endsWith(IPOSApplication.STORE_BEAN.initRespBean
							.getPayWay())
					|| IPOSApplication.STORE_BEAN.initRespBean.getPayWay()
							.length() < 7) {
				showMessageDialog("payway为空");
				return;
			}
			// The characters at index 5 and index 6 of the pay way are the debit and credit
			// switches; only "1" enables a type.
			String debitPayFlag = IPOSApplication.STORE_BEAN.initRespBean
					.getPayWay().substring(5, 6);
			String creditPayFlag = IPOSApplication.STORE_BEAN.initRespBean
					.getPayWay().substring(6, 7);

			// A CRDTYPE of "0" is checked against debitPayFlag, and "1" against creditPayFlag. Any
			// other type, or a null BANKNAME, is reported as a failed lookup, and no key request
			// is sent.
			if ("0".equals(bankInfor.CRDTYPE)) {
				if ("1".equals(debitPayFlag)) {
					if (bankInfor.BANKNAME != null) {
						showProgressDialog("正在获取加密公钥......");
						addProcess(new QueryCVV2KeyReq(bankInfor.BNKNO,
								bankInfor.CRDTYPE));
					} else {
						showMessageDialog("查询银行卡信息失败，请稍候再试！");
					}
				} else {
					showMessageDialog("不支持账户快捷借记卡支付");
				}
			} else if ("1".equals(bankInfor.CRDTYPE)) {
				if ("1".equals(creditPayFlag)) {
					if (bankInfor.BANKNAME != null) {
						showProgressDialog("正在获取加密公钥......");
						addProcess(new QueryCVV2KeyReq(bankInfor.BNKNO,
								bankInfor.CRDTYPE));
					} else {
						showMessageDialog("查询银行卡信息失败，请稍候再试！");
					}
				} else {
					showMessageDialog("不支持账户快捷信用卡支付");
				}
			} else {
				showMessageDialog("查询银行卡信息失败，请稍候再试！");
			}
			// "0" 不可以开通快捷支付
		} else if ("0".equals(isKJFlag)) {
			showMessageDialog("该卡不能开通快捷支付，请使用其他卡支付");
			runCallFunctionInHandler(CARDBIN_SUCCESS, null);
		}
	}

	// 跳转到信用卡输入卡信息页面
	private void gotoCreditInputCardInfor() {
		// Packs the current split and the typed password into a PayOrderReqBean, and passes it
		// with KJType, the card number, bankInfor and AMTLMT. The activity is not finished, so
		// coming back returns here, and onResume clears the password field.
		Intent intent = new Intent(this, KJInputCardInformationActivity.class);
		PayOrderReqBean payOrderReqBean = new PayOrderReqBean();
		payOrderReqBean.setMoneyUseAccount(moneyUseAccount);
		payOrderReqBean.setACCNYAMT(TextUtils.getMoneyAsStr(moneyUseAccount));
		payOrderReqBean.setFUNDAMT(TextUtils.getMoneyAsStr(moneyUseHejubao));
		payOrderReqBean.setMoneyUseTickets(moneyUseTickets);
		payOrderReqBean.setPayPwd(editTextPayPasswords.getText().toString());
		intent.putExtra("KJType", KJType);
		intent.putExtra("bankcardNo", bankcardNo.getBankCardNo());
		intent.putExtra("payOrderReqBean", payOrderReqBean);
		intent.putExtra("bankInfor", bankInfor);
		intent.putExtra("AMTLMT", AMTLMT);
		startActivity(intent);
	}

	// 跳转到储蓄卡输入卡信息页面
	private void gotoDepositInputCardInfor() {
		// Carries the same extras and bean contents as gotoCreditInputCardInfor; only the target
		// screen's card-type branch differs.
		Intent intent = new Intent(this, KJInputCardInformationActivity.class);
		PayOrderReqBean payOrderReqBean = new PayOrderReqBean();
		payOrderReqBean.setMoneyUseAccount(moneyUseAccount);
		payOrderReqBean.setACCNYAMT(TextUtils.getMoneyAsStr(moneyUseAccount));
		payOrderReqBean.setMoneyUseTickets(moneyUseTickets);
		payOrderReqBean.setFUNDAMT(TextUtils.getMoneyAsStr(moneyUseHejubao));
		payOrderReqBean.setPayPwd(editTextPayPasswords.getText().toString());
		intent.putExtra("KJType", KJType);
		intent.putExtra("payOrderReqBean", payOrderReqBean);
		intent.putExtra("bankInfor", bankInfor);
		intent.putExtra("bankcardNo", bankcardNo.getBankCardNo());
		intent.putExtra("AMTLMT", AMTLMT);
		startActivity(intent);
	}

	// CVV2加密公钥响应------对内
	private void cardTypeJudgeMethod(QueryCVV2KeyResp queryCVV2KeyResp) {
		// A failed answer or a null key stops the flow with a toast. Otherwise the key is stored
		// in the static Global.CVV2_PK rather than in the intent, so it is available wherever
		// Global is read next.
		if (!queryCVV2KeyResp.isOk()
				|| queryCVV2KeyResp.getQuickPubKey() == null) {
			showToastText("获取加密公钥失败");
			return;
		}
		Global.CVV2_PK = queryCVV2KeyResp.getQuickPubKey();
		// A CRDTYPE of "0" opens the deposit-card path, and any other value opens the credit-card
		// path.
		if ("0".equals(bankInfor.CRDTYPE)) {
			// 表示是储蓄卡
			gotoDepositInputCardInfor();
		} else {
			// 表示是信用卡
			gotoCreditInputCardInfor();
		}
	}



	// 获取银行列表
	public void getBankListReq() {
		// initData calls this last. The 801210 answer fills AMTLMT, deposit and credit, then
		// raises QUERYBANKLIST so call can render the bank lists.
		showProgressDialog("正在获取银行列表......");
		addProcess(new QueryKJBankListReq());
	}
/***
 * 添加银行卡--------------------END
 */
	
	private void gotoPayBackPage() {
		// Opens the result page with payMethod "999" and result "1" taken from payOrderRespbean,
		// then finishes this screen so Back does not return to a paid order.
		Intent intent = new Intent(PaymentActivity.this, PaybackActivity.class);
		intent.putExtra("payMethod", "999");
		intent.putExtra("payBackResult", "1"); // 1 成功
		intent.putExtra("callbackUrl", payOrderRespbean.getCallbackUrl());
		intent.putExtra("payDate", payOrderRespbean.getUsrPayDt());
		intent.putExtra("payTime", payOrderRespbean.getUsrPayTm());
		intent.putExtra("orderAmt", payOrderRespbean.getOrdAmt());
		startActivity(intent);
		finish();
	}

	/**
	 * Hands the bound card, the top-up amount and the split to the SMS-code screen. If opening
	 * no-password pay was chosen, the matching StartNoPasswordsPayReq is parked on STORE_BEAN so
	 * it outlives this screen.
	 */
	private void gotoGetSMS() {
		Intent intent = new Intent(PaymentActivity.this,
				KJInputMsgCodeActivity.class);
		PayOrderReqBean payOrderReqBean = new PayOrderReqBean();
		payOrderReqBean.setMoneyUseAccount(moneyUseAccount);
		payOrderReqBean.setACCNYAMT(TextUtils.getMoneyAsStr(moneyUseAccount));
		payOrderReqBean.setMoneyUseTickets(moneyUseTickets);
		payOrderReqBean.setFUNDAMT(TextUtils.getMoneyAsStr(moneyUseHejubao));
		payOrderReqBean.setPayPwd(editTextPayPasswords.getText().toString());
		intent.putExtra("recItem", payBank);
		intent.putExtra("moneyNeedtoAdd", moneyNeedtoAdd);
		intent.putExtra("payOrderReqBean", payOrderReqBean);
		if (Global.CONSTANTS_NOPASSWORDS_OPRFLG_YES.equals(NOPASSWORDS_OPRFLG)) {
			StartNoPasswordsPayReq startNoPasswordsPayReq = new StartNoPasswordsPayReq();
			startNoPasswordsPayReq.setOprFlag(NOPASSWORDS_OPRFLG);
			startNoPasswordsPayReq.setUserplmt(IPOSApplication.STORE_BEAN.loginRespBean
							.getSysnplmt());
			startNoPasswordsPayReq.setPayPsw(editTextPayPasswords.getText()
					.toString());
			IPOSApplication.STORE_BEAN.startNoPassrodsReqBean = startNoPasswordsPayReq;
		}
		startActivity(intent);
	}

	/**
	 * Hands the same card, top-up amount and split as gotoGetSMS to the upgrade screen, but parks
	 * no no-password request.
	 */
	private void gotoUpgrade() {
		Intent intent = new Intent(PaymentActivity.this,
				PayUpgradeActivity.class);
		PayOrderReqBean payOrderReqBean = new PayOrderReqBean();
		payOrderReqBean.setMoneyUseAccount(moneyUseAccount);
		payOrderReqBean.setACCNYAMT(TextUtils.getMoneyAsStr(moneyUseAccount));
		payOrderReqBean.setMoneyUseTickets(moneyUseTickets);
		payOrderReqBean.setFUNDAMT(TextUtils.getMoneyAsStr(moneyUseHejubao));
		payOrderReqBean.setPayPwd(editTextPayPasswords.getText().toString());
		intent.putExtra("recItem", payBank);
		intent.putExtra("moneyNeedtoAdd", moneyNeedtoAdd);
		intent.putExtra("payOrderReqBean", payOrderReqBean);
		startActivity(intent);
	}

	/**
	 * Seeds the choice flags from STORE_BEAN and fills the header. If canUseAccountPayFlag is
	 * false, the flags keep their prior values, which are false on a fresh activity.
	 */
	private void onInitCountAmt() {
		try {
			orderMoney = Long.parseLong(IPOSApplication.STORE_BEAN.orderBean
					.getTxnAmt());
		} catch (Exception e) {
			e.printStackTrace();
		}

		long ticketsAmt = 0;
		if (IPOSApplication.STORE_BEAN.canUseAccountPayFlag) {
			// 判断是分投还是自动选券
			if (Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANK.equals(payFrom)) {
				// 自动选券
				IPOSApplication.autoSelectTickes();
			} else {
				if (IPOSApplication.STORE_BEAN.canUseTicketPayFlag) {
					// 自动选券
					IPOSApplication.autoSelectTickes();
					ticketsAmt = IPOSApplication.getSelctedTicketsMoney();
				}
			}
			// For example, an order of 5000 with 6000 in selected tickets sets only the ticket
			// flag, so updateData charges everything to tickets.
			if (ticketsAmt >= orderMoney) {
				userChooseAccountPayFlag = false;
				userChooseTicketPayFlag = true;
				userChooseHejubaoPayFlag = false;
			} else {
				long accountAmt = orderMoney - ticketsAmt;
				if (Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANK.equals(payFrom)) {
					// 如果是从添加银行卡进入支付
					userChooseAccountPayFlag = false;
					userChooseTicketPayFlag = false;
					userChooseHejubaoPayFlag = false;
				} else {

					// Outside the add-bank path all three sources start selected. Hejubao is
					// dropped only when the account falls short of accountAmt and
					// canUseHejubaoPayFlag is false.
					userChooseTicketPayFlag = true;
					userChooseAccountPayFlag = true;
					userChooseHejubaoPayFlag = true;
					if (IPOSApplication.STORE_BEAN.canUseAccountPayFlag) {
						if (IPOSApplication.STORE_BEAN.moneyInAccount < accountAmt) {
							long hejubaoAmt = accountAmt
									- IPOSApplication.STORE_BEAN.moneyInAccount;
							userChooseHejubaoPayFlag = true;
							if (IPOSApplication.STORE_BEAN.canUseHejubaoPayFlag) {
								if (IPOSApplication.STORE_BEAN.moneyInHeJuBao < hejubaoAmt) {
									long moneyNeedToAdd = hejubaoAmt
											- IPOSApplication.STORE_BEAN.moneyInHeJuBao;
								}
							} else {
								userChooseHejubaoPayFlag = false;
							}
						}
					} else {
						userChooseAccountPayFlag = false;
					}
				}

			}

		}

		// No-password opening starts off on every load, with the protocol row hidden and unticked,
		// so an earlier choice does not carry over.
		NOPASSWORDS_OPRFLG = Global.CONSTANTS_NOPASSWORDS_OPRFLG_NO;
		canOpenNoPasswords = false;
		linearLayoutNpProtocol.setVisibility(View.GONE);
		checkBoxMianmiPortocol.setChecked(false);

		// orderMoney must already be parsed here, because the amount label is formatted from it.
		orderNoTextView
				.setText(IPOSApplication.STORE_BEAN.orderBean.getPelvotixOrderId());
		orderMoneyTextView
				.setText(TextUtils.getMoneyAsStr(orderMoney) + "元");
		payAccountTextView.setText("和包账户: " + IPOSApplication.STORE_BEAN.MobilePhone);// 用户手机号
		if (IPOSApplication.STORE_BEAN.orderBean.getMerName() != null) {
			merNameTextView.setText(IPOSApplication.STORE_BEAN.orderBean.getMerName());
		}
	}

	/**
	 * Rejects an empty password and any length other than 6 before sending CheckPayPasswordsReq. A
	 * successful check raises PAYMENT_CHECKPASSWORDS_SUCCESS, and call then runs payEvent, so on
	 * this path payment is sent only after verification.
	 */
	private void usePasswordsPayEvent() {
		String passwords = editTextPayPasswords.getText().toString();
		if (passwords == null || "".equals(passwords)) {
			showErrorDialog("请输入支付密码");
			return;
		}
		if (passwords.length() != 6) {
			showErrorDialog("支付密码长度为6位，请重新输入");
			return;
		}
		sendAuthPasswordsRequest(passwords);
	}

	/**
	 * With a remainder above 0, this needs a card: it starts add-card, upgrades, asks for an SMS
	 * code, or pays directly. With no remainder, it sends a balance-only order, but only if
	 * account pay is allowed.
	 */
	private void payEvent() {
		if (moneyNeedtoAdd > 0) {
			if (IPOSApplication.STORE_BEAN.canUsebankPayFlag) {
				if (payBank == null) {
					// No card is chosen, so this starts the asynchronous card-number check chain.
					// The no-password request is parked on STORE_BEAN for later screens, and the
					// method returns whatever cardNoJudge found.
					cardNoJudge();
					
					if (Global.CONSTANTS_NOPASSWORDS_OPRFLG_YES
							.equals(NOPASSWORDS_OPRFLG)) {
						StartNoPasswordsPayReq startNoPasswordsPayReq = new StartNoPasswordsPayReq();
						startNoPasswordsPayReq.setOprFlag(NOPASSWORDS_OPRFLG);
						startNoPasswordsPayReq.setUserplmt(IPOSApplication.STORE_BEAN.loginRespBean
										.getSysnplmt());
						startNoPasswordsPayReq.setPayPsw(editTextPayPasswords
								.getText().toString());
						IPOSApplication.STORE_BEAN.startNoPassrodsReqBean = startNoPasswordsPayReq;
					}
					
					return;
				}
				// For a CONSTANTS_ORDERTYPE_HEJUBAO order, a top-up above the card's DKAMTLMT on a
				// card whose DKEFFFLG is not the upgrade flag goes to the upgrade screen. For
				// example, limit "50000", top-up 80000 and no upgrade lead to gotoUpgrade.
				if (Global.CONSTANTS_ORDERTYPE_HEJUBAO
						.equals(IPOSApplication.STORE_BEAN.orderBean
								.getOrderType())
						&& !"".equals(payBank.DKAMTLMT)
						&& payBank.DKAMTLMT != null
						&& moneyNeedtoAdd > Long.parseLong(payBank.DKAMTLMT)
						&& !Global.CONSTANTS_BANKUPGRADEFLAG_UPGRADE
								.equals(payBank.DKEFFFLG)) {// 和聚宝升级
					gotoUpgrade();
					return;
				}
				
				// This compares STORE_BEAN.moneyNeedToAdd, which updateData keeps equal to
				// moneyNeedtoAdd. An upgraded card above its limit still needs an SMS code.
				if (Global.CONSTANTS_ORDERTYPE_HEJUBAO
						.equals(IPOSApplication.STORE_BEAN.orderBean
								.getOrderType())) {// 和聚宝

					if (!"".equals(payBank.DKAMTLMT)
							&& payBank.DKAMTLMT != null
							&& IPOSApplication.STORE_BEAN.moneyNeedToAdd > Long.parseLong(payBank.DKAMTLMT)) {
						gotoGetSMS();
						return;
					}
				} 
				// 判断手机号是否一致
				if (!IPOSApplication.STORE_BEAN.MobilePhone
						.equals(payBank.BNKMBLNO)) {
					gotoGetSMS();
				} else {
					// SMSTYP "0", or "1" on an authenticated user, pays at once. Any other SMSTYP
					// goes to the SMS screen.
					if ("0".equals(payBank.SMSTYP)
							|| ("1".equals(payBank.SMSTYP) && IPOSApplication.STORE_BEAN.isAuthentication)) {
						// 短信类型为0，或为1且已认证时，无需发送短信
						bankPayOrder();
					} else {
						gotoGetSMS();
					}
				}

			} else {
				showMessageDialog("支付的金额不足，但是当前商家不能使用银行卡补款，请选择电子劵或余额补足支付金额");
				return;
			}
		} else {
			
			// PAYCAPMOD "1" with SPLAMT "0" marks an order with no card top-up. LrgPayFlg is set
			// to "0" only for CONSTANTS_ORDERTYPE_HEJUBAO orders.
			if (IPOSApplication.STORE_BEAN.canUseAccountPayFlag) {
				showProgressDialog("正在提交支付请求......");
				PayOrderReqBean payOrderReqBean = new PayOrderReqBean();
				if (IPOSApplication.STORE_BEAN.orderBean
						.getOrderType().equals(
								Global.CONSTANTS_ORDERTYPE_HEJUBAO)) {
					payOrderReqBean
							.setLrgPayFlg("0");
				}
				payOrderReqBean.setMoneyUseAccount(moneyUseAccount);
				payOrderReqBean.setACCNYAMT(TextUtils
						.getMoneyAsStr(moneyUseAccount));
				payOrderReqBean.setMoneyUseTickets(moneyUseTickets);
				payOrderReqBean.setFUNDAMT(TextUtils
						.getMoneyAsStr(moneyUseHejubao));
				payOrderReqBean.setPAYCAPMOD("1");
				payOrderReqBean.setSPLAMT("0");
				payOrderReqBean.setPayPwd(editTextPayPasswords.getText()
						.toString());
				addProcess(payOrderReqBean);
			} else {
				showMessageDialog("支付的金额不足，但是当前商家不能使用余额进行支付，请选择或添加银行");
				return;
			}
		}
	}

	/**
	 * Missing order or login data falls back to gonePaymentTips. Users who already have
	 * no-password pay lose the opt-in controls. For example, with getTxnAmt "30000" and
	 * getUsernpBal "20000", the password row stays visible because the amount is over the limit.
	 */
	private void refillNoPasswordsCtrls() {
		if (IPOSApplication.STORE_BEAN.orderBean.getOrderType() == null
				|| IPOSApplication.STORE_BEAN.loginRespBean.getUsernpFlg() == null
				|| IPOSApplication.STORE_BEAN.loginRespBean.getUsernpBal() == null
				|| IPOSApplication.STORE_BEAN.orderBean.getTxnAmt() == null) {
			gonePaymentTips();
			return;
		}
		if (Global.CONSTANTS_USERNPFLG_YES
				.equals(IPOSApplication.STORE_BEAN.loginRespBean.getUsernpFlg())) {
			relativeLayoutUserNp.setVisibility(View.GONE);
			linearLayoutNpProtocol.setVisibility(View.GONE);
			linearLayoutMianmiTips.setVisibility(View.VISIBLE);
			if (Global.CONSTANTS_ORDERTYPE_HEJUBAO
					.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())
					|| (Long.valueOf(IPOSApplication.STORE_BEAN.orderBean
							.getTxnAmt()) > Long
							.valueOf(IPOSApplication.STORE_BEAN.loginRespBean
									.getUsernpBal()))) {
				relativeLayoutPayPasswords.setVisibility(View.VISIBLE);
				textViewChangePasswords.setVisibility(View.VISIBLE);
				textViewPasswordsTips.setText("输入和包支付密码，即可支付");
				if (Global.CONSTANTS_ORDERTYPE_HEJUBAO
						.equals(IPOSApplication.STORE_BEAN.orderBean
								.getOrderType())) {
					textViewMianmiTips.setText("您已开通了和包小额免密支付功能，但是和聚宝业务不能使用免密支付。");
				} else {

					textViewMianmiTips.setText("您已开通了和包小额免密支付功能，当前订单金额已经超过本月免密支付限额。");
				}
			} else {
				// Below the limit the password row is hidden. submitBtnEvent applies the same test
				// and then calls payEvent with no password check.
				textViewPasswordsTips.setVisibility(View.GONE);
				relativeLayoutPayPasswords.setVisibility(View.GONE);
				textViewChangePasswords.setVisibility(View.GONE);
				textViewMianmiTips.setText("您已开通了和包小额免密支付功能，可登录和包客户端进行关闭。");
			}

		} else {
			gonePaymentTips();
		}
	}

	/**
	 * CONSTANTS_ORDERTYPE_HEJUBAO orders hide the opt-in trigger; other order types show it so the
	 * user can choose to open no-password pay. Both branches require the password.
	 */
	private void gonePaymentTips() {
		if (Global.CONSTANTS_ORDERTYPE_HEJUBAO
				.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())) {
			relativeLayoutUserNp.setVisibility(View.GONE);
			linearLayoutNpProtocol.setVisibility(View.GONE);
			linearLayoutMianmiTips.setVisibility(View.GONE);
			relativeLayoutPayPasswords.setVisibility(View.VISIBLE);
			textViewChangePasswords.setVisibility(View.VISIBLE);
			textViewPasswordsTips.setText("输入和包支付密码，即可支付");
		} else {
			relativeLayoutUserNp.setVisibility(View.VISIBLE);
			linearLayoutNpProtocol.setVisibility(View.GONE);
			relativeLayoutPayPasswords.setVisibility(View.VISIBLE);
			linearLayoutMianmiTips.setVisibility(View.GONE);
			textViewPasswordsTips.setText("输入和包支付密码，即可支付");
			textViewChangePasswords.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The add-bank entry opens the card area directly. Otherwise this filters the login's bound
	 * cards by the pay-way flags and picks one, or falls back to add-card mode.
	 */
	private void refillBankInfo() {

		if (Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANK.equals(payFrom)) {
			textViewPayBank.setText("添加银行卡");
			openCardMsg();
		} else {
			List<KJRecItem> objList = IPOSApplication.STORE_BEAN.loginRespBean
					.getKtRecItems();
			List<KJRecItem> kjRecItems = new ArrayList<KJRecItem>();
			// A null or empty pay way, or one shorter than 7 characters returns early, leaving payBank and
			// the label unchanged.
			if (IPOSApplication.STORE_BEAN.initRespBean.getPayWay() == null
					|| "".endsWith(IPOSApplication.STORE_BEAN.initRespBean
							.getPayWay())
					|| IPOSApplication.STORE_BEAN.initRespBean.getPayWay()
							.length() < 7) {
				return;
			}
			/***
			 * 取支持的银行
			 */
			String debitPayFlag = IPOSApplication.STORE_BEAN.initRespBean
					.getPayWay().substring(5, 6);
			String creditPayFlag = IPOSApplication.STORE_BEAN.initRespBean
					.getPayWay().substring(6, 7);
			// A null or empty card list, or one with no allowed card, sets add-card mode: payBank
			// becomes null and the card area opens.
			if (objList != null && objList.size() > 0) {
				for (int i = 0; i < objList.size(); i++) {
					final KJRecItem item = objList.get(i);
					if (Global.CONSTANTS_BANKBANDFLAG_BANDED
							.equals(item.BINDFLAG)) {
						if ("0".equals(item.CRDTYPE)
								&& debitPayFlag.equals("1")) {
							kjRecItems.add(item);
						} else if ("1".equals(item.CRDTYPE)
								&& creditPayFlag.equals("1")) {
							kjRecItems.add(item);
						}
					}
				}

				// Every branch that handles a bound card ends in break, so the first card in
				// kjRecItems decides the result. moneyNeedtoAdd must already be computed by
				// updateData for the limit test.
				if (kjRecItems.size() > 0) {
					payBank = null;
					for (int i = 0, length = kjRecItems.size(); i < length; i++) {
						KJRecItem recItem = kjRecItems.get(i);
						if (Global.CONSTANTS_BANKBANDFLAG_BANDED
								.equals(recItem.BINDFLAG)) {
							if (Global.CONSTANTS_ORDERTYPE_HEJUBAO
									.equals(IPOSApplication.STORE_BEAN.orderBean
											.getOrderType())) {
								// For example, on a CONSTANTS_ORDERTYPE_HEJUBAO order with limit
								// "50000" and top-up 80000, an upgraded card is chosen. A card
								// that is not upgraded only changes the label, so payBank stays
								// null.
								if (!"".equals(recItem.getDKAMTLMT())
										&& recItem.getDKAMTLMT() != null
										&& moneyNeedtoAdd > Long
												.parseLong(recItem
														.getDKAMTLMT())) {
									if (Global.CONSTANTS_BANKUPGRADEFLAG_UPGRADE
											.equals(recItem.DKEFFFLG)) {
										payBank = recItem;
										textViewPayBank.setText(payBank.BANKNAME
												+ "(尾号"
												+ payBank.BNKNOLAST + ")");
										payBankflg = payBank.BNKAGRCD;
										break;
									} else {
										textViewPayBank.setText("添加银行卡");
										break;
									}
								} else {// 不超过
									payBank = recItem;
									textViewPayBank.setText(payBank.BANKNAME
											+ "(尾号"
											+ payBank.BNKNOLAST + ")");
									payBankflg = payBank.BNKAGRCD;
									break;
								}

							} else {
								payBank = recItem;
								textViewPayBank.setText(payBank.BANKNAME
										+ "(尾号" + payBank.BNKNOLAST
										+ ")");
								payBankflg = payBank.BNKAGRCD;
								break;
							}
						} else {// 未绑定
							textViewPayBank.setText("添加银行卡");
						}
					}

				} else {
					payBank = null;
					textViewPayBank.setText("添加银行卡");
					openCardMsg();
				}
			} else {
				payBank = null;
				textViewPayBank.setText("添加银行卡");
				openCardMsg();
			}

			// Refreshes the remaining-limit line for the card just chosen. The early return above
			// skips this step.
			setRSKRTTextView();
		}// 是否从添加银行卡
	}

	/**
	 * On CONSTANTS_ORDERTYPE_HEJUBAO orders, KJSignFlag is "2" for BINDFLAG "0" and "0" otherwise,
	 * and LrgPayFlg becomes "1" when the top-up exceeds DKAMTLMT. Other order types copy SIGNFLG.
	 */
	private void bankPayOrder() {
		PayOrderReqBean payOrderReqBean = new PayOrderReqBean();
		if (IPOSApplication.STORE_BEAN.orderBean.getOrderType().equals(
				Global.CONSTANTS_ORDERTYPE_HEJUBAO)) {
			if("0".equals( payBank.BINDFLAG )) {
				payOrderReqBean.KJSignFlag = "2";
			} else {
				payOrderReqBean.KJSignFlag = "0";
			}
			payOrderReqBean.setCrdProv("");
			payOrderReqBean.setCrdCity("");
			if (!"".equals(payBank.DKAMTLMT) && payBank.DKAMTLMT != null
					&& IPOSApplication.STORE_BEAN.moneyNeedToAdd > Long.parseLong(payBank.DKAMTLMT)) {
				payOrderReqBean.setLrgPayFlg("1");
			} else {
				payOrderReqBean.setLrgPayFlg("0");
			}
		} else {
			payOrderReqBean.KJSignFlag = payBank.SIGNFLG;
		}
		payOrderReqBean.setMoneyUseAccount(moneyUseAccount);
		payOrderReqBean.setACCNYAMT(TextUtils.getMoneyAsStr(moneyUseAccount));
		payOrderReqBean.setMoneyUseTickets(moneyUseTickets);
		payOrderReqBean.setFUNDAMT(TextUtils.getMoneyAsStr(moneyUseHejubao));
		payOrderReqBean.setPayPwd(editTextPayPasswords.getText().toString());
		payOrderReqBean.KJBankArgCode = payBank.BNKAGRCD;
		payOrderReqBean.KJBindType = payBank.BINDTYPE;
		// The SMS code and journal number stay empty because this path is reached only when
		// payEvent decided no SMS step is needed.
		payOrderReqBean.KJCheckCode = ""; // 短信验证码
		payOrderReqBean.KJSMSJrnNo = "";
		payOrderReqBean.KJSMSType = payBank.SMSTYP;
		payOrderReqBean.KJCardType = payBank.CRDTYPE;
		payOrderReqBean.setSupType("KT");
		// PAYCAPMOD "8" with SPLAMT set to the top-up marks a card-backed order, unlike the
		// balance-only "1" and "0" in payEvent.
		payOrderReqBean.setPAYCAPMOD("8");
		payOrderReqBean.setSPLAMT(TextUtils.getMoneyAsStr(moneyNeedtoAdd));
		payOrderReqBean.setBankNo(payBank.BNKNO);
		payOrderReqBean.bnkMblNo = payBank.BNKMBLNO;
		addProcess(payOrderReqBean);
		showProgressDialog("正在提交支付请求......");
	}

	/**
	 * Pressing the confirm button leaves this screen: it opens STORE_BEAN.depositToGoClazz and
	 * finishes.
	 */
	private void showPayErrorDialog(String msg) {

		MessageDialog dialog = new MessageDialog(
				PaymentActivity.this,
				getResources().getString(
						Resource.getResourceByName(mStringClass, "common_tips")), msg,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						PaymentActivity.this
								.startActivity(new Intent(
										PaymentActivity.this,
										IPOSApplication.STORE_BEAN.depositToGoClazz));
						finish();
					}
				}, null);
		dialog.show();
	}

	/**
	 * The 801204 answer chooses between the direct-reset screen and the condition screen in call.
	 */
	final void sendResetPreCheckRequest() {
		showProgressDialog("正在查询重置方式......");
		ResetPreCheckReq req = new ResetPreCheckReq();
		req.setMobileNo(IPOSApplication.STORE_BEAN.MobilePhone);
		addProcess(req);
	}

	/**
	 * This uses the login's getSysnplmt as the user limit. onDone sends it only after a successful
	 * pay answer when canOpenNoPasswords is true, and its 801240 success opens the result page.
	 */
	private void sendStartNoPasswordsPayRequest(String passwords) {
		showProgressDialog("处理中，请稍候......");
		StartNoPasswordsPayReq startNoPasswordsPayReq = new StartNoPasswordsPayReq();
		startNoPasswordsPayReq.setOprFlag(NOPASSWORDS_OPRFLG);
		startNoPasswordsPayReq
				.setUserplmt(IPOSApplication.STORE_BEAN.loginRespBean.getSysnplmt());
		startNoPasswordsPayReq.setPayPsw(passwords);
		addProcess(startNoPasswordsPayReq);
	}

	private void sendAuthPasswordsRequest(String passwords) {
		showProgressDialog("请稍候......");
		CheckPayPasswordsReq checkPayPasswordsReq = new CheckPayPasswordsReq();
		checkPayPasswordsReq.setPhoneNo(IPOSApplication.STORE_BEAN.MobilePhone);
		checkPayPasswordsReq.setPayPsw(passwords);
		addProcess(checkPayPasswordsReq);
	}

	/**
	 * Lists bound cards that the pay-way flags allow, followed by an add-card entry when bank pay
	 * is enabled. A missing or short pay way leaves only that entry.
	 */
	final void showBankList() {
		List<KJRecItem> objList = IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems();
		final List<MinimumPayTypeVo> payTypeList = new ArrayList<MinimumPayTypeVo>();
		if (objList != null && objList.size() > 0) {
			int size = objList.size();
			if (IPOSApplication.STORE_BEAN.initRespBean.getPayWay() != null
					&& !"".endsWith(IPOSApplication.STORE_BEAN.initRespBean.getPayWay())
					&& IPOSApplication.STORE_BEAN.initRespBean.getPayWay()
							.length() >= 7) {
				String debitPayFlag = IPOSApplication.STORE_BEAN.initRespBean
						.getPayWay().substring(5, 6);
				String creditPayFlag = IPOSApplication.STORE_BEAN.initRespBean
						.getPayWay().substring(6, 7);
				for (int i = 0; i < size; i++) {
					final KJRecItem item = objList.get(i);
					if (Global.CONSTANTS_BANKBANDFLAG_BANDED
							.equals(item.BINDFLAG)) {// 是否已经绑定
						if ("0".equals(item.CRDTYPE)
								&& debitPayFlag.equals("1")) {
							payTypeList
									.add(buildMinimumPayTypeVo(
											Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD,
											0, item));
						} else if ("1".equals(item.CRDTYPE)
								&& creditPayFlag.equals("1")) {
							payTypeList
									.add(buildMinimumPayTypeVo(
											Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD,
											0, item));
						}
					}
				}
			}
		}

		if (IPOSApplication.STORE_BEAN.canUsebankPayFlag) {
			payTypeList.add(buildMinimumPayTypeVo(
					Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD, 0, null));
		}
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		// show() runs before window.setContentView, so the custom layout replaces the dialog
		// content once its window exists.
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(Resource.getResourceByName(mLayoutClass,
				"activity_change_choosepayment"));
		Button returnBtn = (Button) window.findViewById(Resource.getResourceByName(mIdClass,
				"change_payment_return"));
		returnBtn.setVisibility(Button.INVISIBLE);
		TextView changePaymentTitle = (TextView) window
				.findViewById(Resource.getResourceByName(mIdClass, "change_payment_title"));
		changePaymentTitle.setText("选择银行卡");
		ListView listView = (ListView) window.findViewById(Resource.getResourceByName(
				mIdClass, "listViewPayType"));
		PaymentDialogAdapter adapter = new PaymentDialogAdapter(this,
				payTypeList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A usable card becomes payBank and closes the card area. The add entry clears
				// payBank and opens the area. An unusable card returns early, leaving the dialog
				// open and the selection unchanged.
				MinimumPayTypeVo payType = payTypeList.get(position);
				if (Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD
						.equals(payType.getPayType())) {
					if (payType.isCanPayFlag()) {
						closeCardMsg();
						payBank = payType.getPayBank();
						payBankflg = payBank.BNKAGRCD;
						textViewPayBank.setText(payType.getPayTypeText()
								+ payType.getPayBankNoLast());
					} else {
						showMessageDialog("该银行卡本次不能补款，请选择其他银行卡。");
						return;
					}

				} else if (Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD
						.equals(payType.getPayType())) {
					openCardMsg();
					payBank = null;
					textViewPayBank.setText(payType.getPayTypeText());
				}
				setRSKRTTextView();
				dialog.cancel();
			}

		});

	}

	/**
	 * Callers always pass amt 0. canPayFlag is set only on card entries, and it is true whenever
	 * item is non-null. Card type text is 储蓄卡 when CRDTYPE equals
	 * CONSTANTS_BANKCARD_CARDTYPE_DEBIT, and 信用卡 otherwise.
	 */
	private MinimumPayTypeVo buildMinimumPayTypeVo(String payType, long amt,
			KJRecItem item) {
		MinimumPayTypeVo minimumPaymentTypeVo = new MinimumPayTypeVo();
		minimumPaymentTypeVo.setPayType(payType);
		minimumPaymentTypeVo.setAmount(amt);
		/**
		 * 判断认证银行卡是否可以使用
		 * */
		boolean payFlag = item != null;
		if (Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD.equals(payType)
				&& item != null) {
			minimumPaymentTypeVo.setPayBank(item);
			String bankType;
			if (Global.CONSTANTS_BANKCARD_CARDTYPE_DEBIT.equals(item
					.getCRDTYPE())) {
				bankType = "储蓄卡";
			} else {
				bankType = "信用卡";
			}
			minimumPaymentTypeVo.setPayTypeText(item.getBANKNAME());
			minimumPaymentTypeVo.setPayBankType(bankType);
			minimumPaymentTypeVo.setPayBankNoLast("(尾号" + item.getBNKNOLAST()
					+ ")");
			minimumPaymentTypeVo.setPayCanUseStr("剩余可用额度："
					+ TextUtils.getMoneyAsStr(item.getABLAMT()) + "元");
			minimumPaymentTypeVo.setCanPayFlag(payFlag);
		} else if (Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD
				.equals(payType)) {
			minimumPaymentTypeVo.setPayTypeText("添加银行卡");
			minimumPaymentTypeVo.setPayCanUseStr("");
			minimumPaymentTypeVo.setPayBankType("");
		}
		return minimumPaymentTypeVo;
	}

	/**
	 * Takes each source in turn: tickets, then account, then Hejubao. Each source takes as much as
	 * it can and the rest becomes moneyNeedtoAdd. For example: order 10000, tickets 3000, account
	 * 4000, Hejubao 2000, bank allowed. Tickets pay 3000, the account pays 4000, Hejubao pays
	 * 2000, and 1000 is left for a card.
	 */
	final void updateData() {

		long ticketsMoney = 0;
		if (IPOSApplication.STORE_BEAN.canUseTicketPayFlag
				&& userChooseTicketPayFlag) {
			ticketsMoney = IPOSApplication.getSelctedTicketsMoney();
		}
		// Tickets worth at least the order pay exactly orderMoney, and every other share is
		// zeroed.
		if (ticketsMoney >= orderMoney) {
			moneyUseTickets = orderMoney;
			moneyNeedtoAdd = 0;
			moneyUseAccount = 0;
			moneyUseHejubao = 0;
		} else {
			moneyUseTickets = ticketsMoney;
			moneyNeedtoAdd = orderMoney - ticketsMoney;
			if (IPOSApplication.STORE_BEAN.canUseAccountPayFlag
					&& userChooseAccountPayFlag) {
				if (IPOSApplication.STORE_BEAN.moneyInAccount < moneyNeedtoAdd) {
					moneyUseAccount = IPOSApplication.STORE_BEAN.moneyInAccount;
					moneyNeedtoAdd = moneyNeedtoAdd - moneyUseAccount;

					if (IPOSApplication.STORE_BEAN.canUseHejubaoPayFlag
							&& userChooseHejubaoPayFlag) {
						if (IPOSApplication.STORE_BEAN.moneyInHeJuBao < moneyNeedtoAdd) {
							moneyUseHejubao = IPOSApplication.STORE_BEAN.moneyInHeJuBao;
							// Without bank pay the shortfall is dropped instead of carried to a
							// card. For example, with 3000 still needed and 2000 in Hejubao,
							// Hejubao pays 2000 and moneyNeedtoAdd becomes 0.
							if (IPOSApplication.STORE_BEAN.canUsebankPayFlag) {
								moneyNeedtoAdd = moneyNeedtoAdd
										- moneyUseHejubao;
							} else {
								moneyNeedtoAdd = 0;
							}
						} else {
							moneyUseHejubao = moneyNeedtoAdd;
							moneyNeedtoAdd = 0;
						}
					} else {
						moneyUseHejubao = 0;
					}

				} else {
					moneyUseAccount = moneyNeedtoAdd;
					moneyNeedtoAdd = 0;
					moneyUseHejubao = 0;
				}
			} else {
				moneyUseAccount = 0;
				if (IPOSApplication.STORE_BEAN.canUseHejubaoPayFlag
						&& userChooseHejubaoPayFlag) {
					// moneyUseAccount is 0 in this branch, so this subtraction leaves the
					// remainder unchanged.
					moneyNeedtoAdd = moneyNeedtoAdd - moneyUseAccount;
					if (IPOSApplication.STORE_BEAN.moneyInHeJuBao < moneyNeedtoAdd) {
						moneyUseHejubao = IPOSApplication.STORE_BEAN.moneyInHeJuBao;
						if (IPOSApplication.STORE_BEAN.canUsebankPayFlag) {
							moneyNeedtoAdd = moneyNeedtoAdd - moneyUseHejubao;
						} else {
							moneyNeedtoAdd = 0;
						}
					} else {
						moneyUseHejubao = moneyNeedtoAdd;
						moneyNeedtoAdd = 0;
					}
				} else {
					moneyUseHejubao = 0;
				}
			}
		}
		// payEvent and bankPayOrder read this shared copy when comparing against a card's
		// DKAMTLMT.
		IPOSApplication.STORE_BEAN.moneyNeedToAdd = moneyNeedtoAdd;
	}

	/**
	 * Redraws balances, choice boxes, the top-up area and the button label from the amounts
	 * updateData computed. It must run after updateData.
	 */
	final void updateUI() {
		allMoneyInAccountTextView.setText("账户余额:  "
				+ TextUtils.getMoneyAsStr(IPOSApplication.STORE_BEAN.moneyInAccount) + "元");
		allMoneyInTicketsTextView.setText("可用余额:  "
				+ TextUtils.getMoneyAsStr(IPOSApplication.STORE_BEAN.moneyInTickets)
				+ "元");
		allMoneyInHejubaoTextView.setText("和聚宝余额:  "
				+ TextUtils.getMoneyAsStr(IPOSApplication.STORE_BEAN.moneyInHeJuBao)
				+ "元");

		// 账户余额显示
		if (!IPOSApplication.STORE_BEAN.canUseAccountPayFlag) {
			relativeLayoutTickets.setVisibility(View.GONE);
			relativeLayoutAccount.setVisibility(View.GONE);
			relativeLayoutHejubao.setVisibility(View.GONE);
		} else {
			if (IPOSApplication.STORE_BEAN.canUseTicketPayFlag) {
				if (IPOSApplication.STORE_BEAN.loginRespBean.getTicketList() != null
						&& IPOSApplication.STORE_BEAN.loginRespBean
								.getTicketList().size() != 0) {
					relativeLayoutTickets.setVisibility(View.VISIBLE);
				} else {
					relativeLayoutTickets.setVisibility(View.GONE);
				}
			} else {
				relativeLayoutTickets.setVisibility(View.GONE);
			}
			if (IPOSApplication.STORE_BEAN.canUseHejubaoPayFlag) {
				// The Hejubao row shows only when getFuntotbal is neither "" nor "0".
				if (!"".equals(IPOSApplication.STORE_BEAN.loginRespBean
						.getFuntotbal())
						&& !"0".equals(IPOSApplication.STORE_BEAN.loginRespBean
								.getFuntotbal())) {
					relativeLayoutHejubao.setVisibility(View.VISIBLE);
				} else {
					relativeLayoutHejubao.setVisibility(View.GONE);
				}
			} else {
				relativeLayoutHejubao.setVisibility(View.GONE);
			}

			relativeLayoutAccount.setVisibility(View.VISIBLE);

			// The later rules override these: tickets covering the order hide both boxes, and an
			// account share that covers the rest hides the Hejubao box.
			if (IPOSApplication.STORE_BEAN.moneyInAccount == 0) {
				useAccountCheckBox.setVisibility(View.INVISIBLE);
			} else {
				useAccountCheckBox.setVisibility(View.VISIBLE);
			}
			if (IPOSApplication.STORE_BEAN.moneyInHeJuBao == 0) {
				useHejubaoCheckBox.setVisibility(View.INVISIBLE);
			} else {
				useHejubaoCheckBox.setVisibility(View.VISIBLE);
			}
			if (moneyUseTickets >= orderMoney) {
				useAccountCheckBox.setVisibility(View.INVISIBLE);
				useHejubaoCheckBox.setVisibility(View.INVISIBLE);
			} else {
				if (moneyUseAccount >= orderMoney - moneyUseTickets) {
					useAccountCheckBox.setVisibility(View.VISIBLE);
					useHejubaoCheckBox.setVisibility(View.INVISIBLE);
				} else {
					if (moneyUseHejubao >= orderMoney - moneyUseTickets
							- moneyUseAccount) {
						useHejubaoCheckBox.setVisibility(View.VISIBLE);
					}
				}
			}

			
			// The ticks follow the computed shares, not the last tap. setChecked fires
			// onCheckedChangeListener when the state changes, and that reruns updateData and
			// updateUI.
			if( moneyUseAccount <= 0 ) {
				useAccountCheckBox.setChecked(false);
			} else {
				useAccountCheckBox.setChecked(true);
			}
			
			if( moneyUseHejubao <= 0 ) {
				useHejubaoCheckBox.setChecked(false);
			} else {
				useHejubaoCheckBox.setChecked(true);
			}
		}
		moneyUseAccountTextView.setText("账户支付:  "
				+ TextUtils.getMoneyAsStr(moneyUseAccount) + "元");
		moneyUseTicketsTextView.setText("电子券支付:  "
				+ TextUtils.getMoneyAsStr(moneyUseTickets) + "元");
		moneyUseHejubaoTextView.setText("和聚宝支付:  "
				+ TextUtils.getMoneyAsStr(moneyUseHejubao) + "元");

		// With bank pay off, the top-up area, the bank row and the card entry are all hidden,
		// whatever is left over.
		if (!IPOSApplication.STORE_BEAN.canUsebankPayFlag) {
			linearLayoutReplenishment.setVisibility(View.GONE);
			relativeLayoutBank.setVisibility(View.GONE);
			rskrtTextView.setVisibility(View.GONE);
			closeCardMsg();
		} else {
			linearLayoutReplenishment.setVisibility(View.VISIBLE);
			relativeLayoutBank.setVisibility(View.VISIBLE);
			if (moneyNeedtoAdd > 0) {

				// The label text doubles as the add-card mode flag. Changing the "添加银行卡" text
				// where it is set would change this branch.
				if ("添加银行卡".equals(textViewPayBank.getText().toString())) {
					openCardMsg();
					rskrtTextView.setVisibility(View.GONE);
				} else {
					closeCardMsg();
					setRSKRTTextView();
				}
				linearLayoutReplenishment.setVisibility(View.VISIBLE);
				helpMsgTextView.setVisibility(View.VISIBLE);
				helpMsgTextView.setText(TextUtils
						.getPayHelpMsg(moneyNeedtoAdd));
				relativeLayoutBank.setVisibility(View.VISIBLE);
			} else {
				closeCardMsg();
				linearLayoutReplenishment.setVisibility(View.GONE);
				helpMsgTextView.setVisibility(View.GONE);
				rskrtTextView.setVisibility(View.GONE);
				helpMsgTextView.setText(TextUtils
						.getPayHelpMsg(moneyNeedtoAdd));
				relativeLayoutBank.setVisibility(View.GONE);

			}
		}

		// The button reads 确认付款 when nothing is left and 立即补款 when a card top-up is needed.
		if (moneyNeedtoAdd <= 0) {
			confirmButton.setText("确认付款");
		} else {
			confirmButton.setText("立即补款");
		}
	}

	/**
	 * 设置银行卡剩余可用额度
	 */
	final void setRSKRTTextView() {
		// The remaining-limit line appears only with a top-up, a chosen card that has a non-empty
		// ABLAMT, and an order of type PAY, HEJUBAO or PAYBANK.
		if (moneyNeedtoAdd > 0 && payBank != null && payBank.ABLAMT != null && !"".equals(payBank.ABLAMT) &&
				(Global.CONSTANTS_ORDERTYPE_PAY.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())
				|| Global.CONSTANTS_ORDERTYPE_HEJUBAO.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())
				|| Global.CONSTANTS_ORDERTYPE_PAYBANK.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType()))) {
			rskrtTextView.setVisibility(View.VISIBLE);
			rskrtTextView.setText("剩余可用额度："
					+ TextUtils.getMoneyAsStr(payBank.ABLAMT) + "元");
		} else {
			rskrtTextView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The password field is cleared on every return to this screen, for example back from the
		// card or SMS screens, so a stale password is never resubmitted.
		editTextPayPasswords.setText("");
	}

	@Override
	protected void initData() {
		textViewChangePasswords.getPaint().setFlags(
				Paint.UNDERLINE_TEXT_FLAG); // 下划线
		// The launching intent must carry an extras bundle; getExtras returns null otherwise, and
		// the chained getString call would then fail.
		payFrom = getIntent()
				.getExtras()
				.getString(
						Global.CONSTANTS_MINIMUM_PAYTYPE_STATE);
		if (Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANK.equals(payFrom)) {
			IPOSApplication.STORE_BEAN.canUsebankPayFlag = true;
		}
		// Order matters: amounts must be parsed before updateData splits them, and moneyNeedtoAdd
		// must exist before refillBankInfo compares it with card limits.
		onInitCountAmt();
		updateData();
		updateUI();
		refillBankInfo();
		refillNoPasswordsCtrls();
		getBankListReq();

	}

	/**
	 * Stores the tapped choice or the no-password mode, then recomputes and redraws the split. The
	 * no-password toggle also runs updateData and updateUI.
	 */
	private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			if (useAccountCheckBox == buttonView) {
				userChooseAccountPayFlag = isChecked;
			} else if (useHejubaoCheckBox == buttonView) {
				userChooseHejubaoPayFlag = isChecked;
			} else if (checkBoxNoPasswordsTrigger == buttonView) {
				if (isChecked) {
					NOPASSWORDS_OPRFLG = Global.CONSTANTS_NOPASSWORDS_OPRFLG_YES;
					linearLayoutNpProtocol.setVisibility(View.VISIBLE);
				} else {
					NOPASSWORDS_OPRFLG = Global.CONSTANTS_NOPASSWORDS_OPRFLG_NO;
					linearLayoutNpProtocol.setVisibility(View.GONE);
				}
			}
			updateData();
			updateUI();
		}
	};

	/**
	 * A single listener serves all tappable views and dispatches on view identity; addAction must
	 * register each view for it to respond.
	 */
	private View.OnClickListener buttonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (relativeLayoutTickets == v) {
				gotoPaymentChoosePage();
			} else if (buttonProtocol == v) {
				gotoProtocolPage();
			} else if (textViewChangePasswords == v) {
				sendResetPreCheckRequest();
			} else if (confirmButton == v) {
				submitBtnEvent();
			} else if (relativeLayoutBank == v) {
				showBankList();
			}
		}
	};

	final void gotoProtocolPage() {
		Intent intent = new Intent(PaymentActivity.this,
				NoPasswordsProtocolActivity.class);
		startActivity(intent);
	}

	final void gotoPaymentChoosePage() {
		Intent intent = new Intent(PaymentActivity.this,
				PaymentChooseActivity.class);
		intent.putExtra(Global.INTENT_GOTOPAYCHOOSE_FROMFLAG,
				Global.INTENT_GOTOPAYCHOOSE_FROMFLAG_PAYMENT);
		startActivity(intent);
	}

	/**
	 * For users who already have no-password pay, a password is needed under the same test as
	 * refillNoPasswordsCtrls; otherwise payEvent runs at once. Other users always go through the
	 * password check, after ticking the protocol if they opted in.
	 */
	final void submitBtnEvent() {
		if (Global.CONSTANTS_USERNPFLG_YES.equals(IPOSApplication.STORE_BEAN.loginRespBean
				.getUsernpFlg())) {
			if (IPOSApplication.STORE_BEAN.loginRespBean.getUsernpBal() == null
					|| IPOSApplication.STORE_BEAN.orderBean.getTxnAmt() == null
					|| Global.CONSTANTS_ORDERTYPE_HEJUBAO
					.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())
					|| (Long.valueOf(IPOSApplication.STORE_BEAN.orderBean
							.getTxnAmt()) > Long
							.valueOf(IPOSApplication.STORE_BEAN.loginRespBean
									.getUsernpBal()))) {
				usePasswordsPayEvent();
			} else {
				payEvent();
			}
		} else {
			if (Global.CONSTANTS_NOPASSWORDS_OPRFLG_YES
					.equals(NOPASSWORDS_OPRFLG)) {
				if (!checkBoxMianmiPortocol.isChecked()) {
					canOpenNoPasswords = false;
					showErrorDialog("若需要开通小额免密支付，请先阅读免密支付协议并勾选已阅读选项");
					return;
				} else {
					canOpenNoPasswords = true;
				}
			}
			usePasswordsPayEvent();
		}
	}

	/**
	 * When super.onDone handles the answer, this returns false. Branches that return early give
	 * true. The pay, reset and public-key branches fall through to the final super.onDone call.
	 */
	@Override
	public boolean onDone(ResponseBean responseBean) {
		cancelProgressDialog();
		if (super.onDone(responseBean)) {
			return false;
		}
		if ("801240".equals(responseBean.getRequestKey())) {
			if (responseBean.isOk()) {
				runCallFunctionInHandler(PAYMENT_NOPASSWORDS_SUCCESS, null);
				return true;
			} else {
				if (responseBean.getResponseMsg() != null
						&& !"".equals(responseBean.getResponseMsg())) {
					showMessageDialog(responseBean.getResponseMsg());
					return true;
				}
				showMessageDialog(getResources().getString(
						Resource.getResourceByName(mStringClass, "common_request_error_unknow")));
				return true;
			}
		} else if ("801202".equals(responseBean.getRequestKey())) {
			if (responseBean.isOk()) {
				runCallFunctionInHandler(PAYMENT_CHECKPASSWORDS_SUCCESS, null);
				return true;
			} else {
				if (responseBean.getResponseMsg() != null
						&& !"".equals(responseBean.getResponseMsg())) {
					// "URM20050" leads to the locked-password dialog, and "URM20051" to the inline
					// wrong-password tip. Other codes show their message in an error dialog.
					if ("URM20050".equals(responseBean.getResponseCode())) {
						// 支付密码锁定，提示页面
						runCallFunctionInHandler(MINIPAYMENT_CKECKPWD_CLOCK,new Object[] { responseBean.getResponseMsg() });
					} else if ("URM20051".equals(responseBean.getResponseCode())) {
						// 密码错误请重试
						runCallFunctionInHandler(MINIPAYMENT_REQ_WRONGTIPS,new Object[] { responseBean.getResponseMsg() });
					} else {
						// 其他错误返回页面一个提示
						showErrorDialog(responseBean.getResponseMsg());
					}
				} else {
					showMessageDialog(getResources()
							.getString(
									Resource.getResourceByName(mStringClass,
											"common_request_error_unknow")));
				}
				return true;
			}
		} else if ("801500".equals(responseBean.getRequestKey())
				|| "801508".equals(responseBean.getRequestKey())
				|| "801506".equals(responseBean.getRequestKey())
				|| "801504".equals(responseBean.getRequestKey())
				|| "801514".equals(responseBean.getRequestKey())) {
			// Five request keys share one result path. A failure with a blank message adds nothing
			// beyond closing the progress dialog.
			if (responseBean.isOk()) {
				payOrderRespbean = (PayOrderRespbean) responseBean;
				if (canOpenNoPasswords) {
					sendStartNoPasswordsPayRequest(editTextPayPasswords
							.getText().toString());
				} else {
					runCallFunctionInHandler(PAYMENT_PAY_SUCCESS, null);
				}
			} else if (StreamsUtils.isStrNotBlank(responseBean.getResponseMsg())) {
				runCallFunctionInHandler(PAYMENT_PAY_FAILD,new Object[] { responseBean.getResponseMsg() });
			}
			
		}  else if ("801204".equals(responseBean.getRequestKey())) {// 重置
			if (responseBean.isOk()) {
				ResetPreCheckResp resetPreCheckResp = (ResetPreCheckResp) responseBean;
				// getSetFlg "Y" routes to the direct reset, and "N" or "M" to the condition
				// screen. Any other value is ignored.
				if (resetPreCheckResp.getSetFlg().equals("Y")) {
					// 重置方式为直接重置
					runCallFunctionInHandler(PAYMENT_RESET_DIRECT,new Object[] { resetPreCheckResp });
				} else if (resetPreCheckResp.getSetFlg().equals("N") || resetPreCheckResp.getSetFlg().equals("M")) {
					// 重置方式为获取条件
					runCallFunctionInHandler(PAYMENT_RESET_GET_CONDITION, new Object[] { resetPreCheckResp });
				}
			} else {
				if (StreamsUtils.isStrNotBlank(responseBean.getResponseMsg())) {
					// 显示错误信息
					runCallFunctionInHandler(PAYMENT_PAY_FAILD,new Object[] { responseBean.getResponseMsg() });
				}
			}
			
		} else if (responseBean.getRequestKey().equals("801210")) {
			// A successful bank-list answer stores AMTLMT, rebuilds the deposit and credit lists,
			// and then raises QUERYBANKLIST so call can draw them.
			if (responseBean.isOk()) {
				QueryKJBankListResp response = (QueryKJBankListResp) responseBean;
				AMTLMT = response.getAmtLmt();
				getCardList(response.getKtRecItems());
				runCallFunctionInHandler(QUERYBANKLIST, null);
				return true;
			} else {
				if( responseBean.getResponseMsg()!=null){
					showMessageDialog(responseBean.getResponseMsg());
				
				}
				return true;
			}
			
		} else if ("801212".equals(responseBean.getRequestKey())) {
			if (responseBean.isOk()) {
				querySuccessMethod((QuicklyOneCardRespBean) responseBean);
				return true;
			} else {
				showMessageDialog(responseBean.getResponseMsg());
				return true;
			}
		} else if (responseBean.getRequestKey().equals("801590")) {
			if (responseBean.isOk()) {
				QueryCVV2KeyResp response = (QueryCVV2KeyResp) responseBean;
				cardTypeJudgeMethod(response);
			} else {
				showMessageDialog("获取加密公钥失败");
			}
		} 
		return super.onDone(responseBean);

	}

	/**
	 * Back does not close the screen directly. It asks for confirmation, then opens
	 * depositToGoClazz and finishes.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ConfirmDialog confirmDialog = new ConfirmDialog(
					PaymentActivity.this,
					"提示",
					"确认放弃支付，并退出"
							+ getString(Resource.getResourceByName(mStringClass, "app_name")) + "?",
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							PaymentActivity.this.startActivity(new Intent(
									PaymentActivity.this,
									IPOSApplication.STORE_BEAN.depositToGoClazz));
							finish();
						}
					}, null);
			confirmDialog.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void addAction() {
		relativeLayoutTickets.setOnClickListener(buttonClickListener);
		buttonProtocol.setOnClickListener(buttonClickListener);
		textViewChangePasswords.setOnClickListener(buttonClickListener);
		confirmButton.setOnClickListener(buttonClickListener);
		relativeLayoutBank.setOnClickListener(buttonClickListener);
		useAccountCheckBox.setOnCheckedChangeListener(onCheckedChangeListener);
		useHejubaoCheckBox.setOnCheckedChangeListener(onCheckedChangeListener);
		checkBoxNoPasswordsTrigger
				.setOnCheckedChangeListener(onCheckedChangeListener);
		// Tapping the add-card strip hides the card-entry area and refreshes the remaining-limit
		// line.
		findViewById(Resource.getResourceByName(mIdClass, "addbankcard_linearlayout"))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						closeCardMsg();
						setRSKRTTextView();
					}
				});
	}

	/**
	 * Dispatches the action ids from onDone and querySuccessMethod; super.call runs afterwards for
	 * every id.
	 */
	@Override
	public void call(int action_id, Object[] objs) {
		if (action_id == PAYMENT_PAY_SUCCESS) {
			gotoPayBackPage();

		} else if (action_id == PAYMENT_NOPASSWORDS_SUCCESS) {
			gotoPayBackPage();
		} else if (action_id == PAYMENT_PAY_FAILD) {
			showPayErrorDialog((String) objs[0]);
		} else if (action_id == PAYMENT_RESET_DIRECT) {
			Intent intent = new Intent(this, ResetPasswordsActivity.class);
			intent.putExtra(Global.INTENT_GOTOCHANGEPWS_RESETTYPE, Global.CONSTANTS_RESETTYPE_DER);
			intent.putExtra("INTENT_GOTORESETPWD_FROMFLAG", "INTENT_GOTORESETPWD_FROMPAYPAGE");
			startActivity(intent);
		} else if (action_id == PAYMENT_RESET_GET_CONDITION) {
			ResetPreCheckResp resetPreCheckResp = (ResetPreCheckResp) objs[0];
			Intent intent = new Intent(this, ResetPwdConditionActivity.class);
			intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_QUES1, resetPreCheckResp.getQues1());
			intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_SECMBL, resetPreCheckResp.getSecMbl());
			intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_IDCARD, resetPreCheckResp.getIdNoFlag());
			intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_CARDNO, resetPreCheckResp.getCardNo());
			intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_BNKNAME, resetPreCheckResp.getBnkName());
			startActivity(intent);
		} else if (action_id == PAYMENT_CHECKPASSWORDS_SUCCESS) {
			payEvent();
		} else if (action_id == MINIPAYMENT_CKECKPWD_CLOCK) {// 密码输入错误锁住
			// After a lock, the password is cleared and the inline tip hidden, and the dialog's
			// button does nothing beyond what MessageDialog does itself.
			editTextPayPasswords.setText("");
			paymethod_text.setVisibility(View.GONE);
			MessageDialog messageDialog = new MessageDialog(PaymentActivity.this, getResources().getString(Resource.getResourceByName(mStringClass, "common_tips")), 
					getResources().getString(Resource.getResourceByName(mStringClass, "common_request_passwordClock")), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					}, null);
			messageDialog.show();
		} else if (action_id == MINIPAYMENT_REQ_WRONGTIPS) {
			// After a wrong password, the field is cleared, the inline error shown, and the soft
			// keyboard hidden if the input method is active.
			editTextPayPasswords.setText("");
			paymethod_text.setVisibility(View.VISIBLE);
			boolean imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.isActive();
			paymethod_text.setText(getResources().getString(
					Resource.getResourceByName(mStringClass, "common_request_passwordError")));
			if (imm) {
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(
								PaymentActivity.this.getCurrentFocus()
										.getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} else if (action_id == QUERYBANKLIST) {
			String depositText = "借记卡：" + deposit;
			SpannableStringBuilder style = new SpannableStringBuilder(depositText);
			// The span 0..4 colours the four-character prefix 借记卡： black, including its full-width
			// colon.
			style.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 4,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置前景色
			depositCard.setText(style);
			depositCard.setVisibility(View.VISIBLE);

			// The credit-card list is hidden for orders of type HEJUBAO, PAY, TICKETS and PAYBANK,
			// and shown for any other type.
			if (Global.CONSTANTS_ORDERTYPE_HEJUBAO
					.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())
					|| Global.CONSTANTS_ORDERTYPE_PAY.equals(IPOSApplication.STORE_BEAN.orderBean
							.getOrderType())
					|| Global.CONSTANTS_ORDERTYPE_TICKETS.equals(IPOSApplication.STORE_BEAN.orderBean
							.getOrderType())
					|| Global.CONSTANTS_ORDERTYPE_PAYBANK.equals(IPOSApplication.STORE_BEAN.orderBean
							.getOrderType())) {
				creditCard.setText("");
				creditCard.setVisibility(View.GONE);
			} else {
				creditCard.setVisibility(View.VISIBLE);
				String creditText = "信用卡：" + credit;
				SpannableStringBuilder creditStyle = new SpannableStringBuilder(
						creditText);
				creditStyle.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 4,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置前景色
				creditCard.setText(creditStyle);
			}
		

			// The card-entry area opens only when no bound card was chosen by the time the bank
			// list arrives.
			if (payBank == null) {
				openCardMsg();
			} else {
				closeCardMsg();
			}

		}

		super.call(action_id, objs);
	}

}
