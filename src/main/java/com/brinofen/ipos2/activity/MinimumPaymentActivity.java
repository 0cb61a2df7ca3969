/*
 * Runs the order payment screen. It reads the order, balances, tickets and saved bank cards from
 * the shared IPOSApplication.STORE_BEAN, picks a default method into minimumPayType (and payBank
 * for cards) and shows it. The confirm button runs submitPayEvent, which either pays at once when
 * the no-password limit applies or first sends a password check. Server replies arrive in onDone,
 * which hands an id to runCallFunctionInHandler so that call can go on through payEvent and
 * payOrder. payOrder either queues a PayOrderReqBean with addProcess or opens a card, upgrade or
 * add-card screen. The chosen method, the ticket share (amount) and the store's moneyNeedToAdd
 * live in fields and shared state, so the selection methods must run before any pay method reads
 * them.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.adapter.vo.MinimumPayTypeVo;
import com.brinofen.ipos2.beans.req.CheckPayPasswordsReq;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.beans.req.ResetPreCheckReq;
import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.beans.resp.PayOrderRespbean;
import com.brinofen.ipos2.beans.resp.ResetPreCheckResp;
import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.dialog.ExplainInformationDialog;
import com.brinofen.ipos2.dialog.MessageDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;
import com.brinofen.ipos2.util.TextUtils;
import com.brinofen.ipos2.util.CalneNixUtil;
import com.brinofen.ipos2.view.PassWordEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Also the click listener for the return, confirm and payment-type views that addAction registers.
 * findViews must run before initData and addAction, because both use the views it looks up.
 */
public class MinimumPaymentActivity extends BaseActivity implements View.OnClickListener {
	/** 确定按钮 **/
	Button payment_determin;
	/** 支付方式 **/
	private RelativeLayout payment_type_re;
	private TextView payment_payType;
	/** 使用独立密码支付 **/
	private RelativeLayout payment_includepwd;
	private RelativeLayout payment_accountPay_re;
	private PassWordEditText payment_pwd;// 输入密码框
	private CheckBox checkBoxTicketsPay;// 使用电子劵
	private Button checkBoxTicketsPayIntro;// 说明
	private TextView pwd_wrong;// 错误提示
	/** 无密码提示 **/
	private TextView payment_tips;
	/** 部分支付说明 **/
	private TextView payment_addTips;
	/** 标题文本 **/
	private TextView minimumPayment_titleText;
	/** 支付金额 **/
	private TextView payment_monetary;// 支付金额
	/** 提示放弃支付 **/
	private Button payment_return;
	private String passwordsInput;// 用户输入的密码
	/**
	 * Order total parsed from the order's TxnAmt in initData. Every comparison with balances,
	 * tickets and card limits uses this value, and it stays 0 when parsing fails.
	 */
	long orderMoney;// 订单金额
	/**
	 * Share of the order paid by tickets. It holds the full ticketCanUse when tickets cover only
	 * part, orderMoney when they cover all, and 0 when the box is cleared. Payment requests
	 * subtract it from orderMoney to get the remainder.
	 */
	long amount = 0;// 选择电子现金金额
	private MinimumPayTypeVo payTypeVo;// 支付方式
	/**
	 * Selected method, one of the Global CONSTANTS_MINIMUM_PAYTYPE values. It is static, so it
	 * outlives this instance, and each pay step treats null as add-card.
	 */
	public static String minimumPayType;// 支付方式常量
	/**
	 * Card used for card payment, or null when the method is not a bound card. The card branches
	 * of payOrder need it set by initData, refillBankInfo or the chooser result.
	 */
	private KJRecItem payBank;// 选择的支付卡
	/**
	 * Agreement code of the chosen card, copied from payBank whenever a card is picked. It is
	 * static and public, so it acts as shared state.
	 */
	public static String payBankAGree = null;// 协议号
	/**
	 * True when tickets cover the whole order. While it is true, the selection methods leave
	 * minimumPayType at the ticket method instead of overwriting it.
	 */
	boolean isTicketAll = false;
	/** 消息 **/
	private static final int MINIPAYMENT_REQ_WRONGTIPS = FIRST_VALUE++;
	private static final int MIMIPAYMENT_CHECKPASSWORDS_SUCCESS = FIRST_VALUE++;
	private static final int CHOOSE_OTHER_PAYMENT = FIRST_VALUE++;
	private static final int MINIPAYMENT_PAY_SUCCESS = FIRST_VALUE++;
	private static final int MINIPAYMENT_RESET_DIRECT = FIRST_VALUE++;
	private static final int MINIPAYMENT_CKECKPWD_WRONG = FIRST_VALUE++;
	private static final int MINIPAYMENT_CKECKPWD_CLOCK = FIRST_VALUE++;
	private static final int MINIPAYMENT_RESET_GET_CONDITION = FIRST_VALUE++;
	private static final int MINIPAYMENT_WRONG_FLAG = FIRST_VALUE++;
	private static final int DATA_FAILD = FIRST_VALUE++;
	/**
	 * Set when initNoPasswordsEvent finds the order within the no-password limit. onResume then
	 * keeps the password box hidden.
	 */
	private boolean isNoPWD;

	@Override
	protected void findViews() {

		// Layouts and ids are looked up by name through Resource rather than through generated
		// constants, so each name used here must match a resource in the layout.
		setContentView(Resource.getResourceByName(mLayoutClass, "activity_payment"));
		minimumPayment_titleText = (TextView) findViewById(Resource.getResourceByName(mIdClass,
				"minimumPayment_titleText"));
		payment_return = (Button)findViewById(Resource.getResourceByName(mIdClass, "payment_return"));
		payment_monetary = (TextView) findViewById(Resource.getResourceByName(mIdClass, "payment_monetary"));
		payment_payType = (TextView) findViewById(Resource.getResourceByName(mIdClass, "payment_payType"));
		payment_type_re = (RelativeLayout) findViewById(Resource.getResourceByName(mIdClass, "payment_type_re"));
		payment_tips = (TextView) findViewById(Resource.getResourceByName(mIdClass, "payment_tips"));
		payment_addTips = (TextView) findViewById(Resource.getResourceByName(mIdClass, "payment_addTips"));
		payment_includepwd = (RelativeLayout) findViewById(Resource.getResourceByName(mIdClass, "payment_includepwd"));
		payment_pwd = (PassWordEditText) findViewById(Resource.getResourceByName(mIdClass, "payment_pwd"));
		checkBoxTicketsPay = (CheckBox) findViewById(Resource.getResourceByName(mIdClass, "checkBoxTicketsPay"));
		payment_accountPay_re = (RelativeLayout) findViewById(Resource.getResourceByName(mIdClass, "payment_accountPay_re"));
		pwd_wrong = (TextView) findViewById(Resource.getResourceByName(mIdClass, "pwd_wrong"));
		payment_determin = (Button)findViewById(Resource.getResourceByName(mIdClass, "payment_determin"));
		checkBoxTicketsPayIntro = (Button) findViewById(Resource.getResourceByName(mIdClass, "checkBoxTicketsPayIntro"));
	}

	// 初始化界面
	@Override
	protected void initData() {

		// 已保存支付密码时不再显示密码输入
		if(IPOSApplication.STORE_BEAN.usePayPsw!=null){
			// With a saved password the confirm button works at once. Otherwise it waits until the
			// text watcher sees six characters.
			payment_includepwd.setVisibility(View.GONE);
			payment_determin.setEnabled(true);
		}else{
			payment_includepwd.setVisibility(View.VISIBLE);
			payment_determin.setEnabled(false);
		}		
		
		// A missing or unparsable amount only logs and leaves orderMoney at its previous value, 0
		// on first run, so the screen then shows a zero amount.
		try {
			if (IPOSApplication.STORE_BEAN.orderBean.getTxnAmt() != null) {
				orderMoney = Long.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt());
			}
		} catch (Exception e) {
			Global.debug("支付页面订单金额报错：" + e);
		}
		
