package com.pelvotix.credit_card.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

/**
 * 信用卡还款工具：网络类型、应答报文的列表字段转换、查询起始日期、日期和订单状态的显示
 */
public class Pair {

	/**
	 * 当前网络类型：-1 无可用网络，1 WIFI，2 CMWAP(仅在cmwapFlag为true时区分)，3 其它移动网络
	 */
	public static int getAPNType(Context context, boolean cmwapFlag) {
		ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return -1;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return 1;
		}
		String extra = info.getExtraInfo();
		if (cmwapFlag && extra != null && extra.toLowerCase().equals("cmwap")) {
			return 2;
		}
		return 3;
	}

	/**
	 * 把应答中按记录重复的字段转换为数组：每个键对应一个String[]，第i个元素属于第i条记录；没有记录时为空数组
	 */
	public static Hashtable Map2Array(Hashtable response, String[] keys) {
		Hashtable arrays = new Hashtable();
		for (int i = 0; i < keys.length; i++) {
			Object value = response == null ? null : response.get(keys[i]);
			String[] values;
			if (value instanceof List) {
				values = (String[]) ((List) value).toArray(new String[0]);
			} else if (value != null) {
				values = new String[] { value.toString() };
			} else {
				values = new String[0];
			}
			arrays.put(keys[i], values);
		}
		return arrays;
	}

	/** 本月1日，yyyyMMdd */
	public static String getMonths(Context context) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		return new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
	}

	/** 一个月前的今天，yyyyMMdd */
	public static String getOneMonths(Context context) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MONTH, -1);
		return new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
	}

	/** 三个月前的今天，yyyyMMdd */
	public static String getThreeMonths(Context context) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MONTH, -3);
		return new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
	}

	/** yyyyMMddHHmmss 显示为 yyyy-MM-dd HH:mm:ss，不是14位时原样返回 */
	public static String dateFormat(String time) {
		return reformat(time, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
	}

	/** yyyyMMddHHmmss 显示为 MM-dd HH:mm，不是14位时原样返回 */
	public static String dateFormat8(String time) {
		return reformat(time, "yyyyMMddHHmmss", "MM-dd HH:mm");
	}

	private static String reformat(String time, String from, String to) {
		if (time == null || time.length() != from.length()) {
			return time;
		}
		try {
			Date date = new SimpleDateFormat(from).parse(time);
			return new SimpleDateFormat(to).format(date);
		} catch (Exception e) {
			return time;
		}
	}

	/** 还款订单状态的显示文字 */
	public static String orderStatus(String status) {
		if ("0".equals(status)) {
			return "等待付款";
		} else if ("1".equals(status)) {
			return "还款成功";
		} else if ("2".equals(status)) {
			return "还款失败";
		} else if ("3".equals(status)) {
			return "处理中";
		}
		return status == null ? "" : status;
	}
}
