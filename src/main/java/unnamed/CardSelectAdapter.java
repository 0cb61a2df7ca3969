/*
 * Lists the card categories read from the content provider for selection, with an extra first row
 * for associating no card, so row n shows category n - 1. The row matching the card type stored in
 * settings is coloured as selected, or the first row when none is stored. Highlight mode uses red
 * and black for this, and other modes use the UI title colours. loadCards must be called to fill
 * the list; until then only the extra row appears.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wallet.mocam.database.MocamProvider;

import java.util.ArrayList;
import java.util.List;

public final class CardSelectAdapter extends BaseAdapter {

	private Context context;
	private List cards;
	private List cardIds = new ArrayList();
	private boolean highlightMode = false;

	/**
	 * 获取指定ID的卡的在列表中的位置
	 * @param cardId 指定卡ID
	 */
	public final int positionOf(int cardId) {
		// An unknown id gives -1, which getView turns into row 0.
		return cardIds != null ? cardIds.indexOf(cardId) : 0;
	}

	/**
	 * 设置当前的渲染样式为高亮
	 */
	public final void enableHighlight() {
		highlightMode = true;
	}

	/**
	 * 构造函数，注入当前Activity的环境变量
	 * @param context
	 */
	public CardSelectAdapter(final Context context) {
		this.context = context;
	}

	/**
	 * 加载数据库中的所有关联卡
	 */
	public final void loadCards() {
		List list = new ArrayList();
		Cursor cursor = context.getContentResolver().query(MocamProvider.APP_CATEGORY_URI, null, null, null, null);
		// A null cursor or an empty result leaves an empty list, and any cursor returned is closed
		// after reading.
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					list.add(AppCategory.fromCursor(cursor));
				}
			}
			cursor.close();
		}
		cards = list;
		// cardIds mirrors cards index for index, so positionOf can map a category id to its list
		// index.
		cardIds.clear();
		if (cards != null && cards.size() > 0) {
			for (int i = 0; i < cards.size(); i++) {
				cardIds.add(((AppCategory) cards.get(i)).getId());
			}
		}
		this.notifyDataSetChanged();
	}

	/**
	 * 获取列表项数量
	 * @see android.widget.ListAdapter#getCount()
	 */
	@Override
	public final int getCount() {
		// The count is one more than the number of categories, for the leading no-card row, and 1
		// when there are no categories.
		return cards != null && cards.size() > 0 ? cards.size() + 1 : 1; // +1为不关联项
	}

	/**
	 * 获取指定列表项
	 * @param position 指定列表项显示位置
	 */
	@Override
	public final Object getItem(int position) {
		// Takes a category index rather than a row, so getView passes position - 1.
		return cards != null && cards.size() > 0 ? cards.get(position) : null;
	}

	/**
	 * 获取列表项ID
	 * @param position 列表项显示位置
	 */
	@Override
	public final long getItemId(int position) {
		return 0;
	}

	/**
	 * 获取列表项的显示视图
	 * @see android.widget.ListAdapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			if (highlightMode) {
				view = LayoutInflater.from(this.context).inflate(R.layout.list_item_cardgroup, null);
			} else {
				view = LayoutInflater.from(this.context).inflate(R.layout.list_item_cardgroup4, null);
			}
		}
		TextView textview = (TextView) view;

		// set text value
		if (position == 0) { // 第一项是不关联
			textview.setText(R.string.mocam_not_associate_card);
		} else {
			Object obj = this.getItem(position - 1);
			if (obj != null) {
				textview.setText(((AppCategory) obj).getName());
			}
		}

		// A stored card type must parse as an integer; for example, stored id 7 found at index 2
		// in cardIds marks row 3 as selected.
		String selCardId = MocamSettings.getInstance(this.context).getCardType();
		if (highlightMode) {
			if (selCardId == null) {
				if (position == 0) {
					textview.setTextColor(this.context.getResources().getColor(R.color.Red));
				} else {
					textview.setTextColor(this.context.getResources().getColor(R.color.Black));
				}
			} else {
				int selpos = this.positionOf(Integer.parseInt(selCardId)) + 1;
				if (selpos == position) {
					textview.setTextColor(this.context.getResources().getColor(R.color.Red));
				} else {
					textview.setTextColor(this.context.getResources().getColor(R.color.Black));
				}
			}
		} else {
			if (selCardId == null) {
				if (position == 0) {
					textview.setTextColor(this.context.getResources().getColor(R.color.UITitle));
				} else {
					textview.setTextColor(this.context.getResources().getColor(R.color.UIListTitle));
				}
			} else {
				int selpos = this.positionOf(Integer.parseInt(selCardId)) + 1;
				if (selpos == position) {
					textview.setTextColor(this.context.getResources().getColor(R.color.UITitle));
				} else {
					textview.setTextColor(this.context.getResources().getColor(R.color.UIListTitle));
				}
			}
		}
		return view;
	}
}
