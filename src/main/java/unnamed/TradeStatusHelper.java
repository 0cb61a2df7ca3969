/*
 * Turns trade status codes into display text and colours for list rows. getStatusLabel and
 * getStatusDescription each map single-letter codes to resource strings and return null for codes
 * they don't handle. applyStatusColor colours a view by comparing status text that is already
 * localised.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.widget.CursorAdapter;
import android.widget.TextView;

public final class TradeStatusHelper {

	Context context;

	/**
	 * 列表的cursorAdapter	
	 */
	private CursorAdapter cursorAdapter;

	public TradeStatusHelper(Context context, CursorAdapter cursorAdapter) {
		this.context = context;
		this.cursorAdapter = cursorAdapter;
	}

	/**
	 * 获取交易状态
	 * 
	 * @param status
	 * @return CharSequence
	 */
	final CharSequence getStatusLabel(String status) {
		// status must not be null, since equals is called on it; the handled codes are I, P, S, F,
		// W and D.
		if (status.equals("I")) {
			return context.getText(R.string.record_status_i);
		} else if (status.equals("P")) {
			return context.getText(R.string.record_status_p);
		} else if (status.equals("S")) {
			return context.getText(R.string.record_status_s);
		} else if (status.equals("F")) {
			return context.getText(R.string.record_status_f);
		} else if(status.equals("W")) {
			return context.getText(R.string.record_status_w);
		} else if (status.equals("D")) {
			return context.getText(R.string.record_status_d);
		}
		else {
			return null;
		}
	}

	/**
	 * 应用状态码的文本颜色
	 * 
	 * @param status
	 * @return void
	 */
	final void applyStatusColor(TextView tv, String status) {
		Resources resources = context.getResources();
		String status_success = resources.getString(R.string.rec_status_success);
		String status_fail = resources.getString(R.string.rec_status_fail);
		String status_some =  resources.getString(R.string.rec_status_some);
		String status_paying = resources.getString(R.string.record_status_w);
		// Compares localised text, not codes: the three rec_status strings and the W label get the
		// success colour, and any other text, null included, gets the fail colour.
		if (status_success.equals(status) || status_fail.equals(status)
				|| status_some.equals(status) || status_paying.equals(status)) {
			tv.setTextColor(context.getResources().getColor(
					R.color.rec_status_success));
		} else {
			tv.setTextColor(context.getResources().getColor(
					R.color.rec_status_fail));
		}
	}

	/**
	 *  根据状态码获取交易记录的状态描述
	 * @param status
	 * @return
	 */
	final String getStatusDescription(String status) {

		String description = null;
		// A null status returns null, since the constants call equals; this map also covers C but
		// not P or D, which return null.
		if ("W".equals(status)) {
			description = context.getString(R.string.tx_status_summary_w);

		}
		else if ("S".equals(status)) {
			description = context.getString(R.string.tx_status_summary_s);

		}
		else if("F".equals(status)) {
			description = context.getString(R.string.tx_status_summary_f);

		}
		else if("C".equals(status)) {
			description = context.getString(R.string.tx_status_summary_c);

		}
		else if ("I".equals(status)) {
			description = context.getString(R.string.tx_status_summary_i);

		}

		return description;
	}
}
