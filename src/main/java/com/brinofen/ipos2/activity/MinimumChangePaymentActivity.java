/*
 * Lets the user pick another payment method. It reads the shared IPOSApplication.STORE_BEAN and
 * builds display rows for account balance, each eligible bound bank card, 和聚宝 balance and an "add
 * bank card" entry, then shows them through MinimumPayTypeListAdapter. buildMinimumPayTypeVo turns
 * one payment type into a MinimumPayTypeVo with its label, usable amount and selected flag. It
 * takes the auto-selected type and card from static fields of MinimumPaymentActivity. findViews
 * must run before addAction and initData, because both use the view fields it assigns.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.adapter.MinimumPayTypeListAdapter;
import com.brinofen.ipos2.adapter.vo.MinimumPayTypeVo;
import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 压缩版的更多付款方式选择页面
 * 
 * 注意:此处只处理页面，如何选中后的处理，全部交回付款页面处理
 * 
 */
public class MinimumChangePaymentActivity extends BaseActivity {

	/**
	 * View fields are looked up by resource name in findViews and are null until it runs.
	 */
	private Button change_payment_return;
	private ListView listViewPayType;
	private TextView change_payment_tips;
	private MinimumPayTypeListAdapter listViewPayTypeAdapter;
	/**
	 * A raw list of MinimumPayTypeVo rows in display order, which the adapter shows as given.
	 */
	private List payTypeList;
	
