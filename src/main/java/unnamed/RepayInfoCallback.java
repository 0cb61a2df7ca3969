/*
 * Builds the repayment screen's list of pay types from a repay-info response. The list is rebuilt
 * in a fixed order. Index 0 holds the balance, type "0". Then come cards of type "1", default ones
 * first, and last the add-card entry, type "". A fund-balance entry, type "3", may then be put in
 * at index 1. The callback also records the repay ceiling, whether a signed card exists and
 * whether the holder is the user. It then picks a default pay type by list size and shows it. When
 * the verification flag is raised, it finishes by starting the repayment.
 */
package unnamed;

import android.text.Html;

import com.pelvotix.credit_card.activity.ConfirmationRepayActivity;
import com.pelvotix.credit_card.config.ApplicationConfig;
import com.pelvotix.credit_card.util.CallBackInterface;
import com.pelvotix.credit_card.util.Pair;

import java.text.DecimalFormat;
import java.util.Hashtable;

// 还款信息回调函数
public final class RepayInfoCallback implements CallBackInterface {
    final ConfirmationRepayActivity activity;
 
 	private final Hashtable response;
    
	public RepayInfoCallback(ConfirmationRepayActivity activity, Hashtable response) {
		this.activity = activity;
		this.response = response;
	}

	@Override
	public final void generalIntefaceMethod() {

		// payTypeList is static and shared, so it is emptied first; otherwise a second response
		// would stack entries on the first.
		ConfirmationRepayActivity.payTypeList.clear();

		try {
			String ableAmount = (String) response
					.get("BODY/ACABLAMT");
			// Amounts arrive in hundredths: ACABLAMT "123456" gives a ceiling of 1234.56.
			ConfirmationRepayActivity.setMaxRepay(activity, Double.valueOf(Double.parseDouble(ableAmount) / 100));
		} catch (Exception e) {
			// A missing or unparsable ceiling shows an error dialog, but the method goes on and
			// builds the list anyway.
			activity.showErrorDialog(ConfirmationRepayActivity.instance, "数据异常，请稍后重试",
					true);
		}

		// 和聚宝余额
		String totalMoney = (String) response
				.get("BODY/FUNTOTBAL");

		// 开通标识
		String openFlag = (String) response
				.get("BODY/OPNFLG");
		// 是否可用和聚宝支付
		String isFunPay = (String) response
				.get("BODY/ISFUNPAY");
		// The hint always reads "每笔最高5000.00（免服务费）", whatever ceiling came back.
		ConfirmationRepayActivity.getMoneyEdit(activity).setHint(
				"每笔最高" + new DecimalFormat("##0.00").format(5000)
						+ "（免服务费）");
		// 和包余额
		ConfirmationRepayActivity.setPaymentHtml(activity,
				"<font color='#000000'>" + "和包余额" + "</font>"
						+ "<font color='#F68830'>"
						+ new DecimalFormat("##0.00").format(ConfirmationRepayActivity.getUserMoney(activity))
						+ "</font></font>"
						+ "<font color='#000000'>元</font>");
		double quotaText;
		// The usable amount is the smaller of the balance and the ceiling: a balance of 8000 with
		// a ceiling of 5000 gives 5000; a balance of 300 gives 300.
		if (ConfirmationRepayActivity.getUserMoney(activity) > ConfirmationRepayActivity.getMaxRepay(activity)) {
			quotaText = ConfirmationRepayActivity.getMaxRepay(activity);
		} else {
			quotaText = ConfirmationRepayActivity.getUserMoney(activity);
		}
		// This balance entry is always index 0, which the default-selection branches below rely
		// on.
		BankCardItem telecomInfo = new BankCardItem();
		telecomInfo.setName("");
		telecomInfo.setQuotaText("剩余可用额度"
				+ new DecimalFormat("##0.00").format(quotaText) + "元");
		telecomInfo.setAmount(quotaText);
		telecomInfo.setType("0");
		ConfirmationRepayActivity.payTypeList.add(telecomInfo);

		// 银行卡信息
		String[] bankNames;
		String[] bankCardNos;
		String[] bindFlages;
		String[] ablAmts;
		String[] bindCode;
		String[] bankNos;

		// Map2Array returns one parallel String array per requested key; only some of the keys are
		// read below.
		Hashtable arrays = Pair
				.Map2Array(
						response,
						new String[] { "BODY/REC/BNKNM", "BODY/REC/CRDNO",
								"BODY/REC/BINDFLAG", "BODY/REC/ABLAMT",
								"BODY/REC/BNKAGRCD", "BODY/REC/BNKNO",
								"BODY/REC/DFTCRD", "BODY/REC/CRDTYPE",
								"BODY/REC/BINDTYPE", "BODY/REC/BNKMBLNO",
								"BODY/REC/SIGNFLG", "BODY/REC/SUPCRDTYP",
								"BODY/REC/MCAKTFLAG", "BODY/REC/CNLSTS",
								"BODY/REC/SIGNDT", "BODY/REC/PAYLMTSTR",
								"BODY/REC/SMSTYP", "BODY/REC/SIGNCVV",
								"BODY/REC/SIGNEXPDT", "BODY/REC/RSK_RT",
								"BODY/REC/RSK_RT_DT" });
		// 银行名称
		bankNames = (String[]) arrays.get("BODY/REC/BNKNM");
		// 银行卡号
		bankCardNos = (String[]) arrays.get("BODY/REC/CRDNO");
		// 绑定标识
		bindFlages = (String[]) arrays.get("BODY/REC/BINDFLAG");
		// 可用余额
		ablAmts = (String[]) arrays.get("BODY/REC/ABLAMT");

		bindCode = (String[]) arrays.get("BODY/REC/BNKAGRCD");
		String[] bankCardTypes = (String[]) arrays.get("BODY/REC/CRDTYPE");
		// 银行编号
		bankNos = (String[]) arrays.get("BODY/REC/BNKNO");
		// 默认卡标识
		String[] bindTypes = (String[]) arrays.get("BODY/REC/DFTCRD");
		// 撤销状态
		String[] cancelState = (String[]) arrays.get("BODY/REC/CNLSTS");

		String[] bindMobiles = (String[]) arrays.get("BODY/REC/BNKMBLNO");

		// A null or empty BNKAGRCD array means no signed card. RepaySubmitClickListener reads this
		// through hasPendingBind.
		if ((bindCode == null || bindCode.length == 0)) {
			ConfirmationRepayActivity.setHasPendingBind(activity, false);
		} else {
			ConfirmationRepayActivity.setHasPendingBind(activity, true);
		}

		// isOneself is only ever set to true here. The card must have CRDTYPE "0", a reserved
		// mobile equal to the user's number, and CNLSTS character index 3 equal to "1".
		// bankCardTypes and cancelState must be at least as long as bindMobiles, and each CNLSTS
		// value at least 4 characters long.
		if (bindMobiles != null && bindMobiles.length > 0) {
			for (int i = 0; i < bindMobiles.length; i++) {
				System.out
						.println("预留号码====" + bindMobiles[i]);
				if (bankCardTypes[i].equals("0")) {
					if (bindMobiles[i]
							.equals(ConfirmationRepayActivity.getMobile(activity))) {
						if (cancelState[i].substring(3, 4).equals("1")) {
							ApplicationConfig.isOneself = true;
							System.out.println("isOneself====变成true了！！！");
						}
					}
				}
			}
		}
		System.out
				.println("本机号码====" + ConfirmationRepayActivity.getMobile(activity));
		System.out.println("取报文比较后isOneself====="
				+ ApplicationConfig.isOneself);
		// Cards are offered only when OPNFLG is "1" and isOneself is true; a null OPNFLG throws
		// here.
		if (openFlag.equals("1") && ApplicationConfig.isOneself) {
			// 银行卡列表里面先加入默认卡
			for (int i = 0; i < bindTypes.length; i++) {
				// The first pass adds only DFTCRD "1" cards, so default cards come before all
				// others, straight after the balance entry.
				if (bindTypes[i].equals("1")) {
					if (bankCardTypes[i].equals("0")) {
						if (cancelState[i].substring(3, 4).equals("1")) {
							String name = bankNames[i] + "(尾号"
									+ bankCardNos[i] + ")";
							// ABLAMT is in hundredths: "250000" becomes 2500.0 and shows as
							// "剩余可用额度2500.00元".
							double ableMoney = Double
									.parseDouble(ablAmts[i]) / 100;
							String quota = "剩余可用额度"
									+ new DecimalFormat("##0.00").format(ableMoney)
									+ "元";
							BankCardItem cardItem = new BankCardItem(bankNames[i],
									bankCardNos[i], bindFlages[i],
									bankCardTypes[i], bindCode[i], bankNos[i],
									name, quota, ableMoney);
							// Only default cards get the reserved mobile set on their item.
							cardItem.setMobile(bindMobiles[i]);
							cardItem.setType("1");
							ConfirmationRepayActivity.payTypeList.add(cardItem);
						}
					}

				}
			}

			// 银行卡列表添加其他非默认卡
			for (int i = 0; i < bindTypes.length; i++) {
				// The second pass takes DFTCRD "0" cards under the same type and CNLSTS tests; any
				// other DFTCRD value is left out.
				if (bindTypes[i].equals("0")) {

					if (bankCardTypes[i].equals("0")) {
						if (cancelState[i].substring(3, 4).equals("1")) {
							String name = bankNames[i] + "(尾号"
									+ bankCardNos[i] + ")";
							double ableMoney = Double
									.parseDouble(ablAmts[i]) / 100;
							String quota = "剩余可用额度"
									+ new DecimalFormat("##0.00").format(ableMoney)
									+ "元";
							BankCardItem cardItem = new BankCardItem(bankNames[i],
									bankCardNos[i], bindFlages[i],
									bankCardTypes[i], bindCode[i], bankNos[i],
									name, quota, ableMoney);
							cardItem.setType("1");
							ConfirmationRepayActivity.payTypeList.add(cardItem);
						}
					}
				}
			}
		}
		// The add-card entry is always appended last, so the list has at least two entries from
		// here on.
		BankCardItem bankCardAddItem = new BankCardItem();
		// 绑定银行卡
		bankCardAddItem.setType("");
		ConfirmationRepayActivity.payTypeList.add(bankCardAddItem);

		// 判断还款持有人是否是本人
		if (ConfirmationRepayActivity.getCredit(activity).getHolderName().equals(ApplicationConfig.creditCardCallback.getRealName())) {
			// Being the card holder is one of the conditions for offering the fund balance below.
			ConfirmationRepayActivity.markSelf(activity);
			System.out.println("本人还款");
		}
		System.out
				.println("信用卡持有人姓名====" + ConfirmationRepayActivity.getCredit(activity).getHolderName());
		System.out.println("和包姓名====" + ApplicationConfig.creditCardCallback.getRealName());
		System.out.println("isSelf====" + ConfirmationRepayActivity.isSelf(activity));
		// 判断是否可以用和聚宝支付
		if (isFunPay != null && !isFunPay.equals("")) {
			// 判断是否可以使用和聚宝
			if (isFunPay.equals("1") && ApplicationConfig.isOneself
					&& ConfirmationRepayActivity.isSelf(activity)) {
				System.out.println("判断成功\t包含和聚宝支付");
				// 账户信息
				ConfirmationRepayActivity.setHjbMoney(activity, Double.parseDouble(totalMoney) / 100);
				ConfirmationRepayActivity.setBalanceHtml(activity, "<font color='#000000'>"
						+ "和聚宝余额" + "</font>"
						+ "<font color='#F68830'>"
						+ new DecimalFormat("##0.00").format(ConfirmationRepayActivity.getHjbMoney(activity))
						+ "</font></font>"
						+ "<font color='#000000'>元</font>");
				double money;
				// As with the balance, the usable fund amount is the smaller of the fund balance
				// and the ceiling.
				if (ConfirmationRepayActivity.getHjbMoney(activity) > ConfirmationRepayActivity.getMaxRepay(activity)) {
					money = ConfirmationRepayActivity.getMaxRepay(activity);
				} else {
					money = ConfirmationRepayActivity.getHjbMoney(activity);
				}
				BankCardItem cardItem = new BankCardItem();
				cardItem.setName("");
				cardItem.setQuotaText("剩余可用额度"
						+ new DecimalFormat("##0.00").format(money) + "元");
				cardItem.setType("3");
				cardItem.setAmount(money);
				// Putting the entry in at index 1 moves the first card, if any, to index 2.
				ConfirmationRepayActivity.payTypeList.add(1, cardItem);

				// Size 3 means balance, fund and add-card only, so the balance at 0 is chosen.
				// Otherwise index 2 is the first card and is chosen.
				if (ConfirmationRepayActivity.payTypeList.size() == 3) {
					// 没有银行卡时默认使用和包余额
					ConfirmationRepayActivity.setPayType(activity, (BankCardItem) ConfirmationRepayActivity.payTypeList
							.get(0));
					ConfirmationRepayActivity.setSelectedIndex(activity, 0);
					ConfirmationRepayActivity.getPaymentNameView(activity).setText(
							Html.fromHtml(ConfirmationRepayActivity.getPaymentHtml(activity)));
				} else {
					// 第一个为使用第一张银行卡
					ConfirmationRepayActivity.setPayType(activity, (BankCardItem) ConfirmationRepayActivity.payTypeList
							.get(2));
					ConfirmationRepayActivity.setSelectedIndex(activity, 2);
					ConfirmationRepayActivity.getPaymentNameView(activity).setText(
							ConfirmationRepayActivity.getPayType(activity).getName());
				}
			} else {
				System.out.println("判断失败\t不包含和聚宝支付");
				// Without the fund entry, size 2 means balance plus add-card, so index 0 is
				// chosen; otherwise index 1 is the first card.
				if (ConfirmationRepayActivity.payTypeList.size() == 2) {
					ConfirmationRepayActivity.setPayType(activity, (BankCardItem) ConfirmationRepayActivity.payTypeList
							.get(0));
					ConfirmationRepayActivity.setSelectedIndex(activity, 0);
					ConfirmationRepayActivity.getPaymentNameView(activity).setText(
							Html.fromHtml(ConfirmationRepayActivity.getPaymentHtml(activity)));
				} else {
					// 第一个为使用第一张银行卡
					ConfirmationRepayActivity.setPayType(activity, (BankCardItem) ConfirmationRepayActivity.payTypeList
							.get(1));
					ConfirmationRepayActivity.setSelectedIndex(activity, 1);
					ConfirmationRepayActivity.getPaymentNameView(activity).setText(
							ConfirmationRepayActivity.getPayType(activity).getName());
				}
			}
		} else {
			System.out.println("判断失败\t不包含和聚宝支付");
			// 使用默认支付方式
			if (ConfirmationRepayActivity.payTypeList.size() == 2) {
				ConfirmationRepayActivity.setPayType(activity, (BankCardItem) ConfirmationRepayActivity.payTypeList
						.get(0));
				ConfirmationRepayActivity.setSelectedIndex(activity, 0);
				ConfirmationRepayActivity.getPaymentNameView(activity).setText(
						Html.fromHtml(ConfirmationRepayActivity.getPaymentHtml(activity)));
			} else {
				// 第一个为使用第一张银行卡
				ConfirmationRepayActivity.setPayType(activity, (BankCardItem) ConfirmationRepayActivity.payTypeList
						.get(1));
				ConfirmationRepayActivity.setSelectedIndex(activity, 1);
				ConfirmationRepayActivity.getPaymentNameView(activity).setText(
						ConfirmationRepayActivity.getPayType(activity).getName());
			}
		}
		// Every branch above sets a pay type, so getPayType is not null at this point.
		ConfirmationRepayActivity.getQuotaView(activity).setText(
				ConfirmationRepayActivity.getPayType(activity).getQuotaText());

		// When returning from verification, the repayment starts automatically once the list is
		// ready. The flag is then cleared so a later reload does not trigger it again.
		if (ApplicationConfig.isGoToAuthentication) {

			ConfirmationRepayActivity.onRepayClick(activity);

			ApplicationConfig.isGoToAuthentication = false;

		}
	}
}