		String monetaryText = TextUtils.getMoneyAsStr(orderMoney) + "元";
		// Colour and 1.5x size apply to characters 0 up to length-1, which styles everything
		// except the trailing unit character. For "12.34元" the range is 0 to 5.
		TextUtils.setTextSizeAndColor(payment_monetary, monetaryText, 0, (monetaryText.length()-1),"color_13252e",1.5f,getApplicationContext());
		pwd_wrong.setVisibility(View.GONE);
		// Starts as the full order. The ticket checkbox and add-card paths later reduce it by the
		// ticket share.
		IPOSApplication.STORE_BEAN.moneyNeedToAdd = orderMoney;
		// 版本号为“1”时为支付前置，否则为支付后置
		if ("1".equals(IPOSApplication.STORE_BEAN.orderBean.getVersionType())) {
			// In this mode the method arrives with the order, so the chooser row is hidden.
			payment_type_re.setVisibility(View.GONE);
			// 支付方式为添加银行卡
			if (Global.CONSTANTS_PAYTYPE_2.equals(IPOSApplication.STORE_BEAN.orderBean.getPayType())) {
				payment_tips.setVisibility(View.GONE);
				payment_addTips.setVisibility(View.VISIBLE); //添加银行卡支付 部分支付说明

				// The confirm button becomes a next-step button. submitPayEvent sends this mode to
				// the password check before add-card.
				payment_determin.setText(getString(Resource.getResourceByName(mStringClass,"addBankCard_nextBtn")));
				getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

			} else {
				// 设置确定按钮名称
				payment_determin.setText(getString(Resource.getResourceByName(mStringClass, "payment_determin")));
				// 支付方式为0表示余额支付,1表示银行卡支付,2表示添加银行卡支付,3表示和聚宝支付
				if (Global.CONSTANTS_PAYTYPE_0.equals(IPOSApplication.STORE_BEAN.orderBean.getPayType())) {
					// Order pay type codes map to methods: "0" is account, "3" is the HEJUBAO
					// method and anything else is a bank card.
					minimumPayType = Global.CONSTANTS_MINIMUM_PAYTYPE_ACCOUNT;
				} else if (Global.CONSTANTS_PAYTYPE_3.equals(IPOSApplication.STORE_BEAN.orderBean.getPayType())) {
					minimumPayType = Global.CONSTANTS_MINIMUM_PAYTYPE_HEJUBAO;

				} else {

					minimumPayType = Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD;
					// 默认选择银行卡支付,第一张银行卡
					if (IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems() != null
							&& IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems().size() > 0) {
						minimumPayType = Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD;
						// The first saved card becomes payBank. With no cards, DATA_FAILD leads
						// call to open the login error dialog, which reports a result and exits.
						payBank = (KJRecItem)IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems().get(0);
						Global.debug("bankinfo " + payBank);
					} else {
						this.runCallFunctionInHandler(DATA_FAILD, new Object[] { "提交数据不合法" });
					}
					
				}

				// Runs after minimumPayType is set, because gonePaymentTips reads it to decide
				// whether to show the add-card notice.
				initNoPasswordsEvent();
			}
		} else {
			Global.debug("支付后置");
			// Here the user chooses. initChoosePaymentTypeEvent first picks a default from
			// tickets, balance and cards, then initNoPasswordsEvent adjusts the password UI.
			payment_addTips.setEnabled(true);
			payment_type_re.setVisibility(View.VISIBLE);
			initChoosePaymentTypeEvent();// 支付方式选择事件
			initNoPasswordsEvent();// 是否开通免密支付
		}

