/*
 * Feeds a list widget with one text row per bank card. Each row is the card_title format string
 * filled with the card's bank name and its card number, or an empty string when the number is
 * null.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public final class BankCardAdapter4 extends BaseAdapter {

	private List items;
	private Context context;

	/**
	 * Replacing the list triggers a redraw. Null is accepted and makes the adapter report zero
	 * rows.
	 */
	public final void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public BankCardAdapter4(Context context) {
		super();
		this.context = context;
	}

	@Override
	public final int getCount() {
		int result = 0;
		if (items != null && items.size() > 0) {
			result = items.size();
		}
		return result;
	}

	@Override
	public final Object getItem(int position) {
		Object result = null;
		// Only emptiness is checked here, so position must lie inside the list.
		if (items != null && items.size() > 0) {
			result = items.get(position);
		}
		return result;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View result = convertView;
		BankCard info = null;
		if (result == null) {
			// A row is inflated only when no recycled view is passed in, and its layout must
			// contain setting_combobox_item_text.
			result = LayoutInflater.from(context).inflate(R.layout.setting_combobox_item, null);
		}
		TextView textView = (TextView) result.findViewById(R.id.setting_combobox_item_text);
		if (getItem(position) != null) {
			info = (BankCard) getItem(position);
			Logger2.error("BlankCardAdapter", "银行信息：" + info.getBankName());
			String secret = info.getCardNo() == null ? "" :  info.getCardNo() ;
			textView.setText(String.format(context.getString(R.string.card_title), info.getBankName(), secret));
		}
		return result;
	}
}
