package com.brinofen.ipos2.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

/**
 * Text helpers of the cashier. Amounts travel in fen and are shown in yuan.
 */
public class TextUtils {

	/** True for null or empty text. */
	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}

	/** Fen as yuan with two decimals: 1234 gives "12.34", -5 gives "-0.05". */
	public static String getMoneyAsStr(long fen) {
		String sign = fen < 0 ? "-" : "";
		long abs = Math.abs(fen);
		long cents = abs % 100;
		return sign + (abs / 100) + "." + (cents < 10 ? "0" : "") + cents;
	}

	/** The same for a fen amount in text; empty or unreadable text gives "0.00". */
	public static String getMoneyAsStr(String fen) {
		try {
			return getMoneyAsStr(Long.parseLong(fen.trim()));
		} catch (Exception e) {
			return "0.00";
		}
	}

	/**
	 * Shows text with the characters from start to end (exclusive) in the named colour and
	 * scaled by sizeScale.
	 */
	public static void setTextSizeAndColor(TextView textView, String text, int start, int end,
			String colorName, float sizeScale, Context context) {
		SpannableString span = new SpannableString(text);
		if (start >= 0 && end <= text.length() && start < end) {
			int color = context.getResources().getColor(Resource.getColorByName(context, colorName));
			span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			span.setSpan(new RelativeSizeSpan(sizeScale), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		textView.setText(span);
	}

	/** The hint under the card choice: how much the card still has to pay. */
	public static String getPayHelpMsg(long moneyNeedToAdd) {
		return "\u8fd8\u9700\u4f7f\u7528\u94f6\u884c\u5361\u652f\u4ed8" + getMoneyAsStr(moneyNeedToAdd) + "\u5143";
	}
}