		Global.debug("minimumPayType----" +minimumPayType);
		// Writes the chosen method back to the order as a code: account "0", HEJUBAO "3", card
		// "1", add-card "2". The ticket method matches none of these, so in that case the order's
		// pay type becomes null.
		String payType = null;
		if (minimumPayType != null) {
			if (minimumPayType.equals(Global.CONSTANTS_MINIMUM_PAYTYPE_ACCOUNT)) {
				payType = "0";
			} else if (minimumPayType.equals(Global.CONSTANTS_MINIMUM_PAYTYPE_HEJUBAO)) {
				payType = "3";
			} else if (minimumPayType.equals(Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD)) {
				payType = "1";
			} else if (minimumPayType.equals(Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD)) {
				payType = "2";
			}

			IPOSApplication.STORE_BEAN.orderBean.setPayType(payType);
		}

	}

	/**
	 * 签约的支付方式可用时显示银行卡信息
	 */
	private void refillBankInfo() {

		// 银行卡绑定信息
		List<KJRecItem> bindBankList = new ArrayList<KJRecItem>();
		// The body runs only when PayWay has at least seven characters. Otherwise neither payBank
		// nor the label changes.
		List<KJRecItem> bankList = IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems();
		String bankStr = null;
		if (!"".equals(IPOSApplication.STORE_BEAN.initRespBean.getPayWay()) && IPOSApplication.STORE_BEAN.initRespBean.getPayWay().length() >= 7) {
			// Character index 5 of PayWay gates debit cards (CRDTYPE "0") and index 6 gates credit
			// cards (CRDTYPE "1"); "1" means allowed. For PayWay "0000001", debit is refused and
			// credit is allowed.
			String deposit = IPOSApplication.STORE_BEAN.initRespBean.getPayWay().substring(5, 6);
			String credit = IPOSApplication.STORE_BEAN.initRespBean.getPayWay().substring(6, 7);
			
			if (bankList != null && bankList.size()>0) {
				// 循环银行卡,取出已绑定且卡类型受支持的银行卡
				for (int i = 0; i < bankList.size(); i++) {
					KJRecItem bank = bankList.get(i);
					if (Global.CONSTANTS_BANKBANDFLAG_BANDED.equals(bank.getBINDFLAG())) {
						if ("0".equals(bank.getCRDTYPE()) && "1".equals(deposit)) {
							bindBankList.add(bank);
						}else if("1".equals(bank.getCRDTYPE())&&credit.equals("1")){
							bindBankList.add(bank);
						}
					}
				}

				Global.debug("bindBankList:"+bindBankList);
				if (bindBankList.size() > 0) {
					// Defaults before the second pass: the add-card label, no card, and the
					// add-card method unless tickets cover everything.
					bankStr = "添加银行卡";
					payBank = null;
					Global.debug("isTicketAll:" + isTicketAll);
					if (!isTicketAll) {
						minimumPayType = Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD;
					}
					// 重新循环选择可用的银行卡
					for (int i = 0, size = bindBankList.size(); i < size; i++) {
						KJRecItem itemRec = bindBankList.get(i);
						if (Global.CONSTANTS_BANKBANDFLAG_BANDED.equals(itemRec.getBINDFLAG())) {
							if (!Global.CONSTANTS_ORDERTYPE_HEJUBAO.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())) {
								bankStr = itemRec.getBANKNAME() + "(" + itemRec.getBNKNOLAST() + ")";
								payBank = itemRec;
								payBankAGree = itemRec.getBNKAGRCD();
								// 没有全额电子劵支付才重新设置支付方式
								if (!isTicketAll) {
									minimumPayType = Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD;
								}
								Global.debug("bankStr1122:"+bankStr);
								break;
							}
							// A null or empty limit counts as unlimited. Otherwise the order
							// amount is compared with the limit as numbers.
							if (itemRec.getDKAMTLMT()==null||"".equals(itemRec.getDKAMTLMT())
									||Long.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt())<=Long.parseLong(itemRec.getDKAMTLMT())) {
								// 可用银行卡赋值
								bankStr = itemRec.getBANKNAME() + "(" + itemRec.getBNKNOLAST() + ")";
								payBank = itemRec;
								payBankAGree =itemRec.getBNKAGRCD();
								// 没有全额电子劵支付才重新设置支付方式
								if (!isTicketAll) {
									minimumPayType = Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD;
								}
								Global.debug("bankStr111:"+bankStr);
								break;
							}
							// A card over its limit is still taken when it carries the upgrade
							// flag; payOrder then sends such cards to the card pay screen.
							if (Global.CONSTANTS_BANKUPGRADEFLAG_UPGRADE.equals(itemRec.getDKEFFFLG())) {
								// 可用银行卡赋值
								bankStr = itemRec.getBANKNAME() + "(" + itemRec.getBNKNOLAST() + ")";
								payBank = itemRec;
								payBankAGree = itemRec.getBNKAGRCD();

								// 没有全额电子劵支付才重新设置支付方式
								if (!isTicketAll) {
									minimumPayType = Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD;
								}
								Global.debug("bankStr11000:"+bankStr);
								break;
							}

						} else {

							// A HEJUBAO balance that covers the order takes priority over adding a
							// card. useHejubao sets the label itself, so the return skips the
							// label update below.
							if (IPOSApplication.STORE_BEAN.canUseHejubaoPayFlag && IPOSApplication.STORE_BEAN.moneyInHeJuBao >= orderMoney) {
								useHejubao();
								return;
							}
							Global.debug("1:");
							payBank = null;
							// 没有全额电子劵支付才重新设置支付方式
							if (!isTicketAll) {
								minimumPayType = Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD;
							}

						}
						// Reached only when the current card was not taken. The label is reset so
						// that a card rejected by the limit tests never stays on screen.
						bankStr = "添加银行卡";
					}
				}else {

						// No supported bound card: the HEJUBAO balance is used if it is large
						// enough, otherwise add-card.
						if (IPOSApplication.STORE_BEAN.canUseHejubaoPayFlag && IPOSApplication.STORE_BEAN.moneyInHeJuBao >= orderMoney) {
							useHejubao();
							return;
						} else {
							Global.debug("2:");
							bankStr = "添加银行卡" ;
							payBank = null;
							// 没有全额电子劵支付才重新设置支付方式
							if (!isTicketAll) {
								minimumPayType = Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD;
							}

						}
				
				}
				
				}else {

					// No saved cards at all: the same fallback as above.
					if (IPOSApplication.STORE_BEAN.canUseHejubaoPayFlag && IPOSApplication.STORE_BEAN.moneyInHeJuBao >= orderMoney) {
						useHejubao();
						return;
					} else {
						Global.debug("1:");
						bankStr = "添加银行卡" ;
						payBank = null;
						// 没有全额电子劵支付才重新设置支付方式
						if (!isTicketAll) {
							minimumPayType = Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD;
						}
					}
				}
			Global.debug("minimumPayType222:" +minimumPayType);
				// Shows the bank name plus the last card digits, or the add-card text when no card
				// qualifies.
				payment_payType.setText(bankStr);
				setRSKRTTextView();
			}
		}

	
	/**
	 * 读取所选银行卡的可用金额
	 */
	private void setRSKRTTextView(){
		try {
			if (payBank != null){
				payBank.getABLAMT();
			}
		} catch (Exception e) {
			Global.error("MinimumPaymentActivity.setRSKRTTextView Exception：", e);
		}
	}
	
	/**
	 * 使用和聚宝支付
	 */
	private void useHejubao() {
		// Clears payBank so the card branches never use a stale card, and labels the method with
		// the HEJUBAO balance. The method itself stays at tickets while isTicketAll is true.
		payBank = null;
		long heJuBaoMoney = IPOSApplication.STORE_BEAN.moneyInHeJuBao;
		payment_payType.setText("和聚宝余额(" + TextUtils.getMoneyAsStr(heJuBaoMoney) + "元)");
		
		//和聚宝余额显示
		if(StreamsUtils.isStrNotBlank(IPOSApplication.STORE_BEAN.loginRespBean.getAcAblAmt())){
			String hjbAvl = TextUtils.getMoneyAsStr(IPOSApplication.STORE_BEAN.loginRespBean.getAcAblAmt())+ "元";
		}
		
		//设置
		if (!isTicketAll) {
			minimumPayType = Global.CONSTANTS_MINIMUM_PAYTYPE_HEJUBAO;
		}
	}

	/**
	 * 支付方式选择事件
	 */
	private void initChoosePaymentTypeEvent() {
		// 优先使用电子劵支付，其次使用余额或银行卡支付
		if (IPOSApplication.STORE_BEAN.canUseTicketPayFlag && IPOSApplication.STORE_BEAN.ticketCanUse > 0) {
			// Tickets are pre-checked and their full usable value becomes the ticket share. If
			// they cover the order, the ticket method is final; otherwise the remainder is
			// assigned to balance or cards. Example: order 1000 with tickets 1200 gives the ticket
			// method; tickets 300 give amount 300 and another method for the remaining 700.
			amount = IPOSApplication.STORE_BEAN.ticketCanUse;
			checkBoxTicketsPay.setText("可用电子券   " + TextUtils.getMoneyAsStr(amount) + "元");
			payment_accountPay_re.setVisibility(View.VISIBLE);
			checkBoxTicketsPay.setChecked(true);
			if (IPOSApplication.STORE_BEAN.ticketCanUse >= orderMoney) {
				minimumPayType = Global.CONSTANTS_MINIMUM_PAYTYPE_TICKET;
				isTicketAll = true;
				
			} else {
				initChooseOtherPaymentTypeEvent();
			}
		} else {
			Global.debug("initChooseOtherPaymentTypeEvent");
			payment_accountPay_re.setVisibility(View.GONE);
			initChooseOtherPaymentTypeEvent();
		}
		
		// 如果都不支持，再提示充值
		if (!IPOSApplication.STORE_BEAN.canUseTicketPayFlag && !IPOSApplication.STORE_BEAN.canUseHejubaoPayFlag
				&& !IPOSApplication.STORE_BEAN.canUsebankPayFlag
				&& (IPOSApplication.STORE_BEAN.moneyInAccount < orderMoney)) {
			// Shown only when tickets, HEJUBAO and cards are all disabled and the account balance
			// is short. The confirm button then reports a result and exits instead of paying.
			pwd_wrong.setVisibility(View.VISIBLE);
			pwd_wrong.setText("您的帐户余额不足，点击确定按钮前往和包客户端完成充值后再进行操作"+"");
		}
	}

	/**
	 * 余额或其余支付方法
	 */
	private void initChooseOtherPaymentTypeEvent() {
		// The account balance wins if it is enabled and covers the order, or if balance plus
		// tickets cover it and some balance exists. Example: order 1000, balance 600, tickets 500;
		// the total 1100 covers it, so the account method is chosen even with the account flag
		// off.
		Global.debug("canUsebankPayFlag:" + IPOSApplication.STORE_BEAN.canUsebankPayFlag);
		// 余额支付
		if ((IPOSApplication.STORE_BEAN.canUseAccountPayFlag && IPOSApplication.STORE_BEAN.moneyInAccount >= orderMoney)
				|| ((IPOSApplication.STORE_BEAN.moneyInAccount + IPOSApplication.STORE_BEAN.ticketCanUse >= orderMoney) && IPOSApplication.STORE_BEAN.moneyInAccount > 0)
				) {
			long moneyInAccount = IPOSApplication.STORE_BEAN.moneyInAccount;
			payment_payType.setText("和包余额(" + TextUtils.getMoneyAsStr(moneyInAccount) + "元)");
			
			if (!isTicketAll) {
				minimumPayType = Global.CONSTANTS_MINIMUM_PAYTYPE_ACCOUNT;
			}
		} else if (IPOSApplication.STORE_BEAN.canUsebankPayFlag) {
			refillBankInfo();
		}
	}

	/**
	 * 检查是否开通免密支付
	 */
	private void initNoPasswordsEvent() {
		// If any of these four values is missing, no-password payment cannot be judged, so the
		// password UI is used.
		if ((IPOSApplication.STORE_BEAN.orderBean.getOrderType() == null
				|| IPOSApplication.STORE_BEAN.loginRespBean.getUsernpFlg() == null
				|| IPOSApplication.STORE_BEAN.loginRespBean.getUsernpBal() == null
				|| IPOSApplication.STORE_BEAN.orderBean.getTxnAmt() == null)) {
			gonePaymentTips();
		} else {
			//和聚宝订单除外
			if (!Global.CONSTANTS_ORDERTYPE_HEJUBAO.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())
					//是否开通了免密支付
					&& Global.CONSTANTS_USERNPFLG_YES.equals(IPOSApplication.STORE_BEAN.loginRespBean.getUsernpFlg())
					//订单金额<= 免密支付设置的金额
					&&Long.valueOf(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt()) <= Long.valueOf(IPOSApplication.STORE_BEAN.loginRespBean
							.getUsernpBal())) {
				// Within the limit the notice is shown, the keyboard and password box are hidden
				// and confirm is enabled, so submitPayEvent will pay without a check. Example:
				// amount 500 with limit 1000 qualifies; amount 1500 does not.
				payment_tips.setVisibility(View.VISIBLE);
				payment_addTips.setVisibility(View.GONE);
				getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
				minimumPayment_titleText.setText(getResources().getString(
						Resource.getResourceByName(mStringClass, "payment_smallfree_yes")));
				payment_includepwd.setVisibility(View.GONE);
				payment_determin.setEnabled(true);
			
				isNoPWD = true;
			} else {
				gonePaymentTips();
			}
		}
	}

	/**
	 * 未开通免密支付时的界面设置
	 */
	private void gonePaymentTips() {
		// Restores the password-entry state: keyboard shown, normal title, and the add-card notice
		// only for the add-card method.
		payment_tips.setVisibility(View.GONE);
		getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		minimumPayment_titleText.setText(getResources().getString(
				Resource.getResourceByName(mStringClass, "payment_smallfree_no")));
		if(minimumPayType!=null&&Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD.equals(minimumPayType)){
			payment_addTips.setVisibility(View.VISIBLE);
			
		}else {
			payment_addTips.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onDone(ResponseBean rBean) {
		// The progress dialog is dismissed for every reply, before any branch runs.
		this.cancelProgressDialog();

		// A true result from the base handling ends processing here and returns false.
		if (super.onDone(rBean)) {
			return false;
		}
		// Branches on the request key: the password check, the payment keys and the reset
		// pre-check.
		String requestKey = rBean.getRequestKey();
		// 确认支付密码
		if ("801202".equals(requestKey)) {

			if (rBean.isOk()) {

				// Saves the verified password in the store so that later screens and retries reuse
				// it instead of asking again.
				IPOSApplication.STORE_BEAN.usePayPsw = passwordsInput;
				this.runCallFunctionInHandler(MIMIPAYMENT_CHECKPASSWORDS_SUCCESS, null);
			} else {
				// On failure, an empty message gives a generic error. URM20050 and URM20051 get
				// the lock and wrong-password dialogs through call, and any other code shows the
				// server message.
				if (rBean.getResponseMsg() == null || "".equals(rBean.getResponseMsg())) {
					showMessageDialog(getResources().getString(
							Resource.getResourceByName(mStringClass, "common_request_error_unknow")));
					
				} else {
					if ("URM20050".equals(rBean.getResponseCode())) {//密码锁死
						this.runCallFunctionInHandler(MINIPAYMENT_CKECKPWD_CLOCK, new Object[] { rBean
								.getResponseMsg() });
						
					} else if("URM20051".equals(rBean.getResponseCode())){//密码错误
						
						this.runCallFunctionInHandler(MINIPAYMENT_CKECKPWD_WRONG, new Object[] { rBean
								.getResponseMsg() });
						
					}else{
						showErrorDialog(rBean.getResponseMsg());
					}
					
				}
			}

			// The password branch returns true without consulting the base class.
			return true;
		} else if ("801500".equals(requestKey) || "801508".equals(requestKey)
				|| "801506".equals(requestKey) || "801504".equals(requestKey)
				|| "801514".equals(requestKey)) {
		 //支付结果
			if (rBean.isOk()) {
				
				// A successful payment opens the success screen with the callback URL, payment
				// date, time and amount from the reply.
				PayOrderRespbean refund = (PayOrderRespbean)rBean;
				gotoPaymentSuccessActivity(refund.getCallbackUrl(), refund.getUsrPayDt(), 
						refund.getUsrPayTm(),refund.getOrdAmt());
			} else {
				// Failures differ by mode. Version "1" orders show the message in a plain failure
				// dialog; other orders are offered another method.
				if(IPOSApplication.STORE_BEAN.orderBean.getVersionType() != null && "1".equals(IPOSApplication.STORE_BEAN.orderBean.getVersionType())){
					if(StreamsUtils.isStrNotBlank(rBean.getResponseMsg())){
						this.runCallFunctionInHandler(MINIPAYMENT_WRONG_FLAG, new Object[]{rBean.getResponseMsg()});
					}else{
						this.runCallFunctionInHandler(MINIPAYMENT_WRONG_FLAG, null);
					}
					
				}else{
					this.runCallFunctionInHandler(CHOOSE_OTHER_PAYMENT, new Object[] { rBean.getResponseMsg() });
				}
			}
		} else if ("801204".equals(rBean.getRequestKey())) {

			// 请求成功
			if (rBean.isOk()) {
				// setFlg "Y" allows a direct reset, while "N" or "M" need verification conditions;
				// any other value does nothing.
				ResetPreCheckResp resetPreCheckResp = (ResetPreCheckResp) rBean;
				String setFlg = resetPreCheckResp.getSetFlg();
				if (setFlg.equals("Y")) {
					this.runCallFunctionInHandler(MINIPAYMENT_RESET_DIRECT, new Object[] { resetPreCheckResp });
				} else if (setFlg.equals("N") || setFlg.equals("M")) {
					this.runCallFunctionInHandler(MINIPAYMENT_RESET_GET_CONDITION, new Object[] { resetPreCheckResp });
				}
			} else {
				// A failed pre-check with no message leaves the screen unchanged.
				if (StreamsUtils.isStrNotBlank(rBean.getResponseMsg())) {
					this.runCallFunctionInHandler(MINIPAYMENT_REQ_WRONGTIPS, new Object[] { rBean.getResponseMsg() });
				}

			}
		}

		// Payment and reset replies end by returning the base class's verdict.
		return super.onDone(rBean);
	}

	// 进行事件监听
	@Override
	protected void addAction() {
		// Confirm is enabled exactly when the field holds six characters; five or seven disable
		// it.
		payment_pwd.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence text, int start, int before, int count) {
				if (text != null && text.toString().length() == 6) {
					payment_determin.setEnabled(true);// 当密码长度为6时，确定按钮设置为可用
				} else {
					payment_determin.setEnabled(false);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence text, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		payment_return.setOnClickListener(this);
		payment_determin.setOnClickListener(this);
		payment_type_re.setOnClickListener(this);
		// Checking the box runs the store's automatic ticket selection before ticketCanUse is
		// read.
		checkBoxTicketsPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					IPOSApplication.autoSelectTickes();

					// With full cover, the ticket share equals the order and nothing remains to
					// add. With partial cover, order 1000 and tickets 300 give amount 300 and
					// moneyNeedToAdd 700.
					if (IPOSApplication.STORE_BEAN.ticketCanUse >= orderMoney) {

						minimumPayType = Global.CONSTANTS_MINIMUM_PAYTYPE_TICKET;
						isTicketAll = true;
						amount = orderMoney;
						IPOSApplication.STORE_BEAN.moneyNeedToAdd = 0;
						updatePayType();

					} else {
						isTicketAll = false;
						amount = IPOSApplication.STORE_BEAN.ticketCanUse;
						IPOSApplication.STORE_BEAN.moneyNeedToAdd = orderMoney - amount;
					}

				} else {

					Global.debug("ticket  " + isTicketAll + IPOSApplication.STORE_BEAN.moneyInAccount
							+ IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems());
					// Unchecking moves the whole order back onto the other methods.
					IPOSApplication.STORE_BEAN.moneyNeedToAdd = orderMoney;
					amount = 0;
					// If tickets alone could have paid but the balance cannot, and there are no
					// saved cards (a null or empty list), the user is asked to add a card.
					// Otherwise, when tickets had covered everything, the method is chosen again
					// through updatePayType.
					if (IPOSApplication.STORE_BEAN.canUseTicketPayFlag
							&& (IPOSApplication.STORE_BEAN.ticketCanUse >= orderMoney)
							&& (IPOSApplication.STORE_BEAN.moneyInAccount < orderMoney)
							&& IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems() == null) {
						showBindBankDialog();
					} else if (IPOSApplication.STORE_BEAN.canUseTicketPayFlag
							&& (IPOSApplication.STORE_BEAN.ticketCanUse >= orderMoney)
							&& (IPOSApplication.STORE_BEAN.moneyInAccount < orderMoney)
							&& IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems() != null
							&& IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems().size() <= 0) {
						showBindBankDialog();
					} else if (IPOSApplication.STORE_BEAN.ticketCanUse >= orderMoney) {

						isTicketAll = false;
						updatePayType();

					}

				}

			}
		});
		checkBoxTicketsPayIntro.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Shows the ticket rules title and text from string resources.
				new ExplainInformationDialog(MinimumPaymentActivity.this, getString(Resource.getResourceByName(
						mStringClass, "tickets_use")), getString(Resource.getResourceByName(mStringClass,
						"tickets_use_info"))).show();
			}
		});
	}

	/**
	 * Re-shows the method after the ticket box changes. With full ticket cover the chooser row is
	 * hidden, greyed and not clickable; otherwise it returns in blue and clickable.
	 */
	final void updatePayType() {

		// 隐藏随后绑卡提示
		payment_addTips.setVisibility(View.GONE);
		if (isTicketAll) {
			payment_type_re.setVisibility(View.GONE); // 支付方式全电子现金支付不可选
			payment_payType.setTextColor(getResources().getColor(
					Resource.getResourceByName(mColorClass, "mid_grey")));
			payment_type_re.setClickable(false);
		} else {
			payment_type_re.setVisibility(View.VISIBLE);
			payment_payType.setTextColor(getResources().getColor(
					Resource.getResourceByName(mColorClass, "pay_blue")));
			payment_type_re.setClickable(true);
		}

		// A method picked earlier in the chooser is restored unless tickets cover everything;
		// without one, the default choice is recomputed. The card branch needs the chooser to have
		// supplied a card.
		if (payTypeVo != null) {
			if (!isTicketAll) {
				minimumPayType = payTypeVo.getPayType();
			}
			if (minimumPayType.equals(Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD)) {
				payBank = payTypeVo.getPayBank();
				payBankAGree = payBank.getBNKAGRCD();
				payment_payType.setText(payTypeVo.getPayTypeText() + "(" + payBank.getBNKNOLAST() + ")");
				
			} else {
				payment_payType.setText(payTypeVo.getPayTypeText());
			}
		} else {

			initChooseOtherPaymentTypeEvent(); 

		}
	}

	@Override
	public void onClick(View v) {

		// Ids are resolved by name on each click. The return, type row and confirm ids are the
		// ones addAction registers.
		if (v.getId() == Resource.getResourceByName(mIdClass, "payment_return")) {
			showGiveupDialog();
		} else if (v.getId() == Resource.getResourceByName(mIdClass, "payment_change")) {
			gotoPaytypeChoose();
			
		} else if (v.getId() == Resource.getResourceByName(mIdClass, "payment_type_re")) {
			gotoPaytypeChoose();
			
		}else if (v.getId() == Resource.getResourceByName(mIdClass, "payment_addTips")) { //添加银行卡支付 部分支付说明
			gotoPaytypeChoose();
			
			
		} else if (v.getId() == Resource.getResourceByName(mIdClass, "payment_determin")) {
			// Pays only if some method is enabled or the balance covers the order. Otherwise
			// result "2001" goes through the host callback when one is set, or else the
			// ResultManager singleton, and the app exits.
			if (IPOSApplication.STORE_BEAN.canUseTicketPayFlag || IPOSApplication.STORE_BEAN.canUsebankPayFlag
					|| IPOSApplication.STORE_BEAN.canUseHejubaoPayFlag
					|| IPOSApplication.STORE_BEAN.moneyInAccount >= orderMoney) {
				
				submitPayEvent();		
				
			} else {
				if (IPOSApplication.STORE_BEAN.payResultCall != null) {
					ResultManager result = new ResultManager();
					
					result.setResult(new ResultBean("2001"));
					IPOSApplication.STORE_BEAN.payResultCall.payResult(result.getResult());
				} else {
					ResultManager.getInstance().setResult(new ResultBean("2001"));					
					
				}
				Global.exit();
			}
			
		} else if (v.getId() == Resource.getResourceByName(mIdClass, "payment_forgetpwd")) {
			// Forgot-password asks the server which reset route applies; the answer comes back in
			// onDone.
			sendResetPreCheckRequest();
		}
	}
	
	/**
	 * 提交支付(确定按钮)
	 */
	private void submitPayEvent() {
		// A missing method defaults to add-card.
		if (minimumPayType == null) {
			minimumPayType = Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD;
		}
		
		// A password is required unless no-password payment is on, the order is not HEJUBAO and
		// the amount is within the no-password limit. Front-loaded add-card orders always ask for
		// one.
		if ("1".equals(IPOSApplication.STORE_BEAN.orderBean.getVersionType())  //支付前置 且  支付方式为随后绑卡（2）时 输入密码进行支付
				&& Global.CONSTANTS_PAYTYPE_2.equals(IPOSApplication.STORE_BEAN.orderBean.getPayType())) {
			
			usePasswordsPayEvent(); //使用密码支付
		} else if (Global.CONSTANTS_USERNPFLG_YES.equals(IPOSApplication.STORE_BEAN.loginRespBean.getUsernpFlg())) {
			
			if (!Global.CONSTANTS_ORDERTYPE_HEJUBAO.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())
					&& Long.valueOf(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt()) <= Long
							.valueOf(IPOSApplication.STORE_BEAN.loginRespBean.getUsernpBal())) {
				/* 免密支付埋点 */
				CalneNixUtil.dcTrack("ipos_p2_confirmPay_confirm", "200023", "确认付款");
				// Only this path reaches payEvent without a password check.
				payEvent();
			} else {
				usePasswordsPayEvent();
			}

		} else {
			usePasswordsPayEvent();//未开通免密时校验支付密码
			
		}
	}

	
	/**
	 * 使用密码支付
	 */
	private void usePasswordsPayEvent() {
		
		/* 确认付款埋点 */
		if(IPOSApplication.STORE_BEAN.orderBean.getOrderType()!=null&&!Global.CONSTANTS_ORDERTYPE_HEJUBAO.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())){
			// Sends a tracking event whose code depends on whether tickets are usable. HEJUBAO
			// orders and orders without a type are not tracked.
			if (IPOSApplication.STORE_BEAN.canUseTicketPayFlag && IPOSApplication.STORE_BEAN.ticketCanUse > 0) {
				CalneNixUtil.dcTrack("ipos_p2_inputPwd2_confirmPay", "200033", "确认付款");
			}else {
				CalneNixUtil.dcTrack("ipos_p2_inputPwd1_confirmPay", "200031", "确认付款");
			}
		}
				 // Takes the typed digits. If none, or fewer than six, were typed, a password
				 // saved by an earlier successful check is used instead.
				 passwordsInput = payment_pwd.getCount();
		
				if (passwordsInput == null) {//以前付款存储的密码
					if(IPOSApplication.STORE_BEAN.usePayPsw !=null){
						passwordsInput =IPOSApplication.STORE_BEAN.usePayPsw;
					}
					
				}else if(passwordsInput!=null  && passwordsInput.length()<6){//输入密码位数小于6
					if(IPOSApplication.STORE_BEAN.usePayPsw!=null){
						passwordsInput =IPOSApplication.STORE_BEAN.usePayPsw;
					}
				}
				
				// An empty password gives the empty toast and any length other than six gives the
				// too-short toast. Only six characters go to the server check, and its success
				// reply continues the payment.
				if (passwordsInput == null || "".equals(passwordsInput)) {
					showToastText(getResources().getString(
							Resource.getResourceByName(mStringClass, "payment_pwdEmpty")));
				} else {
					if (passwordsInput.length() != 6) {
						showToastText(getResources().getString(
								Resource.getResourceByName(mStringClass, "payment_pwdTooShort")));
					} else {
						pwd_wrong.setVisibility(View.GONE);
						if (passwordsInput == null) {
							//以前付款存储的密码
							if(IPOSApplication.STORE_BEAN.usePayPsw !=null){
								passwordsInput =IPOSApplication.STORE_BEAN.usePayPsw;
							}
						}
						sendAuthPasswordsRequest(passwordsInput);
					}
				}
		
		
	}

	/**
	 * 按支付方式发起支付
	 */
	private void payEvent() {
		// Dispatches by method. Tickets need both the usable ticket amount and the ticket balance
		// to cover the order, and HEJUBAO needs its balance to cover it. Account and card go
		// straight to payOrder, and add-card opens the add-card flow. A shortfall is shown in
		// pwd_wrong and nothing is sent.
		if (minimumPayType == null) {
			minimumPayType = Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD;
		}
		if (minimumPayType.equals(Global.CONSTANTS_MINIMUM_PAYTYPE_TICKET)) {
			if (IPOSApplication.STORE_BEAN.ticketCanUse >= orderMoney
					&& IPOSApplication.STORE_BEAN.moneyInTickets >= orderMoney) {
				payOrder();
			} else {
				pwd_wrong.setVisibility(View.VISIBLE);
				pwd_wrong.setText("您的电子劵可用金额不足，请选择其他支付方式");
			}
		} else if (minimumPayType.equals(Global.CONSTANTS_MINIMUM_PAYTYPE_ACCOUNT)) {
			payOrder();
		} else if (minimumPayType.equals(Global.CONSTANTS_MINIMUM_PAYTYPE_HEJUBAO)) {
			if (IPOSApplication.STORE_BEAN.moneyInHeJuBao >= orderMoney) {
				payOrder();
			} else {
				pwd_wrong.setVisibility(View.VISIBLE);
				pwd_wrong.setText("您的和聚宝余额不足，请选择其他支付方式");
			}
		} else if (minimumPayType.equals(Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD)) {
			payOrder();
		} else if (minimumPayType.equals(Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD)) {
			gotoKJAddCard(true);
		}
	}

	/**
	 * 跳转快捷支付
	 */
	final void gotoKJAddCard(boolean checkNum) {

			// With usable tickets ticked, the password-based add-card screen is used; otherwise
			// the bank list opens. checkNum is only passed on.
			if(!(IPOSApplication.STORE_BEAN.canUseTicketPayFlag && IPOSApplication.STORE_BEAN.ticketCanUse > 0	
					&& (this.checkBoxTicketsPay.isChecked()))){
				gotoBankList(checkNum);
			}else{
				gotoKJAddCardPwdActivity(checkNum);
			}
		
		
	}
	
	private void gotoBankList(boolean checkNum) {
		// The request carries zeros for balance and HEJUBAO and only the ticket share. The
		// remainder is stored in moneyNeedToAdd for the next screen; order 1000 with amount 300
		// leaves 700.
		Intent intent = new Intent(this,KJShowAddBankListActivity.class);
		PayOrderReqBean bean = new PayOrderReqBean();
 		bean.setMoneyUseAccount(0);
 		bean.setACCNYAMT("0");
 		bean.setFUNDAMT("0");
 		bean.setMoneyUseTickets(amount);	
 		
		IPOSApplication.STORE_BEAN.moneyNeedToAdd = orderMoney - amount;
		intent.putExtra("payOrderReqBean", bean);
		intent.putExtra("fromPage", "CONSTANTS_CAN_RETURN"); //随后绑卡增加返回按钮
		startActivity(intent);
		
		
	}
	
	

	/**
	 * 跳转到添加银行卡
	 */
	private void gotoKJAddBankCardActivity() {
		// Builds the same request as the bank list path plus the verified password, but does not
		// update moneyNeedToAdd.
		Intent intent = new Intent(this, KJAddBankCardActivity.class);
		PayOrderReqBean bean = new PayOrderReqBean();
		bean.setMoneyUseAccount(0);
		bean.setACCNYAMT("0");
		bean.setFUNDAMT("0");
		bean.setMoneyUseTickets(amount);
		bean.setPayPwd(passwordsInput);
		intent.putExtra("payOrderReqBean", bean);
		intent.putExtra("fromPage", "CONSTANTS_CAN_RETURN"); //随后绑卡增加返回按钮
		startActivity(intent);

	}

	/**
	 * 跳转到添加银行卡
	 */
	private void gotoKJAddCardPwdActivity(boolean checkNum) {
		Intent intent = new Intent(this, KJAddCardInputPwdActivity.class);
		PayOrderReqBean bean = new PayOrderReqBean();
		bean.setMoneyUseAccount(0);
		bean.setACCNYAMT("0");
		bean.setFUNDAMT("0");
		bean.setMoneyUseTickets(amount);
		IPOSApplication.STORE_BEAN.moneyNeedToAdd =orderMoney - amount;

		// isTicketChecked is true only when the box is ticked and checkNum is true. The bind-card
		// dialog passes false, so that path never marks tickets.
		if (this.checkBoxTicketsPay.isChecked() && checkNum) {
			intent.putExtra("isTicketChecked", true);
		} else {
			intent.putExtra("isTicketChecked", false);
		}
		intent.putExtra("payOrderReqBean", bean);
		intent.putExtra("fromPage", "CONSTANTS_CAN_RETURN"); //随后绑卡增加返回按钮
		startActivity(intent);

	}

	final void showBindBankDialog() {

		// Confirm records a tracking event and opens the add-card flow without the ticket mark;
		// cancel only records tracking.
		new ConfirmDialog(this, "提示", getResources().getString(
				Resource.getResourceByName(mStringClass, "show_bind_bank")), "添加银行卡",

		new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				/* 添加银行卡埋点 */
				CalneNixUtil.dcTrack("ipos_p2_inputPwd3_addBC", "200035", "添加银行卡");
				
				gotoKJAddCard(false);
			}
		}, "取消",
		new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CalneNixUtil.dcTrack("ipos_p2_inputPwd3_cancleAddBC", "200034", "取消");
			}
		}

		).show();
	}

	/**
	 * 提交网络请求，进行验证，输入密码支付订单
	 * 
	 * @param pwds
	 *            密码
	 */
	private void sendAuthPasswordsRequest(String pwds) {
		// The progress dialog stays up until onDone dismisses it on the reply. The phone number
		// and password go in one check request.
		this.showProgressDialog("请稍候...");
		// 密码验证
		CheckPayPasswordsReq bean = new CheckPayPasswordsReq();
		bean.setPhoneNo(IPOSApplication.STORE_BEAN.MobilePhone);
		bean.setPayPsw(pwds);
		this.addProcess(bean);
	}

	final void sendResetPreCheckRequest() {
		// The reply, handled as the reset pre-check in onDone, decides between a direct reset and
		// the condition screen.
		this.showProgressDialog("正在查询重置方式，请稍后...");
		ResetPreCheckReq resetPreCheckReq = new ResetPreCheckReq();
		resetPreCheckReq.setMobileNo(IPOSApplication.STORE_BEAN.MobilePhone);
		this.addProcess(resetPreCheckReq);
	}

	@Override
	public void call(int funId, Object[] param) {
		// Runs work handed over from onDone. Request errors clear the field and show the message,
		// or a generic one when it is absent.
		if (funId == MINIPAYMENT_REQ_WRONGTIPS) {
			payment_pwd.emptyEdit();
			pwd_wrong.setVisibility(View.VISIBLE);
			if (param == null || param.length <= 0) {
				pwd_wrong.setText(getResources().getString(
						Resource.getResourceByName(mStringClass, "common_request_error_unknow")));
			} else {
				String message = (String) param[0];
				
				if (message == null || "".equals(message)) {
					pwd_wrong.setText(getResources().getString(
							Resource.getResourceByName(mStringClass, "common_request_error_unknow")));
				} else {
					pwd_wrong.setText(message);
					
				}

			}
		} else if (funId == MINIPAYMENT_WRONG_FLAG){
			// Version "1" payment failure: the field is cleared, the inline error hidden and the
			// message shown in a dialog.
			String message = (param == null || param.length <= 0) ? getResources().getString(
					Resource.getResourceByName(mStringClass, "common_request_error_unknow")) : (String)param[0];
			payment_pwd.emptyEdit();
			pwd_wrong.setVisibility(View.GONE);
			payFails(message);
		} else if (funId == MINIPAYMENT_RESET_DIRECT) {

			gotoResetPasswordsActivity();

		} else if (funId == MINIPAYMENT_RESET_GET_CONDITION) {
			gotoResetConditionActivity(param);
		} else if (funId == MIMIPAYMENT_CHECKPASSWORDS_SUCCESS) {
			// After a successful check the box is hidden and payment continues. Front-loaded
			// add-card orders go to add-card; all others go to payEvent.
			payment_includepwd.setVisibility(View.GONE);
			payment_determin.setEnabled(true);
			// 如果版本号为“1”且支付方式为添加银行卡的话，跳到添加银行卡界面
			if ("1".equals(IPOSApplication.STORE_BEAN.orderBean.getVersionType())) {
				if (Global.CONSTANTS_PAYTYPE_2.equals(IPOSApplication.STORE_BEAN.orderBean.getPayType())) {
					gotoKJAddCard(true);
				} else {
					// 验证支付密码通过后发起支付
					payEvent();
				}
			} else {
				// 验证支付密码通过后发起支付
				payEvent();
			}

		} else if (MINIPAYMENT_CKECKPWD_CLOCK == funId) { //密码锁死
			// A locked password offers forgot-password or cancel, and a wrong one offers
			// forgot-password or retry. Both clear the field first.
			payment_pwd.emptyEdit();
			showChangePWDDialogOfLock();
		} else if (MINIPAYMENT_CKECKPWD_WRONG == funId) {
			payment_pwd.emptyEdit();
			showChangePWDDialog();
		} else if (DATA_FAILD == funId) {
			// Expects the message as param[0]. The dialog reports result "0001" and exits.
			showLoginErrorDialog((String) param[0]);
		} else if (CHOOSE_OTHER_PAYMENT == funId) {

			showChooseDialog((String) param[0]);
		}
	}

	// 密码验证非锁死
	private void showChangePWDDialog() {
		new ConfirmDialog(this, "提示", this.getString(Resource.getResourceByName(mStringClass,
				"common_request_passwordError")), "忘记密码", new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Forgot-password reuses the pre-check request. Retry only records tracking and
				// leaves the cleared field for new input.
				CalneNixUtil.dcTrack("ipos_p4_inputPwd1_forgetPwd", "400002", "忘记密码");
				sendResetPreCheckRequest();
			}
		}, "重试", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CalneNixUtil.dcTrack("ipos_p4_inputPwd1_again", "400001", "重试");
			}
		}

		).show();
	}

	// 密码验证锁死

	private void showChangePWDDialogOfLock() {
		new ConfirmDialog(this, "提示", this.getString(Resource.getResourceByName(mStringClass,
				"common_request_passwordClock")), "忘记密码", new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				CalneNixUtil.dcTrack("ipos_p4_inputPwd2_forgetPwd", "400004", "忘记密码");
				// Same as the wrong-password dialog, but with cancel instead of retry.
				sendResetPreCheckRequest();
			}
		}, "取消", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CalneNixUtil.dcTrack("ipos_p4_inputPwd2_cancle", "400003", "取消");
			}
		}

		).show();
	}

	/**
	 * 支付失败后提示选择其他支付方式
	 */
	private void showChooseDialog(String message) {
		new ConfirmDialog(this, "提示", message, "其他支付方式", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CalneNixUtil.dcTrack("ipos_p2_inputMAC2_chooseOther", "200040", "选择其他支付方式");
				// Opens the chooser with the chooser request code, so onActivityResult applies the
				// new choice.
				Intent intent = new Intent(MinimumPaymentActivity.this, MinimumChangePaymentActivity.class);
				startActivityForResult(intent, Global.CONSTANTS_REQUESTCODE_GOTOCHOOSEPAYTYPE);
			}
		}, "返回", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CalneNixUtil.dcTrack("ipos_p2_SC_cancle", "200039", "返回");
			}
		}

		).show();
	}

	private void showLoginErrorDialog(String message) {
		MessageDialog dialog = new MessageDialog(this, getResources()
				.getString(Resource.getResourceByName(mStringClass, "common_tips")), message,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (IPOSApplication.STORE_BEAN.payResultCall != null) {
							ResultManager result = new ResultManager();
							
							result.setResult(new ResultBean("0001"));
							IPOSApplication.STORE_BEAN.payResultCall.payResult(result.getResult());
							
						} else {
							
							ResultManager.getInstance().setResult(new ResultBean("0001"));
						}
						MinimumPaymentActivity.this.finish();
						Global.exit();
					}

				}, null);
		// Not cancelable, so the only way out is the button that reports "0001", finishes and
		// exits.
		dialog.setCancelable(false);
		dialog.show();
	}

	private void gotoResetConditionActivity(Object[] param) {
		// param[0] must be the pre-check reply. Its question, secure phone, ID flag, card number
		// and bank name go to the condition screen.
		ResetPreCheckResp resetPreCheckResp = (ResetPreCheckResp) param[0];
		Intent intent = new Intent(this, ResetPwdConditionActivity.class);
		intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_QUES1, resetPreCheckResp.getQues1());
		intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_SECMBL, resetPreCheckResp.getSecMbl());
		intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_IDCARD, resetPreCheckResp.getIdNoFlag());
		intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_CARDNO, resetPreCheckResp.getCardNo());
		intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_BNKNAME, resetPreCheckResp.getBnkName());
		startActivity(intent);

	}

	/**
	 * 进入重置密码页面
	 */
	private void gotoResetPasswordsActivity() {

		// Opens the reset screen with the direct reset type and with flags marking the payment
		// page as the origin.
		Intent intent = new Intent(this, ResetPasswordsActivity.class);
		intent.putExtra(Global.INTENT_GOTOCHANGEPWS_RESETTYPE, Global.CONSTANTS_RESETTYPE_DER);
		intent.putExtra("INTENT_GOTORESETPWD_FROMFLAG", "INTENT_GOTORESETPWD_FROMPAYPAGE");
		intent.putExtra("VIEW_FROM_DIRECT_RESETPWD", "VIEW_FROM_DIRECT_RESETPWD");
		startActivity(intent);

	}

	/**
	 * 支付成功页面
	 */
	private void gotoPaymentSuccessActivity(String callbackUrl, String payDate, String payTime, String orderAmt) {
		// Passes the reply fields to the success screen and finishes this one, so back does not
		// return to payment.
		Intent intent = new Intent(this, MinimumPaymentSuccessActivity.class);
		intent.putExtra(Global.INTENT_GOTOMINIPAYMENTSUCCESS_URL, callbackUrl);
		intent.putExtra("payDate", payDate);
		intent.putExtra("payTime", payTime);
		intent.putExtra("orderAmt", orderAmt);
		startActivity(intent);
		finish();
	}

	/**
	 * 支付失败对话框
	 **/
	private void payFails(String msg) {
		// Shows the failure message in a dialog with no action attached.
		MessageDialog messageDialog = new MessageDialog(this, getResources().getString(
				Resource.getResourceByName(mStringClass, "common_tips")), msg);
		messageDialog.show();
	}

	/**
	 * 选择支付页面
	 */
	private void gotoPaytypeChoose() {		
		
		//非和聚宝订单时埋点
		if(!Global.CONSTANTS_ORDERTYPE_HEJUBAO.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())){
			//开通免密且订单金额在免密额度内——埋点：200022
			if (Global.CONSTANTS_USERNPFLG_YES.equals(IPOSApplication.STORE_BEAN.loginRespBean.getUsernpFlg())
					&& Long.valueOf(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt()) <= Long
							.valueOf(IPOSApplication.STORE_BEAN.loginRespBean.getUsernpBal())) {
				// The tracking code depends on the state: no-password eligible, usable tickets, or
				// anything else. HEJUBAO orders are not tracked.
				CalneNixUtil.dcTrack("ipos_p2_confirmPay_changePay", "200022", "切换支付方式");
				
			}else if(IPOSApplication.STORE_BEAN.canUseTicketPayFlag && IPOSApplication.STORE_BEAN.ticketCanUse > 0){//可使用电子券——埋点：200030
				CalneNixUtil.dcTrack("ipos_p2_inputPwd1_changePay", "200030", "切换支付方式");
			}else {
				//其余情况——埋点：200032
				CalneNixUtil.dcTrack("ipos_p2_inputPwd2_changePay", "200032", "切换支付方式");
			}
			
		}		
		// The choice comes back in onActivityResult under the same request code.
		Intent intent = new Intent(this, MinimumChangePaymentActivity.class);
		startActivityForResult(intent, Global.CONSTANTS_REQUESTCODE_GOTOCHOOSEPAYTYPE);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Global.debug("返回了" + requestCode + resultCode);
		if (requestCode == Global.CONSTANTS_REQUESTCODE_GOTOCHOOSEPAYTYPE) {
			if (ACTIVITYFORRESULT_RESULT_SUCCESS == resultCode) {
				// Only a successful chooser result is used. payTypeVo is kept so updatePayType can
				// reapply it after a ticket change.
				payTypeVo = (MinimumPayTypeVo) data.getSerializableExtra(Global.INTENT_GOTOBACKMINIPAYMENT_PAYVO);

				// An add-card choice opens the add-card flow at once. Unless the no-password limit
				// applies, the password box is shown again for when the user returns. Both inner
				// branches of the no-password test open the flow.
				if (Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD.equals(payTypeVo.getPayType())) {
					if (Global.CONSTANTS_USERNPFLG_YES.equals(IPOSApplication.STORE_BEAN.loginRespBean
							.getUsernpFlg())) {
						//限非和聚宝分支
						if (!Global.CONSTANTS_ORDERTYPE_HEJUBAO.equals(IPOSApplication.STORE_BEAN.orderBean
								.getOrderType())
								&& Long.valueOf(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt()) <= Long
										.valueOf(IPOSApplication.STORE_BEAN.loginRespBean.getUsernpBal())) {
							gotoKJAddCard(true);

						} else {
							gotoKJAddCard(true);
							payment_includepwd.setVisibility(View.VISIBLE);
							payment_tips.setVisibility(View.GONE);
						}
					} else {
						gotoKJAddCard(true);
						payment_includepwd.setVisibility(View.VISIBLE);
						payment_tips.setVisibility(View.GONE);
					}
				} else {
					// 设置支付方式的类型常量
					minimumPayType = payTypeVo.getPayType();

					if (minimumPayType.equals(Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD)) {
						payBank = payTypeVo.getPayBank();
						payBankAGree = payBank.getBNKAGRCD();
						payment_payType.setText(payTypeVo.getPayTypeText() + "(" + payBank.getBNKNOLAST() + ")");
					} else {
						payment_payType.setText(payTypeVo.getPayTypeText());
					}
					payment_addTips.setVisibility(View.GONE);
				}
				// Any earlier inline error is cleared after a successful choice.
				pwd_wrong.setVisibility(View.GONE);
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	// 支付支付方式
	private void payOrder() {
		Global.debug("进入payOrder");
		
		// Tickets send the whole order as ticket money. Account sends the ticket share plus the
		// rest from the balance; order 1000 with amount 400 gives 400 and 600. HEJUBAO sends the
		// whole order as the fund amount.
		if (minimumPayType == null) {
			minimumPayType = Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD;
		}
		if (minimumPayType.equals(Global.CONSTANTS_MINIMUM_PAYTYPE_TICKET)) {// 电子劵
			Global.debug("CONSTANTS_MINIMUM_PAYTYPE_TICKET");
			sendPayRequest(orderMoney, 0, "0");
			
		} else if (minimumPayType.equals(Global.CONSTANTS_MINIMUM_PAYTYPE_ACCOUNT)) { // 余额
			Global.debug("CONSTANTS_MINIMUM_PAYTYPE_ACCOUNT");
			sendPayRequest(amount, orderMoney - amount, "0");
			
		} else if (minimumPayType.equals(Global.CONSTANTS_MINIMUM_PAYTYPE_HEJUBAO)) { // 和聚宝

			Global.debug("CONSTANTS_MINIMUM_PAYTYPE_HEJUBAO");
			sendPayRequest(0, 0, orderMoney + "");
			
		} else if (minimumPayType.equals(Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD)) { // 银行卡
			Global.debug("CONSTANTS_MINIMUM_PAYTYPE_BANKCARD");
			// This is the over-limit route for HEJUBAO orders: the card has a limit, DKSUPFLG is
			// "1" and moneyNeedToAdd exceeds the limit. Cards without the upgrade flag go to
			// province and city entry, by SMS when both type fields are "0" and directly
			// otherwise. Upgraded cards go to the card pay screen.
			if(Global.CONSTANTS_ORDERTYPE_HEJUBAO.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())
					&&payBank.getDKAMTLMT()!=null&&!"".equals(payBank.getDKAMTLMT()) 
					&&"1".equals(payBank.getDKSUPFLG())
					&&IPOSApplication.STORE_BEAN.moneyNeedToAdd > Long.parseLong(payBank.getDKAMTLMT())){
				
				/* 确认付款（单笔额度超限） */
				CalneNixUtil.dcTrack("ipos_p3_inputPwd_confirmPay", "300001", "确认付款");
				
				Global.debug("payBank.getCRDPROVTYP()："+payBank.getCRDPROVTYP());
				Global.debug("payBank.getCRDCITYTYP()："+payBank.getCRDCITYTYP());
				if (!Global.CONSTANTS_BANKUPGRADEFLAG_UPGRADE.equals(payBank.getDKEFFFLG()))
				{
					
					if("0".equals(payBank.getCRDPROVTYP())&&"0".equals(payBank.getCRDCITYTYP())
							){//省份地市通过短信获取
						Global.debug("gotoUpgradeGetSmsPay");
						gotoUpgradeGetSmsPay();
					}else
					{//省份地市直接输入
						Global.debug("\t\t\t\t\t\tgotoUpgrade");
						gotoUpgrade();
					}

				}else {
					Global.debug("\t\t\t\t\t\tgotoBankCardPayActivity");
					gotoBankCardPayActivity();
				}
				
			}else if (IPOSApplication.STORE_BEAN.MobilePhone.equals(payBank.getBNKMBLNO())
					&& IPOSApplication.STORE_BEAN.isAuthentication) {//安全认证判断
				if ("0".equals(payBank.getSMSTYP()) || ("1".equals(payBank.getSMSTYP()) && IPOSApplication.STORE_BEAN.isAuthentication)) {
					//可以免短信的就直接支付了
					
					if ("1".equals(IPOSApplication.STORE_BEAN.orderBean.getVersionType())) {
						
						String deposit ;
						String credit ;
						// Both version branches apply the same PayWay gate as refillBankInfo:
						// index 5 for debit and index 6 for credit. A refused type shows a message
						// and sends nothing. With PayWay shorter than seven characters nothing
						// happens.
						if(!"".endsWith(IPOSApplication.STORE_BEAN.initRespBean.getPayWay())&&IPOSApplication.STORE_BEAN.initRespBean.getPayWay().length() >= 7){
							  deposit = IPOSApplication.STORE_BEAN.initRespBean.getPayWay().substring(5, 6);
							  credit = IPOSApplication.STORE_BEAN.initRespBean.getPayWay().substring(6, 7);
							
						if (payBank.getCRDTYPE().equals("0")) {
							if (deposit.equals("1")) {
								Global.debug("CONSTANTS_SUPPORT_DEPOSIT");
								sendBankPayRequest(payBank);
							}else{
								showMessageDialog("不支持账户快捷借记卡支付");
							}
						} else {
							if (credit.equals("1")) {
								Global.debug("CONSTANTS_SUPPORT_CREDIT");
								sendBankPayRequest(payBank);
							}else{
								showMessageDialog("不支持账户快捷信用卡支付");
							}
						}
						
						}
					} else {
						Global.debug(" 可以免短信的就直接支付了");
						String deposit ;
						String credit;
						if(!"".endsWith(IPOSApplication.STORE_BEAN.initRespBean.getPayWay())&&IPOSApplication.STORE_BEAN.initRespBean.getPayWay().length() >= 7){
							deposit = IPOSApplication.STORE_BEAN.initRespBean.getPayWay().substring(5, 6);
							credit = IPOSApplication.STORE_BEAN.initRespBean.getPayWay().substring(6, 7);
						
						if (payBank.getCRDTYPE().equals("0")) {
							if (deposit.equals("1")) {
								Global.debug(" CONSTANTS_SUPPORT_DEPOSIT");
								sendBankPayRequest(payBank);
							}else{
								showMessageDialog("不支持账户快捷借记卡支付");
							}
						} else {
							if (credit.equals("1")) {
								Global.debug(" CONSTANTS_SUPPORT_CREDIT");
								sendBankPayRequest(payBank);
							}else{
								showMessageDialog("不支持账户快捷信用卡支付");
							}
						}
						
						}
					}

				} else {
					Global.debug(" 进入银行界面");
					gotoBankCardPayActivity();
				}
			} else {
				Global.debug("安全认证判断:进入短信界面");
				gotoBankCardPayActivity();

			}
		} else if (minimumPayType.equals(Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD)) {
			Global.debug(" 添加银行卡支付");
			// The add-card method leaves this screen for the add-card flow instead of sending a
			// request.
			gotoKJAddCard(true);
		}

	}

	// 发送支付请求
	private void sendPayRequest(long tiket, long account, String spl) {
		// tiket is the ticket money, account the balance money and spl the HEJUBAO amount as text;
		// the two amounts are formatted as money strings. HEJUBAO orders also get large-pay flag
		// "0".
		this.showProgressDialog("正在提交支付请求...");
		PayOrderReqBean bean = new PayOrderReqBean();
		bean.setMoneyUseAccount(account);
		bean.setACCNYAMT(TextUtils.getMoneyAsStr(account));
		bean.setFUNDAMT(TextUtils.getMoneyAsStr(spl));
		if (IPOSApplication.STORE_BEAN.orderBean.getOrderType().equals(Global.CONSTANTS_ORDERTYPE_HEJUBAO)) {
			bean.setLrgPayFlg("0");
		}
		bean.setPAYCAPMOD("1");
		bean.setMoneyUseTickets(tiket);
		bean.setPayPwd(passwordsInput);
		this.addProcess(bean);

	}

	// 免密（无短信校验），直接发送请求
	private void sendBankPayRequest(KJRecItem item ) {
		this.showProgressDialog("正在提交支付请求...");
		PayOrderReqBean bean = new PayOrderReqBean();
		// HEJUBAO orders use sign flag "2", empty province and city, and a large-pay flag set by
		// comparing the amount with the card limit: order 5000 with limit 2000 gives "1", and no
		// limit gives "0". Other orders take the card's own sign flag.
		if (IPOSApplication.STORE_BEAN.orderBean.getOrderType().equals(Global.CONSTANTS_ORDERTYPE_HEJUBAO)) {
			bean.KJSignFlag = "2";
			bean.setCrdProv("");
			bean.setCrdCity("");
			if (item.getDKAMTLMT() != null && !"".equals(item.getDKAMTLMT())) {
				if (Long.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt())>Long.parseLong(item.getDKAMTLMT())) {
					bean.setLrgPayFlg("1");//超出单笔额度
				}else {
					bean.setLrgPayFlg("0");//在单笔额度内
				}
			} else {
				bean.setLrgPayFlg("0");

			}
		}else {
			bean.KJSignFlag = item.SIGNFLG;
		}

		bean.setMoneyUseAccount(0);
		bean.setACCNYAMT("0");
		bean.setFUNDAMT("0");
		bean.setMoneyUseTickets(amount);
		bean.setPayPwd(passwordsInput);
		bean.KJBankArgCode = item.getBNKAGRCD();
		bean.KJBindType = item.getBINDTYPE();
		bean.KJSMSType = item.getSMSTYP();
		bean.KJCardType = item.getCRDTYPE();
		bean.setSupType("KT");
		bean.setPAYCAPMOD("8");
		// The card pays the part not covered by tickets; order 1000 with amount 300 gives 700.
		bean.setSPLAMT(TextUtils.getMoneyAsStr(orderMoney-amount));
		bean.setBankNo(item.getBNKNO());
		// Uses the store phone number, since payOrder reaches this method only when that number
		// matches the card's phone.
		bean.bnkMblNo = IPOSApplication.STORE_BEAN.MobilePhone;

		Global.debug("============开始支付请求============");
		this.addProcess(bean);
	}

	// 快捷支付请求
	private void sendPayRequest() {
		// Card request without tickets, built from payBank. For HEJUBAO orders it needs payBank's
		// limit to parse as a number. The progress dialog is shown after the request is queued.
		PayOrderReqBean bean = new PayOrderReqBean();
		
		if (IPOSApplication.STORE_BEAN.orderBean.getOrderType().equals(Global.CONSTANTS_ORDERTYPE_HEJUBAO)) {
			bean.KJSignFlag = "2";
			bean.setCrdProv("");
			bean.setCrdCity("");
			if (Long.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt())>Long.parseLong(payBank.getDKAMTLMT())) {
				bean.setLrgPayFlg("1");//超出单笔额度
			}else {
				bean.setLrgPayFlg("0");//在单笔额度内
			}
		}else {
			bean.KJSignFlag = payBank.getSIGNFLG();
		}

		bean.setMoneyUseAccount(0);
		bean.setACCNYAMT("0");
		bean.setFUNDAMT("0");
		bean.setMoneyUseTickets(0);
		bean.setPayPwd(passwordsInput);
		bean.KJBankArgCode = payBank.getBNKAGRCD();
		bean.KJBindType = payBank.getBINDTYPE();

		bean.KJCheckCode = "";
		bean.KJSMSJrnNo = "";
		bean.KJSMSType = payBank.getSMSTYP();

		// 添加卡类型
		bean.KJCardType = payBank.getCRDTYPE();

		bean.setSupType("KT");
		bean.setPAYCAPMOD("8");
		bean.setSPLAMT(TextUtils.getMoneyAsStr(orderMoney));
		bean.setBankNo(payBank.getBNKNO());
		bean.bnkMblNo = payBank.getBNKMBLNO();
		this.addProcess(bean);

		this.showProgressDialog("正在提交支付请求...");
	}

	/**
	 * 去银行快捷支付（绑定并支付）
	 */
	private void gotoBankCardPayActivity() {
		// Passes the card and a request holding only the ticket share and the password; the next
		// screen completes the card payment.
		Intent intent = new Intent(this, MinimumChooseBankCardActivity.class);
		PayOrderReqBean bean = new PayOrderReqBean();
		bean.setMoneyUseAccount(0);
		bean.setACCNYAMT("0");
		bean.setFUNDAMT("0");
		bean.setMoneyUseTickets(amount);
		bean.setPayPwd(passwordsInput);
		intent.putExtra("recItem", payBank);
		intent.putExtra("payOrderReqBean", bean);
		startActivity(intent);

	}

	/**
	 * 支付方式为银行卡支付时，通过短信获取省份地市
	 **/
	private void gotoUpgradeGetSmsPay() {

		// Province and city are left blank and payType is "2". Used for over-limit cards whose
		// province and city types are both "0".
		Intent intent = new Intent(this, WGPaymentGetSmsActivity.class);
		PayOrderReqBean bean = new PayOrderReqBean();
		bean.setMoneyUseAccount(0);
		bean.setACCNYAMT("0");
		bean.setFUNDAMT("0");
		bean.setMoneyUseTickets(0);
		bean.setPayPwd(passwordsInput);
		bean.setCrdProv("");
		bean.setCrdCity("");
		intent.putExtra("bankInfor", payBank);
		intent.putExtra("payOrderReqBean", bean);
		intent.putExtra("payType", "2");

		startActivity(intent);
	}

	/**
	 * 商户升级
	 **/
	private void gotoUpgrade() {
		// Passes the card, the whole order amount and the password, then finishes this screen.
		KJRecItem bank = payBank;
		Intent intent = new Intent(MinimumPaymentActivity.this, PayUpgradeActivity.class);
		PayOrderReqBean bean = new PayOrderReqBean();
		bean.setMoneyUseAccount(0);
		bean.setACCNYAMT("0");
		bean.setMoneyUseTickets(0);
		bean.setFUNDAMT("0");
		bean.setPayPwd(passwordsInput);

		intent.putExtra("recItem", bank);
		intent.putExtra("moneyNeedtoAdd", orderMoney);
		intent.putExtra("payOrderReqBean", bean);
		startActivity(intent);
		MinimumPaymentActivity.this.finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		
		// Back asks before abandoning the payment, and the key press is consumed.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			showGiveupDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 提示是否要放弃对话框
	 */
	private void showGiveupDialog() {
		// Confirming reports "2001" through the host callback or the ResultManager singleton and
		// exits. There is no cancel handler.
		new ConfirmDialog(this, "提示", "确认放弃支付？", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (IPOSApplication.STORE_BEAN.payResultCall != null) {
					ResultManager result = new ResultManager();
					
					result.setResult(new ResultBean("2001"));
					IPOSApplication.STORE_BEAN.payResultCall.payResult(result.getResult());
					
				} else {
					ResultManager.getInstance().setResult(new ResultBean("2001"));
				}
				
				Global.exit();
			}
		}, null).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
        // A store flag set elsewhere opens the chooser once on resume; it is cleared first so the
        // chooser does not reopen.
        if(IPOSApplication.STORE_BEAN.INTENT_GOTOMINI_FORCHOOSEPAYMENT){
        	IPOSApplication.STORE_BEAN.INTENT_GOTOMINI_FORCHOOSEPAYMENT = false;//标记
        		gotoPaytypeChoose();
        }
        
		Global.debug("isNoPWD  "+isNoPWD);
		
			// Without no-password payment and without a saved password, the box stays visible and
			// confirm follows the six-character rule. Otherwise the box is hidden and confirm is
			// enabled.
			if(!isNoPWD&&IPOSApplication.STORE_BEAN.usePayPsw==null){ //不免密且未保存支付密码的情况
				
				if(payment_pwd.getCount().length() == 6){
					
					payment_includepwd.setVisibility(View.VISIBLE);
					payment_determin.setEnabled(true);
	
				}else{
					
					payment_includepwd.setVisibility(View.VISIBLE);
					payment_determin.setEnabled(false);
	
				}
				
				
			}else {
				
				payment_includepwd.setVisibility(View.GONE);
				payment_determin.setEnabled(true);
				
			}
		
		
		
	}
	
	
	
	
}