	/**
	 * Only the return button gets this listener in addAction, so the id check just guards against
	 * other views.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		public void onClick(View v) {
			if (v.getId() == change_payment_return.getId()) {// 返回
				finish();
			}
		}
	};
	
	
	/**
	 * 生成付款方式列表中的付款选项
	 * 
	 * @param payType
	 *            付款方式
	 * @param moneyInThisPayType
	 *            该付款方式的金额
	 * @param temppayBank
	 *            银行卡付款时对应的银行卡，其他付款方式为null
	 * @return MinimumPayTypeVo 返回的付款方式
	 */
	private MinimumPayTypeVo buildMinimumPayTypeVo(String payType,
			long moneyInThisPayType, KJRecItem temppayBank) {

		// At most one of these flags becomes true, picked by
		// MinimumPaymentActivity.minimumPayType. Only the flag for this row's payType reaches
		// setCanPayFlag, so a row is marked only when it is the auto-selected type. For example,
		// with ACCOUNT auto-selected, the account row is marked and card rows are not.
		boolean canPayFlagTicket = false;// 电子劵
		boolean canPayFlagAccount = false;// 账户余额
		boolean canPayFlagHeJuBao = false;// 聚宝
		boolean canPayFlagBankCard = false;// 银行卡

		MinimumPayTypeVo tempMinimumPayTypeVo = new MinimumPayTypeVo();// 返回值
		tempMinimumPayTypeVo.setPayType(payType);
		tempMinimumPayTypeVo.setAmount(moneyInThisPayType);
		
		// 是自动选中的付款方式
		String currentPayType = MinimumPaymentActivity.minimumPayType;
		if (Global.CONSTANTS_MINIMUM_PAYTYPE_TICKET.equals(currentPayType)) {
			canPayFlagTicket = true;
		} else if (Global.CONSTANTS_MINIMUM_PAYTYPE_ACCOUNT.equals(currentPayType)) {
			canPayFlagAccount = true;
		} else if (Global.CONSTANTS_MINIMUM_PAYTYPE_HEJUBAO.equals(currentPayType)) {
			canPayFlagHeJuBao = true;
		} else if (Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD.equals(currentPayType)) {
			// A card row is marked only if its BNKAGRCD equals
			// MinimumPaymentActivity.payBankAGree, so among several bound cards just the matching
			// one is flagged.
			if (Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD.equals(payType)) {
				if (temppayBank != null) {
					if (temppayBank.getBNKAGRCD().equals(
							MinimumPaymentActivity.payBankAGree))
						canPayFlagBankCard = true;
				}
			}
		}

		if (Global.CONSTANTS_MINIMUM_PAYTYPE_TICKET.equals(payType)) {// 电子劵
			tempMinimumPayTypeVo.setPayTypeText("电子劵余额(" + TextUtils.getMoneyAsStr(moneyInThisPayType) + "元)");
			tempMinimumPayTypeVo.setPayBankType("");
			tempMinimumPayTypeVo.setPayBankNoLast("");
			tempMinimumPayTypeVo.setCanPayFlag(canPayFlagTicket);
			
			// The usable voucher amount is TxnAmt times UseOrderRat, capped at AcAblAmt. For
			// example, TxnAmt 1000 and rate 5 give 5000, which AcAblAmt 3000 caps to "3000". A
			// blank rate, or any parse error caught below, leaves payCanUseStr unset.
			if (StreamsUtils.isStrNotBlank(IPOSApplication.STORE_BEAN.loginRespBean.getUseOrderRat())) {
				try {
					Long long_AcAblAmt_temp = Long
							.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt())
							* Long.parseLong(IPOSApplication.STORE_BEAN.loginRespBean.getUseOrderRat());
					if (long_AcAblAmt_temp >= Long.parseLong(IPOSApplication.STORE_BEAN.loginRespBean.getAcAblAmt())) {
						long_AcAblAmt_temp = Long.parseLong(IPOSApplication.STORE_BEAN.loginRespBean.getAcAblAmt());
					}
					tempMinimumPayTypeVo.setPayCanUseStr(String.valueOf(long_AcAblAmt_temp));
				} catch (Exception e) {
				}
			}
		} else if (Global.CONSTANTS_MINIMUM_PAYTYPE_ACCOUNT.equals(payType)) {// 账户余额
			tempMinimumPayTypeVo.setPayTypeText("和包余额("
					+ TextUtils.getMoneyAsStr(moneyInThisPayType) + "元)");
			tempMinimumPayTypeVo.setPayBankType("");
			tempMinimumPayTypeVo.setPayBankNoLast("");
			tempMinimumPayTypeVo.setCanPayFlag(canPayFlagAccount);
			
			/*
			 * 如果初始化返回的是多少钱，则只能显示这么多钱
			 */
			if (StreamsUtils.isStrNotBlank(IPOSApplication.STORE_BEAN.loginRespBean
					.getAcAblAmt())
					&& StreamsUtils
							.isStrNotBlank(IPOSApplication.STORE_BEAN.loginRespBean
									.getAcAblAmt())) {
				long long_AcAblAmt_temp = 0;
				long_AcAblAmt_temp = Long.parseLong(IPOSApplication.STORE_BEAN.loginRespBean
						.getAcAblAmt());
				if (long_AcAblAmt_temp <= moneyInThisPayType) {
					tempMinimumPayTypeVo
							.setPayCanUseStr(String.valueOf(long_AcAblAmt_temp));
				} else {
					tempMinimumPayTypeVo
					.setPayCanUseStr(String.valueOf(moneyInThisPayType));
				}				
			}
		} else if (Global.CONSTANTS_MINIMUM_PAYTYPE_HEJUBAO.equals(payType)) {// 和聚宝显示
			tempMinimumPayTypeVo.setPayTypeText("和聚宝余额("
					+ TextUtils.getMoneyAsStr(moneyInThisPayType) + "元)");
			/*
			 * 如果初始化返回的是多少钱，则只能显示这么多钱
			 */
			if (StreamsUtils.isStrNotBlank(IPOSApplication.STORE_BEAN.loginRespBean
					.getAcAblAmt())) {
				long long_AcAblAmt_temp = 0;
				long_AcAblAmt_temp = Long.parseLong(IPOSApplication.STORE_BEAN.loginRespBean
						.getAcAblAmt());
				if (long_AcAblAmt_temp <= moneyInThisPayType) {
					tempMinimumPayTypeVo
							.setPayCanUseStr(String.valueOf(long_AcAblAmt_temp));
				} else {
					tempMinimumPayTypeVo
					.setPayCanUseStr(String.valueOf(moneyInThisPayType));
				}				
			}
			tempMinimumPayTypeVo.setPayBankType("");
			tempMinimumPayTypeVo.setPayBankNoLast("");
			tempMinimumPayTypeVo.setCanPayFlag(canPayFlagHeJuBao);
		} else if (Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD.equals(payType)) {// 指定银行的付款选项
			// A null card leaves only payType and amount set on the returned row.
			if (temppayBank != null) {
				String CRDTYPE = "";// 是借记卡还是贷记卡
				// Any CRDTYPE other than the debit constant, including null, is labelled as a
				// credit card.
				if (Global.CONSTANTS_BANKCARD_CARDTYPE_DEBIT
						.equals(temppayBank.getCRDTYPE()))
					CRDTYPE = "储蓄卡";
				else
					CRDTYPE = "信用卡";
				tempMinimumPayTypeVo.setPayBank(temppayBank);
				tempMinimumPayTypeVo.setPayTypeText(temppayBank.getBANKNAME());
				tempMinimumPayTypeVo.setPayBankType(CRDTYPE);
				tempMinimumPayTypeVo.setPayBankNoLast("(尾号"
						+ temppayBank.getBNKNOLAST() + ")");// 设定尾号
				
				// The card's ABLAMT string is shown as is; a blank value leaves the usable amount
				// unset.
				if (StreamsUtils
						.isStrNotBlank(temppayBank
								.getABLAMT())) {
					tempMinimumPayTypeVo
							.setPayCanUseStr(temppayBank
									.getABLAMT());
				}
				
				tempMinimumPayTypeVo.setCanPayFlag(canPayFlagBankCard);
			}
		} else if (Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD.equals(payType)) {// 添加银行卡付款选项
			tempMinimumPayTypeVo.setPayTypeText("+添加银行卡");
			tempMinimumPayTypeVo.setPayBankType("");
			tempMinimumPayTypeVo.setPayBankNoLast("");
		}
		return tempMinimumPayTypeVo;
	}
	
	/**
	 * 跳转回原付款页面
	 */
	private void gotoPaymentActivity() {
		// Reopens PaymentActivity with MINIMUM_PAYTYPE_STATE set to MORE, then finishes so this
		// screen leaves the back stack.
		Intent paymentintent = new Intent(MinimumChangePaymentActivity.this,
				PaymentActivity.class);
		paymentintent.putExtra(
				Global.CONSTANTS_MINIMUM_PAYTYPE_STATE,
				Global.CONSTANTS_MINIMUM_PAYTYPE_MORE);
		startActivity(paymentintent);
		finish();
	}

	@Override
	protected void addAction() {
		change_payment_return.setOnClickListener(listener);
	}

	@Override
	protected void findViews() {
		// The layout and ids are resolved by name through Resource at runtime, so renaming them in
		// resources breaks these lookups.
		setContentView(Resource.getResourceByName(mLayoutClass,
				"activity_change_choosepayment"));
		change_payment_return = (Button) findViewById(Resource.getResourceByName(
				mIdClass, "change_payment_return"));
		listViewPayType = (ListView) findViewById(Resource.getResourceByName(
				mIdClass, "listViewPayType"));
		change_payment_tips = (TextView) findViewById(Resource.getResourceByName(
				mIdClass, "change_payment_tips"));
	}
	
	@Override
	protected void initData() {
		// On this screen the return button is shown and the tips text is hidden.
		change_payment_return.setVisibility(View.VISIBLE);
		change_payment_tips.setVisibility(View.GONE);
		
		// Rows are added in a fixed order: account, eligible bank cards, 和聚宝, then "add bank
		// card". Card rows carry amount 0 because their usable amount comes from ABLAMT.
		payTypeList = new ArrayList();
		if (IPOSApplication.STORE_BEAN.canUseAccountPayFlag) {// 账户余额-有余额
			MinimumPayTypeVo tempMinimumPayTypeVo = buildMinimumPayTypeVo(
					Global.CONSTANTS_MINIMUM_PAYTYPE_ACCOUNT,
					IPOSApplication.STORE_BEAN.moneyInAccount, null);
			payTypeList.add(tempMinimumPayTypeVo);
		}
		if (IPOSApplication.STORE_BEAN.canUsebankPayFlag) {// 判断是否有支持的银行的银行卡
			List tempKJRecItemList = IPOSApplication.STORE_BEAN.loginRespBean
					.getKtRecItems();
			Global.debug(tempKJRecItemList);
			if (tempKJRecItemList != null && tempKJRecItemList.size() > 0) {
				int tempRecItemsSize = tempKJRecItemList.size();
				String bankCanPayFlagDebit = "";// 是否支持借记卡支付6位标志位
				String bankCanPayFlagCredit = "";// 是否支持贷记卡支付7位标志位
				// 是否显示下列银行，根据第六七位标识位
				if (!"".equals(IPOSApplication.STORE_BEAN.initRespBean.getPayWay())
						&& IPOSApplication.STORE_BEAN.initRespBean.getPayWay()
								.length() >= 7) {
					bankCanPayFlagDebit = IPOSApplication.STORE_BEAN.initRespBean
							.getPayWay().substring(5, 6);
					bankCanPayFlagCredit = IPOSApplication.STORE_BEAN.initRespBean
							.getPayWay().substring(6, 7);

					Global.debug("6" + bankCanPayFlagDebit);
					Global.debug("7" + bankCanPayFlagCredit);

					for (int i = 0; i < tempRecItemsSize; i++) {
						KJRecItem tempkKJRecItem = (KJRecItem) tempKJRecItemList
								.get(i);
						// A card is listed only when MCAKTFLAG equals YKT, it is bound, and its
						// type is enabled by the PayWay flag. CRDTYPE is compared here against the
						// literal strings "0" and "1".
						if (Global.CONSTANTS_BANKCARD_YKT
								.equals(tempkKJRecItem.getMCAKTFLAG())) {// 是否是运行显示的银行卡
							// 查询是否关联过 START
							if (Global.CONSTANTS_BANKBANDFLAG_BANDED
									.equals(tempkKJRecItem.getBINDFLAG())) {// 是否关联
								if ("0".equals(tempkKJRecItem.getCRDTYPE())
										&& (bankCanPayFlagDebit.equals("1"))) {// 借记卡
									// 如果是聚宝支付，则额外一层判断 START
									if (Global.CONSTANTS_ORDERTYPE_HEJUBAO
											.equals(IPOSApplication.STORE_BEAN.orderBean
													.getOrderType())) {
										if (tempkKJRecItem.getDKAMTLMT() != null
												&& !"".equals(tempkKJRecItem
														.getDKAMTLMT())) {
											// For 和聚宝 orders with a non-blank limit, a debit card is
											// added when the order amount is within it, or above it
											// with the card marked upgraded. Both amounts must be
											// numeric, because they are parsed with no catch.
											if (Long.parseLong(IPOSApplication.STORE_BEAN.orderBean
													.getTxnAmt()) > Long
													.parseLong(tempkKJRecItem
															.getDKAMTLMT())) {
												// For example, TxnAmt 20000 against DKAMTLMT 10000
												// is over the limit, so the card is added only when
												// DKEFFFLG marks it upgraded; otherwise it is
												// silently skipped.
												if (Global.CONSTANTS_BANKUPGRADEFLAG_UPGRADE
														.equals(tempkKJRecItem
																.getDKEFFFLG())) {
													MinimumPayTypeVo tempMinimumPayTypeVo = buildMinimumPayTypeVo(
															Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD,
															0, tempkKJRecItem);
													payTypeList
															.add(tempMinimumPayTypeVo);
													Global.debug("1");
													Global.debug(tempMinimumPayTypeVo);
												}
											} else {
												Global.debug("2");
												MinimumPayTypeVo tempMinimumPayTypeVo = buildMinimumPayTypeVo(
														Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD,
														0, tempkKJRecItem);
												payTypeList.add(tempMinimumPayTypeVo);
												Global.debug(tempMinimumPayTypeVo);
											}
										} else {// 无限额
											// A null or empty DKAMTLMT is treated as no limit, so
											// the card is added regardless of the order amount.
											MinimumPayTypeVo tempMinimumPayTypeVo = buildMinimumPayTypeVo(
													Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD,
													0, tempkKJRecItem);
											payTypeList.add(tempMinimumPayTypeVo);
										}
									} else {
										Global.debug("3");
										MinimumPayTypeVo tempMinimumPayTypeVo = buildMinimumPayTypeVo(
												Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD,
												0, tempkKJRecItem);
										payTypeList.add(tempMinimumPayTypeVo);
									}
									// 如果是聚宝支付，则额外一层判断 END
								} else if ("1".equals(tempkKJRecItem
										.getCRDTYPE())
										&& (bankCanPayFlagCredit.equals("1"))) {// 贷记卡
									Global.debug("4");
									MinimumPayTypeVo tempMinimumPayTypeVo = buildMinimumPayTypeVo(
											Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD,
											0, tempkKJRecItem);
									payTypeList.add(tempMinimumPayTypeVo);
									Global.debug(tempMinimumPayTypeVo);
								}
							}
							// 查询是否关联过 END
						}
					}
				}
			}
		}
		// The 和聚宝 row comes after the card rows, using moneyInHeJuBao as its amount.
		if (IPOSApplication.STORE_BEAN.canUseHejubaoPayFlag) {// 和聚宝-有余额
			MinimumPayTypeVo tempMinimumPayTypeVo = buildMinimumPayTypeVo(
					Global.CONSTANTS_MINIMUM_PAYTYPE_HEJUBAO,
					IPOSApplication.STORE_BEAN.moneyInHeJuBao, null);
			payTypeList.add(tempMinimumPayTypeVo);
		}
		// The add-card row depends only on canUsebankPayFlag. It is added even when no bound card
		// qualified above, and it is always the last row.
		if (IPOSApplication.STORE_BEAN.canUsebankPayFlag) {// 银行卡，只要有可用的，就要显示添加银行卡
			MinimumPayTypeVo tempMinimumPayTypeVo = buildMinimumPayTypeVo(
					Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD, 0, null);
			payTypeList.add(tempMinimumPayTypeVo);
		}
		// The adapter is created over the finished list; initData does not change the list
		// afterwards.
		listViewPayTypeAdapter = new MinimumPayTypeListAdapter(
				MinimumChangePaymentActivity.this, payTypeList);
		listViewPayType.setAdapter(listViewPayTypeAdapter);
	}
}
