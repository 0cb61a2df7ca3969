package unnamed;

import android.content.Context;

/**
 * Formats the coupon server's dates (yyyyMMdd, or yyyyMMddHHmmss) for display, names coupon
 * states, and turns dp into pixels.
 */
public final class DateFormatUtil {

	private DateFormatUtil() {
	}

	/** "20140105" gives "2014-01-05"; "20140105123000" gives "2014-01-05 12:30:00". */
	public static String formatDate(String date) {
		if (date == null || date.length() < 8) {
			return date;
		}
		String day = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
		if (date.length() >= 14) {
			return day + " " + date.substring(8, 10) + ":" + date.substring(10, 12) + ":" + date.substring(12, 14);
		}
		return day;
	}

	/** The day only: "20140105123000" gives "2014-01-05". */
	public static String format(String date) {
		if (date == null || date.length() < 8) {
			return date;
		}
		return formatDate(date.substring(0, 8));
	}

	/** The name shown for a coupon state code. */
	public static String getStateName(String state) {
		if ("A".equals(state)) {
			return "可使用";
		} else if ("W".equals(state)) {
			return "未生效";
		} else if ("N".equals(state)) {
			return "未激活";
		} else if ("U".equals(state)) {
			return "已使用";
		} else if ("T".equals(state)) {
			return "转让中";
		} else if ("D".equals(state)) {
			return "已赠送";
		} else if ("S".equals(state)) {
			return "已拆分";
		} else if ("P".equals(state)) {
			return "已过期";
		} else if ("F".equals(state)) {
			return "已冻结";
		} else if ("C".equals(state)) {
			return "已撤销";
		} else if ("R".equals(state)) {
			return "已退回";
		} else if ("I".equals(state)) {
			return "已失效";
		}
		return "";
	}

	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
