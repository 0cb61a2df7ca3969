/*
 * Adapter listing a coupon's split records, one row per UserProfile, each showing an ordinal
 * label, an amount and a date. Views are recycled as in the main coupon list: the layout is
 * inflated once, and its three TextViews are cached in an ElectronicSplitViewHolder kept as the
 * view's tag. The ordinal text is built from the 1-based position by getNumberInChinese.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talretix.coupon.main_activity.MyElectronicDetailActivity;

import java.util.ArrayList;

/**
 *  电子抵用券的拆分
 */
public final class ElectronicSplitAdapter extends BaseAdapter {

	final MyElectronicDetailActivity activity;
	/**
	 * Kept as passed in; every element must be a UserProfile, because getView casts each one.
	 */
	private ArrayList items;
	private LayoutInflater inflater;

	/**
	 * 
	 * @param activity  电子抵用券的详情页面
	 * @param context  上下文
	 * @param items 抵用券的拆分明细列表
	 */
	public ElectronicSplitAdapter(MyElectronicDetailActivity activity, Context context, ArrayList items) {
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int i) {
		return items.get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int i, View view, ViewGroup parent) {
		ElectronicSplitViewHolder holder = null;
		if (view == null) {
			holder = new ElectronicSplitViewHolder(this);
			view = inflater
					.inflate(
							ResourceUtil2.getResourceId(MyElectronicDetailActivity.instance, "layout",
									"cyber_electronic_my_electronic_split_details_item"),
							null);
			holder.countView = (TextView) view
					.findViewById(ResourceUtil2.getResourceId(MyElectronicDetailActivity.instance, "id",
							"cyber_electronic_itemMyElectronicSplitCount"));
			holder.moneyView = (TextView) view
					.findViewById(ResourceUtil2.getResourceId(MyElectronicDetailActivity.instance, "id",
							"cyber_electronic_itemMyElectronicSplitMoney"));
			holder.dateView = (TextView) view
					.findViewById(ResourceUtil2.getResourceId(MyElectronicDetailActivity.instance, "id",
							"cyber_electronic_itemMyElectronicSplitDate"));
			view.setTag(holder);
		} else {
			holder = (ElectronicSplitViewHolder) view.getTag();
		}
		// Row i shows the numeral for i + 1 between two fixed characters, so the first row uses
		// the numeral for one.
		holder.countView
				.setText((new StringBuilder("\u7B2C")).append(
						getNumberInChinese(i + 1)).append("\u6B21").toString());
		// The amount comes from getCreateTime with 元 appended, and the date from getUpdateTime.
		holder.moneyView
				.setText((new StringBuilder(String
						.valueOf(((UserProfile) items.get(i)).getCreateTime())))
						.append("元").toString());
		holder.dateView
				.setText(((UserProfile) items.get(i)).getUpdateTime());
		return view;
	}

	/**
	 * 阿拉伯数字转化为中文
	 * @param number 阿拉伯数字
	 * @return 中文数字
	 */
	private static String getNumberInChinese(int number) {
		// Covers 1 to 99. Any value of 100 or more returns an empty string, while 0 or a negative
		// value indexes chinese at -1 or below and throws.
		String tenStr = "十";
		String[] chinese = { "一", "二", "三", "四", "五", "六", "七", "八", "九" };

		// For 1 to 9, one is subtracted to get the index, so 3 maps to chinese[2].
		if (number < 10) {
			number--;
			return chinese[number];
		}
		if (number == 10) {
			return tenStr;
		}
		// Multiples of ten from 20 to 90 give the tens digit then ten, so 40 gives chinese[3]
		// followed by ten.
		if (number % 10 == 0 && number < 100) {
			return (new StringBuilder(String
					.valueOf(chinese[(number / 10) - 1]))).append(tenStr)
					.toString();
		}
		// For 11 to 19 the result is ten followed by the unit, so 15 gives ten followed by
		// chinese[4].
		if (number < 20) {
			return (new StringBuilder(String.valueOf(tenStr)))
					.append(chinese[(number % 10) - 1]).toString();
		}
		// Other values up to 99 give tens digit, ten, then unit, so 57 gives chinese[4], ten,
		// chinese[6].
		if (number < 100) {
			return (new StringBuilder(String
					.valueOf(chinese[(number / 10) - 1]))).append(tenStr)
					.append(chinese[(number % 10) - 1]).toString();
		} else {
			return "";
		}
	}
}
