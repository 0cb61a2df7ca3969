/*
 * Static helpers that turn short codes, names and compact date strings from elsewhere in the app
 * into display labels or request values, and back. Most methods are independent lookups: each
 * walks an if-else chain in which the first matching branch wins, and unmatched input gives null,
 * an empty string, a fixed label or the input unchanged, depending on the method. The only shared
 * state is the static fields: the icon table read by getBankIcon2, and the layout, text view and
 * progress bar used by showProgressBar. Those fields must be populated before their users are
 * called.
 */
package com.pelvotix.credit_card.util;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;

public class DataParser {

	/**
	 * Static, so one progress bar is shared by every caller; showProgressBar replaces it on each
	 * call.
	 */
	private static ProgressBar progressBar;
	private static TextView textView;

	/**
	 * Container that showProgressBar clears and refills; it must be set before that method runs.
	 */
	private static LinearLayout layout;
	/**
	 * One wrap-content parameter object is reused for both children that showProgressBar adds.
	 */
	private static LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);


	/**
	 * Raw table keyed by string; getBankIcon2 casts its values to Integer and relies on an "MR"
	 * entry as the fallback.
	 */
	public static Hashtable bankiconlist = new Hashtable();

	/**
	 * Looks up an int for a key, falling back to the "MR" entry when the key is absent. Without an
	 * "MR" entry the lookup in the catch block fails too, so the exception leaves the method.
	 */
	public static int getBankIcon2(String key) {
		int ivaddr = 0;
		try {
			Integer iobj = null;
			// A null or absent key both end up here on the "MR" branch, because Hashtable.get
			// throws on a null key and the catch repeats the same fallback.
			if ((Integer)bankiconlist.get(key) == null)
				iobj = (Integer)bankiconlist.get("MR");
			else
				iobj = (Integer)bankiconlist.get(key);

			ivaddr = iobj.intValue();
		}
		catch(Exception e) {
			Integer iobj = (Integer)bankiconlist.get("MR");
			ivaddr = iobj.intValue();
		}

		return ivaddr;
	}


	/**
	 * Wraps the string array in an adapter that uses the platform's built-in spinner item and
	 * drop-down layouts, so callers need no layout resources of their own.
	 */
	public static ArrayAdapter getSpinnerAdaper(Context ctx, String[] peoples) {

		ArrayAdapter<String> adapter;

		adapter = new ArrayAdapter<String>(ctx,android.R.layout.simple_spinner_item, peoples);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return adapter;
	}

	/**
	 * Maps an item name to a one-character type code by substring search. The "0" keyword is
	 * checked first and returns at once, so a name containing it and also a later keyword still
	 * gives "0". A name with none of the keywords also gives "0".
	 */
	public static String pareseLotteryType(String itemname) {
		String str = "0";
		if (itemname.indexOf("代购") >= 0) return str;

		if (itemname.indexOf("追号") >= 0) {
			str = "1";
		}
		else if(itemname.indexOf("套餐") >= 0){
			str = "2";
		}
		else if(itemname.indexOf("定投") >= 0){
			str = "3";
		}
		else if(itemname.indexOf("合买") >= 0){
			str = "4";
		}

		return str;
	}
	/**
	 * Returns {begin, end} as yyyyMMdd strings, with end always today. With type 1, any whichItem
	 * of zero or more starts six days back (seven days counting today), and a negative one starts
	 * today. With any other type, 0 means today, 1 means six days back and 2 means one calendar
	 * month back. Any other value leaves begin null.
	 */
	public static String[] parseAdvanceSearchDate(int whichItem,int type) {
		// Both formatters use the same pattern; one formats today and the other the shifted
		// calendar.
		DateFormat format = new SimpleDateFormat("yyyyMMdd") ;
		SimpleDateFormat currentDate1 = new SimpleDateFormat("yyyyMMdd");
		String currentDate = currentDate1.format(new Date());
		String beginDate = null;
		// The calendar starts at the current moment, so the subtraction below is relative to the
		// same day as currentDate.
		Calendar rightNow = Calendar.getInstance();
        if (type == 1) {
			if (whichItem>=0) {
				rightNow.add(Calendar.DAY_OF_MONTH,-6);
				beginDate = format.format(rightNow.getTime());
			}
			else
				beginDate = currentDate;
		}
		else {
			if (whichItem==0) {
				beginDate = currentDate;
			} else if(whichItem==1){
				rightNow.add(Calendar.DAY_OF_MONTH,-6);
				beginDate = format.format(rightNow.getTime());
			} else if(whichItem==2){
				rightNow.add(Calendar.MONTH,-1);
				beginDate = format.format(rightNow.getTime());
			}
		}
		String endDate = currentDate;
		return new String[]{beginDate,endDate};
	}

	/**
	 * Recognises only three exact bank names and returns null for every other input. parseBankID2
	 * handles many more ids in the other direction.
	 */
	public static String parseBankID(String item) {
		String result = null;

		if (item.equals("中国农业银行"))
			result = "ABC";
		else if(item.equals("中国银行"))
			result = "BOC";
		else if(item.equals("中国工商银行"))
			result = "ICBC";

		return result;
	}

	/**
	 * Unknown ids are returned unchanged, so callers always get a displayable string. Two
	 * different ids, GDB and CGB, map to the same name.
	 */
	public static String parseBankID2(String id) {
		String result = id;
		if (id.equals("ABC"))
			result = "中国农业银行";
		else if(id.equals("BCOM"))
			result = "交通银行";
		else if(id.equals("BOC"))
			result = "中国银行";
		else if(id.equals("CCB"))
			result = "中国建设银行";
		else if(id.equals("CEBB"))
			result = "中国光大银行";
		else if(id.equals("CIB"))
			result = "兴业银行";
		else if(id.equals("CMB"))
			result = "招商银行";
		else if(id.equals("CMBC"))
			result = "中国民生银行";
		else if(id.equals("ECITIC"))
			result = "中信银行";
		else if (id.equals("GDB") || id.equals("CGB"))
			result = "广东发展银行";
		else if(id.equals("HXB"))
			result = "华夏银行";
		else if(id.equals("ICBC"))
			result = "中国工商银行";
		else if(id.equals("PSBC"))
			result = "中国邮政储蓄银行";
		else if(id.equals("SPDB"))
			result = "浦东发展银行";
		else if(id.equals("SPABANK"))
			result = "平安银行";

		return result;
	}

	/**
	 * An 8-character input such as abcdefgh becomes abcd-ef-gh. Inputs longer than 10 are split as
	 * date, space and time with colons, and everything from index 12 on becomes the seconds. A
	 * 12-character input therefore ends with a trailing colon, and an 11-character input throws,
	 * because substring(10, 12) runs past the end. Lengths up to 10 other than 8 are returned
	 * unchanged.
	 */
	public static String parseDateFormat(String date) {
		String result = date;
		if (date.length() == 8) {
			result = date.substring(0, 4)+"-"+date.substring(4, 6)+"-"+date.substring(6, date.length());
		}
		else if(date.length() > 10) {	// 201001010101
			result = date.substring(0, 4)+"-"+date.substring(4, 6)+"-"+date.substring(6, 8)
				+" "+date.substring(8, 10)+":"+date.substring(10, 12)
				+":"+date.substring(12, date.length());
		}

		return result;
	}

	/**
	 * Removes every non-digit, so output from parseDateFormat or parseFullDateFormat turns back
	 * into a compact digit string.
	 */
	public static String parseDateFormat2(String date) {
		return date.replaceAll("\\D", "");
	}

	/**
	 * Maps a one-letter state code to a label; exact, case-sensitive match, null for anything
	 * else.
	 */
	public static String parseElectronicStateToChinese(String elecState) {

		String result = null;
		if (elecState.equals("A")) {
			result = "可使用";
		} else if (elecState.equals("U")) {
			result = "已使用";
		} else if (elecState.equals("D")) {
			result = "已转赠";
		} else if (elecState.equals("T")) {
			result = "已转让";
		} else if (elecState.equals("W")) {
			result = "待转让";
		} else if (elecState.equals("E")) {
			result = "已过期";
		} else if (elecState.equals("N")) {
			result = "未生效";
		}
		return result;
	}

	/**
	 * Like parseDateFormat but only for exactly 14 characters; every other length, including 8, is
	 * returned as given.
	 */
	public static String parseFullDateFormat(String date) {

		String result = date;
		if (date.length() == 14) { // 20100101150000
			result = date.substring(0, 4) + "-" + date.substring(4, 6) + "-"
					+ date.substring(6, 8) + " " + date.substring(8, 10) + ":"
					+ date.substring(10, 12) + ":"
					+ date.substring(12, date.length());
		}

		return result;
	}

	/**
	 * Only "01" yields a value; every other code, "02" included, yields null.
	 */
	public static String parseLoginProvinceCode(String pCode) {
		String provCode = null;
		if(pCode.equals("01"))
			provCode = "110000";
		else if(pCode.equals("02"))
			provCode = null;

		return provCode;
	}

	/**
	 * The switch is zero-based: 0 gives the numeral for one, and so on up to 4, which gives five.
	 * Other values give an empty string.
	 */
	public static String parseNumberFormatChinese(int num) {
		String result = "";
		switch (num) {
		case 0:
			result = "一";
			break;
		case 1:
			result = "二";
			break;
		case 2:
			result = "三";
			break;
		case 3:
			result = "四";
			break;
		case 4:
			result = "五";
			break;
		default:
			break;
		}

		return result;
	}

	/**
	 * Returns the same label for every argument.
	 */
	public static String parsePayType(String payType) {

		return "和包";
	}

	/**
	 * Every branch tests equals and also indexOf, so any input that merely contains the short name
	 * matches. The first match in the list wins. An input that matches nothing is returned
	 * unchanged through result, not null.
	 */
	public static String parseProvinceCode(String proCode) {

		String result = null;
		if(proCode.equals("北京市") || proCode.indexOf("北京") >= 0)
			proCode = "110000";
		else if(proCode.equals("天津市") || proCode.indexOf("天津") >= 0)
			proCode = "120000";
		else if(proCode.equals("河北省") || proCode.indexOf("河北") >= 0)
			proCode = "130000";
		else if(proCode.equals("山西省") || proCode.indexOf("山西") >= 0)
			proCode = "140000";
		else if(proCode.equals("内蒙古自治区") || proCode.indexOf("内蒙古") >= 0)
			proCode = "150000";
		else if(proCode.equals("辽宁省") || proCode.indexOf("辽宁") >= 0)
			proCode = "210000";
		else if(proCode.equals("吉林省") || proCode.indexOf("吉林") >= 0)
			proCode = "220000";
		else if(proCode.equals("黑龙江省") || proCode.indexOf("黑龙江") >= 0)
			proCode = "230000";
		else if(proCode.equals("上海市") || proCode.indexOf("上海") >= 0)
			proCode = "310000";
		else if(proCode.equals("江苏省") || proCode.indexOf("江苏") >= 0)
			proCode = "320000";
		else if(proCode.equals("浙江省") || proCode.indexOf("浙江") >= 0)
			proCode = "330000";
		else if(proCode.equals("安徽省") || proCode.indexOf("安徽") >= 0)
			proCode = "340000";
		else if(proCode.equals("福建省") || proCode.indexOf("福建") >= 0)
			proCode = "350000";
		else if(proCode.equals("江西省") || proCode.indexOf("江西") >= 0)
			proCode = "360000";
		else if(proCode.equals("山东省") || proCode.indexOf("山东") >= 0)
			proCode = "370000";
		else if(proCode.equals("河南省") || proCode.indexOf("河南") >= 0)
			proCode = "410000";
		else if(proCode.equals("湖北省") || proCode.indexOf("湖北") >= 0)
			proCode = "420000";
		else if(proCode.equals("湖南省") || proCode.indexOf("湖南") >= 0)
			proCode = "430000";
		else if(proCode.equals("广东省") || proCode.indexOf("广东") >= 0)
			proCode = "440000";
		else if(proCode.equals("广西壮族自治区") || proCode.indexOf("广西") >= 0)
			proCode = "450000";
		else if(proCode.equals("海南省") || proCode.indexOf("海南") >= 0)
			proCode = "460000";
		else if(proCode.equals("重庆市") || proCode.indexOf("重庆") >= 0)
			proCode = "500000";
		else if(proCode.equals("四川省") || proCode.indexOf("四川") >= 0)
			proCode = "510000";
		else if(proCode.equals("贵州省") || proCode.indexOf("贵州") >= 0)
			proCode = "520000";
		else if(proCode.equals("云南省") || proCode.indexOf("云南") >= 0)
			proCode = "530000";
		else if(proCode.equals("西藏自治区") || proCode.indexOf("西藏") >= 0)
			proCode = "540000";
		else if(proCode.equals("陕西省") || proCode.indexOf("陕西") >= 0)
			proCode = "610000";
		else if(proCode.equals("甘肃省") || proCode.indexOf("甘肃") >= 0)
			proCode = "620000";
		else if(proCode.equals("青海省") || proCode.indexOf("青海") >= 0)
			proCode = "630000";
		else if(proCode.equals("宁夏回族自治区") || proCode.indexOf("宁夏") >= 0)
			proCode = "640000";
		else if(proCode.equals("新疆维吾尔自治区") || proCode.indexOf("新疆") >= 0)
			proCode = "650000";
		else if(proCode.equals("台湾省") || proCode.indexOf("台湾") >= 0)
			proCode = "710000";
		else if(proCode.equals("香港特别行政区") || proCode.indexOf("香港") >= 0)
			proCode = "810000";
		else if(proCode.equals("澳门特别行政区") || proCode.indexOf("澳门") >= 0)
			proCode = "820000";

		result = proCode;
		return result;
	}

	/**
	 * Maps the digit strings "0" to "6" to order-state labels; anything else gives an empty
	 * string.
	 */
	public static String parseQQStsCode(String result) {

		String reStr = "";
		if (result.equals("0")) {
			reStr = "订单不存在";
		} else if (result.equals("1")) {
			reStr = "订单成功";
		} else if (result.equals("2")) {
			reStr = "订单创建";
		} else if (result.equals("3")) {
			reStr = "订单已退款";
		} else if (result.equals("4")) {
			reStr = "订单异常";
		} else if (result.equals("5")) {
			reStr = "订单处理中";
		} else if (result.equals("6")) {
			reStr = "订单已失效";
		}

		return reStr;
	}

	/**
	 * Groups many two-character status codes into a few labels. This list also covers the AA and
	 * BA codes, but unlike parseSts(String) it does not treat I, O or any code containing S as a
	 * match. Unmatched codes give an empty string.
	 */
	public static String parseRemoteListSts(String result) {

		String strStatus = "";
		if(result.equals("AD")) {
			strStatus = "交易成功";
		} else if (result.equals("AZ")) { // 交易成功
			strStatus = "交易成功";
		} else if (result.equals("BD")) { // 交易成功
			strStatus = "交易成功";
		} else if (result.equals("CO")) { // 交易成功
			strStatus = "交易成功";
		} else if (result.equals("ZB")) { // 交易成功
			strStatus = "交易成功";
		}
		else if (result.equals("BB")) { // 等待付款
			strStatus = "等待付款";
		} else if (result.equals("BC")) {
			strStatus = "等待付款";
		} else if (result.equals("A0")) {
			strStatus = "等待付款";
		} else if (result.equals("A1")) {
			strStatus = "等待付款";
		} else if (result.equals("A2")) {
			strStatus = "等待付款";
		} else if (result.equals("A3")) {
			strStatus = "等待付款";
		} else if (result.equals("A4")) {
			strStatus = "等待付款";
		} else if (result.equals("A9")) {
			strStatus = "等待付款";
		} else if (result.equals("AB")) {
			strStatus = "等待付款";
		} else if (result.equals("AC")) {
			strStatus = "等待付款";
		} else if (result.equals("B0")) {
			strStatus = "等待付款";
		} else if (result.equals("B1")) {
			strStatus = "等待付款";
		} else if (result.equals("B2")) {
			strStatus = "等待付款";
		} else if (result.equals("B3")) {
			strStatus = "等待付款";
		} else if (result.equals("B4")) {
			strStatus = "等待付款";
		}
		else if (result.equals("AE")) { // 交易关闭
			strStatus = "交易关闭";
		} else if (result.equals("BE")) {
			strStatus = "交易关闭";
		}
		else if (result.equals("AF")) { // 交易过期
			strStatus = "交易过期";
		} else if (result.equals("BF")) {
			strStatus = "交易过期";
		}
		else if (result.equals("CC")) { // 交易取消
			strStatus = "交易取消";
		}

		// 退款
		else if (result.equals("R1")) { // 退款请求已受理
			strStatus = "退款请求已受理";
		} else if (result.equals("RQ")) { // 退款请求已受理
			strStatus = "退款请求已受理";
		} else if (result.equals("RR")) { // 退款请求已受理
			strStatus = "退款请求已受理";
		} else if (result.equals("RP")) { // 部分退款成功
			strStatus = "部分退款成功";
		} else if (result.equals("RF")) { // 退款成功
			strStatus = "退款成功";
		}else if (result.equals("AA")) { // 预登记
			strStatus = "预登记";
		} else if (result.equals("BA")) {
			strStatus = "预登记";
		}

		return strStatus;
	}

	/**
	 * Turns the numeric types 1 to 4 into one-letter codes; any other number gives an empty
	 * string. The letters S, F and O are among the prefixes that parseStsCode reads.
	 */
	public static String parseSts(int transType) {

		String transId = "";
		if (transType == 1) {
			transId = "S";
		} else if (transType == 2) {
			transId = "F";
		} else if (transType == 3) {
			transId = "O";
		} else if (transType == 4) {
			transId = "R";
		}

		return transId;
	}

	/**
	 * The indexOf("S") test comes right after the exact success codes and before every other
	 * check. Any code containing an S anywhere, for example "XS", therefore reads as success. None
	 * of the exact codes checked later contain an S, so none of them are shadowed. Unmatched codes
	 * give null here, not the empty string that parseRemoteListSts returns.
	 */
	public static String parseSts(String result) {

		String retSt = null;
		if(result.equals("AD")) {
			retSt = "交易成功";
		} else if (result.equals("AZ")) { // 交易成功
			retSt = "交易成功";
		} else if (result.equals("BD")) { // 交易成功
			retSt = "交易成功";
		} else if (result.equals("CO")) { // 交易成功
			retSt = "交易成功";
		} else if (result.equals("ZB")) { // 交易成功
			retSt = "交易成功";
		} else if (result.indexOf("S") >= 0) { // 交易成功
			retSt = "交易成功";
		}
		else if (result.equals("BB")) { // 等待付款
			retSt = "等待付款";
		} else if (result.equals("BC")) {
			retSt = "等待付款";
		} else if (result.equals("A0")) {
			retSt = "等待付款";
		} else if (result.equals("A1")) {
			retSt = "等待付款";
		} else if (result.equals("A2")) {
			retSt = "等待付款";
		} else if (result.equals("A2")) {
			retSt = "等待付款";
		} else if (result.equals("A3")) {
			retSt = "等待付款";
		} else if (result.equals("A4")) {
			retSt = "等待付款";
		} else if (result.equals("A9")) {
			retSt = "等待付款";
		} else if (result.equals("AB")) {
			retSt = "等待付款";
		} else if (result.equals("AC")) {
			retSt = "等待付款";
		} else if (result.equals("B0")) {
			retSt = "等待付款";
		} else if (result.equals("B1")) {
			retSt = "等待付款";
		} else if (result.equals("B2")) {
			retSt = "等待付款";
		} else if (result.equals("B3")) {
			retSt = "等待付款";
		} else if (result.equals("B4")) {
			retSt = "等待付款";
		} else if (result.equals("I")) {
			retSt = "等待付款";
		} else if (result.equals("O")) {
			retSt = "等待付款";
		}
		else if (result.equals("AE")) { // 交易关闭
			retSt = "交易关闭";
		} else if (result.equals("BE")) {
			retSt = "交易关闭";
		}
		else if (result.equals("AF")) { // 交易过期
			retSt = "交易过期";
		} else if (result.equals("BF")) {
			retSt = "交易过期";
		}
		else if (result.equals("CC")) { // 交易取消
			retSt = "交易取消";
		}

		// 退款
		else if (result.equals("R1")) { // 退款请求已受理
			retSt = "退款请求已受理";
		} else if (result.equals("RQ")) { // 退款请求已受理
			retSt = "退款请求已受理";
		} else if (result.equals("RR")) { // 退款请求已受理
			retSt = "退款请求已受理";
		} else if (result.equals("RP")) { // 部分退款成功
			retSt = "部分退款成功";
		} else if (result.equals("RF")) { // 退款成功
			retSt = "退款成功";
		}

		return retSt;
	}

	/**
	 * Matches on the first character only, so "SUCCESS" and "S" both give the success label. I, O
	 * and W all mean in progress, and anything else gives an empty string.
	 */
	public static String parseStsCode(String result) {

		String reStr = "";
		if (result.startsWith("S")) { // 成功
			reStr = "成功";
		} else if (result.startsWith("F")) { // 失败
			reStr = "失败";
		} else if (result.startsWith("I")) {
			reStr = "进行中";
		} else if (result.startsWith("O")) {
			reStr = "进行中";
		} else if (result.startsWith("W")) {
			reStr = "进行中";
		}

		return reStr;
	}

	/**
	 * Also prefix-based, but with a different set of labels and P as an extra prefix; unmatched
	 * input gives null.
	 */
	public static String parseStsCodeByLife(String result) {

		String reStr = null;
		if (result.startsWith("S")) {
			reStr = "完成";
		} else if (result.startsWith("F")) {
			reStr = "已退款";
		} else if (result.startsWith("I")) {
			reStr = "订单创建";
		} else if (result.startsWith("P")) {
			reStr = "已支付";
		}
		return reStr;
	}

	/**
	 * The only formatter here that checks for null; null and any length other than 6 are returned
	 * as given.
	 */
	public static String parseTimeFormat(String date) {

		String result = date;
		if (date != null && date.length() == 6) { // 212959
			result = date.substring(0, 2) + ":" + date.substring(2, 4) + ":"
					+ date.substring(4, date.length());
		}
		return result;
	}

	/**
	 * Every unmatched channel, including null-free unknown strings, gets the same label as "CAS",
	 * so the raw channel value never comes back. A null channel throws on equals.
	 */
	public static String parseTradeChannel(String channel) {

		if (channel.equals("PELVOTIX")) { // 互联网
			channel = "互联网";
		} else if (channel.equals("WAP")) { // 无线通讯网
			channel = "无线通讯网";
		} else if (channel.equals("SMS")) { // 短信
			channel = "短信";
		} else if (channel.equals("STK")) { // SIM卡工具包
			channel = "SIM卡工具包";
		} else if (channel.equals("CAS")) {
			channel = "手机客户端";
		} else if (channel.equals("CALL")) { // 客服及电话支付系统
			channel = "客服及电话支付系统";
		}
		else { // 手机客户端
			channel = "手机客户端";
		}

		return channel;
	}

	/**
	 * Accepts both four-digit transaction codes and the single-digit codes "0" to "2" in one
	 * chain; anything else gives null.
	 */
	public static String parseType(String transType) {

		String type = null;
		if (transType.equals("0030")) { // 远程 -担保支付
			type = "远程-担保支付";
		} else if (transType.equals("0040")) { // 远程-B2C 垫款支付
			type = "远程-B2C垫款支付";
		} else if (transType.equals("0100")) { // 充值-个人普通充值
			type = "充值-个人普通充值";
		} else if (transType.equals("0110")) { // 充值-商户普通充值
			type = "充值-商户普通充值";
		} else if (transType.equals("0120")) { // 充值-个人消费补款
			type = "充值-个人消费补款";
		} else if (transType.equals("0130")) { // 充值-网关补款
			type = "充值-网关补款";
		} else if (transType.equals("0140")) { // 充值-网关侧充值
			type = "充值-网关侧充值";
		} else if (transType.equals("0200")) { // 提现-个人普通提现
			type = "提现-个人普通提现";
		} else if (transType.equals("0211")) { // 提现-用户提现
			type = "提现-用户提现";
		} else if (transType.equals("0221")) { // 提现-商户结算提现
			type = "提现-商户结算提现";
		} else if (transType.equals("0222")) { // 提现-商户自主提现
			type = "提现-商户自主提现";
		} else if (transType.equals("0301")) { // 充话费
			type = "充话费";
		} else if (transType.equals("0401")) { // 缴费-通讯费
			type = "缴费-通讯费";
		} else if (transType.equals("0402")) { // 缴费-中国电信话费
			type = "缴费-中国电信话费";
		} else if (transType.equals("0403")) { // 缴费-中国联通话费
			type = "缴费-中国联通话费";
		} else if (transType.equals("0404")) { // 缴费-水费
			type = "缴费-水费";
		} else if (transType.equals("0405")) { // 缴费-电费
			type = "缴费-电费";
		} else if (transType.equals("0406")) { // 缴费-煤气费
			type = "缴费-煤气费";
		} else if (transType.equals("0410")) { // 缴费-有线电视费
			type = "缴费-有线电视费";
		} else if (transType.equals("0500")) { // 现场联机
			type = "现场联机";
		} else if (transType.equals("0600")) { // 现场脱机
			type = "现场脱机";
		} else if (transType.equals("0700")) { // 圈存
			type = "圈存";
		} else if (transType.equals("0800")) { // 转账-转出
			type = "转账-转出";
		} else if (transType.equals("0801")) { // 转账-转入
			type = "转账-转入";
		}
		else if (transType.equals("0")) { // 无口令付款
			type = "无口令付款";
		} else if (transType.equals("1")) { // 口令付款
			type = "口令付款";
		} else if (transType.equals("2")) { // 主动收款
			type = "主动收款";
		}

		return type;
	}

	/**
	 * Clears the shared layout and shows a new progress bar followed by the shared text view.
	 * Since textView is re-added on each call, it must not be attached to any other parent.
	 */
	public static void showProgressBar(Context context) {
		// The old bar is only dropped from this field; the removeAllViews call below is what
		// detaches it from the layout.
		if (progressBar != null)
			progressBar = null;
		progressBar = new ProgressBar(context);
		// The 15-pixel right padding spaces the spinner from the text view placed after it.
		progressBar.setPadding(0, 0, 15, 0);
		// Clearing first keeps repeated calls from stacking extra bars or adding the text view
		// twice.
		layout.removeAllViews();
		layout.addView(progressBar, params);
		layout.addView(textView, params);
	}

}
