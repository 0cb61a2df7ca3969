package com.brinofen.ipos2.util;

import com.brinofen.ipos2.beans.OrderBean;

/**
 * Input checks of the cashier. The check* methods that return text give "ok" when the input
 * passes and otherwise the message to show; checkPasswordsRule gives null when it passes.
 */
public class ValidateUtil {

	public static final String OK = "ok";

	/** Only digits, at least one. */
	public static boolean checkNum(String text) {
		return text != null && text.matches("[0-9]+");
	}

	/** Eleven digits starting with 1. */
	public static boolean checkMobilePhone(String phone) {
		return phone != null && phone.matches("1[0-9]{10}");
	}

	/** A bank card number: 15 to 20 digits. */
	public static boolean checkBankCardNumInfo(String cardNo) {
		return cardNo != null && cardNo.matches("[0-9]{15,20}");
	}

	/** The SMS code: six digits. */
	public static String checkMsgCode(String code) {
		if (code == null || code.length() == 0) {
			return "\u8bf7\u8f93\u5165\u77ed\u4fe1\u9a8c\u8bc1\u7801";
		}
		if (!code.matches("[0-9]{6}")) {
			return "\u77ed\u4fe1\u9a8c\u8bc1\u7801\u4e3a6\u4f4d\u6570\u5b57";
		}
		return OK;
	}

	/** The payment password: six digits, not all the same and not a plain run (123456, 654321). */
	public static String checkPasswordsRule(String password) {
		if (password == null || !password.matches("[0-9]{6}")) {
			return "\u652f\u4ed8\u5bc6\u7801\u5fc5\u987b\u4e3a6\u4f4d\u6570\u5b57";
		}
		boolean same = true;
		boolean up = true;
		boolean down = true;
		for (int i = 1; i < password.length(); i++) {
			int diff = password.charAt(i) - password.charAt(i - 1);
			same &= diff == 0;
			up &= diff == 1;
			down &= diff == -1;
		}
		if (same || up || down) {
			return "\u652f\u4ed8\u5bc6\u7801\u8fc7\u4e8e\u7b80\u5355\uff0c\u8bf7\u91cd\u65b0\u8bbe\u7f6e";
		}
		return null;
	}

	/** Phone number and payment password for a login without SMS. */
	public static String checkLoginWithOutSms(String phone, String payPassword) {
		if (phone == null || phone.length() == 0) {
			return "\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801";
		}
		if (!checkMobilePhone(phone)) {
			return "\u8bf7\u8f93\u5165\u6b63\u786e\u768411\u4f4d\u624b\u673a\u53f7\u7801";
		}
		if (payPassword == null || payPassword.length() == 0) {
			return "\u8bf7\u8f93\u5165\u652f\u4ed8\u5bc6\u7801";
		}
		if (!payPassword.matches("[0-9]{6}")) {
			return "\u652f\u4ed8\u5bc6\u7801\u5fc5\u987b\u4e3a6\u4f4d\u6570\u5b57";
		}
		return OK;
	}

	/** A debit card number. */
	public static String checkPayOrderMsgForKJSavingCard(String cardNo) {
		if (cardNo == null || cardNo.length() == 0) {
			return "\u94f6\u884c\u5361\u53f7\u4e0d\u80fd\u4e3a\u7a7a";
		}
		if (!checkBankCardNumInfo(cardNo)) {
			return "\u8bf7\u60a8\u8f93\u5165\u6709\u6548\u768415-20\u4f4d\u94f6\u884c\u5361\u53f7";
		}
		return OK;
	}

	/** A debit card number and the SMS code. */
	public static String checkPayOrderForKJSavingCard(String cardNo, String msgCode) {
		String result = checkPayOrderMsgForKJSavingCard(cardNo);
		return OK.equals(result) ? checkMsgCode(msgCode) : result;
	}

	/** A credit card number, its expiry month (1-12) and year (two or four digits) and CVV2. */
	public static String checkPayOrderMsgForKJCreditCard(String cardNo, String month, String year, String cvv2) {
		String result = checkPayOrderMsgForKJSavingCard(cardNo);
		if (!OK.equals(result)) {
			return result;
		}
		if (month == null || !month.matches("[0-9]{1,2}") || Integer.parseInt(month) < 1
				|| Integer.parseInt(month) > 12 || year == null || !year.matches("[0-9]{2}|[0-9]{4}")) {
			return "\u8bf7\u9009\u62e9\u4fe1\u7528\u5361\u6709\u6548\u671f";
		}
		if (cvv2 == null || !cvv2.matches("[0-9]{3}")) {
			return "\u8bf7\u8f93\u5165\u5361\u80cc\u9762\u7684\u540e3\u4f4d\u6570\u5b57";
		}
		return OK;
	}

	/** The same with the SMS code. */
	public static String checkPayOrderForKJCreditCard(String cardNo, String month, String year, String cvv2,
			String msgCode) {
		String result = checkPayOrderMsgForKJCreditCard(cardNo, month, year, cvv2);
		return OK.equals(result) ? checkMsgCode(msgCode) : result;
	}

	/** An ID card number: 15 digits, or 17 digits and a digit or X. */
	public static String checkPayOrderIDNoForCreaditCard(String idNo) {
		if (idNo == null || idNo.length() == 0) {
			return "\u8bf7\u8f93\u5165\u8eab\u4efd\u8bc1\u53f7\u7801";
		}
		if (!idNo.matches("[0-9]{15}|[0-9]{17}[0-9Xx]")) {
			return "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8eab\u4efd\u8bc1\u53f7\u7801";
		}
		return OK;
	}

	/** An order sent by another app: it needs a positive whole amount in fen. */
	public static String checkOrderBean(OrderBean orderBean) {
		if (orderBean == null) {
			return "\u8ba2\u5355\u4fe1\u606f\u4e3a\u7a7a";
		}
		String amount = orderBean.getTxnAmt();
		if (amount == null || !amount.matches("[0-9]+") || Long.parseLong(amount) <= 0) {
			return "\u8ba2\u5355\u91d1\u989d\u6709\u8bef";
		}
		return OK;
	}

	/** Fen as yuan with two decimals. */
	public static String getMoneyAsYuan(long fen) {
		return TextUtils.getMoneyAsStr(fen);
	}
}
